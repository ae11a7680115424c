package com.ralnoro.graphics.util.gtk;

/**
 * A switch set on a scene element.
 */
public class BooleanProperty {
	private boolean value;

	public BooleanProperty( boolean initial ) {
		value = initial;
	}

	public void setValue( boolean b ) {
		value = b;
	}

	public boolean getValue() {
		return value;
	}
}
