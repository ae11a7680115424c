package com.ralnoro.graphics.util.gtk;

import java.awt.Color;

/**
 * A colour set on a scene element.
 */
public class ColorProperty {
	private Color value;

	public ColorProperty( Color initial ) {
		value = initial;
	}

	public void setValue( Color c ) {
		value = c;
	}

	public Color getValue() {
		return value;
	}
}
