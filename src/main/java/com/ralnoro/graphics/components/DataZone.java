package com.ralnoro.graphics.components;

import java.awt.Shape;

/**
 * An area of a chart (for an image map or a data tip). This class is immutable.
 */
public class DataZone {
	private final Shape shape;

	public DataZone( Shape shape ) {
		this.shape = shape;
	}

	public Shape getShape() {
		return shape;
	}
}
