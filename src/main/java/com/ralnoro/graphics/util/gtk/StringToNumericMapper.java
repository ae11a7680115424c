package com.ralnoro.graphics.util.gtk;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each distinct string of its input a position: the first distinct string (in the order
 * the strings first occur) the start value, each next one a stride further (e.g. the task rows of
 * a Gantt chart's task axis).
 */
public class StringToNumericMapper {
	public final StringPipe input = new StringPipe();
	private double startValue = 0, strideValue = 1;

	/** The position of each input string. */
	public final NumericPipe value = new NumericPipe() {
		public int getValueCount() {
			return input.getValueCount();
		}

		public double getValue( int i ) throws MissingValueException {
			return StringToNumericMapper.this.getValue( input.getValue( i ) );
		}
	};

	public void setStartValue( double d ) {
		startValue = d;
	}

	public void setStrideValue( double d ) {
		strideValue = d;
	}

	public double getStartValue() {
		return startValue;
	}

	public double getStrideValue() {
		return strideValue;
	}

	/** The distinct strings of the input, trimmed, in the order they first occur. */
	public String[] getUniqueValues() {
		List u = new ArrayList();
		for ( int i = 0; i < input.getValueCount(); i++ ) {
			String s;
			try {
				s = input.getValue( i ).trim();
			} catch ( MissingValueException e ) {
				s = ValueMap.getDefaultMissingValueLabel( e.getMissingValue() );
			}
			if ( !u.contains( s ) ) {
				u.add( s );
			}
		}
		return (String[]) u.toArray( new String[0] );
	}

	public int getUniqueValueCount() {
		return getUniqueValues().length;
	}

	/** The position of a string; NaN for one the input does not hold. */
	public double getValue( String s ) {
		String[] u = getUniqueValues();
		for ( int i = 0; i < u.length; i++ ) {
			if ( u[i].equals( s == null ? null : s.trim() ) ) {
				return startValue + i * strideValue;
			}
		}
		return Double.NaN;
	}
}
