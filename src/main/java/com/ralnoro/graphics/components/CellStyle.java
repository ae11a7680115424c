package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * The look of the value cells of an axis: their background colours (alternating, in turn) and
 * their frame line.
 */
public class CellStyle extends ModelBase {
	private Color[] backgroundColors = { new Color( 240, 240, 240 ) };
	private LineStyle frameLineStyle = new LineStyle( Color.gray );

	public CellStyle() {
		setContainedModel( "frameLineStyle", frameLineStyle );
	}

	public Color[] getBackgroundColors() {
		return backgroundColors;
	}

	public void setBackgroundColors( Color[] colors ) {
		Color[] old = backgroundColors;
		backgroundColors = colors;
		firePropertyChange( "backgroundColors", old, colors );
	}

	public LineStyle getFrameLineStyle() {
		return frameLineStyle;
	}
}
