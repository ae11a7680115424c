package com.ralnoro.graphics.util.gtk;

/**
 * A stream of strings that a consumer reads by index; see NumericPipe.
 */
public class StringPipe {
	private StringPipe source;

	public void connectFrom( StringPipe from ) {
		this.source = from;
	}

	public StringPipe getSource() {
		return source;
	}

	public int getValueCount() {
		return source == null ? 0 : source.getValueCount();
	}

	/** The string at index; a missing one (no value there) throws MissingValueException. */
	public String getValue( int index ) throws MissingValueException {
		if ( source == null ) {
			throw new MissingValueException( com.ralnoro.MissingValues.Dot );
		}
		return source.getValue( index );
	}
}
