package com.ralnoro.graphics.util.gtk;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of integers (e.g. the marker symbols of a legend's entries).
 */
public class IntegerVector {
	private final List values = new ArrayList();

	/** An empty vector with room for capacity integers. */
	public IntegerVector( int capacity ) {
	}

	/** Puts value at index, after the values already there (index is at most the size). */
	public void insertValueAt( int value, int index ) {
		values.add( index, Integer.valueOf( value ) );
	}

	public int getValueCount() {
		return values.size();
	}

	public int getValue( int index ) {
		return ( (Integer) values.get( index ) ).intValue();
	}
}
