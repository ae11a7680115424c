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

	/** The distinct strings of value in the order they first occur. */
	public final StringPipe uniqueValue = new StringPipe() {
		public int getValueCount() {
			return uniqueValues().size();
		}

		public String getValue( int i ) throws MissingValueException {
			java.util.List u = uniqueValues();
			if ( i < 0 || i >= u.size() || u.get( i ) == null ) {
				throw new MissingValueException( com.ralnoro.MissingValues.Dot );
			}
			return (String) u.get( i );
		}
	};

	private NumericVariable connection;

	public StringVariable( String columnName, String label, String formatName, ValueSource source ) {
		super( columnName, label, formatName, source );
	}

	/** A variable that takes its values from a numeric variable (connectFrom). */
	public StringVariable() {
		super( null, null, null, null );
	}

	/**
	 * Reads the values of a numeric variable as strings: value holds them formatted with the numeric
	 * variable's format (a missing value stays missing).
	 */
	public void connectFrom( final NumericVariable from ) {
		connection = from;
		reset();
	}

	public GTKFormat getFormat() {
		return connection != null ? connection.getFormat() : super.getFormat();
	}

	public String getColumnName() {
		return connection != null ? connection.getColumnName() : super.getColumnName();
	}

	public String getLabel() {
		return connection != null ? connection.getLabel() : super.getLabel();
	}

	private java.util.List uniqueValues() {
		java.util.List u = new java.util.ArrayList();
		for ( int i = 0; i < value.getValueCount(); i++ ) {
			String s;
			try {
				s = value.getValue( i );
			} catch ( MissingValueException e ) {
				s = null;
			}
			if ( !u.contains( s ) ) {
				u.add( s );
			}
		}
		return u;
	}

	protected void load() {
		value.removeAll();
		if ( connection != null ) {
			for ( int i = 0; i < connection.value.getValueCount(); i++ ) {
				try {
					connection.value.getValue( i );
					String f = connection.formattedValue.getValue( i ).trim();
					value.add( f );
					formattedValue.add( f );
				} catch ( MissingValueException e ) {
					value.add( null );
					formattedValue.add( null );
				}
			}
			return;
		}
		int n = source == null ? 0 : source.getRowCount();
		for ( int i = 0; i < n; i++ ) {
			Object o = source.getValueAt( i );
			String s = o == null ? "" : ( getFormat() != null ? getFormat().format( o ) : String.valueOf( o ) );
			value.add( o == null ? "" : String.valueOf( o ) );
			formattedValue.add( s );
		}
	}
}
