/*
 * Keeps a polygon as a Vector of Point vertices, plus a derived java.awt.Polygon used for
 * painting, hit testing and bounds. Each vertex edit fires a "bbox" property change. When update
 * receives "bbox" or "all", it rebuilds the Polygon from the vertices, shifts it so its top-left
 * corner sits at the current bbox origin, and recomputes bbox from the result. Painting fills with
 * the brush and then strokes with the pen, and skips either one whose style is 0.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

/**
 * PFDPolygon is designed to represent a Polygon.
 */
public class PFDPolygon extends PFDDrawablePrimitive {
	
	/**
	 * A derived shape that polygonChanged rebuilds; vertex edits are not visible in it until
	 * update runs.
	 */
	Polygon polygon = new Polygon();
	Vector vertices = new Vector();
	
	public PFDPolygon (){}
	
	/**
	 * The given Vector is kept as is and no property change is fired, so the shape stays empty
	 * until an update with "bbox" or "all".
	 */
	public PFDPolygon(Vector v) {
		vertices = v;		
	}

	/**
	 * Returns the live list; editing it directly fires no "bbox" change, so the shape is not
	 * rebuilt.
	 */
	public Vector getVertices() { return vertices; }
	
	public void setVertices(Vector v) {
		vertices = v;
		firePropertyChange("bbox");	//$NON-NLS-1$
	}
	
	public void addVertex(int x, int y) {
		vertices.addElement(new Point(x, y));
		firePropertyChange("bbox");	//$NON-NLS-1$
	}
	public void addVertex(Point p) {
		vertices.addElement(p);
		firePropertyChange("bbox");	//$NON-NLS-1$
	}
	public void removeVertex(int index) {
		vertices.removeElementAt(index);
		firePropertyChange("bbox");	//$NON-NLS-1$
	}
	public void removeAllVerices() {
		vertices.removeAllElements();
		firePropertyChange("bbox");	//$NON-NLS-1$
	}
	
	protected synchronized void render(Graphics2D g2d, PFDView v) {
		if ( shadowOn ) {
			drawShadow(g2d,v);
		}
		// The fill is painted before the outline, so the outline stays on top of the fill.
		if ( brush.getStyle() != 0 ) {
			brush.apply(g2d);
			g2d.fill(polygon);
		}
		if ( pen.getStyle() != 0) {
			pen.apply(g2d);
			g2d.draw(polygon);
		}

	}

	protected synchronized void renderOverview(Graphics2D g2d, PFDView v) {		
		if(!visible)
			return;
		
		// The overview uses only plain colors rather than brush.apply and pen.apply, and draws no
		// shadow.
		if ( brush.getStyle() != 0 ) {
			g2d.setColor(brush.getColor());			
			g2d.fill(polygon);
		}		
		if ( pen.getStyle() != 0) {
			g2d.setColor(pen.getColor());
			g2d.draw(polygon);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.components.pfd.PFDDrawablePrimitive#contains(int, int)
	 */
	public boolean contains(int x, int y) {
		// The inherited check runs first as a quick rejection, before the exact polygon test.
		if (!super.contains(x,y)) return false;			
		return polygon.contains(x,y);
	}

	protected void update(String property, PFDView v) {
		if (property.equals("bbox") || property.equals("all")) { //$NON-NLS-1$ //$NON-NLS-2$
			polygonChanged();
		}
		super.update(property, v);
	}

	protected void calculateBBox() {
		bbox.setBounds(polygon.getBounds());
		// The polygon's bounds are widened by one in each direction, so vertices spanning x 0 to
		// 10 give a width of 11, which counts both edge pixel columns.
		bbox.width++;
		bbox.height++;
	}
	protected void polygonChanged() {
		polygon = new Polygon();
		for(int i = 0; i < vertices.size(); i++) {
			Point p = (Point) vertices.elementAt(i);
			polygon.addPoint(p.x, p.y);
		}
		// Guess what the upperLeft should be and translate the shape.
		Rectangle r = polygon.getBounds(); 
		// The vertex coordinates give only the shape, and the position comes from bbox: for
		// example, vertices spanning x 30 to 70 with bbox.x 100 shift by 70 to span 100 to 140.
		// The stored vertices themselves are not moved.
		polygon.translate(bbox.x-r.x, bbox.y-r.y);
		calculateBBox();
	}
	public Object cloneObject(Hashtable table) {
		PFDPolygon clone = new PFDPolygon();
		// The original-to-clone pair is registered before copying.
		table.put(this,clone);
		copyObject(clone);		
		return clone;			
	}
	
	public void copyObject(PFDPolygon toObject) {
		super.copyObject(toObject);
		// The clone gets its own copy of the vertex list, so adding or removing vertices affects only one.
		toObject.setVertices(new Vector(getVertices()));
	}
}
