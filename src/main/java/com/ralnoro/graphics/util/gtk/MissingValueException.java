package com.ralnoro.graphics.util.gtk;

/**
 * Thrown when a value that is asked for is missing. It carries the missing value code (the
 * special missing value, or null for the ordinary one).
 */
public class MissingValueException extends Exception {
	private static final long serialVersionUID = 1L;
	private final Object missingValue;

	public MissingValueException( Object missingValue ) {
		super( "missing value" );
		this.missingValue = missingValue;
	}

	public Object getMissingValue() {
		return missingValue;
	}
}
