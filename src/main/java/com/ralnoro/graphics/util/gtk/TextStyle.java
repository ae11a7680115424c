/*
 * Holds the font, colour and drop shadow that a label is drawn with. setFont and setColor ignore
 * null, so getFont and getColor never return null. Pie.render checks isShadowOn before drawing the
 * shadow string at the offsets.
 */
package com.ralnoro.graphics.util.gtk;

import java.awt.Color;
import java.awt.Font;

/**
 * The text style of a scene element: font, colour and a drop shadow (on or off, colour, offset).
 */
public class TextStyle {
	private Font font = new Font( "SansSerif", Font.PLAIN, 11 );
	private Color color = Color.black;
	private boolean shadowOn = false;
	/**
	 * Without a colour the shadow stays off even after setShadowOn(true).
	 */
	private Color shadowColor = null;
	/**
	 * Added to the text position when the shadow is drawn; the default puts it one unit right and
	 * one unit down.
	 */
	private int shadowOffsetX = 1;
	private int shadowOffsetY = 1;

	public Font getFont() {
		return font;
	}

	public void setFont( Font f ) {
		if ( f != null ) {
			font = f;
		}
	}

	public Color getColor() {
		return color;
	}

	public void setColor( Color c ) {
		if ( c != null ) {
			color = c;
		}
	}

	public boolean isShadowOn() {
		return shadowOn && shadowColor != null;
	}

	public void setShadowOn( boolean b ) {
		shadowOn = b;
	}

	public Color getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor( Color c ) {
		shadowColor = c;
	}

	public int getShadowOffsetX() {
		return shadowOffsetX;
	}

	public void setShadowOffsetX( int dx ) {
		shadowOffsetX = dx;
	}

	public int getShadowOffsetY() {
		return shadowOffsetY;
	}

	public void setShadowOffsetY( int dy ) {
		shadowOffsetY = dy;
	}
}
