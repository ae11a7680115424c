package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * PFDNodeNumber is a group that displays the nodes number and sets the sizes
 * of the circle it is displayed on based on the value.  It sets the size
 * of the circle to make it fit of the text.
 */
public class PFDNodeNumber extends PFDGroup {

	private int number;

	// nodeNumber is used to display the number
	private PFDText numberText;

	// back ground is an ellipse based on the size of the text
	private PFDEllipse background;
	
	/**
	 *  Constructs a PFDNodeNumber.
	 */
	public PFDNodeNumber() {
		init();
	}

	// initialize objects
	private void init() {
		setSelectable(false);
		setDraggable(false);
		setBreakable(false);
		
		numberText = new PFDText();
		background = new PFDEllipse(new Rectangle(0, 0, 50, 50));

		numberText.setVerticalAlignment(0);
		numberText.setHorizontalAlignment(0);
		numberText.setFontSize(9);
		initNumberText();

		background.getBrush().setColor(new Color(255, 255, 225));
		background.getPen().setColor(new Color(150, 150, 150));
		
		addPrimitive(background);
		addPrimitive(numberText);
	}

	// default layout for nodenumber
	protected void layoutChildren() {
		
		// get the center of the circle
		Point center = background.getSpotLocation(0, null );
		
		// The text is anchored at the circle centre with an empty box. Its real box is read back
		// on the next line.
		numberText.setBBox(center.x , center.y, 0, 0 );
		
		Rectangle textBBox = numberText.getRBBox();
		
		double halfWidth = textBBox.width/2.0;
		double halfHeight = textBBox.height/2.0;
		
		// the ellipse's vertical radius is 75% of the text height
		double h = textBBox.height * .75;
		// This solves the ellipse equation so the text corner (halfWidth, halfHeight) lies on the
		// ellipse: w² = halfWidth² / (1 - halfHeight²/h²). Because h is 1.5 × halfHeight, the
		// denominator is always 5/9. For example, 40x12 text gives w ≈ 26.8 and h = 9, so the size
		// is 52x18. Zero text height gives 0/0, and NaN casts to 0.
		double w = halfWidth * halfWidth;
		
		// calculate the width of an elipse with the given height with the
		// text within its bounds
		w = w/(1-(halfHeight*halfHeight/(h*h)));			
		w = Math.sqrt(w);
		
		// keep the ellipse at least as wide as it is tall
		if( w < h ){
			w = h;
		}
		
		// Each radius is truncated before doubling, so both sizes are even.
		background.setSize( ((int) w) * 2, ((int)h) * 2);
		// The ellipse is re-anchored on the original centre after resizing.
		background.setSpotLocation(0, center );
	}
	
	/**
	 * Sets the number to be displayed by node
	 */
	public void setNumber(int number) {
		// The number starts at 0, so setting 0 first is a no-op and fires nothing.
		if (this.number == number) return;
		
		this.number = number;
		initNumberText();
		firePropertyChange("number");
	}
	
	// initialize number text node
	private void initNumberText(){
		// Formatting is locale-dependent. For example, 1234 may show as "1,234".
		numberText.setText(NumberFormat.getInstance().format(number));
	}

	/**
	 * Returns the node number
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * Gets called when the model updates.
	 */
	protected void update(String key, PFDView view) {
		if (key.equals("children") || key.equals("number") || key.equals("all")) {
			layoutChildren();
		}

		super.update(key, view);
	}

	/**
	 * Returns the spot location for the node given the spot ID.
	 */
	public Point getSpotLocation(int spot, Point p ) {
		return background.getSpotLocation(spot, p);
	}
}
