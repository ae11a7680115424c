package com.ralnoro.graphics.components.pfd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;

/**
 * A primitive drawn as any Java2D shape. The shape is scaled and moved to fill the bounding box, so only its form
 * counts, not its place or size.
 */
public class PFDShape extends PFDDrawablePrimitive {

    private static final long serialVersionUID = 1L;

    private transient Shape shape;

    public PFDShape() {
        super();
    }

    public PFDShape(Rectangle r) {
        super(r);
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape s) {
        shape = s;
        firePropertyChange("shape");
    }

    /** The shape fitted to the bounding box, in model coordinates. */
    public Shape getFittedShape() {
        if (shape == null) {
            return new Rectangle(bbox);
        }
        Rectangle2D b = shape.getBounds2D();
        AffineTransform t = new AffineTransform();
        t.translate(bbox.x, bbox.y);
        t.scale(b.getWidth() == 0 ? 1 : bbox.width / b.getWidth(), b.getHeight() == 0 ? 1 : bbox.height / b.getHeight());
        t.translate(-b.getX(), -b.getY());
        return t.createTransformedShape(shape);
    }

    protected void render(Graphics2D g2d, PFDView v) {
        if (shadowOn) {
            drawShadow(g2d, v);
        }
        Shape s = getFittedShape();
        if (brush.getStyle() != 0) {
            brush.apply(g2d);
            g2d.fill(s);
        }
        if (pen.getStyle() != 0) {
            pen.apply(g2d);
            g2d.draw(s);
        }
    }

    public boolean contains(int x, int y) {
        return super.contains(x, y) && (shape == null || getFittedShape().contains(x, y));
    }

    public Object cloneObject(Hashtable table) {
        PFDShape clone = new PFDShape(new Rectangle(bbox));
        table.put(this, clone);
        copyObject(clone);
        clone.shape = shape;
        return clone;
    }

    /** A diamond. */
    public static Shape getDiamondShape() {
        GeneralPath p = new GeneralPath();
        p.moveTo(50, 0);
        p.lineTo(100, 50);
        p.lineTo(50, 100);
        p.lineTo(0, 50);
        p.closePath();
        return p;
    }

    /** The AND gate: flat back on the left, round front on the right. */
    public static Shape getAnd() {
        Area a = new Area(new Rectangle2D.Double(0, 0, 50, 100));
        a.add(new Area(new Ellipse2D.Double(0, 0, 100, 100)));
        return a;
    }

    /** The OR gate: curved back on the left, pointed front on the right. */
    public static Shape getOr() {
        GeneralPath p = new GeneralPath();
        p.moveTo(0, 0);
        p.quadTo(70, 0, 100, 50);
        p.quadTo(70, 100, 0, 100);
        p.quadTo(30, 50, 0, 0);
        p.closePath();
        return new Area(p);
    }

    /** A loop: an open ring with an arrow head, turning counter-clockwise. */
    public static Shape getLoop() {
        Area ring = new Area(new Ellipse2D.Double(0, 0, 100, 100));
        ring.subtract(new Area(new Ellipse2D.Double(20, 20, 60, 60)));
        ring.subtract(new Area(new Arc2D.Double(-10, -10, 120, 120, -20, 40, Arc2D.PIE)));
        GeneralPath head = new GeneralPath();
        head.moveTo(100, 44);
        head.lineTo(70, 44);
        head.lineTo(85, 64);
        head.closePath();
        ring.add(new Area(head));
        return ring;
    }
}
