/*
 * Collapsing or expanding switches which form is shown. The constructor adds the group node as a
 * primitive of the group, while the items live in the window's subdiagram; counts, lookups,
 * cloning and ungrouping all read that subdiagram. setCollapsed calls into the window to collapse,
 * or to expand at the node's corner, and setLocation shifts the form not shown by the same offset
 * so node and window stay aligned. Link collapsing waits until a model is set. Property edits wait
 * in a pending table until applyPropertyChanges applies them in id order.
 */
package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.ui.actions.PFDCloseGroupAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDOpenGroupAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDUngroupAction;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * Items of a diagram gathered into a group that shows either collapsed, as a group node, or expanded, as a window
 * that holds the items in its subdiagram. While collapsed, the links that cross the group's border end at the group
 * node.
 * <p>
 * Properties (for saving): 1000 item id, 1001 collapsed, 1002 x, 1003 y, 1004 title.
 */
public class PFDCollapsableNodeGroup extends PFDGroup implements PropertyInterface {

    private static final long serialVersionUID = 1L;

    protected PFDGroupNode groupNode;
    protected PFDGroupWindow groupWindow;
    protected boolean isCollapsed = true;
    protected boolean interactiveInputEnabled = true;
    protected boolean interactiveOutputEnabled = true;
    protected boolean linksCollapsed = false;
    /**
     * Transient, so it is null after deserialization; every access goes through pending(), which
     * recreates it.
     */
    protected transient Hashtable pending = new Hashtable();

    public PFDCollapsableNodeGroup() {
        super();
        setBreakable(false);
        setEditable(true);
        groupWindow = new PFDGroupWindow(this);
        groupNode = new PFDGroupNode(this);
        // Both forms must exist before the window is told which node stands for it when collapsed.
        addPrimitive(groupNode);
        groupWindow.setCollapsed(groupNode);
    }

    /** A group of the given items; they are taken out of whatever held them before. */
    public static PFDCollapsableNodeGroup createGroup(Vector items) {
        PFDCollapsableNodeGroup g = new PFDCollapsableNodeGroup();
        Rectangle r = null;
        for (int i = 0; i < items.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) items.get(i);
            // The union of the item boxes decides where the node goes: boxes (10,20,30,30) and
            // (50,5,10,10) give (10,5,50,45), so the node is placed at (10,5).
            r = r == null ? new Rectangle(p.getRBBox()) : r.union(p.getRBBox());
            // An item is taken out of its old group first so that it is never held by two groups.
            if (p.getGroup() != null) {
                p.getGroup().removePrimitive(p);
            }
            g.addGroupPrimitive(p);
        }
        if (r != null) {
            g.groupNode.setLocation(r.x, r.y);
        }
        // Recomputed after the node has moved to the items' corner.
        g.calculateBBox();
        return g;
    }

    /** Groups items of a model: they leave the model's top level and the group joins it, collapsed. */
    public static PFDCollapsableNodeGroup createGroup(List items, PFDModel model) {
        Vector v = new Vector();
        for (int i = 0; i < items.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) items.get(i);
            // Links and ports are skipped: they are neither removed from the model nor put into
            // the group.
            if (p instanceof PFDLink || p instanceof PFDPort) {
                continue;
            }
            // Only top-level items are taken off the model's default layer; items inside another
            // group leave it in createGroup(Vector).
            if (p.getGroup() == null && model.containsPrimitive(p)) {
                model.getDefaultLayer().removePrimitive(p);
            }
            v.add(p);
        }
        // Callers get null when nothing groupable was given.
        if (v.isEmpty()) {
            return null;
        }
        PFDCollapsableNodeGroup g = createGroup(v);
        model.addPrimitive(g);
        // Setting the model on a new, collapsed group also collapses its links.
        g.setModel(model);
        return g;
    }

    /** While collapsed, the links inside the group are hidden and those crossing its border end at the node. */
    private void collapseLinksNow() {
        // The flag makes this run once; without a model it does nothing and is retried on the next
        // setModel.
        if (linksCollapsed || model == null) {
            return;
        }
        linksCollapsed = true;
        PFDSubdiagram sd = groupWindow.getSubdiagram();
        sd.setIntradiagramLinksVisible(sd, false);
        groupWindow.collapseLinks();
    }

    public void addGroupPrimitive(PFDPrimitive p) {
        groupWindow.getSubdiagram().addPrimitive(p);
        p.setParent(this);
    }

    public PFDGroupNode getGroupNode() {
        return groupNode;
    }

    public PFDGroupWindow getGroupWindow() {
        return groupWindow;
    }

    public int getGroupPrimitiveCount() {
        return groupWindow.getSubdiagram().getNumPrimitives();
    }

    public PFDPrimitive getGroupPrimitive(int i) {
        return groupWindow.getSubdiagram().getPrimitive(i);
    }

    /** The items of the group and of the groups within it (those groups too). */
    public List getNestedGroupPrimitives() {
        // Depth first: a nested group comes just before its own items.
        Vector v = new Vector();
        for (int i = 0; i < getGroupPrimitiveCount(); i++) {
            PFDPrimitive p = getGroupPrimitive(i);
            v.add(p);
            if (p instanceof PFDCollapsableNodeGroup) {
                v.addAll(((PFDCollapsableNodeGroup) p).getNestedGroupPrimitives());
            }
        }
        return v;
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    /** Shows the group node (true) or the window (false). */
    public void setCollapsed(boolean b) {
        // No change means no property event.
        if (b == isCollapsed) {
            return;
        }
        isCollapsed = b;
        if (b) {
            groupWindow.collapse();
            // The flag stops a later setModel from collapsing links again.
            linksCollapsed = true;
        } else {
            linksCollapsed = false;
            // The window opens at the node's top-left corner.
            Rectangle r = groupNode.getRBBox();
            groupWindow.expandToPoint(r.x, r.y, this);
        }
        // The shown form changed, so the group's box is recomputed.
        calculateBBox();
        firePropertyChange("isCollapsed");
    }

    public boolean isInteractiveInputEnabled() {
        return interactiveInputEnabled;
    }

    public void setInteractiveInputEnabled(boolean b) {
        interactiveInputEnabled = b;
    }

    public boolean isInteractiveOutputEnabled() {
        return interactiveOutputEnabled;
    }

    public void setInteractiveOutputEnabled(boolean b) {
        interactiveOutputEnabled = b;
    }

    public boolean canUngroup() {
        return model != null;
    }

    /** Puts the items back into the model in the group's place and removes the group. */
    public void ungroup() {
        if (!canUngroup()) {
            return;
        }
        PFDModel m = model;
        PFDSubdiagram sd = groupWindow.getSubdiagram();
        // A collapsed group first expands its links and shows its inner links again, before its
        // items leave the subdiagram.
        if (isCollapsed) {
            sd.expandLinks();
            sd.setIntradiagramLinksVisible(sd, true);
        }
        // Items are copied out because removeAllPrimitives empties the list being read.
        Vector items = new Vector();
        for (int i = 0; i < sd.getNumPrimitives(); i++) {
            items.add(sd.getPrimitive(i));
        }
        sd.removeAllPrimitives();
        m.getDefaultLayer().removePrimitive(this);
        for (int i = 0; i < items.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) items.get(i);
            // Each item loses its parent, is made visible and joins the model's top level.
            p.setParent(null);
            p.setVisible(true);
            m.addPrimitive(p);
        }
        // Type 5 tells listeners a primitive (the group) was removed.
        m.fireModelChange(5, null, this);
    }

    /** Where the shown form (node or window) has a spot. */
    public Point getLayoutLocation(int spot, Point p) {
        return (isCollapsed ? (PFDPrimitive) groupNode : groupWindow).getSpotLocation(spot, p);
    }

    public void setLayoutLocation(int spot, Point p) {
        PFDPrimitive shown = isCollapsed ? (PFDPrimitive) groupNode : groupWindow;
        // Example: shown spot at (40,60), asked for (100,100), group box at (30,50) gives
        // setLocation(90,90), a move of (60,40).
        Point now = shown.getSpotLocation(spot, null);
        Rectangle r = getRBBox();
        setLocation(r.x + p.x - now.x, r.y + p.y - now.y);
    }

    public void setModel(PFDModel m) {
        super.setModel(m);
        PFDSubdiagram.setModelDeep(groupNode, m);
        PFDSubdiagram.setModelDeep(groupWindow, m);
        if (isCollapsed) {
            collapseLinksNow();
        }
    }

    public void setLocation(int x, int y) {
        Rectangle r = getRBBox();
        int dx = x - r.x;
        int dy = y - r.y;
        if (dx == 0 && dy == 0) {
            return;
        }
        // The form not shown is picked before the move and shifted by the same dx and dy by hand.
        PFDPrimitive hidden = isCollapsed ? (PFDPrimitive) groupWindow : groupNode;
        super.setLocation(x, y);
        hidden.setLocation(hidden.getX() + dx, hidden.getY() + dy);
    }

    public void selectAll(PFDView v) {
        if (v != null && selectable) {
            // Selects the group itself, not the items inside it.
            v.selectPrimitive(this);
        }
    }

    public List getMenuItems() {
        List items = super.getMenuItems();
        // The open or close action goes first, ungroup second, ahead of the inherited items.
        Action a = isCollapsed ? (Action) new PFDOpenGroupAction(this) : new PFDCloseGroupAction(this);
        items.add(0, new JMenuItem(a));
        items.add(1, new JMenuItem(new PFDUngroupAction(this)));
        return items;
    }

    public Object cloneObject(Hashtable table) {
        Vector copies = new Vector();
        for (int i = 0; i < getGroupPrimitiveCount(); i++) {
            // Each item is cloned with the shared table, which maps every original to its copy.
            copies.add(getGroupPrimitive(i).cloneObject(table));
        }
        PFDCollapsableNodeGroup clone = createGroup(copies);
        table.put(this, clone);
        Rectangle r = getRBBox();
        // createGroup placed the clone at its copies' corner; this moves it to the original's
        // corner.
        clone.setLocation(r.x, r.y);
        return clone;
    }

    // ------------------------------------------------------------------ properties

    public boolean applyPropertyChanges() {
        return applyPropertyChanges(null);
    }

    public boolean applyPropertyChanges(Object source) {
        Vector ids = new Vector(pending().keySet());
        // Sorting applies collapsed (1001) before x and y (1002, 1003), so the move acts on the
        // form that will be shown.
        java.util.Collections.sort(ids);
        for (int i = 0; i < ids.size(); i++) {
            Integer id = (Integer) ids.get(i);
            // Each change is removed as it is applied, leaving the table empty.
            applyChange(id.intValue(), pending().remove(id));
        }
        return true;
    }

    public void cancelPropertyChanges() {
        pending().clear();
    }

    public void cancelPropertyChanges(Object source) {
        // The source is ignored; all pending changes are dropped.
        pending().clear();
    }

    public int getNumberPendingProperties() {
        return pending().size();
    }

    public int[] getPendingChanges() {
        return getPendingChanges(null);
    }

    public int[] getPendingChanges(Object source) {
        // The ids come in the table's key order, not sorted.
        Vector ids = new Vector(pending().keySet());
        int[] r = new int[ids.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = ((Integer) ids.get(i)).intValue();
        }
        return r;
    }

    public Object getPropertyValue(int id) {
        // A pending value hides the current one until applied or cancelled.
        if (pending().containsKey(Integer.valueOf(id))) {
            return pending().get(Integer.valueOf(id));
        }
        switch (id) {
        case 1000:
            return getPFDItemId();
        case 1001:
            return Boolean.valueOf(isCollapsed);
        case 1002:
            return Integer.valueOf(getX());
        case 1003:
            return Integer.valueOf(getY());
        case 1004:
            return groupNode.getTitleText();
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
        return id >= 1000 && id <= 1004;
    }

    public boolean setPropertyValue(int id, Object value) {
        // Ids outside 1000..1004 and null values are refused with false.
        if (!isPropertySupported(id) || value == null) {
            return false;
        }
        pending().put(Integer.valueOf(id), value);
        return true;
    }

    protected void applyChange(int id, Object value) {
        switch (id) {
        case 1000:
            setPFDItemId((String) value);
            break;
        case 1001:
            // Value types must match: Boolean for 1001, any Number for 1002 and 1003, String for
            // 1000 and 1004; others throw ClassCastException.
            setCollapsed(((Boolean) value).booleanValue());
            break;
        case 1002:
            // X and y are applied one at a time, each keeping the other coordinate.
            setLocation(((Number) value).intValue(), getY());
            break;
        case 1003:
            setLocation(getX(), ((Number) value).intValue());
            break;
        case 1004:
            // The title goes to both forms so they read the same.
            groupNode.setTitleText((String) value);
            groupWindow.setTitleText((String) value);
            break;
        default:
            break;
        }
    }

    private Hashtable pending() {
        if (pending == null) {
            pending = new Hashtable();
        }
        return pending;
    }
}
