package com.ralnoro.graphics.util.gtk;

import com.ralnoro.text.SASFormat;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * The display format of a variable: a SAS format (by its name, e.g. "DOLLAR8.", "COMMA10.2",
 * "DATE9.") or any java.text.Format. A name that no SAS format knows is read as NAMEw.d with the
 * families COMMA, DOLLAR and PERCENT, or as plain w.d. Numbers are formatted, other objects are
 * printed as they are.
 */
public class GTKFormat extends Format {
	private static final long serialVersionUID = 1L;
	private final Format format;

	public GTKFormat( String formatName ) {
		Format f = SASFormat.getInstance( formatName );
		this.format = f != null ? f : parse( formatName );
	}

	public GTKFormat( Format format ) {
		this.format = format != null ? format : parse( "" );
	}

	private static Format parse( String formatName ) {
		String f = formatName == null ? "" : formatName.trim().toUpperCase();
		int i = 0;
		while ( i < f.length() && Character.isLetter( f.charAt( i ) ) ) {
			i++;
		}
		String name = f.substring( 0, i );
		String rest = f.substring( i );
		int dot = rest.indexOf( '.' );
		String d = dot < 0 ? "" : rest.substring( dot + 1 );
		int decimals = d.length() > 0 && d.matches( "\\d+" ) ? Integer.parseInt( d ) : -1;
		StringBuffer frac = new StringBuffer();
		for ( int k = 0; k < decimals; k++ ) {
			frac.append( '0' );
		}
		String fraction = decimals > 0 ? "." + frac : "";
		if ( name.equals( "COMMA" ) ) {
			return new DecimalFormat( "#,##0" + fraction );
		} else if ( name.equals( "DOLLAR" ) ) {
			return new DecimalFormat( "$#,##0" + fraction );
		} else if ( name.equals( "PERCENT" ) ) {
			return new DecimalFormat( "0" + fraction + "%" );
		} else if ( decimals >= 0 ) {
			return new DecimalFormat( "0" + fraction );
		}
		return new DecimalFormat( "0.##########" );
	}

	/** The formats this format applies (the first formats the values). */
	public Format[] getFormats() {
		return new Format[] { format };
	}

	/** The SAS format name, or null when the format is no SAS format. */
	public String getSASFormatName() {
		return format instanceof SASFormat ? ( (SASFormat) format ).getName() : null;
	}

	public StringBuffer format( Object obj, StringBuffer toAppendTo, FieldPosition pos ) {
		if ( obj instanceof Number || ( format instanceof SASFormat && obj != null ) ) {
			try {
				return toAppendTo.append( format.format( obj ) );
			} catch ( IllegalArgumentException e ) {
				// a value the format cannot take is printed as it is
			}
		}
		return toAppendTo.append( String.valueOf( obj ) );
	}

	public Object parseObject( String source, ParsePosition pos ) {
		return format.parseObject( source.trim(), pos );
	}
}
