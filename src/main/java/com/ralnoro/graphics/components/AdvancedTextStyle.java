package com.ralnoro.graphics.components;

/**
 * A text style that may be switched off for a level of labels (isVisible of TextStyle) and that
 * may turn its text by an angle.
 */
public class AdvancedTextStyle extends TextStyle {
	private double angle = 0.0;

	public double getAngle() {
		return angle;
	}

	public void setAngle( double newAngle ) {
		double old = angle;
		angle = newAngle;
		firePropertyChange( "angle", old, newAngle );
	}
}
