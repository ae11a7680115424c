package com.ralnoro.graphics.components.pfd;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;

import java.util.Hashtable;
import java.util.Vector;

/**
 * An end point of links on a node. A port has a type (0 data, 1 control) and accepts links of its type; it can be a
 * valid start (from) and end (to) of links, each also for links the user draws (interactive), and it holds at most
 * <code>maxNumLinks</code> links.
 * <p>
 * A link meets the port at its link spot: one of the nine spots of its box, or 9, a free spot on the border of the
 * free-spot box (the port's location widened by the free-spot offsets), or of the clip area when one is set, on the
 * line towards the other end. Link directions (radians, counter-clockwise from east; NaN for none) tell in which
 * direction a link leaves (from) or enters (to) the port. The snap box (the location widened by the snap distances)
 * or the custom port area (relative to the location) is where a dragged link end finds the port.
 * <p>
 * Properties (for saving): 900 item id, 901 type ("data" or "control"), 902 name.
 */
public class PFDPort extends PFDPrimitive implements PropertyInterface {

    private static final long serialVersionUID = 1L;

    protected Vector links = new Vector();
    protected boolean validFromPort = true;
    protected boolean validToPort = true;
    protected boolean validInteractiveFromPort = true;
    protected boolean validInteractiveToPort = true;
    protected int type = 0;
    protected int maxNumLinks = Integer.MAX_VALUE;
    protected int collapsedLinkCount = 0;

    protected int fromLinkSpot = 0;
    protected int toLinkSpot = 0;
    protected double fromLinkDirection = Double.NaN;
    protected double toLinkDirection = Double.NaN;
    protected int endSegmentLength = 10;

    protected boolean snapBox = false;
    protected int snapXDistance = 0;
    protected int snapYDistance = 0;
    protected boolean freeSpotBox = false;
    protected int freeSpotOffsetX = 0;
    protected int freeSpotOffsetY = 0;
    protected transient Area clipArea;
    protected Rectangle customPortArea;
    protected transient Hashtable pending;

    public PFDPort() {
        this(false);
    }

    /** A port for control links when <code>isControl</code>, else for data links. */
    public PFDPort(boolean isControl) {
        super();
        type = isControl ? 1 : 0;
        draggable = false;
        resizable = false;
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    protected void render(Graphics2D g2d, PFDView v) {
    }

    /** A moved port moves the ends of its links. */
    protected void update(String property, PFDView v) {
        super.update(property, v);
        if ("bbox".equals(property) || "all".equals(property)) {
            for (int i = 0; i < links.size(); i++) {
                ((PFDLink) links.get(i)).firePropertyChange("bbox");
            }
        }
    }

    protected void renderSelected(Graphics2D g2d, PFDView v) {
    }

    // ------------------------------------------------------------------ type and validity

    public int getType() {
        return type;
    }

    public void setType(int t) {
        type = t;
    }

    public boolean isControl() {
        return type == 1;
    }

    /** Whether the port takes a link of this kind (control or data). */
    public boolean isLinkSupported(PFDLink l) {
        return l == null || l.isControl() == (type == 1);
    }

    /** Whether a link may run from <code>from</code> to <code>to</code>, judged by the two ports alone. */
    public static boolean isLinkSupported(PFDPort from, PFDPort to) {
        if (from == null || to == null) {
            return true;
        }
        if (from == to || !from.isValidFromPort() || !to.isValidToPort()) {
            return false;
        }
        return from instanceof PFDUniversalPort || to instanceof PFDUniversalPort || from.type == to.type;
    }

    public boolean isValidFromPort() {
        return validFromPort;
    }

    public void setValidFromPort(boolean b) {
        validFromPort = b;
    }

    public boolean isValidToPort() {
        return validToPort;
    }

    public void setValidToPort(boolean b) {
        validToPort = b;
    }

    public boolean isValidInteractiveFromPort() {
        return validFromPort && validInteractiveFromPort;
    }

    public void setValidInteractiveFromPort(boolean b) {
        validInteractiveFromPort = b;
    }

    public boolean isValidInteractiveToPort() {
        return validToPort && validInteractiveToPort;
    }

    public void setValidInteractiveToPort(boolean b) {
        validInteractiveToPort = b;
    }

    // ------------------------------------------------------------------ links

    public int getMaxNumLinks() {
        return maxNumLinks;
    }

    public void setMaxNumLinks(int n) {
        maxNumLinks = n;
    }

    public void addLink(PFDLink l) {
        if (l != null && !links.contains(l)) {
            links.add(l);
            if (l.isCollapsed()) {
                collapsedLinkCount++;
            }
            firePropertyChange("links");
        }
    }

    public void removeLink(PFDLink l) {
        if (links.remove(l)) {
            if (l.isCollapsed()) {
                collapsedLinkCount = Math.max(0, collapsedLinkCount - 1);
            }
            firePropertyChange("links");
        }
    }

    public PFDLink getLink(int i) {
        return (PFDLink) links.get(i);
    }

    public int getNumLinks() {
        return links.size();
    }

    public boolean hasNoLinks() {
        return links.isEmpty();
    }

    public boolean hasNoVisibleLinks() {
        for (int i = 0; i < links.size(); i++) {
            if (((PFDLink) links.get(i)).isVisible()) {
                return false;
            }
        }
        return true;
    }

    /** The links that start here. */
    public Vector getFromLinks() {
        Vector v = new Vector();
        for (int i = 0; i < links.size(); i++) {
            PFDLink l = (PFDLink) links.get(i);
            if (l.getFromPort() == this) {
                v.add(l);
            }
        }
        return v;
    }

    /** The links that end here. */
    public Vector getToLinks() {
        Vector v = new Vector();
        for (int i = 0; i < links.size(); i++) {
            PFDLink l = (PFDLink) links.get(i);
            if (l.getToPort() == this) {
                v.add(l);
            }
        }
        return v;
    }

    /** Keeps count of the collapsed links, which do not fill the port. */
    public void updateCollapsedLinkCount(boolean collapsed) {
        collapsedLinkCount = Math.max(0, collapsedLinkCount + (collapsed ? 1 : -1));
    }

    /** Whether the port holds as many (not collapsed) links as it may. */
    public boolean isFull() {
        return links.size() - collapsedLinkCount >= getMaxNumLinks();
    }

    /** Whether the user may start a new link here. */
    public boolean canDragNewLink() {
        return visible && isValidInteractiveFromPort() && !isFull();
    }

    /** Whether a new link may end here. */
    public boolean canAcceptNewLink() {
        return visible && isValidInteractiveToPort() && !isFull();
    }

    /** Whether the dragged end of <code>link</code> may be dropped here as its to end. */
    public boolean canDropToLink(PFDLink link) {
        if (link == null || !isValidInteractiveToPort()) {
            return false;
        }
        if (isFull() && !links.contains(link)) {
            return false;
        }
        return link.isLinkSupported(link.getFromPort(), this);
    }

    /** Whether the dragged end of <code>link</code> may be dropped here as its from end. */
    public boolean canDropFromLink(PFDLink link) {
        if (link == null || !isValidInteractiveFromPort()) {
            return false;
        }
        if (isFull() && !links.contains(link)) {
            return false;
        }
        return link.isLinkSupported(this, link.getToPort());
    }

    /** A new link of the port's kind for the user to drag from here. */
    public PFDLink createDragLink() {
        return new PFDLink(type == 1);
    }

    // ------------------------------------------------------------------ nodes

    /** The node that holds this port. */
    public PFDAbstractNode getParentNode() {
        PFDGroup g = getParent();
        while (g != null && !(g instanceof PFDAbstractNode)) {
            g = g.getParent();
        }
        return (PFDAbstractNode) g;
    }

    /** The outermost node that holds this port. */
    public PFDAbstractNode getTopParentNode() {
        PFDAbstractNode top = null;
        PFDGroup g = getParent();
        while (g != null) {
            if (g instanceof PFDAbstractNode) {
                top = (PFDAbstractNode) g;
            }
            g = g.getParent();
        }
        return top;
    }

    public PFDGroup getTopLevelGroup() {
        return group == null ? null : group.getTopLevelGroup();
    }

    // ------------------------------------------------------------------ link geometry

    public int getFromLinkSpot() {
        return fromLinkSpot;
    }

    public void setFromLinkSpot(int s) {
        fromLinkSpot = s;
    }

    public int getToLinkSpot() {
        return toLinkSpot;
    }

    public void setToLinkSpot(int s) {
        toLinkSpot = s;
    }

    public double getFromLinkDirection() {
        return fromLinkDirection;
    }

    public void setFromLinkDirection(double d) {
        fromLinkDirection = d;
    }

    public void setFromLinkDirection(int d) {
        fromLinkDirection = d;
    }

    public double getToLinkDirection() {
        return toLinkDirection;
    }

    public void setToLinkDirection(double d) {
        toLinkDirection = d;
    }

    public void setToLinkDirection(int d) {
        toLinkDirection = d;
    }

    public int getEndSegmentLength() {
        return endSegmentLength;
    }

    public void setEndSegmentLength(int l) {
        endSegmentLength = l;
    }

    /** Where links starting here meet the port. */
    public Point getFromLinkPoint(Point p) {
        return getSpotLocation(fromLinkSpot == 9 ? 0 : fromLinkSpot, p);
    }

    /** Where a link starting here and heading for <code>toward</code> meets the port. */
    public Point getFromLinkPoint(Point toward, Point p) {
        if (fromLinkSpot == 9 && toward != null) {
            return getLinkPointFromPoint(toward, p);
        }
        return getFromLinkPoint(p);
    }

    public Point getToLinkPoint(Point p) {
        return getSpotLocation(toLinkSpot == 9 ? 0 : toLinkSpot, p);
    }

    public Point getToLinkPoint(Point from, Point p) {
        if (toLinkSpot == 9 && from != null) {
            return getLinkPointFromPoint(from, p);
        }
        return getToLinkPoint(p);
    }

    /**
     * The point where the line from the port's centre towards <code>from</code> leaves the clip area, or the
     * free-spot box; the centre when the port has neither.
     */
    public Point getLinkPointFromPoint(Point from, Point p) {
        if (p == null) {
            p = new Point();
        }
        Point c = getSpotLocation(0, null);
        p.setLocation(c);
        if (from == null || (from.x == c.x && from.y == c.y)) {
            return p;
        }
        double dx = from.x - c.x;
        double dy = from.y - c.y;
        if (clipArea != null) {
            Rectangle r = getRBBox();
            double lo = 0;
            double hi = 1;
            if (!clipArea.contains(from.x - r.x, from.y - r.y)) {
                for (int i = 0; i < 30; i++) {
                    double mid = (lo + hi) / 2;
                    if (clipArea.contains(c.x + dx * mid - r.x, c.y + dy * mid - r.y)) {
                        lo = mid;
                    } else {
                        hi = mid;
                    }
                }
                p.setLocation((int) Math.round(c.x + dx * hi), (int) Math.round(c.y + dy * hi));
            }
        } else if (freeSpotBox && (freeSpotOffsetX > 0 || freeSpotOffsetY > 0)) {
            Rectangle r = getRBBox();
            double tx = dx == 0 ? Double.MAX_VALUE : (r.width / 2.0 + freeSpotOffsetX) / Math.abs(dx);
            double ty = dy == 0 ? Double.MAX_VALUE : (r.height / 2.0 + freeSpotOffsetY) / Math.abs(dy);
            double t = Math.min(1, Math.min(tx, ty));
            p.setLocation((int) Math.round(c.x + dx * t), (int) Math.round(c.y + dy * t));
        }
        return p;
    }

    public void setClipArea(Area a) {
        clipArea = a;
    }

    public Area getClipArea() {
        return clipArea;
    }

    public void setCustomPortArea(Rectangle r) {
        customPortArea = r;
    }

    public void setSnapBox(boolean b) {
        snapBox = b;
    }

    public void setSnapXDistance(int d) {
        snapXDistance = d;
    }

    public void setSnapYDistance(int d) {
        snapYDistance = d;
    }

    public void setFreeSpotBox(boolean b) {
        freeSpotBox = b;
    }

    public void setFreeSpotOffsetX(int o) {
        freeSpotOffsetX = o;
    }

    public void setFreeSpotOffsetY(int o) {
        freeSpotOffsetY = o;
    }

    /** The area where a dragged link end finds this port. */
    public Rectangle getSnapArea() {
        Rectangle r = getRBBox();
        if (customPortArea != null) {
            return new Rectangle(r.x + customPortArea.x, r.y + customPortArea.y, customPortArea.width,
                    customPortArea.height);
        }
        if (snapBox) {
            return new Rectangle(r.x - snapXDistance, r.y - snapYDistance, r.width + 2 * snapXDistance,
                    r.height + 2 * snapYDistance);
        }
        Rectangle s = new Rectangle(r);
        s.grow(2, 2);
        return s;
    }

    public boolean contains(int x, int y) {
        return getSnapArea().contains(x, y);
    }

    // ------------------------------------------------------------------ copying

    public Object cloneObject(Hashtable table) {
        PFDPort clone = new PFDPort(type == 1);
        table.put(this, clone);
        copyObject(clone);
        return clone;
    }

    public void copyObject(PFDPort p) {
        super.copyObject(p);
        p.type = type;
        p.validFromPort = validFromPort;
        p.validToPort = validToPort;
        p.validInteractiveFromPort = validInteractiveFromPort;
        p.validInteractiveToPort = validInteractiveToPort;
        p.maxNumLinks = maxNumLinks;
        p.fromLinkSpot = fromLinkSpot;
        p.toLinkSpot = toLinkSpot;
        p.fromLinkDirection = fromLinkDirection;
        p.toLinkDirection = toLinkDirection;
        p.endSegmentLength = endSegmentLength;
        p.snapBox = snapBox;
        p.snapXDistance = snapXDistance;
        p.snapYDistance = snapYDistance;
        p.freeSpotBox = freeSpotBox;
        p.freeSpotOffsetX = freeSpotOffsetX;
        p.freeSpotOffsetY = freeSpotOffsetY;
        p.clipArea = clipArea;
        p.customPortArea = customPortArea;
    }

    // ------------------------------------------------------------------ properties

    private Hashtable pending() {
        if (pending == null) {
            pending = new Hashtable();
        }
        return pending;
    }

    public boolean applyPropertyChanges() {
        return applyPropertyChanges(null);
    }

    public boolean applyPropertyChanges(Object source) {
        Vector ids = new Vector(pending().keySet());
        for (int i = 0; i < ids.size(); i++) {
            Integer id = (Integer) ids.get(i);
            Object value = pending().remove(id);
            switch (id.intValue()) {
            case 900:
                setPFDItemId((String) value);
                break;
            case 901:
                setType("control".equalsIgnoreCase((String) value) ? 1 : 0);
                break;
            case 902:
                setName((String) value);
                break;
            default:
                break;
            }
        }
        return true;
    }

    public void cancelPropertyChanges() {
        pending().clear();
    }

    public void cancelPropertyChanges(Object source) {
        pending().clear();
    }

    public int getNumberPendingProperties() {
        return pending().size();
    }

    public int[] getPendingChanges() {
        return getPendingChanges(null);
    }

    public int[] getPendingChanges(Object source) {
        Vector ids = new Vector(pending().keySet());
        int[] r = new int[ids.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = ((Integer) ids.get(i)).intValue();
        }
        return r;
    }

    public Object getPropertyValue(int id) {
        if (pending().containsKey(Integer.valueOf(id))) {
            return pending().get(Integer.valueOf(id));
        }
        switch (id) {
        case 900:
            return getPFDItemId();
        case 901:
            return type == 1 ? "control" : "data";
        case 902:
            return getName();
        default:
            return null;
        }
    }

    public boolean hasUserSetValue(int id) {
        return isPropertyPending(id);
    }

    public boolean isPropertyPending(int id) {
        return pending().containsKey(Integer.valueOf(id));
    }

    public boolean isPropertySupported(int id) {
        return id >= 900 && id <= 902;
    }

    public boolean setPropertyValue(int id, Object value) {
        if (!isPropertySupported(id) || value == null) {
            return false;
        }
        pending().put(Integer.valueOf(id), value);
        return true;
    }
}
