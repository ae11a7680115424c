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

	public String getValue( int index ) {
		return source == null ? null : source.getValue( index );
	}
}
