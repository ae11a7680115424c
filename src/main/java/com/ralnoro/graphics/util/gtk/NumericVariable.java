package com.ralnoro.graphics.util.gtk;

/**
 * A numeric variable: value holds the numbers (a null or non-numeric cell is missing).
 */
public class NumericVariable extends Variable {
	/** The numbers, one an observation; reading them reads the source first. */
	public final NumericVector value = new NumericVector() {
		public int getValueCount() {
			NumericVariable.this.init();
			return super.getValueCount();
		}

		public double getValue( int i ) throws MissingValueException {
			NumericVariable.this.init();
			return super.getValue( i );
		}

		public Formatter getFormatter() {
			return new Formatter( getFormat() );
		}
	};

	public NumericVariable( String columnName, String label, String formatName, ValueSource source ) {
		super( columnName, label, formatName, source );
	}

	/** The largest value (NaN when every value is missing). */
	public double getMax() {
		double max = Double.NaN;
		for ( int i = 0; i < value.getValueCount(); i++ ) {
			try {
				double d = value.getValue( i );
				max = Double.isNaN( max ) ? d : Math.max( max, d );
			} catch ( MissingValueException e ) {
				// missing values do not count
			}
		}
		return max;
	}

	/** The smallest value (NaN when every value is missing). */
	public double getMin() {
		double min = Double.NaN;
		for ( int i = 0; i < value.getValueCount(); i++ ) {
			try {
				double d = value.getValue( i );
				min = Double.isNaN( min ) ? d : Math.min( min, d );
			} catch ( MissingValueException e ) {
				// missing values do not count
			}
		}
		return min;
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
