package com.ralnoro.graphics.util.gtk;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of colours that feeds colour pipes (e.g. the swatches of a legend).
 */
public class ColorVector {
	private final List values = new ArrayList();

	/** An empty vector with room for capacity colours. */
	public ColorVector( int capacity ) {
	}

	/** Puts value at index, after the values already there (index is at most the size). */
	public void insertValueAt( Color value, int index ) {
		values.add( index, value );
	}

	public int size() {
		return values.size();
	}

	public int getValueCount() {
		return values.size();
	}

	/** The colour at index; a null entry is a missing value. */
	public Color getValue( int index ) throws MissingValueException {
		if ( index < 0 || index >= values.size() || values.get( index ) == null ) {
			throw new MissingValueException( com.ralnoro.MissingValues.Dot );
		}
		return (Color) values.get( index );
	}
}
