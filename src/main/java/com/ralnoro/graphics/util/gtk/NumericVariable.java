package com.ralnoro.graphics.util.gtk;

/**
 * A numeric variable: value holds the numbers (a null or non-numeric cell is missing).
 */
public class NumericVariable extends Variable {
	public final NumericVector value = new NumericVector();

	public NumericVariable( String columnName, String label, String formatName, ValueSource source ) {
		super( columnName, label, formatName, source );
	}

	protected void load() {
		value.removeAll();
		int n = source == null ? 0 : source.getRowCount();
		for ( int i = 0; i < n; i++ ) {
			Object o = source.getValueAt( i );
			if ( o instanceof Number && !Double.isNaN( ( (Number) o ).doubleValue() ) ) {
				double d = ( (Number) o ).doubleValue();
				value.add( d );
				formattedValue.add( getFormat() != null ? getFormat().format( Double.valueOf( d ) ) : String.valueOf( o ) );
			} else {
				value.addMissing( o instanceof com.ralnoro.MissingValues ? (com.ralnoro.MissingValues) o : com.ralnoro.MissingValues.Dot );
				formattedValue.add( "." );
			}
		}
	}
}
