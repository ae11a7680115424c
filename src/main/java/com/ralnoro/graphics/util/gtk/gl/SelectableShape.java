package com.ralnoro.graphics.util.gtk.gl;

import java.awt.Shape;

/**
 * A painted shape (in pixels of the cell) that selection finds, with what it stands for.
 */
public class SelectableShape {
	private final Shape shape;
	private final SelectResult selectResult;

	public SelectableShape( Shape shape, SelectResult selectResult ) {
		this.shape = shape;
		this.selectResult = selectResult;
	}

	public Shape getShape() {
		return shape;
	}

	public SelectResult getSelectResult() {
		return selectResult;
	}
}
