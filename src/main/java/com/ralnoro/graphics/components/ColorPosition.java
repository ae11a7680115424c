/*
 * An immutable pair of a colour and its position, compared by value.
 */
package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * A colour at a position (0 to 1) of a continuous colour spectrum.
 */
public class ColorPosition {
	private final Color color;
	private final double position;

	public ColorPosition( Color color, double position ) {
		this.color = color;
		this.position = position;
	}

	public Color getColor() {
		return color;
	}

	public double getPosition() {
		return position;
	}

	public boolean equals( Object obj ) {
		if ( !( obj instanceof ColorPosition ) ) {
			return false;
		}
		ColorPosition arg = (ColorPosition) obj;
		// Positions are compared with ==, and colours with equals, where a null colour matches
		// only another null.
		return position == arg.position && ( color == null ? arg.color == null : color.equals( arg.color ) );
	}

	public int hashCode() {
		// Only the position feeds the hash, so two entries at one position with different colours
		// share a hash code.
		return Double.valueOf( position ).hashCode();
	}
}
