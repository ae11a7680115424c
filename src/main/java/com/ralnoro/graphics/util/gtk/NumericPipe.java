package com.ralnoro.graphics.util.gtk;

/**
 * A stream of numeric values that a consumer reads by index. An input pipe is connected to the
 * pipe that feeds it (connectFrom) and then reads through it.
 */
public class NumericPipe {
	private NumericPipe source;

	public void connectFrom( NumericPipe from ) {
		this.source = from;
	}

	public NumericPipe getSource() {
		return source;
	}

	public int getValueCount() {
		return source == null ? 0 : source.getValueCount();
	}

	public double getValue( int index ) throws MissingValueException {
		if ( source == null ) {
			throw new MissingValueException( com.ralnoro.MissingValues.Dot );
		}
		return source.getValue( index );
	}
}
