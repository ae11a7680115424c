/*
 * Describes a time span in one of two ways: a positive magnitude of a validated interval unit, or
 * an explicit list of values. The array is copied both on the way in and on the way out, so
 * callers cannot change the stored contents. Unlike the neighbouring model classes, it has no
 * setters and fires no change events.
 */
package com.ralnoro.graphics.components;

import com.ralnoro.graphics.components.util.Util;

import java.util.Arrays;

public class TimeLength {
	/**
	 * Resource bundle key prefix for property names of this class
	 */
	public static final String RB_KEY = "TimeLength.";


	private int unit = GraphConstants.TIME_INTERVAL_MONTH;
	private int magnitude = 1;
	private double[] values = null;

	/*
	 * ctor
	 */
	public TimeLength( int aMagnitude, int aUnit ){
		// Both checks run before any field is set; for example, a magnitude of 0 with a valid unit
		// throws the zero-or-negative message.
		if( !GraphConstants.TIME_INTERVAL.isValid( aUnit ) ){
			throw new IllegalArgumentException( RB.getStringResource("unRecognized.ex.txt") );
		}
		if( aMagnitude <= 0 ){
			throw new IllegalArgumentException( RB.getStringResource("zeroOrNegativeInvalid.ex.txt") );
		}

		this.unit = aUnit;
		this.magnitude = aMagnitude;
		this.values = null;
	}

	/*
	 *  explicit values; the array is copied
	 */
	public TimeLength( double[] newValues ){
		// A null array keeps the defaults: month unit, magnitude 1 and no values. A non-null array
		// sets the unit to 10895, while the magnitude stays 1.
		if( newValues != null ){
			this.unit = 10895;
			this.values = new double[newValues.length];
			System.arraycopy( newValues, 0, this.values, 0, this.values.length );
		}
	}

	/*
	 * @see Object.equals(Object)
	 */
	public boolean equals( Object obj ) {
		if ( this == obj ) {
			return true;
		}

		if ( obj == null || this.getClass().equals( obj.getClass() ) == false ) {
			return false;
		}

		TimeLength arg = ( TimeLength ) obj;

		return Util.Evaluate.isEqual( unit, arg.unit )
		&& Util.Evaluate.isEqual( magnitude, arg.magnitude )
		&& Util.Evaluate.isEqual( values, arg.values );
	}

	/*
	 * @see Object.hashCode()
	 */
	public int hashCode() {
		// Arrays.hashCode returns 0 for a null array, so instances built from a magnitude and unit
		// hash from those two fields alone.
		int result = 31 * unit + magnitude;
		return 31 * result + Arrays.hashCode( values );
	}

	public int getMagnitude(){
		return this.magnitude;
	}

	public int getUnit(){
		return this.unit;
	}

	public double[] getValues(){
		double[] copyOfValues = this.values == null ? null : new double[this.values.length];
		if( copyOfValues != null ){
			System.arraycopy( this.values, 0, copyOfValues, 0, this.values.length );
		}
		return copyOfValues;
	}
}
