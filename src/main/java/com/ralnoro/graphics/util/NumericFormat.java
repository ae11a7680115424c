package com.ralnoro.graphics.util;

/**
 * Chooses a format for numbers to be shown together.
 */
public class NumericFormat {

	/**
	 * The name of a SAS format that shows all of values: COMMAw.d wide enough for the largest
	 * magnitude, with the decimals the values need (at most 2, or the given decimals when not
	 * negative). With percent set the values are fractions shown as PERCENTw.d.
	 */
	public static String getFormatName( double[] values, int decimals, boolean percent ) {
		double max = 0;
		int d = 0;
		for ( int i = 0; i < values.length; i++ ) {
			double v = percent ? values[i] * 100 : values[i];
			if ( Double.isNaN( v ) || Double.isInfinite( v ) ) {
				continue;
			}
			max = Math.max( max, Math.abs( v ) );
			if ( Math.abs( v - Math.rint( v ) ) > 1e-9 ) {
				d = Math.max( d, Math.abs( v * 10 - Math.rint( v * 10 ) ) > 1e-9 ? 2 : 1 );
			}
		}
		if ( decimals >= 0 ) {
			d = decimals;
		}
		int digits = max < 1 ? 1 : (int) Math.floor( Math.log10( max ) ) + 1;
		int width = digits + ( digits - 1 ) / 3 + ( d > 0 ? d + 1 : 0 ) + 1 + ( percent ? 1 : 0 );
		return ( percent ? "PERCENT" : "COMMA" ) + width + "." + ( d > 0 ? String.valueOf( d ) : "" );
	}
}
