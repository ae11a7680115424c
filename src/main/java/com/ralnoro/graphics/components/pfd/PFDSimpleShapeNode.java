/*
 * A diagram node made of one shape primitive, a text label, one link port and, once an image is
 * set, an icon, all held as child primitives. The constructors store location, size, shape and
 * text, then initialize builds the children and lays them out. The setters for shape, label
 * position, icon and bounds each rerun layoutChildren, which recomputes polygon vertices, icon
 * box, label placement and port snapping from the drawable's bounds, then recalculates the node's
 * own bounding box. The location and size fields are shared between createDrawable, layoutChildren
 * and setForcedBBox. Links on the single port supply the node's parents and children, and render
 * can swap the brush to a gradient before painting.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * PFDSimpleShapeNode is a simple implementation of a leaf node containing a
 * compound primitive. This node can be used as-is, or as a base class for more
 * complex nodes. This node supports possible link/port connections.
 * <p>
 * It is composed of a drawable shape (rectangle, rounded rectangle, ellipse
 * or polygon) whose boundary can be painted using a configurable pen and
 * interior using a configurable brush, and a label (text) that displays the
 * value of the label attribute of the node. An optional icon can be shown
 * inside the shape. It also exposes a single port that makes linking possible.
 */
public class PFDSimpleShapeNode extends PFDAbstractNode implements PFDLabeledNodeInterface {

    // Resource bundle key for this class
    public static final String RB_KEY = "PFDSimpleShapeNode.";

    /**
     * The shape primitive whose bounds drive every layout step; initialize adds it first and
     * setShape reinserts it at index 0.
     */
    private PFDDrawablePrimitive drawable = null;
    private PFDText label = null;
    private PFDPort port = null;

    /**
     * Holds one of the eight values checkShape accepts; it picks the primitive class in
     * createDrawable and whether layoutChildren rebuilds polygon vertices.
     */
    private int shape = PFDDrawablePrimitive.RECTANGLE;

    /**
     * Ranges 0 to 4 per checkLabelPosition; 0 takes the default branch in layoutChildren and lays
     * the label inside the shape, while 1 to 4 anchor it to a spot of the drawable.
     */
    private int labelPosition = 0;

    /**
     * When true, render overwrites the drawable brush's style and paint on every paint.
     */
    private boolean gradientColor = false;

    /**
     * layoutChildren builds polygon vertices from these fields rather than from the drawable, so
     * setForcedBBox refreshes them before resizing.
     */
    private Point location;
    private Dimension size;
    private String text;

    /**
     * Inner margins for an HTML label in the default position; with a 100x40 shape the wrap width
     * is 100-2*3=94 and the clip height is 40-2*1=38.
     */
    private int labelXPadding = 3;
    private int labelYPadding = 1;

    /**
     * Created only by setIconImage; while null, layoutChildren skips icon placement and HTML
     * labels get no icon clip rectangle.
     */
    private PFDImage icon = null;

    /**
     * Source of the icon's width and height in layoutChildren, so it must be set whenever icon is
     * non-null.
     */
    private ImageIcon image = null;

    /**
     * Ranges 0 to 8 per checkIconPosition; 0 centres the icon and 1 to 8 walk clockwise from top
     * left.
     */
    private int iconPosition = 0;

    /**
     * Margin kept between the icon and the shape edges; the icon is shown only if the shape is
     * larger than the icon plus twice this margin in both directions.
     */
    private int iconPadding = 0;

    /**
     * Creates a default node instance.
     */
    public PFDSimpleShapeNode() {
        this(new Point(0,0), new Dimension(0,0), null);
    }

    /**
     * Creates a node instance with given dimensions, initial location,
     * and label.
     *
     * @param loc location of this component, must not be <code>null</code>
     * @param size size of this component, must not be <code>null</code>
     * @param label text of this component, may be <code>null</code>
     */
    public PFDSimpleShapeNode(Point loc, Dimension size, String label) {
        // Delegates with the fixed shape code 2, which must be among the values checkShape accepts
        // or construction throws.
        this(loc, size, 2, label);
    }

    /**
     * Creates a node instance with given dimensions, initial location,
     * and label.
     *
     * @param loc location of this component, must not be <code>null</code>
     * @param size size of this component, must not be <code>null</code>
     * @param shape shape of this node
     * @param label text of this component, may be <code>null</code>
     */
    public PFDSimpleShapeNode(Point loc, Dimension size, int shape, String label) {
       // Validation comes before any field is assigned, so an invalid shape throws
       // IllegalArgumentException before any primitive exists.
       checkShape(shape);
       this.setBreakable(false);

       this.location = loc;
       this.size = size;
       this.shape = shape;
       this.text = label;

       // Must follow the assignments: createDrawable reads shape, location and size, and the label
       // is built from text.
       initialize();
    }

    public PFDDrawablePrimitive getDrawable() {
        return drawable;
    }

    public boolean isGradientColor() {
        return gradientColor;
    }

    public void setGradientColor(boolean b) {
        // render leaves the gradient on the drawable's brush, so turning it off gives the brush its
        // solid fill back.
        if (gradientColor && !b) {
            drawable.getBrush().setStyle(2);
        }
        this.gradientColor = b;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        if (this.shape==shape) {
            return;
        }
        // validate the shape
        checkShape(shape);

        // set the new shape
        this.shape = shape;

        // now replace the existing drawable primitive with the new shape primitive
        this.removePrimitive(drawable);
        // createDrawable carries the old drawable's brush, pen, location and size over, so the
        // gradient flag and fill survive a shape change.
        createDrawable();
        this.addPrimitive(0, drawable);

        // The new primitive needs fresh polygon vertices, and the label and port spots come from
        // it.
        layoutChildren();
    }

    private void checkShape(int shape) {
        switch (shape) {
            case PFDDrawablePrimitive.RECTANGLE:
            case PFDDrawablePrimitive.ROUND_RECTANGLE:
            case PFDDrawablePrimitive.ELLIPSE:
            case PFDDrawablePrimitive.DIAMOND:
            case PFDDrawablePrimitive.HEXAGON:
            case PFDDrawablePrimitive.PARALLELOGRAM:
            case PFDDrawablePrimitive.PENTAGON:
            case PFDDrawablePrimitive.OCTAGON:
                break;
            default:
                // Accepted values match the cases createDrawable and layoutChildren handle; any
                // other value gets a localized exception message.
                throw new IllegalArgumentException(RB.getStringResource(RB_KEY,"shape.ex.txt"));
        }
    }

    /**
     * Returns <code>true</code> if ports are forced to be always visible,
     * otherwise <code>false</code>.
     *
     * @return <code>true</code> if ports are forced to be always visible,
     * otherwise <code>false</code>
     */
    public boolean isForceShowPorts() {
        // Simply reports the port's visibility, so anything else that hides or shows the port
        // changes this result too.
        return this.port.isVisible();
    }

    /**
     * Set to <code>true</code> to force ports to be displayed always.
     *
     * @param b <code>true</code> to force ports to be displayed always
     */
    public void setForceShowPorts(boolean b) {
        if (isForceShowPorts()==b) {
            return;
        }
        this.port.setVisible(b);
    }

    public PFDPort getPort() {
        return port;
    }

    public PFDText getLabel() {
        return label;
    }

    public int getLabelPosition() {
        return this.labelPosition;
    }

    public void setLabelPosition(int position) {
        // An unchanged value returns before validation; an invalid one throws before the field is
        // touched.
        if (this.labelPosition==position) {
            return;
        }

        // validate the position
        checkLabelPosition(position);

        this.labelPosition = position;
        layoutChildren();
    }

    private void checkLabelPosition(int position) {
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            default:
                throw new IllegalArgumentException(RB.getStringResource(RB_KEY,"label.ex.txt"));
        }
    }

    // protected methods
    protected void initialize() {
        // Children are built and added in the order drawable, label, port, which makes the
        // drawable the first primitive; no icon exists until setIconImage is called.
        createDrawable();

        label = new PFDText(text);

        port = new PFDPort();
        port.setName("port");
        // The port is valid at both ends of a link, so the one port serves as input and output.
        port.setFromLinkSpot(9);
        port.setToLinkSpot(9);
        port.setValidFromPort(true);
        port.setValidToPort(true);
        port.setType(0);

        addPrimitive(drawable);
        addPrimitive(label);
        addPrimitive(port);

        layoutChildren();
    }

    protected void createDrawable() {

        // On the first call drawable is null and the constructor's location and size are used; on
        // a replacement the old drawable's brush, pen and bounds are copied onto the new one.
        PFDBrush brush = null;
        PFDPen pen = null;
        if (drawable!=null) {
            brush = drawable.getBrush();
            pen = drawable.getPen();
            location = drawable.getLocation();
            size = drawable.getSize();
        }
        switch (shape) {
            case PFDDrawablePrimitive.ROUND_RECTANGLE:
                drawable = new PFDRoundRectangle();
                break;
            case PFDDrawablePrimitive.ELLIPSE:
                drawable = new PFDEllipse();
                break;
            case PFDDrawablePrimitive.DIAMOND:
            case PFDDrawablePrimitive.HEXAGON:
            case PFDDrawablePrimitive.PARALLELOGRAM:
            case PFDDrawablePrimitive.PENTAGON:
            case PFDDrawablePrimitive.OCTAGON:
                // All five polygon shapes share one primitive class; its vertices stay unset until
                // layoutChildren computes them for the specific shape.
                drawable = new PFDPolygon();
                break;
            default:
                drawable = new PFDRectangle();
                break;
        }
        drawable.setBBox(location, size);

        if (brush!=null) {
            drawable.setBrush(brush);
        }
        if (pen!=null) {
            drawable.setPen(pen);
        }
    }

    protected void layoutChildren() {
        PFDPolygon poly = null;
        // polygon shapes need their vertices recomputed from the bounds
        switch (shape) {
            case PFDDrawablePrimitive.DIAMOND:
                poly = (PFDPolygon)drawable;
                poly.setVertices(PFDFlowChartShapes.createDiamond(new Rectangle(location, size)));
                break;
            case PFDDrawablePrimitive.HEXAGON:
                poly = (PFDPolygon)drawable;
                poly.setVertices(PFDFlowChartShapes.createHexagon(new Rectangle(location, size)));
                break;
            case PFDDrawablePrimitive.PARALLELOGRAM:
                poly = (PFDPolygon)drawable;
                poly.setVertices(PFDFlowChartShapes.createParallelogram(new Rectangle(location, size)));
                break;
            case PFDDrawablePrimitive.PENTAGON:
                poly = (PFDPolygon)drawable;
                poly.setVertices(PFDFlowChartShapes.createRightPentagon(new Rectangle(location, size)));
                break;
            case PFDDrawablePrimitive.OCTAGON:
                poly = (PFDPolygon)drawable;
                poly.setVertices(PFDFlowChartShapes.createOctagon(new Rectangle(location, size)));
                break;
            default:
                break;
        }

        Point p = new Point();
        // Every later placement is relative to these drawable bounds.
        Rectangle r = drawable.getRBBox();

        int w = 0;
        int h = 0;
        if (icon!=null) {
            w = image.getIconWidth();
            h = image.getIconHeight();
            int dx = 0;
            int dy = 0;
            // The test is strict: a 40x30 shape with a 16x16 icon and padding 8 fails on height
            // (30 is not greater than 32), so the icon collapses to 0x0 at the shape's corner.
            if ((r.width>(w+2*iconPadding)) && (r.height>(h+2*iconPadding))) {
                switch (iconPosition) {
                    case 1: // top left
                        dx = iconPadding;
                        dy = iconPadding;
                        break;
                    case 2: // top
                        dx = (r.width-w)/2;
                        dy = iconPadding;
                        break;
                    case 3: // top right
                        // For a 100-wide shape, padding 4 and a 16-wide icon, dx = 100-4-16 = 80,
                        // leaving 4 pixels to the right edge.
                        dx = r.width-iconPadding-w;
                        dy = iconPadding;
                        break;
                    case 4: // right
                        dx = r.width-iconPadding-w;
                        dy = (r.height-h)/2;
                        break;
                    case 5: // bottom right
                        dx = r.width-iconPadding-w;
                        dy = r.height-iconPadding-h;
                        break;
                    case 6: // bottom
                        dx = (r.width-w)/2;
                        dy = r.height-iconPadding-h;
                        break;
                    case 7: // bottom left
                        dx = iconPadding;
                        dy = r.height-iconPadding-h;
                        break;
                    case 8: // left
                        dx = iconPadding;
                        dy = (r.height-h)/2;
                        break;
                    default: // center
                        dx = (r.width-w)/2;
                        dy = (r.height-h)/2;
                        break;
                }
            } else {
                // not enough space--remove the icon
                w = 0;
                h = 0;
            }
            // The box is set even when collapsed, so the empty box later tells the HTML label
            // branch to clear its clip rectangle.
            icon.setBBox(r.x+dx, r.y+dy, w, h);
        }

        switch (labelPosition) {
            case 1:
                // Positions 1 and 2 let the label wrap at twice the shape width, while 3 and 4
                // wrap at the shape width; each gives the label a zero-size box at a drawable spot
                // and relies on alignment to place the text.
                drawable.getSpotLocation(2, p);
                label.setHorizontalAlignment(0);
                label.setVerticalAlignment(2);
                label.setBBox(p.x, p.y, 0, 0);
                label.setWrapWidth(2 * r.width);
                break;
            case 2:
                drawable.getSpotLocation(6, p);
                label.setHorizontalAlignment(0);
                label.setVerticalAlignment(1);
                label.setBBox(p.x, p.y, 0, 0);
                label.setWrapWidth(2 * r.width);
                break;
            case 3:
                drawable.getSpotLocation(8, p);
                label.setHorizontalAlignment(2);
                label.setVerticalAlignment(0);
                label.setBBox(p.x, p.y, 0, 0);
                label.setWrapWidth(r.width);
                break;
            case 4:
                drawable.getSpotLocation(4, p);
                label.setHorizontalAlignment(1);
                label.setVerticalAlignment(0);
                label.setBBox(p.x, p.y, 0, 0);
                label.setWrapWidth(r.width);
                break;
            default:
                if (label.isHTML()) {
                    label.setTruncateLines(true);
                    // HTML labels inside the shape are truncated, wrapped and clipped to the
                    // padded interior; Math.max keeps both limits at zero or above when the shape
                    // is smaller than its padding.
                    int wrapWidth = Math.max(0, r.width - (labelXPadding * 2));
                    int clipHeight = Math.max(0, r.height - (labelYPadding * 2));
                    drawable.getSpotLocation(1, p);
                    label.setHorizontalAlignment(1);
                    label.setVerticalAlignment(1);
                    label.setBBox(p.x + labelXPadding, p.y + labelYPadding, 0, 0);
                    label.setWrapWidth(wrapWidth);
                    label.setClipHeight(clipHeight);

                    if (icon!=null) {
                        Rectangle iconBBox = icon.getBBox();
                        // Built relative to the drawable's origin and grown by the padding: an
                        // icon at r.x+80 with padding 4 gives x 76 and width 16+8 = 24.
                        Rectangle clipBBox = new Rectangle(iconBBox.x-iconPadding-r.x,
                                                            iconBBox.y-iconPadding-r.y,
                                                            iconBBox.width+2*iconPadding,
                                                            iconBBox.height+2*iconPadding);
                        if (!iconBBox.isEmpty()) {
                            label.setClipRectangle(clipBBox);
                        } else {
                            label.setClipRectangle(null);
                        }
                    }
                } else {
                    // Plain text is centred on spot 0, wraps at the shape width and is clipped to
                    // the shape height.
                    drawable.getSpotLocation(0, p);
                    label.setHorizontalAlignment(0);
                    label.setVerticalAlignment(0);
                    label.setBBox(p.x, p.y, 0, 0);
                    label.setWrapWidth(r.width);
                    label.setClipHeight(r.height);
                }
                break;
        }

        drawable.getSpotLocation(0, p);
        // The port sits at spot 0 with zero size; for a 100x40 shape the free-spot offsets are 51
        // and 21 and the snap distances 50 and 20.
        port.setBBox(p.x, p.y, 0, 0);
        port.setFreeSpotBox(true);
        port.setFreeSpotOffsetX(r.width/2+1);
        port.setFreeSpotOffsetY(r.height/2+1);
        port.setSnapBox(true);
        port.setSnapXDistance(r.width/2);
        port.setSnapYDistance(r.height/2);

        // Runs last so the node's bounds include the children placed above.
        calculateBBox();
    }

    protected synchronized void render(Graphics2D g2d, PFDView v) {

        Rectangle r = drawable.getRBBox();
        PFDBrush brush = drawable.getBrush();

        if (gradientColor) {
            // The cyclic gradient runs horizontally across the middle of the shape from color
            // (102,153,204) to white; it is rebuilt on each paint so it follows the current
            // bounds.
            GradientPaint gp = new GradientPaint(new Point(r.x, r.y + r.height/2), new Color(102,153,204), new Point(r.x + r.width, r.y + r.height/2), Color.white, true);
            brush.setStyle(1);
            brush.paint = gp;
        }

        super.render(g2d, v);
    }

    public Object cloneObject(Hashtable table) {
        // The clone starts from the drawable's bounds and the original text, not from the node's
        // own bounding box.
        PFDSimpleShapeNode clone = new PFDSimpleShapeNode(drawable.getLocation(), drawable.getSize(), this.text);
        super.copyObject(clone);
        // setShape replaces the clone's drawable, so it has to run before the drawable's
        // attributes are copied below.
        clone.setShape(this.getShape());
        clone.setLabelPosition(this.getLabelPosition());
        clone.setForceShowPorts(this.isForceShowPorts());
        clone.setGradientColor(this.isGradientColor());

        this.drawable.copyObject(clone.getDrawable());
        this.label.copyObject(clone.getLabel());

        // Maps the node and each part to its counterpart so the caller can look up the clone of
        // any of them through the table.
        table.put(this, clone);
        table.put(this.drawable, clone.drawable);
        table.put(this.label, clone.label);
        table.put(this.port, clone.port);

        return clone;
    }

    public void setForcedBBox(int x, int y, int w, int h) {
        // Requesting the current bounds is a no-op and fires no property change.
        Rectangle r = getRBBox();
        if (r.x==x && r.y==y && r.width==w && r.height==h) {
            return;
        }
        location = drawable.getLocation();
        size = drawable.getSize();
        // Negative coordinates are clamped to 0; a width below the label's width (unless the label
        // is multiline) or a height below its height leaves the node unchanged.
        x = Math.max(0,x);
        y = Math.max(0,y);
        Dimension labelSize;
        if (label!=null) {
            labelSize = label.getSize();
        } else {
            labelSize = new Dimension(0,0);
        }
        if (w<labelSize.width && !label.isMultiline()) {
            return;
        }
        if (h<labelSize.height) {
            return;
        }
        // The requested change is applied as deltas to the drawable, keeping any gap between node
        // and drawable: with node (10,10,120,60) and drawable at x 14, width 100, a request of
        // (20,10,140,60) gives drawable x 24 and width 120.
        location.x += (x-r.x);
        location.y += (y-r.y);
        size.width += (w-r.width);
        size.height += (h-r.height);
        drawable.setBBox(location, size);

        layoutChildren();
        // Listeners are told only after the children have been laid out against the new bounds.
        firePropertyChange("bbox");
    }

    public PFDPort getPort(String name) {
        if (name==null) {
            // A null name throws; only the name given in initialize matches, and any other name
            // yields null.
            throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "port.ex.txt"));
        }
        if (name.equals(this.port.getName())) {
            return port;
        }
        return null;
    }

    /**
     * This method is not applicable.
     */
    public void addPort(String name, int position) {}

    /**
     * This method is not applicable.
     */
    public void removePort(String name) {}

    public Point getCenterLocation() {
        // Spot 0 of the node itself is used as its centre.
        return getSpotLocation(0, null);
    }

    public void setCenterLocation(Point p) {
        // Uses the current bounding box size: centring a 40x20 node on (100,50) moves its corner
        // to (80,40).
        setLocation(p.x-bbox.width/2, p.y-bbox.height/2);
    }

    public PFDPort getInputPort() {
        // The same single port is returned for input and output.
        return port;
    }

    public PFDPort getOutputPort() {
        return port;
    }

    protected Vector getParents() {
        Vector pv = new Vector();
        Vector inLinks = port.getToLinks();
        PFDLink l = null;

        // Collects the source nodes of links ending at the port, in link order, skipping links
        // with no source and nodes already in the list.
        for (int j=0;j<inLinks.size();j++) {
            l = (PFDLink)inLinks.elementAt(j);
            if (l.getFromNode()!=null) {
                if (!pv.contains(l.getFromNode())) {
                    pv.addElement(l.getFromNode());
                }
            }
        }
        return pv;
    }

    protected Vector getChildren() {
        Vector cv = new Vector();
        Vector outLinks = port.getFromLinks();
        PFDLink l = null;

        // Mirrors getParents using links leaving the port, so a node linked twice to the same
        // target lists it once.
        for (int j=0;j<outLinks.size();j++) {
            l = (PFDLink)outLinks.elementAt(j);
            if (l.getToNode()!=null) {
                if (!cv.contains(l.getToNode())) {
                    cv.addElement(l.getToNode());
                }
            }
        }
        return cv;
    }

    public PFDImage getIcon() {
        return this.icon;
    }

    public void setIconImage(ImageIcon image) {
        // The image is stored first because layoutChildren reads its dimensions; the first call
        // creates the icon primitive and adds it after the existing children, and later calls only
        // swap its image.
        this.image = image;
        if (this.icon==null) {
            this.icon = new PFDImage(image.getImage());
            addPrimitive(icon);
        } else {
            this.icon.setImage(image.getImage());
        }
        layoutChildren();
    }

    public int getIconPosition() {
        return this.iconPosition;
    }

    public void setIconPosition(int position) {
        // An unchanged value returns before validation; an invalid one throws and leaves the icon
        // in place.
        if (this.iconPosition==position) {
            return;
        }

        // validate the position
        checkIconPosition(position);

        this.iconPosition = position;
        layoutChildren();
    }

    public void setIconPadding(int padding) {
        if (this.iconPadding==padding) {
            return;
        }
        // Any integer is accepted without validation; each change reruns layout, which may hide
        // the icon if the padding no longer fits.
        this.iconPadding = padding;
        layoutChildren();
    }

    public int getIconPadding() {
        return this.iconPadding;
    }

    private void checkIconPosition(int position) {
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                break;
            default:
                // Accepted values are 0 to 8, matching the cases in layoutChildren's icon
                // placement.
                throw new IllegalArgumentException(RB.getStringResource(RB_KEY,"icon.ex.txt"));
        }
    }
}
