package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.util.ShadowRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This class defines the base object used to render basic geometric figures in a PFDView.
 * Common properties such as size, color, dropshadow etc can be set here.
 */
public abstract class PFDDrawablePrimitive extends PFDPrimitive implements PropertyChangeListener {

    /**
     * Draw no shape.
     */
    public static final int NONE = 0;

    /**
     * Draw a custom shape.
     */
    public static final int CUSTOM = 1;

    /**
     * Draw a rectangle shape.
     */
    public static final int RECTANGLE = 2;

    /**
     * Draw a rounded rectangle shape.
     */
    public static final int ROUND_RECTANGLE = 3;

    /**
     * Draw a triangle shape.
     */
    public static final int TRIANGLE = 4;

    /**
     * Draw a ellipse shape.
     */
    public static final int ELLIPSE = 5;

    /**
     * Draw a diamond shape.
     */
    public static final int DIAMOND = 6;

    /**
     * Draw a hexagon shape.
     */
    public static final int HEXAGON = 7;

    /**
     * Draw a parallelogram shape.
     */
    public static final int PARALLELOGRAM = 8;

    /**
     * Draw a pentagon shape.
     */
    public static final int PENTAGON = 9;

    /**
     * Draw a octagon shape.
     */
    public static final int OCTAGON = 10;

    /**
     * Indicates if a drop shadow is being rendered behind the primitive.
     * @see #setShadowOn
     * @see #isShadowOn
     */
    protected boolean shadowOn = false;

    /**
     * The radius in pixels of the outer bounds of the drop shadow.
     */
    protected int shadowSize = 3;

    /**
     * The number of pixels the shadow is shifted from the shape.
     */
    protected int shadowShift = 4;

    /**
     * The opacity (0.0f-1.0f) of the drop shadow where 1.0 is completely opaque 
     * and 0.0 is completely transparent.
     * @see #shadowOn
     */
    protected float shadowOpacity = 0.117f;

    /**
     * Create a default primitive.
     */
    public PFDDrawablePrimitive() {
        super();
        // Each constructor registers on the pen so width or stroke changes update the visual box.
        // setPen moves the listener.
        pen.addPropertyChangeListener(this);
    }

    /**
     * Place and size the primitive.
     * @param p the location in pixels of the upper left corner of the primitive.
     * @param size the size in pixels of the primitive.
     * @see PFDPrimitive
     */
    public PFDDrawablePrimitive(Point p, Dimension size) {
        super(p, size);
        pen.addPropertyChangeListener(this);
    }

    /**
     * Place and size the primitive.
     * @param r the bounding box of the primitive. 
     * @see PFDPrimitive
     */
    public PFDDrawablePrimitive(Rectangle r) {
        super(r);
        pen.addPropertyChangeListener(this);
    }

    /**
     * Return a value indicating if a drop shadow is being rendered behind the primitive.
     * @return true if a drop shadow should be rendered and false otherwise.
     * @see #setShadowOn
     * @see #shadowOn
     */
    public boolean isShadowOn() {
        return shadowOn;
    }

    /**
     * Sets a value indicating if a drop shadow should be rendered behind the primitive.
     * If the state changes the visual bounding box is updated and a property change is fired.
     * @param b a value indicating if a drop shadow should be rendered behind the primitive.
     * @see #shadowOn
     * @see #isShadowOn
     */
    public void setShadowOn(boolean b) {
        if (shadowOn != b) {
            shadowOn = b;
            updateVisualBBox();
            firePropertyChange("shadowOn");
        }
    }

    /**
     * Draw the drop shadow for the object.
     * @param g2d the <code>Graphics2D</code> to use when rendering.
     * @param v the view this primitive is being rendered in.
     */
    protected void drawShadow(Graphics2D g2d, PFDView v) {
        // The image is bbox-sized. The flag is set back to true, not to its earlier value, so this
        // runs only while the shadow is on.
        BufferedImage primitiveImage =  PFDUtil.createCompatibleImage(bbox.width, bbox.height, 
                                            BufferedImage.TRANSLUCENT);
        Graphics2D primitiveGraphics = primitiveImage.createGraphics();
        // Paint the primitive without its shadow into the image the shadow is made from
        shadowOn = false;
        // Shifts drawing so the primitive's bbox corner lands at the image origin.
        primitiveGraphics.translate(-bbox.x, -bbox.y);
        paint(primitiveGraphics);
        shadowOn = true;
        primitiveGraphics.dispose();
        BufferedImage shadowImage = ShadowRenderer.createShadow(primitiveImage, shadowSize, shadowOpacity, 
                                        Color.BLACK, 0);
        // With bbox at (10,20), size 3 and shift 4, the shadow image is drawn at (11,21).
        g2d.drawImage(shadowImage, 
                    bbox.x - shadowSize + shadowShift, 
                    bbox.y - shadowSize + shadowShift, null);
    }

    /**
     * Draws the outline of a rectangle.
     * @param g2d the <code>Graphics2D</code> to use when drawing the rect.
     * @param r the rectangle to draw.
     */
    protected void drawRect(Graphics2D g2d, Rectangle r) {
        // AWT outlines cover width + 1 by height + 1 pixels.
        g2d.drawRect(r.x, r.y, r.width, r.height);
    }

    /**
     * Draws the outline of a rectangle.
     * @param g2d the <code>Graphics2D</code> to use when drawing the rect.
     * @param x the x coordinate of the upper-left corner of the rectangle to draw.
     * @param y the y coordinate of the upper-left corner of the rectangle to draw.
     * @param w the width of the rectangle to draw.
     * @param h the height of the rectangle to draw.
     */
    protected void drawRect(Graphics2D g2d, int x, int y, int w, int h) {
        g2d.drawRect(x, y, w, h);
    }

    /**
     * Fills a rectangle.
     * @param g2d the <code>Graphics2D</code> to use when filling the rect.
     * @param r the rectangle to fill.
     */
    protected void fillRect(Graphics2D g2d, Rectangle r) {
        g2d.fillRect(r.x, r.y, r.width, r.height);
    }

    /**
     * Fills a rectangle.
     * @param g2d the <code>Graphics2D</code> to use when filling the rect.
     * @param x the x coordinate of the upper-left corner of the rectangle to fill.
     * @param y the y coordinate of the upper-left corner of the rectangle to fill.
     * @param w the width of the rectangle to fill.
     * @param h the height of the rectangle to fill.
     */
    protected void fillRect(Graphics2D g2d, int x, int y, int w, int h) {
        g2d.fillRect(x, y, w, h);
    }

    /**
     * Fills an ellipse within a given rectangle.
     */
    protected void fillEllipse(Graphics2D g2d, Rectangle r) {
        g2d.fillOval(r.x, r.y, r.width, r.height);
    }

    /**
     * Draws the outline of an ellipse within a given rectangle.
     */
    protected void drawEllipse(Graphics2D g2d, Rectangle r) {
        g2d.drawOval(r.x, r.y, r.width, r.height);
    }

    /**
     * Draws a line between two points.
     * @param g2d the <code>Graphics2D</code> to use when drawing the line.
     * @param p1 the absolute one end of the line being drawn.
     * @param p2 the absolute opoosite end of the line being drawn.
     */
    protected void drawLine(Graphics2D g2d, Point p1, Point p2) {
        g2d.drawLine(p1.x, p1.y, p2.x, p2.y);
    }

    /**
     * Draws a line between two points.
     * @param g2d the <code>Graphics2D</code> to use when drawing the line.
     * @param x1 the x coordinate of one end of the line being drawn.
     * @param y1 the y coordinate of one end of the line being drawn.
     * @param x2 the x coordinate of the  opposite end of the line being drawn.
     * @param y2 the y coordinate of the  opposite end of the line being drawn.
     */
    protected void drawLine(Graphics2D g2d, int x1, int y1, int x2, int y2) {
        g2d.drawLine(x1, y1, x2, y2);
    }

    /**
     * Render a filled in diamond using points within a given rectangle.
     * @param r the rectangle to draw the diamond within.
     * @param g2d the <code>Graphics2D</code> object to use for rendering.
     */
    protected void fillDiamond(Graphics2D g2d, Rectangle r) {
        int[] x = new int[4];
        int[] y = new int[4];

        // Diamond
        x[0] = r.x + r.width / 2;
        // Points run top, right, bottom, left. For (0,0,40,20) they are
        // (20,0),(40,10),(20,20),(0,10). Odd sizes round down.
        y[0] = r.y;
        x[1] = r.x + r.width;
        y[1] = r.y + r.height / 2;
        x[2] = x[0];
        y[2] = r.y + r.height;
        x[3] = r.x;
        y[3] = y[1];

        g2d.fillPolygon(x, y, 4);
    }

    /**
     * Render a diamond using points within a given rectangle.
     * @param r the rectangle to draw the diamond within.
     * @param g2d the <code>Graphics2D</code> object to use for rendering.
     */
    protected void drawDiamond(Graphics2D g2d, Rectangle r) {
        int[] x = new int[4];
        int[] y = new int[4];

        // Diamond
        x[0] = r.x + r.width / 2;
        y[0] = r.y;
        x[1] = r.x + r.width;
        y[1] = r.y + r.height / 2;
        x[2] = x[0];
        y[2] = r.y + r.height;
        x[3] = r.x;
        y[3] = y[1];

        g2d.drawPolygon(x, y, 4);
    }

    /**
     * Copy this primitive to a specified primitive.
     * @param primitive the primitive to copy to.
     */
    public void copyObject(PFDDrawablePrimitive primitive) {
        super.copyObject(primitive);

        // Uses the setter so the target's visual box and event update only when the value differs.
        primitive.setShadowOn(isShadowOn());
    }

    /**
     * Updates the visual bounding box of the primitive, enlarging it by half the pen's line
     * width and by the area of the drop shadow if one is rendered.
     */
    protected void updateVisualBBox() {
        super.updateVisualBBox();

        if (pen.getStyle() != 0) {
            // For any pen style other than 0, the box grows by half the line width, rounded down.
            // Width 3 adds 1 on each side.
            int halfWidth = (int) Math.floor(pen.getLineWidth() / 2.0);
            visualBBox.x -= halfWidth;
            visualBBox.y -= halfWidth;
            visualBBox.width += halfWidth * 2;
            visualBBox.height += halfWidth * 2;
        }

        if (shadowOn) {
            // bbox (10,20,100,50) with shift 4 and size 3 gives (11,21,106,56), merged into the
            // visual box.
            Rectangle shadowBBox = new Rectangle(bbox);
            shadowBBox.x += shadowShift - shadowSize;
            shadowBBox.y += shadowShift - shadowSize;
            shadowBBox.width += 2 * shadowSize;
            shadowBBox.height += 2 * shadowSize;

            visualBBox.add(shadowBBox);
        }
    }

    /**
     * Listener for when the pen gets changed. This may cause a change in line width and thus the bounding box.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Only lineWidth and stroke events from the current pen trigger a recompute.
        if (evt.getSource() == pen && (evt.getPropertyName().equals("lineWidth") ||
                                       evt.getPropertyName().equals("stroke"))) {
            updateVisualBBox();
        }
    }

    /**
     * Set the pen to use to draw the primitive.
     * Sets the pen and moves this primitive's property change listener from the old pen to the new one.
     * @param pen to use to draw the primitive.
     * @see #propertyChange
     */
    public void setPen(PFDPen pen) {
        // The old pen is captured before replacement. The listener moves only when the pen object
        // differs, and null on either side is allowed.
        PFDPen oldPen = this.pen;
        super.setPen(pen);
        if (oldPen != pen) {
            if (oldPen != null) {
                oldPen.removePropertyChangeListener(this);
            }
            if (pen != null) {
                pen.addPropertyChangeListener(this);
            }
        }
    }

}
