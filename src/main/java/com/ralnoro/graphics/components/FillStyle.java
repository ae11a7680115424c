package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * The fill of an area: a solid colour.
 */
public class FillStyle extends ModelBase {
	private Color solidFillColor;

	public FillStyle() {
		this( Color.white );
	}

	public FillStyle( Color color ) {
		this.solidFillColor = color;
	}

	public Color getSolidFillColor() {
		return solidFillColor;
	}

	public void setSolidFillColor( Color color ) {
		Color old = solidFillColor;
		solidFillColor = color;
		firePropertyChange( "solidFillColor", old, color );
	}

	public boolean equals( Object obj ) {
		return obj instanceof FillStyle && ( solidFillColor == null ? ( (FillStyle) obj ).solidFillColor == null : solidFillColor.equals( ( (FillStyle) obj ).solidFillColor ) )
				&& super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
