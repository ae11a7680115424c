package com.ralnoro.graphics.util.gtk;

import java.awt.Color;

/**
 * A stream of colours read by index; see NumericPipe.
 */
public class ColorPipe {
	private ColorPipe source;

	public void connectFrom( ColorPipe from ) {
		this.source = from;
	}

	public int getValueCount() {
		return source == null ? 0 : source.getValueCount();
	}

	/** The colour at index, or null when there is none. */
	public Color getValue( int index ) {
		return source == null ? null : source.getValue( index );
	}

	public void init( AInitAction action ) {
		if ( source != null ) {
			source.init( action );
		}
	}
}
