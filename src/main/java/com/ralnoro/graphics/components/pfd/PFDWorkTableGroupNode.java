/*
 * Models a process-flow group node that owns an ordered list of work table nodes and can be shown
 * collapsed or expanded. Adding or removing a work table also adds or removes a matching output
 * port, tracked in worktablePortMap. Layout rebuilds child membership and link visibility for the
 * current collapse state, then positions the tables beside the node shape along the flow
 * direction, then reroutes loop-back links. When collapsed, only the root node is painted, and
 * each table's outgoing links are drawn from its group-level port. When expanded, orderedNodes
 * decides which of the root and its tables is painted on top.
 */
package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDCollapsableNode;
import com.ralnoro.graphics.interfaces.NodeLayoutInterface;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class PFDWorkTableGroupNode extends PFDCompositeNode implements PFDCollapsableNode {

    // This value handles the state of collapse/expand.
    private boolean isCollapsed = true;

    // flag values
    private boolean forceShowPorts = false;

    // List of WorkTables.
    private Vector workTableNodes;
    /**
     * Draw order for the expanded node: it holds the group itself plus every work table, and the
     * last entry is painted on top. workTableNodes, by contrast, holds the table order used for
     * layout and port indexes.
     */
    private Vector orderedNodes;
    //Hashtable to maintain reference between WorkTableNode and a virtual port that represents it on the bounding box of
    //the WorkTableGroup node.
    private Hashtable worktablePortMap = new Hashtable();

    /**
     * Gap between adjacent work tables in the row or column they are laid out in.
     */
    private static final Dimension innerNodeSpace = new Dimension(20, 10);
    /**
     * Gap between the group's shape and the row or column of work tables.
     */
    private static final Dimension outerNodeSpace = new Dimension(75, 75);

    public PFDWorkTableGroupNode() {
        initialize();
    }

    private void initialize() {
        setEditable(true);
        setCustomSelection(true);
        setMovesWithChildren(true);
        setBreakable(false);
        workTableNodes = new Vector();
        orderedNodes = new Vector();
        // The group itself is an entry in its own draw list, so draw() can paint the root among
        // its tables. Tables added later are appended after it and so are painted above it.
        orderedNodes.add(this);
    }

    @Override
    protected PFDPortGroup createOutputPortGroup() {
        // Every cast of outputPortGroup to PFDWorkTablePortGroup in this class relies on this
        // override.
        return new PFDWorkTablePortGroup();
    }

    @Override
    protected void layoutChildren() {
        // Layout ports, buttons, label, etc.
        super.layoutChildren();
        // Disable change updating.
        disableChangeUpdate();
        // *** Lay out the WorkTables.
        updateWorkTables();
        // These steps must run in this order. updateWorkTables settles which tables are children
        // and visible. layoutWorkTables then moves them. layoutSelfLinks reads the new positions
        // through getSpotLocation and getLayoutBounds. Finally the output port group is laid out
        // again, because the visibility of the work table ports may have changed.
        layoutWorkTables();
        layoutSelfLinks();
        outputPortGroup.layoutChildren();
        // Enable change updating.
        enableChangeUpdate();
        // Notify listeners.
        firePropertyChange("bbox");
    }

    /**
     * Method responsible for laying out the WorkTables based off the flow
     * direction of the current node.
     */
    protected void layoutWorkTables() {
        // The tables are placed as a row or column centred on the node-shape spot that faces the
        // flow direction. For example, with flow "right", three tables of height 40 and a 10 px
        // inner gap: height = 2 * 50 = 100, so yPos = p.y - 50 and deltaY = 50. Each table's spot
        // 8 lands 75 px to the right of the shape's spot 4, at y values p.y - 50, p.y and p.y +
        // 50.
        int numWorkTables = workTableNodes.size();

        if (numWorkTables == 0) {
            return;
        }

        // Only the first table's preferred size is used for spacing, so every table is spaced as
        // if it were that size.
        Dimension size = ((PFDCompositeNode) workTableNodes.get(0)).getPreferredSize();
        // position where to place work table node.
        int xPos = 0;
        int yPos = 0;
        // delta to position next work table
        int deltaX = 0;
        int deltaY = 0;
        // spot is the point on each table that is aligned to the computed position, and it is
        // always on the side facing the group. It stays 0 and both deltas stay 0 when
        // flowDirection matches none of the four names, which stacks every table on the same
        // point.
        int spot = 0;
        // position work tables differently depending on flowDirection
        if (flowDirection.equalsIgnoreCase("right")) {
            Point p = nodeShape.getSpotLocation(4, null);
            int height = (numWorkTables - 1) * (size.height + innerNodeSpace.height);
            spot = 8;
            xPos = p.x + outerNodeSpace.width;
            yPos = p.y - (height / 2);
            deltaY = size.height + innerNodeSpace.height;
        } else if (flowDirection.equalsIgnoreCase("left")) {
            Point p = nodeShape.getSpotLocation(8, null);
            int height = (numWorkTables - 1) * (size.height + innerNodeSpace.height);
            spot = 4;
            xPos = p.x - outerNodeSpace.width;
            yPos = p.y - (height / 2);
            deltaY = size.height + innerNodeSpace.height;
        } else if (flowDirection.equalsIgnoreCase("up")) {
            Point p = nodeShape.getSpotLocation(2, null);
            int width = (numWorkTables - 1) * (size.width + innerNodeSpace.width);
            spot = 6;
            xPos = p.x - (width / 2);
            yPos = p.y - outerNodeSpace.height;
            deltaX = size.width + innerNodeSpace.width;
        } else if (flowDirection.equalsIgnoreCase("down")) {
            Point p = nodeShape.getSpotLocation(6, null);
            int width = (numWorkTables - 1) * (size.width + innerNodeSpace.width);
            spot = 2;
            xPos = p.x - (width / 2);
            yPos = p.y + outerNodeSpace.height;
            deltaX = size.width + innerNodeSpace.width;
        }

        Point spotPoint = new Point();
        for (int i = 0; i < workTableNodes.size(); i++) {
            PFDCompositeNode node = (PFDCompositeNode) workTableNodes.get(i);
            node.setFlowDirection(flowDirection);
            node.getSpotLocation(spot, spotPoint);

            // The node is moved by the difference between the target position and its current
            // spot, rather than set to an absolute location, so the chosen spot lands exactly on
            // the target.
            int dx = xPos + deltaX * i - spotPoint.x;
            int dy = yPos + deltaY * i - spotPoint.y;
            node.setLocation(node.getX() + dx, node.getY() + dy);
        }
    }

    /**
     * Renders the WorkTableNodes if the group node is expanded.
     */
    protected void drawWorkTableNodes(Graphics2D g, PFDView v) {
        // draw work table nodes.
        if (isCollapsed) {
            return;
        }
        for (int i = 0; i < workTableNodes.size(); i++) {
            PFDCompositeNode node = (PFDCompositeNode) workTableNodes.get(i);
            // Selected tables are drawn through renderSelected instead of paint.
            if (v.isSelected(node)) {
                node.renderSelected(g, v);
            } else {
                node.paint(g, v);
            }
        }
    }

    @Override
    protected void update(String property, PFDView v) {
        // Reacts to the two property names this class fires itself. With no tables left, the
        // output port group's held render mode is released and reset to 0 before the layout is
        // redone.
        if (property.equals("isCollapsed") || property.equals("workTableNode")) {
            if (getNumWorkTables() == 0 && outputPortGroup != null) {
                outputPortGroup.setHoldRenderMode(false);
                outputPortGroup.setRenderMode(0);
            }
            layoutChildren();
        }
        super.update(property, v);
    }

    private void updateWorkTables() {

        // Without a model, child membership and link routing are left untouched.
        if (model == null) {
            return;
        }

        ((PFDWorkTablePortGroup) outputPortGroup).setWorktablePortsVisible(isCollapsed);
        // Work table ports are shown only while collapsed, so they stand in for the hidden tables.
        boolean showWorktables = !isCollapsed;
        for (int i = 0; i < workTableNodes.size(); i++) {
            PFDCompositeNode node = (PFDCompositeNode) workTableNodes.get(i);
            if (showWorktables) {
                if (!children.contains(node)) {
                    addPrimitive(node);
                }
                expandWorktable(node);

            } else {
                // Hide the WorkTable and route its links to the group's port.
                collapseWorktable(node);
                if (children.contains(node)) {
                    // myRemovePrimitive skips the removePrimitive override. The table therefore
                    // leaves children but stays in workTableNodes, orderedNodes and the port map,
                    // and can be shown again on expand.
                    myRemovePrimitive(node);
                }
            }
        }
    }
    
    private void expandWorktable(PFDCompositeNode node){
        if (node ==null){
            return;
        }
        List inputLinks = node.getInputLinks();
        List outputLinks = node.getOutputLinks();
        // Outgoing links are restored through PFDSubdiagram, while incoming links only have their
        // visibility switched back on.
        PFDSubdiagram.expandOutLinks(outputLinks);
        //expand all possible inputs
        for (int i = 0; i < inputLinks.size(); i++) {
            PFDLink inLink = (PFDLink) inputLinks.get(i);
            if (inLink != null) {
                inLink.setVisible(true);
            }
        }
        node.setVisible(true);
    }
    
    private void collapseWorktable(PFDCompositeNode node){
        if (node == null){
            return;
        }
        
        List inputLinks = node.getInputLinks();
        PFDPort wtPort = (PFDPort) worktablePortMap.get(node);
        // A table with no mapped port is left as it is: its links stay visible and the node is not
        // hidden.
        if (wtPort == null){
            return;
        }
        
        // The table's outgoing links are attached to its group-level port, so they still appear
        // while the table is hidden. Its incoming links are simply hidden.
        PFDSubdiagram.collapseOutputLinksToPort(node.getOutputLinks(), wtPort);
        //update all inputs
        for (int i = 0; i < inputLinks.size(); i++) {
            PFDLink inLink = (PFDLink) inputLinks.get(i);
            if (inLink != null) {
                inLink.setVisible(false);
            }
        }
        node.setVisible(false);
    }

    public boolean addWorkTable(PFDCompositeNode node) {
        // Appends at the end of the table order.
        return addWorkTable(workTableNodes.size(), node);
    }

    public boolean addWorkTable(int index, PFDCompositeNode node) {
        // Rejects null, a table already in the group, or an index past the end, returning false
        // with nothing changed. The new table is always appended to orderedNodes, whatever its
        // index, so it is painted above the existing tables.
        if (node != null && workTableNodes.contains(node) == false && index <= workTableNodes.size()) {

            node.setParent(this);
            node.setNodeStyleContext("NodeStyleWorkTable");
            workTableNodes.add(index, node);
            orderedNodes.add(node);
            //Maintain Primitive tables up to date
            addPrimitive(node);
            // The port is inserted at the same index as the table, so port order follows table
            // order.
            addWorktablePort(index, node);
            firePropertyChange("workTableNode");
            return true;
        }
        return false;
    }

    public boolean removeWorkTable(PFDCompositeNode node) {
        // Returns false, changing nothing, when the node is not one of this group's tables.
        boolean retVal = workTableNodes.remove(node);
        if (retVal) {
            node.setParent(null);
            orderedNodes.remove(node);
            // With a model, removal goes through the model. Without one, only this node's
            // primitive list is updated.
            if (model != null) {
                model.removePrimitive(node);
            } else {
                myRemovePrimitive(node);
            }
            removeWorktablePort(node);
            firePropertyChange("workTableNode");
        }
        return retVal;
    }

    // remove regardless of whether model exists.
    public PFDCompositeNode removeWorkTable(int index) {
        // Vector.remove(int) throws ArrayIndexOutOfBoundsException for an index outside 0..size-1.
        PFDCompositeNode node = (PFDCompositeNode) workTableNodes.remove(index);
        if (node != null) {
            node.setParent(null);
            orderedNodes.remove(node);
            if (model != null) {
                model.removePrimitive(node);
            } else {
                myRemovePrimitive(node);
            }
            removeWorktablePort(node);
            firePropertyChange("workTableNode");
        }
        return node;
    }

    public void removeAllWorkTables() {
        if (workTableNodes.isEmpty()) {
            return;
        }
        // myRemovePrimitive is used rather than the removePrimitive override, because the override
        // would remove the entry from workTableNodes and shift the indexes this loop is walking.
        // The list is cleared once after the loop, and a single change event is fired for the
        // whole batch.
        for (int i = 0; i < workTableNodes.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) workTableNodes.get(i);
            p.setParent(null);
            orderedNodes.remove(p);
            myRemovePrimitive((PFDPrimitive) workTableNodes.get(i));
        }
        workTableNodes.clear();
        removeAllWorktablePorts();
        firePropertyChange("workTableNode");
    }

    public int getNumWorkTables() {
        return workTableNodes.size();
    }

    public PFDCompositeNode getWorkTable(int index) {
        return (PFDCompositeNode) workTableNodes.get(index);
    }

    public boolean isWorkTable(PFDCompositeNode node) {
        return workTableNodes.contains(node);
    }

    public int getWorkTableIndex(PFDCompositeNode node) {
        return workTableNodes.indexOf(node);
    }

    @Override
    public void setForceShowPorts(boolean visible) {
        // Unchanged values return at once. Otherwise both port groups are updated, and the output
        // group is forced back to render mode 0.
        if (forceShowPorts == visible) {
            return;
        }
        forceShowPorts = visible;
        inputPortGroup.setForceShowPorts(visible);
        outputPortGroup.setForceShowPorts(visible);
        outputPortGroup.setHoldRenderMode(false);
        outputPortGroup.setRenderMode(0, true);
    }

    @Override
    public boolean isForceShowPorts() {
        return forceShowPorts;
    }

    public void updateCollapsedLinks() {
        // Reruns only the membership and link-routing pass and the output port layout, without
        // moving the tables.
        updateWorkTables();
        outputPortGroup.layoutChildren();
    }

    public PFDPort getCollapsedOutputPort(PFDPort expandedPort) {
        // Maps a port owned by one of the tables to that table's group-level port. Returns null
        // when no table owns the port.
        for (int i = 0; i < workTableNodes.size(); i++) {
            PFDAbstractNode node = (PFDAbstractNode) workTableNodes.get(i);
            if (node.isChild(expandedPort)) {
                return (PFDPort) worktablePortMap.get(node);
            }
        }
        return null;
    }

    public PFDPort getCollapsedInputPort(PFDPort expandedPort) {
        // No collapsed port exists on the input side, so the result is always null.
        return null;
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        // A change event is fired only on a real change, so layout is not redone for a repeat
        // value.
        if (collapsed == isCollapsed) {
            return;
        }
        isCollapsed = collapsed;
        firePropertyChange("isCollapsed");
    }

    @Override
    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void updateCollapsed() {
        updateCollapsedLinks();
    }

    @Override
    public Point getSpotLocation(int spot, Point p) {
        // When expanded, spots are measured on the union of the shape and all tables. The one
        // exception is the spot on the side facing away from the tables (for example spot 8 with
        // flow "right"), which still comes from the shape itself, so links entering there stay at
        // the shape's centre line rather than the centre of the whole group.
        if (isCollapsed) {
            return super.getSpotLocation(spot, p);
        }
        // Get the return point.
        if (p == null) {
            p = new Point();
        }
        // Get the layout bounds.
        Rectangle bounds = getLayoutBounds();
        // Switch on spot.
        switch (spot) {
            case 1:  // Top Left
            case 10:
                p.x = bounds.x;
                p.y = bounds.y;
                break;
            case 2:  // Top Center
                if (flowDirection.equalsIgnoreCase("down")) {
                    nodeShape.getSpotLocation(spot, p);
                    break;
                }
                p.x = bounds.x + bounds.width / 2;
                p.y = bounds.y;
                break;
            case 3:  // Top Right
                p.x = bounds.x + bounds.width;
                p.y = bounds.y;
                break;
            case 4:  // Center Right
                if (flowDirection.equalsIgnoreCase("left")) {
                    nodeShape.getSpotLocation(spot, p);
                    break;
                }
                p.x = bounds.x + bounds.width;
                p.y = bounds.y + bounds.height / 2;
                break;
            case 5:  // Bottom Right
                p.x = bounds.x + bounds.width;
                p.y = bounds.y + bounds.height;
                break;
            case 6:  // Bottom Center
                if (flowDirection.equalsIgnoreCase("up")) {
                    nodeShape.getSpotLocation(spot, p);
                    break;
                }
                p.x = bounds.x + bounds.width / 2;
                p.y = bounds.y + bounds.height;
                break;
            case 7:  // Bottom Left
                p.x = bounds.x;
                p.y = bounds.y + bounds.height;
                break;
            case 8:  // Center Left
                if (flowDirection.equalsIgnoreCase("right")) {
                    nodeShape.getSpotLocation(spot, p);
                    break;
                }
                p.x = bounds.x;
                p.y = bounds.y + bounds.height / 2;
                break;
            default:
                p.x = bounds.x + bounds.width / 2;
                p.y = bounds.y + bounds.height / 2;
        }
        return p;
    }

    // Method to get the layout bounding box of the expanded node; this
    // includes all the nodes that are a part of the expanded group node.
    private Rectangle getLayoutBounds() {
        // For example, a shape box of (0,0,100,50) and one table whose top-left spot is at
        // (175,-25) with layout size 80x40 give a union of (0,-25,255,65).
        if (isCollapsed) {
            return nodeShape.getBBox();
        }
        // Get the bounds of the shape.
        Rectangle bounds = nodeShape.getBBox();
        Point p = new Point();
        // Union in the bounds of all the children
        for (int i = 0; i < workTableNodes.size(); i++) {
            PFDCompositeNode node = (PFDCompositeNode) workTableNodes.get(i);
            node.getSpotLocation(1, p);
            bounds = bounds.union(new Rectangle(p.x, p.y, node.getLayoutWidth(), node.getLayoutHeight()));
        }
        return bounds;
    }

    @Override
    // Compute with all the children nodes.
    public int getLayoutWidth() {
        // Covers the tables too while expanded; while collapsed it is just the shape.
        return getLayoutBounds().width;
    }

    @Override
    // Compute with all the children nodes.
    public int getLayoutHeight() {
        return getLayoutBounds().height;
    }

    private boolean myRemovePrimitive(PFDPrimitive p) {
        // Calls the inherited removal directly and bypasses the bookkeeping in the override below.
        return super.removePrimitive(p);
    }

    @Override
    public boolean removePrimitive(PFDPrimitive p) {
        // Keeps the table list, the draw order and the port map in step when a table is removed
        // through the general primitive path.
        if (workTableNodes.remove(p)) {
            orderedNodes.remove(p);
            removeWorktablePort((PFDCompositeNode) p);
        }
        return super.removePrimitive(p);
    }

    @Override
    protected synchronized void renderOverview(Graphics2D g2d, PFDView v) {
        // Nothing is drawn while invisible. Tables are included only when expanded.
        if (!visible) {
            return;
        }
        nodeShape.renderOverview(g2d, v);
        inputPortGroup.renderOverview(g2d, v);
        outputPortGroup.renderOverview(g2d, v);
        if (!isCollapsed) {
            for (int i = 0; i < workTableNodes.size(); i++) {
                ((PFDCompositeNode) workTableNodes.get(i)).renderOverview(g2d, v);
            }
        }
    }

    @Override
    protected void draw(Graphics2D g, PFDView v, boolean selected) {

        // If collapsed, then render like a simple node.
        if (isCollapsed) {
            drawRootNode(g, v, selected);
        } else {
            // The root is painted at its own position in orderedNodes, so tables earlier in the
            // list appear under it and later ones over it.
            for (int i = 0; i < orderedNodes.size(); i++) {
                PFDCompositeNode node = (PFDCompositeNode) orderedNodes.get(i);
                if (node == this) {
                    drawRootNode(g, v, selected);
                } else {
                    node.paint(g, v);
                }
            }
        }
    }

    // same as above, draw GhostedRootNode for ghosting, at dragging.
    protected void drawGhosted(Graphics2D g, PFDView v, boolean selected) {
        // If collapsed, then render like a simple node.
        if (isCollapsed) {
            drawRootNodeGhosted(g, v, selected);
        } else {
            // Only the root is ghosted here. The tables are painted normally, and their ghosting
            // comes from setGhosted.
            for (int i = 0; i < orderedNodes.size(); i++) {
                PFDCompositeNode node = (PFDCompositeNode) orderedNodes.get(i);
                if (node == this) {
                    drawRootNodeGhosted(g, v, selected);
                } else {
                    node.paint(g, v);
                }
            }
        }
    }

    private void drawRootNode(Graphics2D g, PFDView v, boolean selected) {
        // Draw the shape, title border, text and ports.
        if (useGradientFill) {
            // The gradient is refreshed before the shape is painted, so the fill matches the
            // current state.
            updateNodeGradient();
        }
        nodeShape.paint(g);
        titleText.paint(g);
        contentText.paint(g);
        inputPortGroup.paint(g);
        outputPortGroup.paint(g);
        // Draw selected state if selected.
        if (selected) {
            drawSelection(g);
        }

        // Draw the node icon and indicator buttons
        nodeIcon.paint(g);
        drawStatusButton(g);
        if (noteButton != null) {
            noteButton.paint(g);
        }
        buttonGroup.paint(g);
        // Draw the node number.
        drawNodeNumber(g);
        // Draw nodes associated progress bar if there is one.
        if (progressBar != null) {
            progressBar.paint(g);
        }
        drawNotesAndStatus(g);
    }

    // same as above, draw GhostedRootNode for ghosting, at dragging.
    protected void drawRootNodeGhosted(Graphics2D g, PFDView v, boolean selected) {

        // Draw the shape, title border, text and ports.
        if (selected) {
            // The selection outline is drawn before, and outside, the translucent image, so it
            // stays fully opaque.
            drawSelection(g);
        }
        if (useGradientFill) {
            updateNodeGradient();
        }
        // BufferedImage created to perform Alpha function.
        Rectangle bounds = getVisualRBBox();
        // The root is painted into an off-screen ARGB image the size of its visual box. The
        // translation moves the box's corner to (0,0). The image is then blended onto g at 40%
        // opacity. The original composite is restored afterwards, so the status button, progress
        // bar and notes drawn next are fully opaque.
        BufferedImage ghostImage = new BufferedImage(bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D ghostGraphics = ghostImage.createGraphics();
        ghostGraphics.setRenderingHints(g.getRenderingHints());
        ghostGraphics.translate(-bounds.x, -bounds.y);
        nodeShape.paint(ghostGraphics);
        titleText.paint(ghostGraphics);
        contentText.paint(ghostGraphics);
        inputPortGroup.paint(ghostGraphics);
        outputPortGroup.paint(ghostGraphics);
        nodeIcon.paint(ghostGraphics);
        if (noteButton != null) {
            noteButton.paint(ghostGraphics);
        }
        buttonGroup.paint(ghostGraphics);
        drawNodeNumber(ghostGraphics);
        ghostGraphics.dispose();
        Composite oldComposite = g.getComposite();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f));
        g.drawImage(ghostImage, bounds.x, bounds.y, v);
        g.setComposite(oldComposite);
        drawStatusButton(g);
        // Draw nodes associated progress bar if there is one.
        if (progressBar != null) {
            progressBar.paint(g);
        }
        drawNotesAndStatus(g);
    }

    @Override
    public void selectArea(PFDView v, Rectangle area) {
        // Hidden or unselectable groups select nothing, and their tables are skipped too.
        if (isVisible() == false || isSelectable() == false) {
            return;
        }
        super.selectArea(v, area);
        // Select the child primitives.
        for (int i = 0; i < workTableNodes.size(); i++) {
            ((PFDPrimitive) workTableNodes.get(i)).selectArea(v, area);
        }
    }

    @Override
    public void selectAll(PFDView v) {
        // Unlike selectArea, this checks neither visibility nor selectability before selecting the
        // tables.
        super.selectAll(v);
        // Select the child primitives.
        for (int i = 0; i < workTableNodes.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) workTableNodes.get(i);
            p.selectAll(v);
        }
    }

    @Override
    public void bringToFront(PFDPrimitive p) {
        // Acts only for current children while a model exists. A table hidden by collapse is not
        // in children and is ignored.
        if (model == null || children.contains(p) == false) {
            return;
        }
        // A table (or the root) moves to the end of both orderedNodes and children, so it is
        // painted last. The inherited bringToFront then runs for the group as a whole.
        if (orderedNodes.contains(p) == true) {
            // move to front in parents list and ordered list.
            orderedNodes.remove(p);
            orderedNodes.add(p);
            children.remove(p);
            children.add(p);
        } else {
            bringRootToFront();
        }
        super.bringToFront();
    }

    /**
     * Moves this node to the front of the draw list, in front of all peer
     * nodes.
     */
    @Override
    public void bringToFront() {
        bringRootToFront();
        super.bringToFront();
    }

    private void bringRootToFront() {
        // Each pass moves the last entry to the front. After as many passes as there are entries,
        // orderedNodes is back in its original order, and every one of those entries found in
        // children now sits at the head of children in that same order. The root is then appended
        // last, so it is painted above its tables.
        orderedNodes.remove(this);
        for (int i = 0; i < orderedNodes.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) orderedNodes.lastElement();
            orderedNodes.remove(p);
            orderedNodes.add(0, p);
            if (children.remove(p) == true) {
                children.add(0, p);
            }
        }
        orderedNodes.add(this);
    }

    @Override
    public Object cloneObject(Hashtable table) {
        PFDWorkTableGroupNode clone = new PFDWorkTableGroupNode();
        // The table maps each original to its clone and is recorded before anything is copied.
        // Objects reached more than once, such as ports or tables shared through links, are
        // therefore cloned only once.
        table.put(this, clone);
        copyObject(clone);
        // Remove all ports added by copy object.
        // And dup the ports using the cloneObject method.
        clone.removeAllInputPorts();
        clone.removeAllOutputPorts();
        // Create the new ports and add them to the clone.
        for (int i = 0; i < inputPortGroup.getNumPorts(); i++) {
            PFDPort oldPort = inputPortGroup.getPort(i);
            PFDPort newPort = (PFDPort) oldPort.cloneObject(table);
            clone.addInputPort(newPort);
        }
        for (int i = 0; i < outputPortGroup.getNumPorts(); i++) {
            PFDPort oldPort = outputPortGroup.getPort(i);
            PFDPort newPort = (PFDPort) oldPort.cloneObject(table);
            clone.addOutputPort(newPort);
        }
        // Clone the worktable children.
        for (int i = 0; i < workTableNodes.size(); i++) {
            PFDCompositeNode n = getWorkTable(i);
            PFDCompositeNode copy = (PFDCompositeNode) table.get(n);
            if (copy == null) {
                copy = (PFDCompositeNode) n.cloneObject(table);
            }
            // addWorkTable on the clone creates the clone's own work table ports and map entries,
            // instead of copying the original's.
            clone.addWorkTable(copy);
        }
        // Clone and set the buttons.
        PFDButtonGroup newButtons = (PFDButtonGroup) buttonGroup.cloneObject(table);
        // The buttons are moved one by one from the cloned group into the clone's own indicator
        // group, always taking index 0 until none remain.
        while (newButtons.getNumButtons() > 0) {
            clone.getIndicatorButtons().addButton(newButtons.removeButton(0));
        }
        return clone;
    }

    public void copyObject(PFDWorkTableGroupNode toObject) {
        super.copyObject(toObject);
        // Copy the state.
        toObject.setCollapsed(isCollapsed());
    }

    public void setGhosted(boolean ghosted) {
        // handle any worktable nodes.
        for (int i = 0; i < workTableNodes.size(); i++) {
            PFDCompositeNode wtNode = (PFDCompositeNode) workTableNodes.get(i);
            wtNode.setGhosted(ghosted);
        }
        // handle any links from the group node to the worktable nodes.
        Vector outLinks = getOutputLinks();
        for (int i = 0; i < outLinks.size(); i++) {
            PFDLink outLink = (PFDLink) outLinks.get(i);
            if (workTableNodes.contains(outLink.getToNode())) {
                outLink.setGhosted(ghosted);
            }
        }
        super.setGhosted(ghosted);
    }

    public void accumulateNodes(Vector v) {
        // Appends the direct tables only. Tables nested inside them are not collected.
        if (v == null || workTableNodes == null) {
            return;
        }
        v.addAll(workTableNodes);
    }

    protected void build(PFDView v) {
        // Notify the nodes to build for the given view
        for (int i = 0; i < workTableNodes.size(); i++) {
            // The tables are built for the view before the group itself.
            PFDPrimitive p = (PFDPrimitive) workTableNodes.get(i);
            p.build(v);
        }
        super.build(v);
    }

    // setCustomLinkBreakPoints
    public void layoutSelfLinks() {
        // Reroutes input links that loop back from the group itself or from one of its tables.
        // Each gets two custom break points, 17 px outside the group: left of its left spot for
        // vertical flow, above its top spot for horizontal flow. Because getSpotLocation uses the
        // expanded bounds, the detour runs around the tables, not through them.
        boolean vertical = flowDirection.equalsIgnoreCase(("up")) || flowDirection.equalsIgnoreCase("down");
        Point pt = new Point();
        getSpotLocation(0, null);

        Point fromPoint = new Point();
        Point toPoint = new Point();
        int offset = 17;

        Iterator inputLinks = getInputLinks().iterator();
        while (inputLinks.hasNext()) {
            PFDLink link = (PFDLink) inputLinks.next();
            NodeLayoutInterface fromNode = link.getFromNode();
            NodeLayoutInterface toNode = this;

            // Reset break point in case it is out of date.
            if (fromNode == this || workTableNodes.contains(fromNode)) {
                link.setCustomBreakPointsUsed(true);
                // Old break points are cleared first, so the two new ones are not added after
                // stale ones.
                link.removeAllBreakPoints();

                // Get the end points.
                link.getFromLinkPoint(null, fromPoint);
                link.getToLinkPoint(null, toPoint);

                if (vertical) {
                    // Compute points which are offset beyond the end line segment.
                    double outputDirection = fromNode.getOutputLinkDirection();
                    if (!Double.isNaN(outputDirection)) {
                        // Each end is first pushed out by its end-segment length along its link
                        // direction. On the input side PI is added, so the point moves back out
                        // from the group. The other coordinate is then pinned to the detour line.
                        fromPoint.y -= (int) (fromNode.getOutputEndSegmentLength() * Math.sin(outputDirection));
                    }
                    double inputDirection = toNode.getInputLinkDirection();
                    if (!Double.isNaN(inputDirection)) {
                        toPoint.y -= (int) (toNode.getInputEndSegmentLength() * Math.sin(Math.PI + inputDirection));
                    }
                    // ** Set the x-coords ***
                    getSpotLocation(8, pt);
                    fromPoint.x = pt.x - offset;
                    toPoint.x = pt.x - offset;
                } else {
                    // Compute points which are offset beyond the end line segment.
                    double outputDirection = fromNode.getOutputLinkDirection();
                    if (!Double.isNaN(outputDirection)) {
                        fromPoint.x += (int) (fromNode.getOutputEndSegmentLength() * Math.cos(outputDirection));
                    }
                    double inputDirection = toNode.getInputLinkDirection();
                    if (!Double.isNaN(inputDirection)) {
                        toPoint.x += (int) (toNode.getInputEndSegmentLength() * Math.cos(Math.PI + inputDirection));
                    }
                    // ** Set the y-coords ***
                    getSpotLocation(2, pt);
                    fromPoint.y = pt.y - offset;
                    toPoint.y = pt.y - offset;
                }
                // Add the break point.
                link.addBreakPoint(new Point(fromPoint));
                link.addBreakPoint(new Point(toPoint));
            }
        }
    }

    private PFDWorkTablePort createWorktablePort(PFDCompositeNode node) {
        PFDWorkTablePort port = new PFDWorkTablePort(node);
        port.setName("*******PFDWorkTablePort*******");
        return port;
    }

    private void addWorktablePort(int index, PFDCompositeNode node) {
        // Each port is linked to its table by the constructor argument and gets the same fixed
        // name.
        PFDWorkTablePort wtPort = new PFDWorkTablePort(node);
        wtPort.setName("*******PFDWorkTablePort*******");
        ((PFDWorkTablePortGroup) outputPortGroup).addWorktablePort(index, wtPort);
        worktablePortMap.put(node, wtPort);
    }

    private void removeWorktablePort(PFDCompositeNode node) {
        PFDWorkTablePort wtPort = (PFDWorkTablePort) worktablePortMap.get(node);
        ((PFDWorkTablePortGroup) outputPortGroup).removeWorktablePort(wtPort);
        worktablePortMap.remove(node);
    }

    private void removeAllWorktablePorts() {
        ((PFDWorkTablePortGroup) outputPortGroup).removeAllWorktablePorts();
        worktablePortMap.clear();
    }

    public boolean isExpandedChild(PFDPrimitive primitive) {
        // While collapsed, the hidden tables and anything their own isExpandedChild reports also
        // count as expanded children of this group. While expanded, only the inherited check
        // applies.
        boolean retVal = super.isExpandedChild(primitive);
        if (retVal == true) {
            return true;
        } else if (isCollapsed == true) {
            for (int i = 0; i < workTableNodes.size(); i++) {
                PFDCompositeNode node = (PFDCompositeNode) workTableNodes.get(i);
                if (node == primitive) {
                    return true;
                } else {
                    if (node.isExpandedChild(primitive) == true) {
                        return true;
                    }
                }
            }

        }
        return false;
    }
}
