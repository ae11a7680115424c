package com.ralnoro.graphics.util.gtk;

/**
 * A character variable: value holds the strings (a null cell is the empty string).
 */
public class StringVariable extends Variable {
	/** The strings, one an observation; reading them reads the source first. */
	public final StringVector value = new StringVector() {
		public int getValueCount() {
			StringVariable.this.init();
			return super.getValueCount();
		}

		public String getValue( int i ) throws MissingValueException {
			StringVariable.this.init();
			return super.getValue( i );
		}
	};

	public StringVariable( String columnName, String label, String formatName, ValueSource source ) {
		super( columnName, label, formatName, source );
	}

	protected void load() {
		value.removeAll();
		int n = source == null ? 0 : source.getRowCount();
		for ( int i = 0; i < n; i++ ) {
			Object o = source.getValueAt( i );
			String s = o == null ? "" : ( getFormat() != null ? getFormat().format( o ) : String.valueOf( o ) );
			value.add( o == null ? "" : String.valueOf( o ) );
			formattedValue.add( s );
		}
	}
}
