package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * The drop shadow of a text or shape: whether it shows, its colour and its offset in pixels.
 */
public class ShadowStyle extends ModelBase {
	private boolean visible = false;
	private Color color = Color.gray;
	private int offset = 2;

	public void apply( ShadowStyle other ) {
		if ( other == null ) {
			return;
		}
		disablePropertyChange();
		this.visible = other.visible;
		this.color = other.color;
		this.offset = other.offset;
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

	public int getOffset() {
		return offset;
	}

	public void setOffset( int newOffset ) {
		int old = this.offset;
		this.offset = newOffset;
		firePropertyChange( "offset", old, newOffset );
	}

	public boolean equals( Object obj ) {
		if ( this == obj ) {
			return true;
		}
		if ( obj == null || !getClass().equals( obj.getClass() ) ) {
			return false;
		}
		ShadowStyle arg = (ShadowStyle) obj;
		return visible == arg.visible && offset == arg.offset && ( color == null ? arg.color == null : color.equals( arg.color ) )
				&& super.equals( arg );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
