package com.ralnoro.graphics.components.pfd.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;

import javax.swing.Icon;

/**
* This class creates a two-colored small square and is used as a fast way to
* display an "image" on buttons.
*/
public class PFDChickletIcon implements Icon, Serializable {
	private int width;
	private int height;
	private Color fillColor;
	private Color outlineColor;
	protected static final BasicStroke stroke = new BasicStroke(1.0f);

	/**
	* This constructor creates a chicklet with the passed fillColor and
	* outlineColor. The size of the chicklet is set by width and
	* height.
	*/
	public PFDChickletIcon(Color fillColor, Color outlineColor, int width, int
	height) {
		this.fillColor = fillColor;
		this.outlineColor = outlineColor;
		this.width = width;
		this.height = height;
	}
	/**
	* This constructor creates a chicklet with the passed fillColor. The
	* outlineColor
	* is set to black and the size of the chicklet is set by width and
	* height.
	*/
	public PFDChickletIcon(Color fillColor, int width, int height) {
		this(fillColor, Color.black, width, height);
	}


	public int getIconHeight() {
		return height;
	}
	public int getIconWidth() {
		return width;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(fillColor);
		g.fillRect(x, y, width, height);
		((Graphics2D) g).setStroke(stroke);
		g.setColor(outlineColor);

		// drawRect covers width+1 by height+1 pixels, so subtracting 1 keeps the outline on the
		// filled area. A 10x10 icon gets its outline on pixels x..x+9.
		g.drawRect(x, y, width - 1, height - 1);
	}
}
