/*
 * Describes one area fill through its visibility, fill type, image and solid colour, and each
 * setter fires a property change. The no-argument constructor gives a visible solid white fill.
 */
package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * The fill of an area: a solid colour (fill type 20001) or an image (20002 stretched, 20003
 * tiled, 20004 centred).
 */
public class FillStyle extends ModelBase {
	private Color solidFillColor;
	/**
	 * Defaults to 20001, the solid type; setFillType stores any int.
	 */
	private int fillType = 20001;
	private javax.swing.ImageIcon imageIcon;
	private boolean visible = true;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible( boolean b ) {
		boolean old = visible;
		visible = b;
		firePropertyChange( "visible", old, b );
	}

	public int getFillType() {
		return fillType;
	}

	public void setFillType( int type ) {
		int old = fillType;
		fillType = type;
		firePropertyChange( "fillType", old, type );
	}

	public javax.swing.ImageIcon getImageIcon() {
		return imageIcon;
	}

	public void setImageIcon( javax.swing.ImageIcon icon ) {
		javax.swing.ImageIcon old = imageIcon;
		imageIcon = icon;
		firePropertyChange( "imageIcon", old, icon );
	}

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
		// Only the solid colour and super.equals decide equality, and a null colour equals only a
		// null colour.
		return obj instanceof FillStyle && ( solidFillColor == null ? ( (FillStyle) obj ).solidFillColor == null : solidFillColor.equals( ( (FillStyle) obj ).solidFillColor ) )
				&& super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
