package com.ralnoro.graphics.util.gtk;

import com.ralnoro.MissingValues;

/**
 * Thrown when a value that is asked for is missing. It carries the missing value (MissingValues.Dot
 * for the ordinary one).
 */
public class MissingValueException extends Exception {
	private static final long serialVersionUID = 1L;
	private final MissingValues missingValue;

	public MissingValueException( MissingValues missingValue ) {
		super( "missing value" );
		this.missingValue = missingValue;
	}

	public MissingValues getMissingValue() {
		return missingValue;
	}
}
