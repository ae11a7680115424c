/*
 * Keeps numbers in two parallel arrays: values holds each number and missing holds a MissingValues
 * code, null for a present value. getValue throws MissingValueException carrying the stored code
 * for a missing entry, or Dot for an index outside count. removeAll only resets count, so the
 * arrays are reused.
 */
package com.ralnoro.graphics.util.gtk;

import com.ralnoro.MissingValues;

/**
 * A growing array of numbers that feeds pipes. A missing value is kept as NaN together with its
 * MissingValues code.
 */
public class NumericVector extends NumericPipe {
	private double[] values = new double[16];
	private MissingValues[] missing = new MissingValues[16];
	private int count = 0;

	public NumericVector() {
	}

	public NumericVector( double[] initial ) {
		for ( int i = 0; i < initial.length; i++ ) {
			add( initial[i] );
		}
	}

	private void ensure( int n ) {
		if ( n > values.length ) {
			// Grows to at least double the length, e.g. 16 slots needing 17 become 32, so repeated
			// add stays cheap; only the first count entries are copied.
			int len = Math.max( n, values.length * 2 );
			double[] v = new double[len];
			MissingValues[] m = new MissingValues[len];
			System.arraycopy( values, 0, v, 0, count );
			System.arraycopy( missing, 0, m, 0, count );
			values = v;
			missing = m;
		}
	}

	public void addValue( double value ) {
		add( value );
	}

	public void addValue( MissingValues missingCode ) {
		addMissing( missingCode );
	}

	public void removeAllValues() {
		removeAll();
	}

	public void add( double value ) {
		ensure( count + 1 );
		values[count] = value;
		missing[count] = null;
		count++;
	}

	/** Adds a missing value; code says which (null for the ordinary one, MissingValues.Dot). */
	public void addMissing( MissingValues code ) {
		ensure( count + 1 );
		values[count] = Double.NaN;
		missing[count] = code == null ? MissingValues.Dot : code;
		count++;
	}

	public void setValue( int index, double value ) {
		ensure( index + 1 );
		// Writing past the end raises count to index + 1, and the skipped entries keep whatever
		// the arrays already held.
		count = Math.max( count, index + 1 );
		values[index] = value;
		missing[index] = null;
	}

	public void removeAll() {
		count = 0;
	}

	public boolean isMissing( int index ) {
		return missing[index] != null;
	}

	public int getValueCount() {
		return count;
	}

	public double getValue( int index ) throws MissingValueException {
		if ( index < 0 || index >= count ) {
			throw new MissingValueException( MissingValues.Dot );
		}
		if ( missing[index] != null ) {
			throw new MissingValueException( missing[index] );
		}
		return values[index];
	}
}
