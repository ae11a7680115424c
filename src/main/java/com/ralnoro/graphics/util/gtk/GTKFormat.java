package com.ralnoro.graphics.util.gtk;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * The display format of a variable, given by a format name of the form NAMEw.d (e.g. "8.2",
 * "COMMA10.2", "DOLLAR12.", "PERCENT8.1"; BEST and an empty name print up to w significant
 * places). Numbers are formatted, other objects are printed as they are. The result is padded on
 * the left to the width w.
 */
public class GTKFormat extends Format {
	private static final long serialVersionUID = 1L;
	private final String name;
	private final int width;
	private final Format numberFormat;

	public GTKFormat( String formatName ) {
		String f = formatName == null ? "" : formatName.trim().toUpperCase();
		int i = 0;
		while ( i < f.length() && Character.isLetter( f.charAt( i ) ) ) {
			i++;
		}
		this.name = f.substring( 0, i );
		String rest = f.substring( i );
		int dot = rest.indexOf( '.' );
		String w = dot < 0 ? rest : rest.substring( 0, dot );
		String d = dot < 0 ? "" : rest.substring( dot + 1 );
		this.width = w.length() > 0 ? Integer.parseInt( w ) : 0;
		int decimals = d.length() > 0 ? Integer.parseInt( d ) : -1;
		StringBuffer frac = new StringBuffer();
		for ( int k = 0; k < decimals; k++ ) {
			frac.append( '0' );
		}
		String fraction = decimals > 0 ? "." + frac : "";
		if ( name.equals( "COMMA" ) ) {
			numberFormat = new DecimalFormat( "#,##0" + fraction );
		} else if ( name.equals( "DOLLAR" ) ) {
			numberFormat = new DecimalFormat( "$#,##0" + fraction );
		} else if ( name.equals( "PERCENT" ) ) {
			numberFormat = new DecimalFormat( "0" + fraction + "%" );
		} else if ( decimals >= 0 ) {
			numberFormat = new DecimalFormat( "0" + fraction );
		} else {
			numberFormat = new DecimalFormat( "0.##########" );
		}
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	public StringBuffer format( Object obj, StringBuffer toAppendTo, FieldPosition pos ) {
		String s = obj instanceof Number ? numberFormat.format( obj ) : String.valueOf( obj );
		for ( int k = s.length(); k < width; k++ ) {
			toAppendTo.append( ' ' );
		}
		return toAppendTo.append( s );
	}

	public Object parseObject( String source, ParsePosition pos ) {
		return numberFormat.parseObject( source.trim(), pos );
	}
}
