/*
 * Holds the data element colours, and each setter fires a property change. The three arrays are
 * copied on the way in and on the way out, so the stored arrays change only through a setter; the
 * single colours are stored as given. getDiscreteFillColor picks a fill colour for any group index
 * by cycling through the list. equals compares every field.
 */
package com.ralnoro.graphics.components;

import java.awt.Color;
import java.util.Arrays;

/**
 * The colours of the data elements of a chart: the discrete fill and contrast colours cycled over
 * the groups, the colour ramps of continuous data, and the outline, connecting-line and milestone
 * colours.
 */
public class DataElementColors extends ModelBase {
	/**
	 * The arrays start empty rather than null. A setter may still store null, and the matching
	 * getter then returns null.
	 */
	private Color[] discreteFillColors = new Color[0];
	private Color[] discreteContrastColors = new Color[0];
	private ColorPosition[] continuousColorSpectrum = new ColorPosition[0];
	/**
	 * The single colours start null and stay null until their setters are called.
	 */
	private Color milestoneColor;
	private Color outlineColor;
	private Color connectingLineColor;
	private Color continuousFillTwoColorStartColor;
	private Color continuousFillTwoColorEndColor;
	private Color continuousFillThreeColorStartColor;
	private Color continuousFillThreeColorEndColor;
	private Color continuousFillThreeColorNeutralColor;
	private Color continuousContrastTwoColorStartColor;
	private Color continuousContrastTwoColorEndColor;
	private Color continuousContrastThreeColorStartColor;
	private Color continuousContrastThreeColorEndColor;
	private Color continuousContrastThreeColorNeutralColor;

	/**
	 * Returns a copy, so writing into the result leaves the stored colours unchanged.
	 */
	public Color[] getDiscreteFillColors() {
		return discreteFillColors == null ? null : discreteFillColors.clone();
	}

	public void setDiscreteFillColors( Color[] newValue ) {
		Color[] old = this.discreteFillColors;
		// Keeps a copy of newValue, so later writes into the caller's array do not reach the
		// model. The event below carries the caller's array, not this copy.
		this.discreteFillColors = newValue == null ? null : newValue.clone();
		firePropertyChange( "discreteFillColors", old, newValue );
	}

	public Color[] getDiscreteContrastColors() {
		return discreteContrastColors == null ? null : discreteContrastColors.clone();
	}

	public void setDiscreteContrastColors( Color[] newValue ) {
		Color[] old = this.discreteContrastColors;
		this.discreteContrastColors = newValue == null ? null : newValue.clone();
		firePropertyChange( "discreteContrastColors", old, newValue );
	}

	public ColorPosition[] getContinuousColorSpectrum() {
		return continuousColorSpectrum == null ? null : continuousColorSpectrum.clone();
	}

	public void setContinuousColorSpectrum( ColorPosition[] newValue ) {
		ColorPosition[] old = this.continuousColorSpectrum;
		// Only the array is copied, and the ColorPosition elements are shared; ColorPosition has
		// only final fields.
		this.continuousColorSpectrum = newValue == null ? null : newValue.clone();
		firePropertyChange( "continuousColorSpectrum", old, newValue );
	}

	public Color getMilestoneColor() {
		return milestoneColor;
	}

	public void setMilestoneColor( Color newValue ) {
		Color old = this.milestoneColor;
		// Like the other single-colour setters, this accepts null and fires the old and new
		// colour.
		this.milestoneColor = newValue;
		firePropertyChange( "milestoneColor", old, newValue );
	}

	public Color getOutlineColor() {
		return outlineColor;
	}

	public void setOutlineColor( Color newValue ) {
		Color old = this.outlineColor;
		this.outlineColor = newValue;
		firePropertyChange( "outlineColor", old, newValue );
	}

	public Color getConnectingLineColor() {
		return connectingLineColor;
	}

	public void setConnectingLineColor( Color newValue ) {
		Color old = this.connectingLineColor;
		this.connectingLineColor = newValue;
		firePropertyChange( "connectingLineColor", old, newValue );
	}

	public Color getContinuousFillTwoColorStartColor() {
		return continuousFillTwoColorStartColor;
	}

	public void setContinuousFillTwoColorStartColor( Color newValue ) {
		Color old = this.continuousFillTwoColorStartColor;
		this.continuousFillTwoColorStartColor = newValue;
		firePropertyChange( "continuousFillTwoColorStartColor", old, newValue );
	}

	public Color getContinuousFillTwoColorEndColor() {
		return continuousFillTwoColorEndColor;
	}

	public void setContinuousFillTwoColorEndColor( Color newValue ) {
		Color old = this.continuousFillTwoColorEndColor;
		this.continuousFillTwoColorEndColor = newValue;
		firePropertyChange( "continuousFillTwoColorEndColor", old, newValue );
	}

	public Color getContinuousFillThreeColorStartColor() {
		return continuousFillThreeColorStartColor;
	}

	public void setContinuousFillThreeColorStartColor( Color newValue ) {
		Color old = this.continuousFillThreeColorStartColor;
		this.continuousFillThreeColorStartColor = newValue;
		firePropertyChange( "continuousFillThreeColorStartColor", old, newValue );
	}

	public Color getContinuousFillThreeColorEndColor() {
		return continuousFillThreeColorEndColor;
	}

	public void setContinuousFillThreeColorEndColor( Color newValue ) {
		Color old = this.continuousFillThreeColorEndColor;
		this.continuousFillThreeColorEndColor = newValue;
		firePropertyChange( "continuousFillThreeColorEndColor", old, newValue );
	}

	public Color getContinuousFillThreeColorNeutralColor() {
		return continuousFillThreeColorNeutralColor;
	}

	public void setContinuousFillThreeColorNeutralColor( Color newValue ) {
		Color old = this.continuousFillThreeColorNeutralColor;
		this.continuousFillThreeColorNeutralColor = newValue;
		firePropertyChange( "continuousFillThreeColorNeutralColor", old, newValue );
	}

	public Color getContinuousContrastTwoColorStartColor() {
		return continuousContrastTwoColorStartColor;
	}

	public void setContinuousContrastTwoColorStartColor( Color newValue ) {
		Color old = this.continuousContrastTwoColorStartColor;
		this.continuousContrastTwoColorStartColor = newValue;
		firePropertyChange( "continuousContrastTwoColorStartColor", old, newValue );
	}

	public Color getContinuousContrastTwoColorEndColor() {
		return continuousContrastTwoColorEndColor;
	}

	public void setContinuousContrastTwoColorEndColor( Color newValue ) {
		Color old = this.continuousContrastTwoColorEndColor;
		this.continuousContrastTwoColorEndColor = newValue;
		firePropertyChange( "continuousContrastTwoColorEndColor", old, newValue );
	}

	public Color getContinuousContrastThreeColorStartColor() {
		return continuousContrastThreeColorStartColor;
	}

	public void setContinuousContrastThreeColorStartColor( Color newValue ) {
		Color old = this.continuousContrastThreeColorStartColor;
		this.continuousContrastThreeColorStartColor = newValue;
		firePropertyChange( "continuousContrastThreeColorStartColor", old, newValue );
	}

	public Color getContinuousContrastThreeColorEndColor() {
		return continuousContrastThreeColorEndColor;
	}

	public void setContinuousContrastThreeColorEndColor( Color newValue ) {
		Color old = this.continuousContrastThreeColorEndColor;
		this.continuousContrastThreeColorEndColor = newValue;
		firePropertyChange( "continuousContrastThreeColorEndColor", old, newValue );
	}

	public Color getContinuousContrastThreeColorNeutralColor() {
		return continuousContrastThreeColorNeutralColor;
	}

	public void setContinuousContrastThreeColorNeutralColor( Color newValue ) {
		Color old = this.continuousContrastThreeColorNeutralColor;
		this.continuousContrastThreeColorNeutralColor = newValue;
		firePropertyChange( "continuousContrastThreeColorNeutralColor", old, newValue );
	}

	/** The discrete fill colour of group i, cycling through the list. */
	public Color getDiscreteFillColor( int i ) {
		// A null or empty list gives null. Otherwise the absolute index is taken modulo the list
		// length: with 5 colours, group 7 gets colour 2 and group -3 gets colour 3.
		return discreteFillColors == null || discreteFillColors.length == 0 ? null : discreteFillColors[Math.abs( i ) % discreteFillColors.length];
	}

	private static boolean eq( Object a, Object b ) {
		// Null-tolerant equality for the single colours: two nulls are equal, but null and a
		// colour are not.
		return a == null ? b == null : a.equals( b );
	}

	public boolean equals( Object obj ) {
		if ( this == obj ) {
			return true;
		}
		// Requires exactly the same class, so an instance of a subclass never equals a plain
		// DataElementColors.
		if ( obj == null || !getClass().equals( obj.getClass() ) ) {
			return false;
		}
		DataElementColors arg = (DataElementColors) obj;
		// Arrays are compared element by element with Arrays.equals, which also counts two null
		// arrays as equal. Colour positions are compared through ColorPosition.equals.
		return Arrays.equals( discreteFillColors, arg.discreteFillColors )
				&& Arrays.equals( discreteContrastColors, arg.discreteContrastColors )
				&& Arrays.equals( continuousColorSpectrum, arg.continuousColorSpectrum )
				&& eq( milestoneColor, arg.milestoneColor )
				&& eq( outlineColor, arg.outlineColor )
				&& eq( connectingLineColor, arg.connectingLineColor )
				&& eq( continuousFillTwoColorStartColor, arg.continuousFillTwoColorStartColor )
				&& eq( continuousFillTwoColorEndColor, arg.continuousFillTwoColorEndColor )
				&& eq( continuousFillThreeColorStartColor, arg.continuousFillThreeColorStartColor )
				&& eq( continuousFillThreeColorEndColor, arg.continuousFillThreeColorEndColor )
				&& eq( continuousFillThreeColorNeutralColor, arg.continuousFillThreeColorNeutralColor )
				&& eq( continuousContrastTwoColorStartColor, arg.continuousContrastTwoColorStartColor )
				&& eq( continuousContrastTwoColorEndColor, arg.continuousContrastTwoColorEndColor )
				&& eq( continuousContrastThreeColorStartColor, arg.continuousContrastThreeColorStartColor )
				&& eq( continuousContrastThreeColorEndColor, arg.continuousContrastThreeColorEndColor )
				&& eq( continuousContrastThreeColorNeutralColor, arg.continuousContrastThreeColorNeutralColor )
				&& super.equals( arg );
	}

	public int hashCode() {
		// Every instance gets the same hash code, which keeps hashCode consistent with equals
		// however the colours change.
		return getClass().getName().hashCode();
	}
}
