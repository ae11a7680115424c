package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * The base of every item of a diagram. A primitive has a bounding box in model coordinates (<code>bbox</code>) and a
 * visual box that also covers what it draws outside of it (<code>visualBBox</code>), a pen and a brush, and belongs to
 * a model, a layer and perhaps a group. A change of one of its properties goes through
 * {@link #firePropertyChange(String)}: the primitive updates itself ({@link #update(String, PFDView)}), tells its
 * property listeners and its model (a model event of type 7 with the property name).
 * <p>
 * Spots name nine places of a box: 0 centre, 1 top left, 2 top centre, 3 top right, 4 right centre, 5 bottom right,
 * 6 bottom centre, 7 bottom left, 8 left centre.
 * <p>
 * Mouse events reach a primitive through {@link #dispatchEvent(MouseEvent)} with the view as their source and model
 * coordinates; the primitive hands them to its own mouse listeners with itself as the source.
 */
public abstract class PFDPrimitive implements Serializable, MouseListener, MouseMotionListener {

    private static final long serialVersionUID = 1L;

    /** The string resources of the diagram package; nodes reach it as <code>PFDAbstractNode.RB</code>. */
    public static final RB RB = new RB();

    protected Rectangle bbox = new Rectangle();
    protected Rectangle visualBBox = new Rectangle();
    protected Rectangle oldVisualBBox = new Rectangle();

    protected PFDPen pen = new PFDPen();
    protected PFDBrush brush = new PFDBrush();
    protected PFDPen selectionPen = new PFDPen();

    protected transient PFDView theView;
    protected PFDModel model;
    protected PFDLayer layer;
    protected PFDGroup group;
    protected PFDGroup parent;

    protected boolean visible = true;
    protected boolean selectable = true;
    protected boolean draggable = true;
    protected boolean resizable = false;
    protected boolean collapsable = false;
    protected PFDPrimitive collapsed;
    protected boolean expandable = false;
    protected PFDPrimitive expanded;
    protected boolean forceRender = false;
    protected boolean enableUpdate = true;
    protected String flowDirection = "Right";
    protected String toolTipText;

    protected String name;
    protected String pfdItemId;
    protected boolean customSelection = false;

    protected transient PropertyChangeSupport changeSupport;
    protected transient Vector mouseListeners;
    protected transient Vector mouseMotionListeners;
    protected transient Map actions;

    public PFDPrimitive() {
        selectionPen.setColor(new java.awt.Color(0, 0, 160));
        selectionPen.setLineWidth(1);
    }

    public PFDPrimitive(Point p, Dimension size) {
        this();
        bbox.setBounds(p.x, p.y, size.width, size.height);
        visualBBox.setBounds(bbox);
    }

    public PFDPrimitive(Rectangle r) {
        this();
        bbox.setBounds(r);
        visualBBox.setBounds(bbox);
    }

    // ------------------------------------------------------------------ rendering

    protected abstract void render(Graphics2D g2d, PFDView v);

    /** Draws the primitive selected: as usual, then its box in the selection pen. */
    protected void renderSelected(Graphics2D g2d, PFDView v) {
        render(g2d, v);
        selectionPen.apply(g2d);
        g2d.drawRect(bbox.x - 1, bbox.y - 1, bbox.width + 1, bbox.height + 1);
    }

    protected void renderFocused(Graphics2D g2d, PFDView v) {
        renderSelected(g2d, v);
    }

    /** Draws the primitive in the overview window (plain rendering by default). */
    protected void renderOverview(Graphics2D g2d, PFDView v) {
        if (visible) {
            render(g2d, v);
        }
    }

    public void paint(Graphics2D g2d) {
        paint(g2d, theView);
    }

    public void paint(Graphics2D g2d, PFDView v) {
        if (!visible || !isRenderNeeded(v)) {
            return;
        }
        render(g2d, v);
    }

    public void paint(Graphics2D g2d, PFDView v, boolean selected, boolean focused) {
        if (!visible || !isRenderNeeded(v)) {
            return;
        }
        if (focused) {
            renderFocused(g2d, v);
        } else if (selected) {
            renderSelected(g2d, v);
        } else {
            render(g2d, v);
        }
    }

    /**
     * Whether the primitive is drawn in the view's current render mode: 0 everything, 1 what is not being dragged,
     * 2 only what is being dragged.
     */
    protected boolean isRenderNeeded(PFDView v) {
        if (v == null || forceRender) {
            return true;
        }
        switch (v.renderMode) {
        case 1:
            return !v.isDragged(this);
        case 2:
            return v.isDragged(this) || (group != null && group.isRenderNeeded(v));
        default:
            return true;
        }
    }

    public boolean isForceRender() {
        return forceRender;
    }

    public void setForceRender(boolean b) {
        forceRender = b;
    }

    // ------------------------------------------------------------------ change handling

    /** Runs when the primitive is shown in a view: brings it up to date and gives it the model's style. */
    protected void build(PFDView v) {
        update("all", v);
        if (model != null && model.getStyle() != null) {
            update("style", v);
        }
    }

    /** Brings the primitive up to date after a change of <code>property</code>. */
    protected void update(String property, PFDView v) {
        if (property == null) {
            return;
        }
        if (property.equals("bbox") || property.equals("all")) {
            updateVisualBBox();
        }
        if (property.equals("style") && model != null && model.getStyle() != null) {
            updateStyle(model.getStyle());
        }
    }

    /** Takes colours from a style; nothing by default. */
    protected void updateStyle(com.ralnoro.graphics.styles.Style style) {
    }

    /** Takes colours from the model's style. */
    protected void updateStyle() {
        if (model != null && model.getStyle() != null) {
            updateStyle(model.getStyle());
        }
    }

    protected void updateVisualBBox() {
        oldVisualBBox.setBounds(visualBBox);
        visualBBox.setBounds(bbox);
        if (customSelection) {
            visualBBox.add(getCustomSelectionBBox());
        }
    }

    public void disableChangeUpdate() {
        enableUpdate = false;
    }

    public void enableChangeUpdate() {
        enableUpdate = true;
    }

    public boolean isChangeUpdateEnabled() {
        return enableUpdate;
    }

    public void firePropertyChange(String property) {
        if (!enableUpdate) {
            return;
        }
        updateIfShown(property);
        if (changeSupport != null) {
            changeSupport.firePropertyChange(property, null, null);
        }
        if (group != null && !"visible".equals(property) && group.isChangeUpdateEnabled()
                && ("bbox".equals(property) || "size".equals(property) || "all".equals(property))) {
            group.markBBoxDirty();
            group.firePropertyChange("bbox");
        }
        if (model != null && model.isChangeUpdateEnabled()) {
            model.fireModelChange(7, property, this);
        }
    }

    public void firePropertyChange(String property, Object oldValue, Object newValue) {
        if (!enableUpdate) {
            return;
        }
        updateIfShown(property);
        if (changeSupport != null) {
            changeSupport.firePropertyChange(property, oldValue, newValue);
        }
        if (model != null && model.isChangeUpdateEnabled()) {
            model.fireModelChange(7, property, this);
        }
    }

    /**
     * Updates the primitive for a changed property once it belongs to a model, view or group; until then a group
     * only marks its box for recomputing, and {@link #build(PFDView)} brings everything up to date when it is shown.
     */
    private void updateIfShown(String property) {
        if (theView != null || model != null || group != null) {
            update(property, theView);
        } else if (this instanceof PFDGroup) {
            ((PFDGroup) this).markBBoxDirty();
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        if (changeSupport == null) {
            changeSupport = new PropertyChangeSupport(this);
        }
        changeSupport.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        if (changeSupport != null) {
            changeSupport.removePropertyChangeListener(l);
        }
    }

    // ------------------------------------------------------------------ geometry

    protected Rectangle getRBBox() {
        return bbox;
    }

    protected Rectangle getVisualRBBox() {
        return visualBBox;
    }

    /** A copy of the bounding box. */
    public Rectangle getBBox() {
        return new Rectangle(getRBBox());
    }

    public Rectangle getVisualBBox() {
        return new Rectangle(getVisualRBBox());
    }

    public void setBBox(Point p, Dimension d) {
        setBBox(p.x, p.y, d.width, d.height);
    }

    public void setBBox(Rectangle r) {
        setBBox(r.x, r.y, r.width, r.height);
    }

    public void setBBox(int x, int y, int w, int h) {
        if (bbox.x == x && bbox.y == y && bbox.width == w && bbox.height == h) {
            return;
        }
        bbox.setBounds(x, y, w, h);
        firePropertyChange("bbox");
    }

    /** Sets the box even for a primitive that cannot be resized (the view's resize drag ends here). */
    public void setForcedBBox(int x, int y, int w, int h) {
        setBBox(x, y, w, h);
    }

    /** Called when the view's resize drag of this primitive ends. */
    public void endResize() {
        firePropertyChange("bbox");
    }

    public void setLocation(int x, int y) {
        Rectangle r = getRBBox();
        setBBox(x, y, r.width, r.height);
    }

    public void setLocation(Point p) {
        setLocation(p.x, p.y);
    }

    public void setSize(int w, int h) {
        Rectangle r = getRBBox();
        setBBox(r.x, r.y, w, h);
    }

    public void setSize(Dimension d) {
        setSize(d.width, d.height);
    }

    public int getX() {
        return getRBBox().x;
    }

    public int getY() {
        return getRBBox().y;
    }

    public int getWidth() {
        return getRBBox().width;
    }

    public int getHeight() {
        return getRBBox().height;
    }

    public Dimension getSize() {
        Rectangle r = getRBBox();
        return new Dimension(r.width, r.height);
    }

    public Point getLocation() {
        Rectangle r = getRBBox();
        return new Point(r.x, r.y);
    }

    /** The location of a spot (see the class comment) of the bounding box, put into <code>p</code> when given. */
    public Point getSpotLocation(int spot, Point p) {
        return getSpotLocation(getRBBox(), spot, p);
    }

    /** The location of a spot of any rectangle. */
    public Point getSpotLocation(Rectangle r, int spot, Point p) {
        if (p == null) {
            p = new Point();
        }
        int x = r.x;
        int y = r.y;
        int cx = r.x + r.width / 2;
        int cy = r.y + r.height / 2;
        int rx = r.x + r.width;
        int by = r.y + r.height;
        switch (spot) {
        case 1:
            p.setLocation(x, y);
            break;
        case 2:
            p.setLocation(cx, y);
            break;
        case 3:
            p.setLocation(rx, y);
            break;
        case 4:
            p.setLocation(rx, cy);
            break;
        case 5:
            p.setLocation(rx, by);
            break;
        case 6:
            p.setLocation(cx, by);
            break;
        case 7:
            p.setLocation(x, by);
            break;
        case 8:
            p.setLocation(x, cy);
            break;
        default:
            p.setLocation(cx, cy);
            break;
        }
        return p;
    }

    /** Where a spot of the primitive lies for automatic layout (its spot location by default). */
    public Point getLayoutLocation(int spot, Point p) {
        return getSpotLocation(spot, p);
    }

    /** Moves the primitive, for automatic layout, so that its spot lies at <code>p</code>. */
    public void setLayoutLocation(int spot, Point p) {
        setSpotLocation(spot, p);
    }

    /** Moves the primitive so that its spot lies at <code>p</code>. */
    public void setSpotLocation(int spot, Point p) {
        if (p == null) {
            return;
        }
        Point now = getSpotLocation(spot, null);
        Rectangle r = getRBBox();
        setLocation(r.x + p.x - now.x, r.y + p.y - now.y);
    }

    public boolean contains(int x, int y) {
        return getRBBox().contains(x, y);
    }

    public boolean contains(Point p) {
        return contains(p.x, p.y);
    }

    public boolean intersects(int x, int y, int w, int h) {
        return getRBBox().intersects(x, y, w, h);
    }

    /** The primitive at the point: this one when it contains the point. */
    public PFDPrimitive pickPrimitive(int x, int y) {
        return contains(x, y) ? this : null;
    }

    // ------------------------------------------------------------------ selection

    public boolean isSelected() {
        return theView != null && theView.isSelected(this);
    }

    public boolean isCustomSelection() {
        return customSelection;
    }

    /** With a custom selection the primitive draws its own selection and the view draws no handles. */
    public void setCustomSelection(boolean b) {
        customSelection = b;
    }

    protected Rectangle getCustomSelectionBBox() {
        Rectangle r = new Rectangle(bbox);
        r.grow(2, 2);
        return r;
    }

    /** Selects the primitive in the view. */
    public void selectAll(PFDView v) {
        if (v != null && selectable && visible) {
            v.selectPrimitive(this);
        }
    }

    /** Selects the primitive in the view when it lies inside the rectangle. */
    public void selectArea(PFDView v, Rectangle r) {
        if (v != null && selectable && visible && r.contains(getRBBox())) {
            v.selectPrimitive(this);
        }
    }

    // ------------------------------------------------------------------ views and model

    protected void attachView(PFDView v) {
        theView = v;
    }

    protected void detachView(PFDView v) {
        if (theView == v) {
            theView = null;
        }
    }

    public PFDView getView() {
        return theView;
    }

    /** Drops what ties the primitive to others when it is removed. */
    protected void removeAssociation() {
    }

    /** Drops what ties the primitive to its model when it is removed from it. */
    protected void removeModelAssociation() {
        removeAssociation();
    }

    public PFDModel getModel() {
        return model;
    }

    public void setModel(PFDModel m) {
        model = m;
    }

    public PFDLayer getLayer() {
        return layer;
    }

    public void setLayer(PFDLayer l) {
        layer = l;
    }

    public PFDGroup getGroup() {
        return group;
    }

    public void setGroup(PFDGroup g) {
        group = g;
    }

    /** The item this one belongs to: the parent set for it, else its group. */
    public PFDGroup getParent() {
        return parent != null ? parent : group;
    }

    public void setParent(PFDGroup p) {
        parent = p;
    }

    public void bringToFront() {
        if (group != null) {
            group.bringToFront(this);
        } else if (model != null) {
            model.bringToFront(this);
        }
    }

    // ------------------------------------------------------------------ copying

    /** A copy of the primitive; <code>table</code> maps originals to copies. */
    public Object cloneObject(Hashtable table) {
        throw new UnsupportedOperationException(getClass().getName());
    }

    public void copyObject(PFDPrimitive p) {
        p.disableChangeUpdate();
        p.bbox.setBounds(bbox);
        p.visualBBox.setBounds(visualBBox);
        p.pen = pen.copy();
        p.brush = brush.copy();
        p.visible = visible;
        p.selectable = selectable;
        p.draggable = draggable;
        p.resizable = resizable;
        p.name = name;
        p.toolTipText = toolTipText;
        p.flowDirection = flowDirection;
        p.enableChangeUpdate();
    }

    // ------------------------------------------------------------------ properties

    public String getName() {
        return name;
    }

    public void setName(String n) {
        name = n;
    }

    public String getPFDItemId() {
        return pfdItemId;
    }

    public void setPFDItemId(String id) {
        pfdItemId = id;
    }

    public String getToolTipText() {
        return toolTipText;
    }

    public String getToolTipText(MouseEvent e) {
        return getToolTipText();
    }

    public void setToolTipText(String s) {
        toolTipText = s;
    }

    public PFDPen getPen() {
        return pen;
    }

    public void setPen(PFDPen p) {
        pen = p;
        firePropertyChange("pen");
    }

    public PFDBrush getBrush() {
        return brush;
    }

    public void setBrush(PFDBrush b) {
        brush = b;
        firePropertyChange("brush");
    }

    public PFDPen getSelectionPen() {
        return selectionPen;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean b) {
        if (visible == b) {
            return;
        }
        visible = b;
        firePropertyChange("visible");
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean b) {
        selectable = b;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean b) {
        draggable = b;
    }

    public boolean isResizable() {
        return resizable;
    }

    public void setResizable(boolean b) {
        resizable = b;
    }

    public boolean isCollapsable() {
        return collapsable;
    }

    public PFDPrimitive getCollapsed() {
        return collapsed;
    }

    /**
     * Gives the primitive a collapsed form (null for none); this primitive becomes that form's expanded form.
     */
    protected void setCollapsed(PFDPrimitive p) {
        collapsed = p;
        collapsable = p != null;
        if (p != null) {
            p.expanded = this;
            p.expandable = true;
        }
    }

    public boolean isExpandable() {
        return expandable;
    }

    public PFDPrimitive getExpanded() {
        return expanded;
    }

    /** Gives the primitive an expanded form (null for none); this primitive becomes that form's collapsed form. */
    protected void setExpanded(PFDPrimitive p) {
        expanded = p;
        expandable = p != null;
        if (p != null) {
            p.collapsed = this;
            p.collapsable = true;
        }
    }

    /** Puts the collapsed form in this primitive's place (in its group or model), at its location, and hides this one. */
    public void collapse() {
        if (collapsed == null) {
            return;
        }
        Rectangle r = getRBBox();
        collapsed.setLocation(r.x, r.y);
        swap(this, collapsed);
        setVisible(false);
        collapsed.setVisible(true);
    }

    /** Puts the expanded form in this primitive's place, at its location. */
    public void expand() {
        if (expanded == null) {
            return;
        }
        Rectangle r = getRBBox();
        expanded.expandToPoint(r.x, r.y, group);
    }

    /** Shows this (expanded) primitive at x, y in place of its collapsed form, within group <code>g</code>. */
    protected void expandToPoint(int x, int y, PFDGroup g) {
        setLocation(x, y);
        if (collapsed != null) {
            swap(collapsed, this);
        } else if (g != null && !g.containsPrimitive(this)) {
            g.addPrimitive(this);
        }
        setVisible(true);
    }

    /** Replaces <code>out</code> by <code>in</code> in the group or model that holds <code>out</code>. */
    private static void swap(PFDPrimitive out, PFDPrimitive in) {
        PFDGroup g = out.group;
        if (g != null) {
            int i = g.indexOfPrimitive(out);
            g.removePrimitive(out);
            if (!g.containsPrimitive(in)) {
                g.addPrimitive(Math.max(0, Math.min(i, g.getNumPrimitives())), in);
            }
        } else if (out.model != null && out.layer != null && out.layer.containsPrimitive(out)) {
            PFDModel m = out.model;
            PFDLayer l = out.layer;
            int i = l.indexOfPrimitive(out);
            l.removePrimitive(out);
            if (l == m.getDefaultLayer()) {
                if (!m.containsPrimitive(in)) {
                    m.addPrimitive(Math.max(0, Math.min(i, m.getNumPrimitives())), in);
                }
            } else if (!l.containsPrimitive(in)) {
                l.addPrimitive(Math.max(0, Math.min(i, l.getNumPrimitives())), in);
                m.fireModelChange(4, null, in);
            }
        }
    }

    public String getFlowDirection() {
        return flowDirection;
    }

    // ------------------------------------------------------------------ actions and menus

    /** The primitive's action for a key, made once by {@link #createAction(String)}. */
    public Action getAction(String key) {
        if (actions == null) {
            actions = new HashMap();
        }
        Action a = (Action) actions.get(key);
        if (a == null) {
            a = createAction(key);
            if (a != null) {
                actions.put(key, a);
            }
        }
        return a;
    }

    /** Makes an action for a key; by default the view's action of that key. */
    protected Action createAction(String key) {
        return theView == null ? null : theView.getAction(key);
    }

    /** The items of the primitive's pop-up menu: cut, copy and delete. */
    public List getMenuItems() {
        List items = new Vector();
        String[] keys = { "ACTION_CUT", "ACTION_COPY", "ACTION_DELETE" };
        for (int i = 0; i < keys.length; i++) {
            Action a = theView == null ? null : theView.getAction(keys[i]);
            if (a != null) {
                items.add(new JMenuItem(a));
            }
        }
        return items;
    }

    // ------------------------------------------------------------------ mouse events

    public void addMouseListener(MouseListener l) {
        if (mouseListeners == null) {
            mouseListeners = new Vector();
        }
        if (!mouseListeners.contains(l)) {
            mouseListeners.add(l);
        }
    }

    public void removeMouseListener(MouseListener l) {
        if (mouseListeners != null) {
            mouseListeners.remove(l);
        }
    }

    public void addMouseMotionListener(MouseMotionListener l) {
        if (mouseMotionListeners == null) {
            mouseMotionListeners = new Vector();
        }
        if (!mouseMotionListeners.contains(l)) {
            mouseMotionListeners.add(l);
        }
    }

    public void removeMouseMotionListener(MouseMotionListener l) {
        if (mouseMotionListeners != null) {
            mouseMotionListeners.remove(l);
        }
    }

    /** Takes an event from the view (its source) and hands it to this primitive's listeners. */
    public void dispatchEvent(MouseEvent e) {
        if (e.getSource() instanceof PFDView) {
            theView = (PFDView) e.getSource();
        }
        dispatchEventToSelf(e);
    }

    /** Hands the event to this primitive's listeners, with this primitive as the source. */
    public void dispatchEventToSelf(MouseEvent e) {
        if (e.getSource() instanceof PFDView) {
            theView = (PFDView) e.getSource();
        }
        Vector ml = mouseListeners == null ? null : (Vector) mouseListeners.clone();
        Vector mml = mouseMotionListeners == null ? null : (Vector) mouseMotionListeners.clone();
        int id = e.getID();
        boolean motion = id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_DRAGGED;
        if (motion ? mml == null || mml.isEmpty() : ml == null || ml.isEmpty()) {
            return;
        }
        MouseEvent me = new MouseEvent(e.getComponent(), id, e.getWhen(), e.getModifiersEx(), e.getX(), e.getY(),
                e.getClickCount(), e.isPopupTrigger(), e.getButton());
        me.setSource(this);
        if (motion) {
            for (int i = 0; i < mml.size() && !me.isConsumed(); i++) {
                MouseMotionListener l = (MouseMotionListener) mml.get(i);
                if (id == MouseEvent.MOUSE_MOVED) {
                    l.mouseMoved(me);
                } else {
                    l.mouseDragged(me);
                }
            }
        } else {
            for (int i = 0; i < ml.size() && !me.isConsumed(); i++) {
                MouseListener l = (MouseListener) ml.get(i);
                switch (id) {
                case MouseEvent.MOUSE_PRESSED:
                    l.mousePressed(me);
                    break;
                case MouseEvent.MOUSE_RELEASED:
                    l.mouseReleased(me);
                    break;
                case MouseEvent.MOUSE_CLICKED:
                    l.mouseClicked(me);
                    break;
                case MouseEvent.MOUSE_ENTERED:
                    l.mouseEntered(me);
                    break;
                case MouseEvent.MOUSE_EXITED:
                    l.mouseExited(me);
                    break;
                default:
                    break;
                }
            }
        }
        if (me.isConsumed()) {
            e.consume();
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseDragged(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
}
