package com.ralnoro.graphics.util.gtk;

/**
 * A number set on a scene element.
 */
public class NumericProperty {
	private double value;

	public NumericProperty( double initial ) {
		value = initial;
	}

	public void setValue( double v ) {
		value = v;
	}

	public double getValue() {
		return value;
	}
}
