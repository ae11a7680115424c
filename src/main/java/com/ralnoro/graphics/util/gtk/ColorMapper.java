package com.ralnoro.graphics.util.gtk;

import java.awt.Color;

/**
 * Turns data values into colours.
 */
public abstract class ColorMapper {

	public void init( AInitAction action ) {
		action.apply( this );
	}

	/** Reads the inputs and prepares the mapping. */
	protected void initialize() {
	}

	/** The colour of a value; null when it has none. */
	public abstract Color getColor( Object value );
}
