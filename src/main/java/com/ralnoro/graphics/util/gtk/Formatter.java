package com.ralnoro.graphics.util.gtk;

/**
 * Turns the values of a pipe into text with the pipe's format; without a format a value prints as
 * it is, and a missing value as its missing label.
 */
public class Formatter {
	private final GTKFormat format;

	public Formatter( GTKFormat format ) {
		this.format = format;
	}

	public GTKFormat getFormat() {
		return format;
	}

	public String format( Object value ) {
		if ( value instanceof com.ralnoro.MissingValues ) {
			return ValueMap.getDefaultMissingValueLabel( (com.ralnoro.MissingValues) value );
		}
		if ( value == null ) {
			return "";
		}
		return format != null ? format.format( value ).trim() : value.toString();
	}
}
