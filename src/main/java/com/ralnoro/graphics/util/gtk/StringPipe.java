package com.ralnoro.graphics.util.gtk;

/**
 * A stream of strings that a consumer reads by index; see NumericPipe.
 */
public class StringPipe {
	private StringPipe source;
	private Formatter formatter;

	/** The formatter of the values: this pipe's own, else the one of the pipe feeding it. */
	public Formatter getFormatter() {
		if ( formatter != null ) {
			return formatter;
		}
		return source != null ? source.getFormatter() : new Formatter( null );
	}

	public void setFormatter( Formatter f ) {
		formatter = f;
	}

	/** Prepares the values: a cache reads them here; a plain pipe prepares the pipe feeding it. */
	public void init( AInitAction action ) {
		if ( source != null ) {
			source.init( action );
		}
	}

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
