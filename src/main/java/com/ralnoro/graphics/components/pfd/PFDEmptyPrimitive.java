package com.ralnoro.graphics.components.pfd;

import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * This class represents a primitive without appearance. It may hold a Shape 
 * in order to participate in the contains(int x, int y) algorithm.
 */
public class PFDEmptyPrimitive extends PFDPrimitive {

	private static final long serialVersionUID = -8461425183444681525L;
	
	/**
	 * Transient: after deserialization the shape is null and contains() falls back to the bounding
	 * box test.
	 */
	private transient Shape shape = null;
	
	protected synchronized void render(Graphics2D g, PFDView v) {
	}

	protected synchronized void renderOverview(Graphics2D g2d, PFDView v) {
	}
	
	/**
	 * Sets the shape. May be null if the primitive represents just a single point.
	 * It is used to determine if point is located inside the primitive.
	 * @param shape the shape to set
	 */
	public void setShape(Shape shape) {
		if(this.shape == shape){
			return;
		}
		this.shape = shape;
	}

	/**
	 * @return shape instance that represents the primitive
	 */
	public Shape getShape() {
		return shape;
	}
	
	/**
	 * Hit detection. If a shape is set, the point is tested against the shape relative
	 * to the bounding box location; otherwise the bounding box test is used.
	 * @param x - logical x coordinate.
	 * @param y - logical y coordinate.
	 */
	public boolean contains(int x, int y) {
		boolean contains = super.contains(x, y);
		if(shape != null){
			// Shape coordinates are relative to the bbox origin, so with bbox at (100,50) the
			// point (110,60) is tested as (10,10). The shape result replaces the bbox result
			// rather than narrowing it.
			contains = shape.contains(x - bbox.x, y - bbox.y);
		}
		return contains;
	}
}
