/*
 * Draws a round rectangle with a header band topHeight pixels tall, filled with its own brush and
 * divided from the body by a line in its own pen. render fills the whole shape with the body
 * brush, paints the header over it only when it is taller than twice the arc height, and strokes
 * the outline last so the border sits above both fills. cloneObject and copyObject carry the
 * header height, brush and pen to a new instance.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.RoundRectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;

/**
 * PFDCompoundRectangle is a compound shape that takes the style of a regular round rectangle and
 * custom shapes a header for the shape.
 */

public class PFDCompoundRectangle extends PFDRoundRectangle {

	/**
	 * Transient, so readObject rebuilds it after deserialization.
	 */
	private transient RoundRectangle2D.Double topRoundRect = new RoundRectangle2D.Double();
	/**
	 * At zero, render skips the header, because the height must exceed arcHeight*2.
	 */
	private int topHeight = 0;
	private PFDBrush topBrush = new PFDBrush();
	private PFDPen topPen = new PFDPen();

	
	public PFDCompoundRectangle() {
		super();
	}
	
	public PFDCompoundRectangle(Point p, Dimension size) {
		super(p,size);
	}
	
	public PFDCompoundRectangle(Rectangle r) {
		super(r);
	}
	
	public PFDCompoundRectangle(Rectangle r, int arcWidth, int arcHeight) {
		super(r, arcWidth, arcHeight);
	}
	
	public PFDCompoundRectangle(Rectangle r, int topHeight, int arcWidth, int arcHeight) {
		super(r, arcWidth, arcHeight);
		this.topHeight = topHeight;
	}
	
	public void setTopHeight(int topHeight) {
		this.topHeight = topHeight;
	}
	
	public int getTopHeight() {
	    return topHeight;
	}

	public PFDBrush getTopBrush() {
		return topBrush;
	}

	public void setTopBrush(PFDBrush brush) {
	    topBrush = brush;
		firePropertyChange("top brush");
	}

	public PFDPen getTopPen() {
	    return topPen;
	}
	
	public void setTopPen(PFDPen pen) {
	    topPen = pen;
	    firePropertyChange("top pen");
	}
	
	protected synchronized void render(Graphics2D g2d, PFDView v) {
		rr.setRoundRect(bbox.x,bbox.y,bbox.width,bbox.height,arcWidth,arcHeight);
		if (shadowOn) drawShadow(g2d, v);
		
		brush.apply(g2d);
		g2d.fillRoundRect(bbox.x,bbox.y,bbox.width-1,bbox.height-1,arcWidth,arcHeight);

		// Just fill top rect if topHeight is greater than twice the arc height:			
		if (topHeight > (arcHeight*2)){
			topBrush.apply(g2d);
			g2d.fillRoundRect( bbox.x, bbox.y, bbox.width-1, topHeight, arcWidth, arcHeight);
			g2d.fillRect( bbox.x, bbox.y+topHeight-arcHeight, arcWidth, arcHeight);
			g2d.fillRect( bbox.x+bbox.width-1-arcWidth, bbox.y+topHeight-arcHeight, arcWidth, arcHeight);
			
			topPen.apply(g2d);
			g2d.drawLine(bbox.x, bbox.y+topHeight, bbox.x+bbox.width-1, bbox.y+topHeight);
		}
				
		pen.apply(g2d);
		g2d.drawRoundRect(bbox.x,bbox.y,bbox.width-1,bbox.height-1,arcWidth,arcHeight);
	}
	
	/**
	 * The overview paints the whole box in the header color, not the body brush.
	 */
	protected synchronized void renderOverview(Graphics2D g2d, PFDView v) {
		if (!visible) return;
		g2d.setColor(topBrush.getColor());
		g2d.fillRect(bbox.x,bbox.y,bbox.width,bbox.height);
		g2d.setColor(pen.getColor());
		g2d.drawRect(bbox.x,bbox.y,bbox.width-1,bbox.height-1);
	}
	
	/**
	 * Returns a clone of this PFDCompoundRectangle.
	 */
	public Object cloneObject(Hashtable table) {
		PFDCompoundRectangle clone = new PFDCompoundRectangle();
		table.put(this, clone);
		
		copyObject(clone);
		return clone;
	}
	
	/**
	 * Copies the state of this PFDCompoundRectangle to the specified PFDCompoundRectangle.
	 */
	public void copyObject(PFDCompoundRectangle toObject) {
		super.copyObject(toObject);
		toObject.setTopHeight(getTopHeight());
		// The brush is written into the clone's existing brush object, and the pen is replaced by
		// getTopPen().copy().
		topBrush.copyObject(toObject.getTopBrush());
		toObject.setTopPen(getTopPen().copy());
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		topRoundRect = new RoundRectangle2D.Double();
	}
}
