/*
 * Describes a drop shadow as a ModelBase bean whose setters announce every call and accept null.
 * apply takes all five fields from another shadow with notification off, then sends one event with
 * an empty property name. equals compares the same five fields, handles null colours and offsets,
 * and requires the exact same class.
 */
package com.ralnoro.graphics.components;

import com.ralnoro.measures.BaseLength;

import java.awt.Color;

/**
 * The drop shadow of a text or shape: whether it shows, its colour, its offset and its softness
 * (0 sharp to 1 faint).
 */
public class ShadowStyle extends ModelBase {
	private boolean visible = false;
	private Color color = Color.gray;
	private BaseLength offsetX = new BaseLength( 1.0, "px" );
	private BaseLength offsetY = new BaseLength( 1.0, "px" );
	/**
	 * The setter stores any value; the range from 0 to 1 is not enforced here.
	 */
	private double softness = 0.0;

	public void apply( ShadowStyle other ) {
		if ( other == null ) {
			return;
		}
		disablePropertyChange();
		this.visible = other.visible;
		this.color = other.color;
		this.offsetX = other.offsetX;
		this.offsetY = other.offsetY;
		this.softness = other.softness;
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible( boolean newVisible ) {
		boolean old = this.visible;
		this.visible = newVisible;
		firePropertyChange( "visible", old, newVisible );
	}

	public Color getColor() {
		return color;
	}

	public void setColor( Color newColor ) {
		Color old = this.color;
		this.color = newColor;
		firePropertyChange( "color", old, newColor );
	}

	public BaseLength getOffsetX() {
		return offsetX;
	}

	public void setOffsetX( BaseLength newOffset ) {
		BaseLength old = this.offsetX;
		this.offsetX = newOffset;
		firePropertyChange( "offsetX", old, newOffset );
	}

	public BaseLength getOffsetY() {
		return offsetY;
	}

	public void setOffsetY( BaseLength newOffset ) {
		BaseLength old = this.offsetY;
		this.offsetY = newOffset;
		firePropertyChange( "offsetY", old, newOffset );
	}

	public double getSoftness() {
		return softness;
	}

	public void setSoftness( double newSoftness ) {
		double old = this.softness;
		this.softness = newSoftness;
		firePropertyChange( "softness", old, newSoftness );
	}

	/**
	 * Null-tolerant equality for the offsets: two nulls count as equal, but a null and a value do
	 * not.
	 */
	private static boolean eq( Object a, Object b ) {
		return a == null ? b == null : a.equals( b );
	}

	public boolean equals( Object obj ) {
		if ( this == obj ) {
			return true;
		}
		if ( obj == null || !getClass().equals( obj.getClass() ) ) {
			return false;
		}
		ShadowStyle arg = (ShadowStyle) obj;
		// softness is compared with ==, so 0.0 and -0.0 count as the same softness.
		return visible == arg.visible && softness == arg.softness && eq( offsetX, arg.offsetX ) && eq( offsetY, arg.offsetY ) && ( color == null ? arg.color == null : color.equals( arg.color ) )
				&& super.equals( arg );
	}

	/**
	 * One hash per class keeps hashCode consistent with equals while the fields change.
	 */
	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
