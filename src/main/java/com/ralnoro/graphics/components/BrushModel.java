/*
 * Holds whether chart data may be selected and the two colours of a selection. Each setter fires a
 * property change with the old and new value.
 */
package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * Selection (brushing) in a chart: whether the user may select, and the colours of the selection.
 */
public class BrushModel extends ModelBase {
	/**
	 * Selection stays off until setSelectionAllowed(true) is called. Both colour setters accept
	 * any Color, including null.
	 */
	private boolean selectionAllowed = false;
	private Color selectionColor = new Color( 255, 255, 128 );
	private Color selectionAccentColor = new Color( 255, 160, 0 );

	public boolean isSelectionAllowed() {
		return selectionAllowed;
	}

	public void setSelectionAllowed( boolean b ) {
		boolean old = selectionAllowed;
		selectionAllowed = b;
		firePropertyChange( "selectionAllowed", old, b );
	}

	public Color getSelectionColor() {
		return selectionColor;
	}

	public void setSelectionColor( Color c ) {
		Color old = selectionColor;
		selectionColor = c;
		firePropertyChange( "selectionColor", old, c );
	}

	public Color getSelectionAccentColor() {
		return selectionAccentColor;
	}

	public void setSelectionAccentColor( Color c ) {
		Color old = selectionAccentColor;
		selectionAccentColor = c;
		firePropertyChange( "selectionAccentColor", old, c );
	}
}
