package com.ralnoro.graphics.util.gtk;

import java.util.ArrayList;
import java.util.List;

/**
 * A growing list of strings that feeds string pipes.
 */
public class StringVector extends StringPipe {
	private final List values = new ArrayList();

	public StringVector() {
	}

	/** An empty vector with room for capacity strings. */
	public StringVector( int capacity ) {
	}

	/** Puts value at index, after the values already there (index is at most the size). */
	public void insertValueAt( String value, int index ) {
		values.add( index, value );
	}

	public int size() {
		return getValueCount();
	}

	public void add( String value ) {
		values.add( value );
	}

	public void removeAll() {
		values.clear();
	}

	public int getValueCount() {
		return values.size();
	}

	public String getValue( int index ) throws MissingValueException {
		if ( index < 0 || index >= values.size() || values.get( index ) == null ) {
			throw new MissingValueException( com.ralnoro.MissingValues.Dot );
		}
		return (String) values.get( index );
	}
}
