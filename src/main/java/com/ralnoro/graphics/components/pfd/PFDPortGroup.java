/*
 * Keeps the ports of one side of a node in order, works out which of them are drawn and where, and
 * draws them. layoutChildren is the hub: it runs after each setting change, after a port reports a
 * change to its links or visibility, and on a style update. It rebuilds the drawn subset through
 * loadVisiblePorts, then sets every port's box and link end direction, recomputes the group box,
 * and tells every link of every port to refresh. The group listens to its own ports for property
 * and mouse events: it highlights the port under the mouse, starts a new link from an output port,
 * and snaps the view's dragged link onto a port that accepts it. When a drag lands on the group,
 * the nearest accepting port to the clicked point is chosen, or the drag is rejected at the
 * enclosing node.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * The input (type 0) or output (type 1) ports of one side of a node, laid out along that side and drawn as small
 * rounded squares. The direction names the side: 1 top, 2 bottom, 3 left, 4 right; the anchor point is the middle of
 * the row of ports on that side, which may reach <code>portMinBoundsOffset</code> before and
 * <code>portMaxBoundsOffset</code> after it. <code>portGroupOffset</code> moves the row out from the side and
 * <code>portOffset</code> is the length of the straight end of each link.
 * <p>
 * Render modes: 0 closed (only the ports that hold links show), 1 a stub shows that a link can be dragged from the
 * node, 2 open (every port that can still take a link shows as well).
 */
public class PFDPortGroup extends PFDGroup implements PropertyChangeListener {

    private static final long serialVersionUID = 1L;

    /**
     * Every port in layout order; visiblePorts is the subset that is drawn and is rebuilt by
     * loadVisiblePorts on each layout.
     */
    protected Vector ports = new Vector();
    protected Vector visiblePorts = new Vector();
    /**
     * Counts the ports whose own visible flag is set, so it can exceed visiblePorts.size(), which
     * leaves out ports hidden by the render mode; canShowPorts tests this count.
     */
    protected int numVisiblePorts = 0;
    protected Dimension portSize = new Dimension(9, 9);
    protected int portCornerRadius = 4;
    protected int portType;
    /**
     * The port under the mouse, shaded by drawPortAt; mouseMoved sets it and mouseExited clears
     * it.
     */
    protected PFDPort highlightPort;
    protected Color portColor = new Color(120, 140, 170);

    protected int direction = 4;
    protected Point anchorPoint = new Point();
    protected int portMinBoundsOffset = 0;
    protected int portMaxBoundsOffset = 0;
    protected int portGroupOffset = 0;
    protected int portOffset = 8;
    /**
     * The gap between neighbouring ports; with the port's length along the side it gives the
     * spacing between port centres.
     */
    protected int multiplePortOffset = 3;
    protected int renderMode = 0;
    /**
     * While true, setRenderMode changes nothing, so a mode set elsewhere stays in force.
     */
    protected boolean holdRenderMode = false;
    protected boolean forceShowPorts = false;

    public PFDPortGroup() {
        this(0);
    }

    /** A group of input (0) or output (1) ports. */
    public PFDPortGroup(int type) {
        super();
        portType = type;
        // A port group can't be selected or dragged by itself; it moves only through setLocation
        // or its anchor.
        selectable = false;
        draggable = false;
        editable = true;
    }

    public int getPortType() {
        return portType;
    }

    // ------------------------------------------------------------------ ports

    public void addPort(PFDPort p) {
        addPort(ports.size(), p);
    }

    /**
     * Vector.add throws for an index outside 0..size. The group listens to the port, so a change
     * to the port's links or visibility triggers a relayout, and the port's mouse events reach the
     * handlers below.
     */
    public void addPort(int index, PFDPort p) {
        if (p == null) {
            return;
        }
        ports.add(index, p);
        p.addPropertyChangeListener(this);
        p.addMouseListener(this);
        p.addMouseMotionListener(this);
        addPrimitive(p);
        layoutChildren();
    }

    public boolean removePort(PFDPort p) {
        // A port this group doesn't hold returns false, and its listeners and the layout are left
        // untouched.
        if (!ports.remove(p)) {
            return false;
        }
        p.removePropertyChangeListener(this);
        p.removeMouseListener(this);
        p.removeMouseMotionListener(this);
        removePrimitive(p);
        layoutChildren();
        return true;
    }

    public PFDPort removePort(int index) {
        // An index out of range throws here, before anything is removed.
        PFDPort p = getPort(index);
        removePort(p);
        return p;
    }

    public void removeAllPorts() {
        // Each pass takes the last port, so the loop ends once the vector is empty.
        while (!ports.isEmpty()) {
            removePort((PFDPort) ports.get(ports.size() - 1));
        }
    }

    public PFDPort getPort(int index) {
        return (PFDPort) ports.get(index);
    }

    public int getNumPorts() {
        return ports.size();
    }

    public int getPortIndex(PFDPort p) {
        return ports.indexOf(p);
    }

    public boolean containsPort(PFDPort p) {
        return ports.contains(p);
    }

    public int getNumVisiblePorts() {
        return numVisiblePorts;
    }

    /** The ports in layout order. */
    protected Iterator getPortIterator() {
        return ports.iterator();
    }

    // ------------------------------------------------------------------ settings

    public void setDirection(int d) {
        direction = d;
        layoutChildren();
    }

    public int getDirection() {
        return direction;
    }

    public void setAnchorPoint(Point p) {
        // Copied, so later changes to the caller's point don't move the group.
        anchorPoint = new Point(p);
        layoutChildren();
    }

    public void setPortMinBoundsOffset(int o) {
        portMinBoundsOffset = o;
        layoutChildren();
    }

    public void setPortMaxBoundsOffset(int o) {
        portMaxBoundsOffset = o;
        layoutChildren();
    }

    public void setPortGroupOffset(int o) {
        portGroupOffset = o;
        layoutChildren();
    }

    public void setPortOffset(int o) {
        portOffset = o;
        layoutChildren();
    }

    public void setMultiplePortOffset(int o) {
        multiplePortOffset = o;
        layoutChildren();
    }

    public void setPortColor(Color c) {
        if (c == null) {
            return;
        }
        portColor = c;
        // Only a property event is fired with no relayout, because drawPortAt reads the colour
        // each time it draws.
        firePropertyChange("portColor");
    }

    public boolean getForceShowPorts() {
        return forceShowPorts;
    }

    public void setForceShowPorts(boolean b) {
        forceShowPorts = b;
        layoutChildren();
    }

    public void setRenderMode(int mode) {
        setRenderMode(mode, false);
    }

    /** Opens (2), hints (1) or closes (0) the ports; held while the render mode is held. */
    public void setRenderMode(int mode, boolean forceImmediate) {
        // Setting the mode it already has returns early, so no needless layout runs.
        if (holdRenderMode || mode == renderMode) {
            return;
        }
        renderMode = mode;
        layoutChildren();
    }

    public void setHoldRenderMode(boolean b) {
        holdRenderMode = b;
    }

    public int getRenderMode() {
        return renderMode;
    }

    /** The render mode in effect: 2 while the ports are forced to show. */
    protected int getComputedRenderMode() {
        return forceShowPorts ? 2 : renderMode;
    }

    /** Whether there is any visible port to show. */
    public boolean canShowPorts() {
        return numVisiblePorts > 0;
    }

    /** Whether a visible port can take part in a link the user draws. */
    public boolean hasValidInteractivePort() {
        for (int i = 0; i < ports.size(); i++) {
            PFDPort p = (PFDPort) ports.get(i);
            // An input group (type 0) asks whether the port can end a link; an output group asks
            // whether it can start one.
            if (p.isVisible() && (portType == 0 ? p.isValidInteractiveToPort() : p.isValidInteractiveFromPort())) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ layout

    /** Chooses the ports to draw: those with links, and in render mode 2 those that can take one. */
    protected void loadVisiblePorts() {
        int mode = getComputedRenderMode();
        visiblePorts.clear();
        numVisiblePorts = 0;
        for (int i = 0; i < ports.size(); i++) {
            PFDPort p = (PFDPort) ports.get(i);
            if (p.isVisible()) {
                numVisiblePorts++;
                // A visible port that holds a shown link is always drawn; in mode 2 an empty port
                // that isn't full is drawn too. Example: mode 0 with three visible ports, one of
                // them linked, gives visiblePorts size 1 and numVisiblePorts 3.
                if (!p.hasNoVisibleLinks() || (mode == 2 && !p.isFull())) {
                    visiblePorts.add(p);
                }
            }
        }
    }

    protected int getNumLayoutPorts() {
        return visiblePorts.size();
    }

    protected int getNumCenteredPorts() {
        return visiblePorts.size();
    }

    /** The outward angle of the side (radians, counter-clockwise from east). */
    protected double getOutwardAngle() {
        // Any value other than 1 to 3 falls through to 0 radians, the same as the right side.
        switch (direction) {
        case 1:
            return Math.PI / 2;
        case 2:
            return 3 * Math.PI / 2;
        case 3:
            return Math.PI;
        default:
            return 0.0;
        }
    }

    /** Places the ports along the side. */
    public void layoutChildren() {
        if (anchorPoint == null) {
            return;
        }
        loadVisiblePorts();
        // On the left and right sides ports stack vertically; on the top and bottom they run
        // horizontally.
        boolean vertical = direction == 3 || direction == 4;
        // nx and ny form the outward unit step of the side, such as (-1, 0) for the left.
        int nx = direction == 3 ? -1 : direction == 4 ? 1 : 0;
        int ny = direction == 1 ? -1 : direction == 2 ? 1 : 0;
        // along is the port's extent along the side; across is its depth away from it.
        int along = vertical ? portSize.height : portSize.width;
        int across = vertical ? portSize.width : portSize.height;
        int n = getNumLayoutPorts();
        int spacing = along + multiplePortOffset;
        int room = portMinBoundsOffset + portMaxBoundsOffset;
        // The row is squeezed only when there is a positive room and it would overflow it.
        // Example: 5 ports of height 9 with gap 3 give spacing 12 and a span of 48; with min and
        // max offsets of 20 each the room is 40, so spacing becomes 40 / 4 = 10. It never drops
        // below 1.
        if (n > 1 && room > 0 && (n - 1) * spacing > room) {
            spacing = Math.max(1, room / (n - 1));
        }
        double out = getOutwardAngle();
        // Input ends point inward, the opposite of the outward angle, wrapped into [0, 2π).
        // Example: outward 3π/2 gives 5π/2, which becomes π/2.
        double in = out + Math.PI;
        if (in >= 2 * Math.PI) {
            in -= 2 * Math.PI;
        }
        // Distance from the anchor to each port centre: the group offset plus half the port's
        // depth, so the port's inner edge sits portGroupOffset out.
        int dist = portGroupOffset + across / 2;
        // the ports shown that are not the group's own (a subclass's, such as work table ports) are placed too
        Vector placed = new Vector(ports);
        for (int i = 0; i < visiblePorts.size(); i++) {
            if (!placed.contains(visiblePorts.get(i))) {
                placed.add(visiblePorts.get(i));
            }
        }
        // Updates are off for the group and each port during placement, so no per-change events
        // fire; the one bbox event after the loop reports the result.
        disableChangeUpdate();
        for (int i = 0; i < placed.size(); i++) {
            PFDPort p = (PFDPort) placed.get(i);
            int k = visiblePorts.indexOf(p);
            // k is the port's place among the drawn ports, centred on the anchor. Example: n = 3
            // and spacing 12 give offsets -12, 0 and 12; n = 2 gives -6 and 6. A port that isn't
            // drawn gets offset 0 and sits on the anchor.
            int offset = k < 0 ? 0 : (int) Math.round((k - (n - 1) / 2.0) * spacing);
            int cx = anchorPoint.x + (vertical ? 0 : offset) + nx * dist;
            int cy = anchorPoint.y + (vertical ? offset : 0) + ny * dist;
            p.disableChangeUpdate();
            // The box is centred on (cx, cy). The visual box is set to match directly, because
            // update events are off.
            p.bbox.setBounds(cx - portSize.width / 2, cy - portSize.height / 2, portSize.width, portSize.height);
            p.visualBBox.setBounds(p.bbox);
            p.setEndSegmentLength(portOffset);
            // Output ports set the direction their links leave in; input ports set the direction
            // their links arrive from.
            if (portType == 1) {
                p.setFromLinkDirection(out);
            } else {
                p.setToLinkDirection(in);
            }
            p.enableChangeUpdate();
        }
        enableChangeUpdate();
        // The group box is recomputed and announced only after updates are back on; otherwise
        // firePropertyChange would return early.
        calculateBBox();
        firePropertyChange("bbox");
        // Every link of every port is re-announced so its drawing follows the moved ports,
        // including links of ports that aren't drawn.
        for (int i = 0; i < ports.size(); i++) {
            PFDPort p = (PFDPort) ports.get(i);
            for (int j = 0; j < p.getNumLinks(); j++) {
                p.getLink(j).firePropertyChange("bbox");
            }
        }
    }

    protected void update(String property, PFDView v) {
        super.update(property, v);
        // A style or full update can change what the ports look like, so the ports are placed
        // again.
        if ("style".equals(property) || "all".equals(property)) {
            layoutChildren();
        }
    }

    public void setLocation(int x, int y) {
        // The move is applied to the anchor by the box's shift, and layout places the ports.
        // Example: with the box at (100, 50), setLocation(110, 45) moves the anchor by (10, -5).
        int dx = x - getRBBox().x;
        int dy = y - getRBBox().y;
        anchorPoint.translate(dx, dy);
        layoutChildren();
    }

    // ------------------------------------------------------------------ drawing

    protected synchronized void render(Graphics2D g2d, PFDView v) {
        int mode = getComputedRenderMode();
        // The stub is drawn only in mode 1 when no port is drawn.
        if (mode == 1 && visiblePorts.isEmpty()) {
            drawStub(g2d);
        }
        for (int i = 0; i < visiblePorts.size(); i++) {
            PFDPort p = (PFDPort) visiblePorts.get(i);
            drawPortAt(g2d, p, p.bbox.x, p.bbox.y);
        }
    }

    protected synchronized void renderSelected(Graphics2D g2d, PFDView v) {
        render(g2d, v);
    }

    protected synchronized void renderFocused(Graphics2D g2d, PFDView v) {
        render(g2d, v);
    }

    protected synchronized void renderOverview(Graphics2D g2d, PFDView v) {
    }

    /** Draws one port with its top left corner at x, y. */
    protected void drawPortAt(Graphics2D g2d, PFDPort port, int x, int y) {
        // A port with no visible links is drawn half blended toward white.
        Color c = port.hasNoVisibleLinks() ? PFDUtil.blend(portColor, Color.white, 0.5) : portColor;
        g2d.setColor(c);
        g2d.fillRoundRect(x, y, portSize.width, portSize.height, portCornerRadius, portCornerRadius);
        g2d.setColor(portColor.darker());
        g2d.setStroke(new java.awt.BasicStroke(1));
        // The outline is one pixel smaller than the fill so it stays inside the port's box.
        g2d.drawRoundRect(x, y, portSize.width - 1, portSize.height - 1, portCornerRadius, portCornerRadius);
        if (port == highlightPort) {
            // A 20% black overlay inside the border marks the highlighted port.
            g2d.setColor(new Color(0f, 0f, 0f, 0.2f));
            g2d.fillRoundRect(x + 1, y + 1, portSize.width - 2, portSize.height - 2, portCornerRadius,
                    portCornerRadius);
        }
    }

    /** A short stub that shows that a link can be dragged from here. */
    protected void drawStub(Graphics2D g2d) {
        int nx = direction == 3 ? -1 : direction == 4 ? 1 : 0;
        int ny = direction == 1 ? -1 : direction == 2 ? 1 : 0;
        int x = anchorPoint.x;
        int y = anchorPoint.y;
        g2d.setColor(portColor);
        g2d.setStroke(new java.awt.BasicStroke(2));
        g2d.drawLine(x, y, x + nx * portOffset, y + ny * portOffset);
    }

    // ------------------------------------------------------------------ events

    public void propertyChange(PropertyChangeEvent evt) {
        String name = evt.getPropertyName();
        // Only link and visibility changes affect which ports are drawn; other port properties are
        // ignored.
        if ("links".equals(name) || "visible".equals(name)) {
            layoutChildren();
        }
    }

    public void mousePressed(MouseEvent e) {
        // Events from a port of another group are ignored.
        if (e.getSource() instanceof PFDPort && ports.contains(e.getSource())) {
            portPressed((PFDPort) e.getSource(), e);
        }
    }

    public void mouseMoved(MouseEvent e) {
        PFDPort old = highlightPort;
        // A source that isn't a port clears the highlight; an event fires only when the
        // highlighted port changes.
        highlightPort = e.getSource() instanceof PFDPort ? (PFDPort) e.getSource() : null;
        if (old != highlightPort) {
            firePropertyChange("highlightPort");
        }
    }

    public void mouseExited(MouseEvent e) {
        if (highlightPort != null) {
            highlightPort = null;
            firePropertyChange("highlightPort");
        }
    }

    public void mouseDragged(MouseEvent e) {
        if (theView == null || !(e.getSource() instanceof PFDPort)) {
            return;
        }
        PFDPort port = (PFDPort) e.getSource();
        int mode = theView.getDragMode();
        PFDLink l = theView.getDraggedLink();
        // Drag modes 1 or 3 snap onto an input port that accepts the dragged link's to end, and
        // mode 2 onto an output port that accepts its from end. Consuming the event stops
        // dispatchEventToSelf from passing it to the port's remaining listeners.
        if ((mode == 3 || mode == 1) && portType == 0 && port.canDropToLink(l)) {
            theView.snapLinkToPort(port);
            e.consume();
        } else if (mode == 2 && portType == 1 && port.canDropFromLink(l)) {
            theView.snapLinkToPort(port);
            e.consume();
        }
    }

    /** A press on a port: an output port starts a new link. */
    protected void portPressed(PFDPort port, MouseEvent e) {
        if (theView == null || port == null) {
            return;
        }
        // Only an output group in edit mode starts a link; the second argument is true when the
        // view's extended mouse mode is 2.
        if (portType == 1 && theView.isEditMode() && port.canDragNewLink()) {
            theView.dragNewLink(port, theView.getMouseExtendedMode() == 2);
            e.consume();
        }
    }

    /** Offers the dragged link's to end to the best port of this (input) group, or rejects the drag. */
    public void snapLinkToPort(PFDLink link, PFDView v) {
        PFDPort best = findPort(link, v, true);
        if (best != null) {
            v.snapLinkToPort(best);
        } else {
            // With no accepting port, the drag is rejected at the nearest enclosing node, which
            // may be null.
            v.rejectLinkDrag(getParentNodeOf(), null);
        }
    }

    /** Offers the dragged link's from end to the best port of this (output) group, or rejects the drag. */
    public void snapLinkFromPort(PFDLink link, PFDView v) {
        PFDPort best = findPort(link, v, false);
        if (best != null) {
            v.snapLinkToPort(best);
        } else {
            v.rejectLinkDrag(getParentNodeOf(), null);
        }
    }

    /**
     * Picks the visible, accepting port whose centre (spot 0) is nearest to the view's clicked
     * point. A later port must be strictly nearer to win, so ties go to the earlier port; with no
     * clicked point every distance is 0 and the first accepting port wins.
     */
    private PFDPort findPort(PFDLink link, PFDView v, boolean to) {
        if (link == null) {
            return null;
        }
        Point mouse = v.getClickedPoint();
        PFDPort best = null;
        double bestDist = Double.MAX_VALUE;
        for (Iterator it = getPortIterator(); it.hasNext();) {
            PFDPort p = (PFDPort) it.next();
            if (!p.isVisible() || !(to ? p.canDropToLink(link) : p.canDropFromLink(link))) {
                continue;
            }
            Point c = p.getSpotLocation(0, null);
            double d = mouse == null ? 0 : c.distance(mouse);
            if (d < bestDist) {
                bestDist = d;
                best = p;
            }
        }
        return best;
    }

    /**
     * Walks up the parent chain to the first node and returns null if there is none.
     */
    private PFDAbstractNode getParentNodeOf() {
        PFDGroup g = getParent();
        while (g != null && !(g instanceof PFDAbstractNode)) {
            g = g.getParent();
        }
        return (PFDAbstractNode) g;
    }

    // ------------------------------------------------------------------ copying

    public Object cloneObject(Hashtable table) {
        PFDPortGroup clone = new PFDPortGroup(portType);
        // Registered before the ports are cloned, so the table already maps this group to its copy
        // while they are copied.
        table.put(this, clone);
        copyObject(clone);
        for (int i = 0; i < ports.size(); i++) {
            // Each cloned port goes through addPort, so the copy listens to it and lays it out
            // like a new port.
            clone.addPort((PFDPort) ((PFDPort) ports.get(i)).cloneObject(table));
        }
        return clone;
    }

    public void copyObject(PFDPortGroup g) {
        super.copyObject(g);
        g.direction = direction;
        // A new point, so the original and the copy don't share one anchor.
        g.anchorPoint = new Point(anchorPoint);
        g.portMinBoundsOffset = portMinBoundsOffset;
        g.portMaxBoundsOffset = portMaxBoundsOffset;
        g.portGroupOffset = portGroupOffset;
        g.portOffset = portOffset;
        g.multiplePortOffset = multiplePortOffset;
        g.portColor = portColor;
    }
}
