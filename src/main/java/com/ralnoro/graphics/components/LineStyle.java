/*
 * Describes how a line is drawn, as a ModelBase bean whose setters announce every call. Colour is
 * kept non-null: the one-argument constructor ignores null, and setColor rejects it, which lets
 * equals call color.equals without a check. apply takes all five fields from another style with
 * notification off, then sends one event with an empty property name.
 */
package com.ralnoro.graphics.components;

import com.ralnoro.measures.BaseLength;

import java.awt.Color;

/**
 * Colour, thickness, pattern and visibility of a line. The visibility policy 10202 hides it.
 */
public class LineStyle extends ModelBase {
	private Color color = Color.black;
	private BaseLength thickness = new BaseLength( 1.0, "px" );
	private int pattern = 0;
	private boolean visible = true;
	private int visibilityPolicy = 10200;

	public LineStyle() {
	}

	public LineStyle( Color color ) {
		if ( color != null ) {
			this.color = color;
		}
	}

	public void apply( LineStyle other ) {
		if ( other == null ) {
			return;
		}
		disablePropertyChange();
		this.color = other.color;
		this.thickness = other.thickness;
		this.pattern = other.pattern;
		this.visible = other.visible;
		this.visibilityPolicy = other.visibilityPolicy;
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}

	public Color getColor() {
		return color;
	}

	public void setColor( Color newColor ) {
		if ( newColor == null ) {
			// The message comes from RB; when RB.properties lacks the key, the key text itself is
			// used.
			throw new IllegalArgumentException( RB.getStringResource( "nullInvalid.ex.txt" ) );
		}
		Color old = this.color;
		this.color = newColor;
		firePropertyChange( "color", old, newColor );
	}

	public BaseLength getThickness() {
		return thickness;
	}

	public void setThickness( BaseLength newThickness ) {
		BaseLength old = this.thickness;
		this.thickness = newThickness;
		firePropertyChange( "thickness", old, newThickness );
	}

	public int getPattern() {
		return pattern;
	}

	public void setPattern( int newPattern ) {
		int old = this.pattern;
		this.pattern = newPattern;
		firePropertyChange( "pattern", old, newPattern );
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible( boolean newVisible ) {
		boolean old = this.visible;
		this.visible = newVisible;
		firePropertyChange( "visible", old, newVisible );
	}

	/** 10200 leaves the choice to the chart; other values force the line on or off. */
	public int getVisibilityPolicy() {
		return visibilityPolicy;
	}

	public void setVisibilityPolicy( int newPolicy ) {
		int old = this.visibilityPolicy;
		this.visibilityPolicy = newPolicy;
		firePropertyChange( "visibilityPolicy", old, newPolicy );
	}

	public boolean equals( Object obj ) {
		if ( this == obj ) {
			return true;
		}
		// The classes must match exactly, so an instance of a subclass never equals a plain
		// LineStyle in either direction; super.equals repeats the class check.
		if ( obj == null || !getClass().equals( obj.getClass() ) ) {
			return false;
		}
		LineStyle arg = (LineStyle) obj;
		return color.equals( arg.color ) && thickness.equals( arg.thickness ) && pattern == arg.pattern && visible == arg.visible
				&& visibilityPolicy == arg.visibilityPolicy && super.equals( arg );
	}

	/**
	 * Every LineStyle gets the same value, which stays consistent with equals while its fields
	 * change.
	 */
	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
