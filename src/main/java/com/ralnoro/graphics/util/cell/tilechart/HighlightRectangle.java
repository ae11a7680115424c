/*
 * Bundles a fill color, an edge color, a rectangle and a selection percentage into one object,
 * with public fields that the constructor sets directly.
 */
package com.ralnoro.graphics.util.cell.tilechart;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

class HighlightRectangle {
	public Color color = null;
	public Color edgeColor = null;
	public Rectangle2D.Double rect = null;
	public double selectionPercentage = 0.0;

	public HighlightRectangle(Color c, Color ec, Rectangle2D.Double r,
			double sp) {
		this.color = c;
		this.edgeColor = ec;
		this.rect = r;
		this.selectionPercentage = sp;
	}

}
