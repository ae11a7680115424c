package com.ralnoro.graphics.util.gtk;

import java.awt.Color;

/**
 * Maps values to the colour of the range they fall in: n + 1 ascending boundaries and n colours.
 * Values below or above the boundaries take the first or last colour.
 */
public class DiscreteRangeToColorMapper extends ColorMapper {
	private final double[] boundaries;
	private final Color[] colors;

	public DiscreteRangeToColorMapper( double[] boundaries, Color[] colors ) {
		this.boundaries = boundaries.clone();
		this.colors = colors.clone();
	}

	public Color getValue( double v ) {
		if ( Double.isNaN( v ) || colors.length == 0 ) {
			return null;
		}
		for ( int i = 1; i < boundaries.length - 1 && i < colors.length; i++ ) {
			if ( v < boundaries[i] ) {
				return colors[i - 1];
			}
		}
		return colors[Math.min( colors.length, boundaries.length - 1 ) - 1];
	}

	public Color getColor( Object value ) {
		return value instanceof Number ? getValue( ( (Number) value ).doubleValue() ) : null;
	}
}
