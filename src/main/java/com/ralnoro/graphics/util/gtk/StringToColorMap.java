package com.ralnoro.graphics.util.gtk;

import java.awt.Color;

/**
 * The colours of the distinct values of a character variable.
 */
public class StringToColorMap extends ValueMap {
	public Color getValue( String s ) {
		return (Color) map.get( s == null ? null : s.trim() );
	}
}
