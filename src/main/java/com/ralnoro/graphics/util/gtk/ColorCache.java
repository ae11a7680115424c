package com.ralnoro.graphics.util.gtk;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the colours of its input; it is itself the pipe of the kept colours (value is the same).
 */
public class ColorCache extends ColorPipe {
	public final ColorPipe input = new ColorPipe();
	public final ColorCache value = this;
	private final List colors = new ArrayList();

	public void init( AInitAction action ) {
		colors.clear();
		input.init( action );
		for ( int i = 0; i < input.getValueCount(); i++ ) {
			colors.add( input.getValue( i ) );
		}
	}

	public int getValueCount() {
		return colors.size();
	}

	public Color getValue( int index ) {
		return index < 0 || index >= colors.size() ? null : (Color) colors.get( index );
	}
}
