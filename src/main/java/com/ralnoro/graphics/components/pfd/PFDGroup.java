package com.ralnoro.graphics.components.pfd;

import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A group contains a vector of children and a BBox. The vector of
 * children is maintained in the order in which the children
 * were added (i.e., increasing Z order). Transformation (such as scale,
 * resize, move) to a group maps to scale, resize, move all children
 * in the group.
 */
public class PFDGroup extends PFDPrimitive implements PFDListInterface {
  //=====================================================
  //
  // fields
  //
  //=====================================================
  protected Vector children;
  protected boolean bboxDirty;
  protected Insets borderInsets;
  protected boolean editable;
  protected boolean breakable;

  //=====================================================
  //
  // fields for properties
  //
  //=====================================================
  protected boolean movesWithChildren = false;

  //=====================================================
  //
  // constructor
  //
  //=====================================================
  public PFDGroup() {
    super();

    breakable = true; // default
    editable = false;

    bboxDirty = true;
    children = new Vector();
    brush.setStyle(0); // default
    pen.setStyle(0); // default

    borderInsets = new Insets(0, 0, 0, 0);
    
    // The group listens to its own mouse events so that events can be
    // passed on to the children.
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  ////////////////////////////////////////////////////////////
  //
  // Property accessors
  //
  ////////////////////////////////////////////////////////////
  /**
   * Returns whether this group is breakable.
   */
  public boolean isBreakable() {
    return breakable;
  }

  public void setBreakable(boolean b) {
    if (breakable == b) {
      return;
    }
    breakable = b;
    firePropertyChange("breakable"); // NOI18N
  }

  /**
   * When editable, a child can be selected from the group and can be
   * operated on separately via picking.
   */
  public boolean isEditable() {
    return editable;
  }

  public void setEditable(boolean b) {
    if (editable == b) {
      return;
    }
    editable = b;
    firePropertyChange("editable"); // NOI18N
  }

  /**
   * Specifies a border around the children of the container.
   * Negative values are treated as 0.
   */
  public void setBorderInsets(Insets insets) {
    // A null argument is ignored. The new insets take effect at the next calculateBBox, since no
    // change is fired and the bounds are not marked dirty.
    if (insets != null) {
      borderInsets.bottom = (insets.bottom < 0) ? 0 : insets.bottom;
      borderInsets.top = (insets.top < 0) ? 0 : insets.top;
      borderInsets.left = (insets.left < 0) ? 0 : insets.left;
      borderInsets.right = (insets.right < 0) ? 0 : insets.right;
    }
  }

  public Insets getBorderInsets() {
    // A copy is returned, so changing it does not affect the group.
    return new Insets(borderInsets.top, borderInsets.left, borderInsets.bottom, borderInsets.right);
  }

  //=====================================================
  //
  // methods
  //
  //=====================================================
  protected void markBBoxDirty() {
    bboxDirty = true;
  }

  protected Rectangle getRBBox() {
    if (bboxDirty) {
      calculateBBox();
    }
    return super.getRBBox();
  }
  
  protected Rectangle getVisualRBBox() {
    if (bboxDirty) {
      calculateBBox();
    }
    return super.getVisualRBBox();
  }

  /**
   * For brush style 2 or a collapsable group the whole bounds count;
   * otherwise the point must also lie within one of the children.
   */
  public boolean contains(int x, int y) {
    // With brush style 2 or when collapsable, any point in the bounds hits. Otherwise gaps between
    // children miss.
    if ((brush.getStyle() == 2) || isCollapsable()) {
      return super.contains(x, y);
    }

    // The bounds test runs first, so the per-child tests only run for points inside the group.
    if (!super.contains(x, y)) {
      return false;
    }
    // get the children of this group
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      // if the point is in any of the children of this group
      if (p.contains(x, y)) {
        // return true
        return true;
      }
    }
    // if we got here, then return false
    return false;
  }

  /**
   * Returns true if the given primitive is a child of this group or
   * of any subgroups.
   */
  public boolean isChild(PFDPrimitive primitive) {
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      // Children are compared by identity, depth-first.
      if (p == primitive) {
        return true;
      }
      if (p instanceof PFDGroup) {
        PFDGroup g = (PFDGroup) p;
        if (g.isChild(primitive)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns true if the given primitive is an expanded child of this
   * group or of any subgroups.
   */
  public boolean isExpandedChild(PFDPrimitive primitive) {
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (p == primitive) {
        return true;
      }
      if (p instanceof PFDGroup) {
        PFDGroup g = (PFDGroup) p;
        if (g.isExpandedChild(primitive)) {
          return true;
        }
      }
    }
    // now check for this group being expandable in the case where 
    // the primitive is the expanded part of that group
    // we check for expansion AFTER looking at our real kids since
    // the expanded part might be one of our kids
    if (expandable) {
      if (primitive == expanded) {
        return true;
      }
      if (expanded instanceof PFDGroup) {
        return ((PFDGroup) expanded).isExpandedChild(primitive);
      }
    }
    return false;
  }

  /**
   * Set all components in this group and any subgroups, and the links
   * inside the group, to be visible (or invisible).
   */
  public void setVisible(boolean visible) {
    // The group is set first, then its children, then the links whose other end lies inside this
    // group.
    super.setVisible(visible);
    setChildrenVisible(visible);
    setIntradiagramLinksVisible(this, visible);
  }

  /**
   * Set all components in this group and any subgroups to be
   * visible (or invisible). Does not handle links.
   */
  protected void setChildrenVisible(boolean visible) {
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = getPrimitive(i);
      // Only components and groups are set here. Links are handled by setIntradiagramLinksVisible.
      if (p instanceof PFDComponentPrimitive || p instanceof PFDGroup) {
        p.setVisible(visible);
      }
    }
  }

  /**
   * Returns true if this group or any subgroup contains a PFDComponentPrimitive.
   */
  public boolean hasComponentPrimitives() {
    PFDPrimitive p;
    for (int i = 0; i < children.size(); i++) {
      p = getPrimitive(i);
      if (p instanceof PFDComponentPrimitive) {
        return true;
      }
      if (p instanceof PFDGroup) {
        PFDGroup g = (PFDGroup) p;
        if (g.hasComponentPrimitives()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Given a location in the canvas, find the first visible PFDPort
   * containing that location. If none is found, then return
   * null. Used primarily for linking.
   */
  public PFDPort pickPort(int x, int y) {
    // Children are searched in add order, so the bottom-most port wins. Only subgroups that
    // contain the point are searched.
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (p.contains(x, y)) {
        if (p instanceof PFDPort && p.isVisible()) {
          return (PFDPort) p;
        } else if (p instanceof PFDGroup) {
          PFDGroup g = (PFDGroup) p;
          PFDPort port = g.pickPort(x, y);
          if (port != null) {
            return port;
          }
        }
      }
    }
    return null;
  }

  public int getNumPrimitives() {
    return children.size();
  }

  public boolean hasNoPrimitives() {
    return children.isEmpty();
  }

  public boolean containsPrimitive(PFDPrimitive p) {
    return children.contains(p);
  }

  public boolean addPrimitive(PFDPrimitive p) {
    if (p == null) {
      return false;
    }
    boolean success = children.add(p);
    if (!success) {
      return false;
    }
    p.setModel(model);
    p.setLayer(layer);
    p.setGroup(this);
    if (model != null) {
      model.fireModelChange(13, null, p);
    }
    firePropertyChange("children"); // NOI18N
    return true;
  }

  public void addPrimitive(int index, PFDPrimitive p) {
    // p must not be null. An index outside 0..size throws from Vector.
    children.add(index, p);
    p.setModel(model);
    p.setLayer(layer);
    p.setGroup(this);
    if (model != null) {
      model.fireModelChange(13, null, p);
    }
    firePropertyChange("children"); // NOI18N
  }

  public boolean removePrimitive(PFDPrimitive p) {
    boolean success = children.remove(p);
    if (!success) {
      return false;
    }
    p.setModel(null);
    p.setLayer(null);
    p.setGroup(null);
    if (model != null) {
      model.fireModelChange(14, null, p);
    }
    firePropertyChange("children"); // NOI18N
    return true;
  }

  public PFDPrimitive removePrimitive(int index) {
    // An index outside the range throws from Vector.
    PFDPrimitive p = (PFDPrimitive) children.remove(index);
    if (p == null) {
      return null;
    }
    p.setModel(null);
    p.setLayer(null);
    p.setGroup(null);
    if (model != null) {
      model.fireModelChange(14, null,
                            p);
    }
    firePropertyChange("children"); // NOI18N
    return p;
  }

  public void removeAllPrimitives() {
    // Only the children property change is fired here, with no model change per child.
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      p.setModel(null);
      p.setLayer(null);
      p.setGroup(null);
    }
    children.removeAllElements();
    firePropertyChange("children"); // NOI18N
  }

  public PFDPrimitive getPrimitive(int index) {
    return (PFDPrimitive) children.get(index);
  }

  public PFDPrimitive setPrimitive(int index, PFDPrimitive p) {
    // Only the slot is swapped and the change fired. The model, layer and group of both primitives
    // are left as they were.
    PFDPrimitive mp = (PFDPrimitive)children.set(index, p);
    firePropertyChange("children"); // NOI18N
    return mp;
  }

  public int indexOfPrimitive(PFDPrimitive p) {
    return children.indexOf(p);
  }

  /**
   * Draws the group and its children.
   */
  protected synchronized void render(Graphics2D g2d, PFDView v) {

    // render the group itself
    if (brush.getStyle() != 0) {
      brush.apply(g2d);
      g2d.fillRect(bbox.x, bbox.y, bbox.width, bbox.height);
    }

    // render the children
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      p.paint(g2d, v);
    }

    if (pen.getStyle() != 0) {
      pen.apply(g2d);
      // width-1 keeps the outline inside the bounds. For example, bounds (10,10,100,50) give x
      // from 10 to 109.
      g2d.drawRect(bbox.x, bbox.y, bbox.width - 1, bbox.height - 1);
    }
  }

  /**
   * Renders the group in an "overview".
   */
  protected synchronized void renderOverview(Graphics2D g2d, PFDView v) {
    if (!visible) {
      return;
    }

    // render the children
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      p.renderOverview(g2d, v);
    }
  }

  /**
   * Draws the group and its children in selected state.
   */
  protected synchronized void renderSelected(Graphics2D g2d, PFDView v) {

    // render the selection for this group
    if (brush.getStyle() != 0) {
      brush.apply(g2d);
      g2d.fillRect(bbox.x, bbox.y, bbox.width + 1, bbox.height + 1);
    }

    // render the children as selected
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      p.paint(g2d, v, true, false);
    }

    if (pen.getStyle() != 0) {
      pen.apply(g2d);
      // The selected outline lies one pixel outside the bounds. For bounds (10,10,100,50) it spans
      // x from 9 to 111.
      g2d.drawRect(bbox.x - 1, bbox.y - 1, bbox.width + 2, bbox.height + 2);
    }
  }

  /**
   * Draws the group and its children in focused state.
   */
  protected synchronized void renderFocused(Graphics2D g2d, PFDView v) {

    // render the selection for this group
    if (brush.getStyle() != 0) {
      brush.apply(g2d);
      g2d.fillRect(bbox.x, bbox.y, bbox.width + 1, bbox.height + 1);
    }

    // render the children as focused
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      p.paint(g2d, v, true, true);
    }

    if (pen.getStyle() != 0) {
      pen.apply(g2d);
      g2d.drawRect(bbox.x - 1, bbox.y - 1, bbox.width + 2, bbox.height + 2);
    }
  }

  /**
   * Offset all group children accordingly. A hidden collapsed
   * representation is moved to the new location as well.
   *
   * Change updating is disabled while the children are moved so as to
   * avoid a notification per child offset.
   */
  public void setLocation(int x, int y) {

    disableChangeUpdate();

    // adjust collapsed location
    if (collapsable && !collapsed.isVisible()) {
      collapsed.setLocation(x, y);
    }

    // calculate the difference
    Rectangle myBBox = getRBBox();
    int dx = x - myBBox.x;
    int dy = y - myBBox.y;

    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);

      // set the location of this child
      p.setLocation(p.getX() + dx, p.getY() + dy);
    }

    // Updates come back on only after every child has moved. The bounds are then rebuilt from the
    // children's new places.
    enableChangeUpdate();
    
    calculateBBox();
    firePropertyChange("bbox"); // NOI18N
  }

  /**
   * Builds all children, then the group itself, keeping the group's
   * top-left spot at its previous location.
   */
  protected void build(PFDView v) {
    // The spot is read before anything is rebuilt and put back afterwards, so building does not
    // move the group.
    Point pt = getSpotLocation(1, null);

    // The loop runs over a snapshot, so changes to children made while a child builds do not
    // disturb it.
    Vector myChildren = new Vector();
    myChildren.addAll(children);

    for (int i = 0; i < myChildren.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) myChildren.elementAt(i);
      p.setModel(model);
      p.setLayer(layer);
      p.build(v);
    }

    super.build(v);

    this.setSpotLocation(1, pt);
  }

  /**
   * Recalculates the bbox when needed, then updates the group itself.
   */
  protected void update(String property, PFDView v) {
    // A change of children may change the union, so the parent group is told its bounds may have
    // changed too. A plain "bbox" change only recalculates and does not notify the parent.
    if (property.equals("all")
        || property.equals("children")) {
      calculateBBox();
      // if our group changed, notify it that its bbox may have as well
      if (getGroup() != null) {
        getGroup().firePropertyChange("bbox"); // NOI18N
      }
    } else if (property.equals("bbox")) {
      calculateBBox();
    }
    super.update(property, v);
  }

  /**
   * Updates bbox and visualBBox from the children.
   */
  protected void calculateBBox() {
    // The previous visual bounds are saved before recalculation, so the area the group covered
    // before the change stays available.
    oldVisualBBox.setBounds(visualBBox);

    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      // The first child seeds the union as is. Later children count only when their bounds are
      // non-null and non-empty, so an empty child cannot stretch the union toward its location.
      if (i == 0) {
        bbox.setBounds(p.getRBBox());  
        visualBBox.setBounds(p.getVisualRBBox());
      } else {
        if (p.getRBBox() != null && !p.getRBBox().isEmpty())
          bbox.add(p.getRBBox()); // bbox becomes the union of all children bboxes
        if (p.getVisualRBBox() != null && !p.getVisualRBBox().isEmpty())
          visualBBox.add(p.getVisualRBBox());
      }
    }

    // Insets widen the union of the children. For example, children spanning (10,20,100,50) with
    // insets top 3, left 5, bottom 3, right 5 give (5,17,110,56).
    bbox.x -= borderInsets.left;
    bbox.y -= borderInsets.top;
    bbox.width += borderInsets.left + borderInsets.right;
    bbox.height += borderInsets.top + borderInsets.bottom;
    
    // visualBBox should contain bbox
    visualBBox.add(bbox);
    
    if (isCustomSelection()) {
      visualBBox.add(getCustomSelectionBBox());
    }

    // The flag is cleared only at the end, so getRBBox keeps recalculating until a full pass has
    // finished.
    bboxDirty = false;
  }

  /**
   * Find the port in this group or its subgroups nearest to the location.
   */
  protected PFDPort getNearestPort(int x, int y) {
    // An invisible group yields no port, and neither do its subgroups.
    if (!visible) {
      return null;
    }

    // find the closest port within this group.
    double d = Double.MAX_VALUE;
    PFDPort nearest = null;

    // Searched from the top down. The strict comparison keeps the first port found on a tie, so
    // the higher one wins.
    for (int i = getNumPrimitives() - 1; i >= 0; i--) {
      PFDPrimitive p = getPrimitive(i);
      if (p instanceof PFDPort) {
        PFDPort port = (PFDPort) p;
        double temp = (x - port.getX()) * (x - port.getX()) +
          (y - port.getY()) * (y - port.getY());
        double dist = Math.sqrt(temp);
        if (dist < d) {
          d = dist;
          nearest = port;
        }
      } else if (p instanceof PFDGroup) {
        PFDGroup g = (PFDGroup) p;
        PFDPort port = g.getNearestPort(x, y);
        if (port != null) {
          double temp = (x - port.getX()) * (x - port.getX()) +
            (y - port.getY()) * (y - port.getY());
          double dist = Math.sqrt(temp);
          if (dist < d) {
            d = dist;
            nearest = port;
          }
        }
      }
    }
    return nearest;
  }

  /**
   * Force the bbox of the container to a specific value.
   * The children's bboxes are scaled by the ratio of the new size to the
   * old container size, and placed relative to the new origin.
   * Links are not resized.
   */
  public void setForcedBBox(int x, int y, int w, int h) {

    // check resizability
    if (!resizable) {
      return;
    }

    // Negative origins are clamped to 0 before children are placed.
    x = Math.max(0, x);
    y = Math.max(0, y);

    // adjust collapsed location
    if (collapsable && !collapsed.isVisible()) {
      collapsed.setLocation(x, y);
    }

    // Each child is scaled by the ratio of new to old size about the old origin. For example, old
    // bounds (0,0,100,50) forced to 200x100 give sx=sy=2, and a child at (10,10,20,20) becomes
    // (x+20,y+20,40,40). Math.rint rounds halves to even.
    double sx = (double) w / bbox.width;
    double sy = (double) h / bbox.height;

    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);

      // don't set link sizes
      if (p instanceof PFDLink) {
        continue;
      }

      Rectangle r = p.getRBBox();
      p.setForcedBBox(x + (int) Math.rint(sx * (r.x - bbox.x)),
                      y + (int) Math.rint(sy * (r.y - bbox.y)),
                      (int) Math.rint(sx * r.width),
                      (int) Math.rint(sy * r.height));
    }
    // Only marked dirty here. The next getRBBox rebuilds the bounds from the resized children.
    bboxDirty = true;
    firePropertyChange("bbox"); // NOI18N
  }

  /**
   * Attaches the view to the group and all of its children.
   */
  protected void attachView(PFDView v) {
    super.attachView(v);
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      p.attachView(v);
    }
  }

  /**
   * Detaches the view from the group and all of its children.
   */
  protected void detachView(PFDView v) {
    super.detachView(v);
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      p.detachView(v);
    }
  }
  
  /**
   * Given a location in the canvas, find the top-most PFDPrimitive
   * under the point.
   */
  public PFDPrimitive pickPrimitive(int x, int y) {

    if (!contains(x, y)) {
      return null;
    }

    // If a group is not editable, then return the group itself because
    // the children are not independently movable. If it is editable, then
    // loop through the children to determine what was picked.
    if (!editable) {
      return this;
    }

    // If the parent wants editing, then we want to return the top-most child
    // that could be picked.
    PFDPrimitive p = pickPrimitive(x, y, PFDPrimitive.class);
    // PFDPrimitive.class matches every child, so this is the top-most child under the point. Its
    // own pickPrimitive lets an editable subgroup pick further down.
    if (p != null) {
      return p.pickPrimitive(x, y);
    }
    return this;
  }
  
  /**
   * Returns the top-most PFDPrimitive of type class. This gives a way
   * of determining exactly what kind of node has been picked.
   */
  public PFDPrimitive pickPrimitive(int x, int y, Class c) {

    // Top-most first. A child group that does not match c is searched even when its own bounds
    // miss the point.
    for (int i = children.size() - 1; i >= 0; i--) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (c.isInstance(p) && p.contains(x, y)) {
        return p;
      } else if (p instanceof PFDGroup) {
        PFDPrimitive pp = ((PFDGroup) p).pickPrimitive(x, y, c);
        if (pp != null) {
          return pp;
        }
      }
    }

    return null;
  }

  /**
   * Returns the top-most PFDPrimitive of type class, but only if the pick
   * passes through the last group into which we have recursed.
   * This avoids the problem of pickPrimitive(x, y) with sub groups - it
   * picks the group and doesn't allow you to pick the primitive inside.
   */
  public PFDPrimitive pickTopPrimitive(int x, int y, Class c) {
    // The first child under the point decides the result. Lower siblings are never tried, even if
    // this returns null.
    for (int i = children.size() - 1; i >= 0; i--) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (p.contains(x, y)) {
        // return first primitive passed after recursion through group
        if (c.isInstance(p)) {
          return p;
        } else {        
          if (p instanceof PFDGroup) {
            return ((PFDGroup)p).pickTopPrimitive(x, y, c);
          } // not a group, but thru some wrapper - don't recurse through
          return null;
        }
      }
    }
    return null;
  }

  /**
   * Returns the first PFDPrimitive of type class that intersects the
   * rect (x, y, width, height).
   */
  public PFDPrimitive pickPrimitive(int x, int y, int width, int height, Class c) {
    // Unlike the point picks, this searches in add order, so the bottom-most match wins.
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (c.isInstance(p) && p.intersects(x, y, width, height)) {
        return p;
      } else if (p instanceof PFDGroup) {
        PFDPrimitive pp = ((PFDGroup) p).pickPrimitive(x, y, width, height, c);
        if (pp != null) {
          return pp;
        }
      }
    }
    return null;
  }

  /**
   * Returns the contained primitive with the given name.
   */
  public PFDPrimitive getNamedPrimitive(String name) {
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);        
      // name must not be null. Children with a null name never match. The search is depth-first in
      // add order.
      if (name.equals(p.getName())) {
        return p;
      } else if (p instanceof PFDGroup) {
        PFDGroup g = (PFDGroup) p;
        PFDPrimitive pr = g.getNamedPrimitive(name);
        if (pr != null) {
          return pr;
        }
      }        
    }
    return null;
  }

  /**
   * Supporting copy and paste functions
   */
  public Object cloneObject(Hashtable table) {
    PFDGroup clone = new PFDGroup();

    // The clone is registered before the children are cloned, so child clones and a later
    // redirectLinks can find it through the table.
    table.put(this, clone);

    copyObject(clone);

    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      PFDPrimitive np = (PFDPrimitive) p.cloneObject(table);
      // addPrimitive sets the model, layer and group of each child clone and fires the change
      // events.
      clone.addPrimitive(np);
    }

    clone.calculateBBox();
    return clone;
  }

  public void copyObject(PFDGroup toObject) {
    super.copyObject(toObject);
    toObject.setBreakable(isBreakable());
    toObject.setEditable(isEditable());
    toObject.setBorderInsets(getBorderInsets());
    toObject.setMovesWithChildren(getMovesWithChildren());
  }

  // redirect all links contained somewhere in this group,
  // or in a subgroup, to the corresponding ports in this
  // copy
  protected void redirectLinks(Hashtable table) {
    // Every link and both its ports must already be keys in the table, as cloneObject leaves them.
    // Otherwise copiedLink is null here.
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (p instanceof PFDLink) {
        PFDLink ln = (PFDLink) p;
        PFDLink copiedLink = (PFDLink) table.get(ln);
        PFDPort copiedFromPort = (PFDPort) table.get(ln.getFromPort());
        PFDPort copiedToPort = (PFDPort) table.get(ln.getToPort());

        copiedLink.setFromPort(copiedFromPort);
        copiedLink.setToPort(copiedToPort);
      } else if (p instanceof PFDGroup) {
        PFDGroup g = (PFDGroup) p;
        g.redirectLinks(table);
      }
    }
  }

  protected void buildInterdiagramLinkMaps(PFDGroup group, Hashtable linkMap,
                                           PFDPort in, PFDPort out) {
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (p instanceof PFDPort) {
        PFDPort port = (PFDPort) p;
        if (!port.hasNoLinks()) {
          Vector modelRemoveList = new Vector();
          for (int j = 0; j < port.getNumLinks(); j++) {
            PFDLink l = port.getLink(j);
            if (!l.isVisible()) {
              continue;
            }
            PFDPort from = l.getFromPort();
            PFDPort to = l.getToPort();
            PFDLink collapsedLink = null;

            // inter-group links
            if ((from != port) && !group.isChild(from)) {
              // An existing link with the same ends and the same control flag is reused, so
              // several crossing links collapse to one.
              collapsedLink = getExistingLink(from, in, l.isControl());

              // create a new collapsed link only if one does not
              // already exist for that port
              if (collapsedLink == null) {
                collapsedLink = l.createCollapsedLink();
                collapsedLink.setToPort(in);
                collapsedLink.setFromPort(from);
                getModel().addPrimitive(collapsedLink);
              }
            } else if ((to != port) && !group.isChild(to)) {
              collapsedLink = getExistingLink(out, to, l.isControl());

              // create a new collapsed link only if one does not
              // already exist for that port
              if (collapsedLink == null) {
                collapsedLink = l.createCollapsedLink();
                collapsedLink.setToPort(to);
                collapsedLink.setFromPort(out);
                getModel().addPrimitive(collapsedLink);
              }
            }
            // links to be removed from the model are collected here and
            // removed after the loop, since removing them while iterating
            // would change the port's link list
            if (collapsedLink != null) {
              // If l was itself the value of an entry, such as a collapsed link from an earlier
              // pass, those entries now point to the new link and l is dropped from the model.
              boolean removeOldLink = putWithRecursion(linkMap, l,
                                                       collapsedLink);
              if (removeOldLink) {
                modelRemoveList.addElement(l);
              }
            }
          }
          // Change updates are off during the removals, so they are sent together rather than one
          // per link.
          getModel().disableChangeUpdate();
          for (int k = 0; k < modelRemoveList.size(); k++) {
            getModel().removePrimitive((PFDLink) modelRemoveList.elementAt(k));
          }
          getModel().enableChangeUpdate();
        }
      } else if (p instanceof PFDGroup) {
        PFDGroup g = (PFDGroup) p;
        g.buildInterdiagramLinkMaps(group, linkMap, in, out);
      }
    }
  }

  protected static PFDLink getExistingLink(PFDPort from, PFDPort to, boolean isControl) {
    if ((from == null) || (to == null)) {
      return null;
    }

    Vector fromLinks = from.getFromLinks();
    for (int i = 0; i < fromLinks.size(); i++) {
      PFDLink l = (PFDLink) fromLinks.elementAt(i);
      if ((to == l.getToPort()) && l.isControl() == isControl) {
        return l;
      }
    }
    return null;
  }

  // if no entry maps to key, behaves like map.put and returns false;
  // otherwise every entry that maps to key is remapped to value
  // and true is returned
  protected static boolean putWithRecursion(Hashtable map, Object key, Object value) {
    if (map == null) {
      return false;
    }

    Vector keys = getKeys(map, key);
    if (keys != null) {
      // remap all keys_i pointing to key to the new value
      for (Enumeration e = keys.elements(); e.hasMoreElements(); ) {
        map.put(e.nextElement(), value);
      }
      return true;
    } else {
      // not present, behave like map.put
      map.put(key, value);
      return false;
    }
  }

  /**
   * containsValue tests with equals, but the loop keeps only keys whose value is the same object.
   * Returns null rather than an empty vector when nothing matches.
   */
  protected static Vector getKeys(Hashtable map, Object value) {
    if (map == null || !map.containsValue(value)) {
      return null;
    }

    Vector keys = new Vector();
    for (Enumeration en = map.keys();
         en.hasMoreElements(); ) {
      Object k = en.nextElement();
      Object v = map.get(k);
      if (v != null && (v == value)) {
        keys.add(k);
      }
    }
    return (keys.size() > 0) ? keys : null;
  }

  protected void setInterdiagramLinksVisible(PFDGroup group, boolean visible) {
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (p instanceof PFDPort) {
        PFDPort port = (PFDPort) p;
        if (!port.hasNoLinks()) {
          for (int j = 0; j < port.getNumLinks(); j++) {
            PFDLink l = port.getLink(j);

            PFDPort from = l.getFromPort();
            PFDPort to = l.getToPort();

            // inter-group links
            if ((from != port) && !group.isChild(from)) {
              l.setVisible(visible);
            } else if ((to != port) && !group.isChild(to)) {
              l.setVisible(visible);
            }
          }
        }
      } else if (p instanceof PFDGroup) {
        PFDGroup g = (PFDGroup) p;
        g.setInterdiagramLinksVisible(group, visible);
      }
    }
  }

  protected void setIntradiagramLinksVisible(PFDGroup group, boolean visible) {
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (p instanceof PFDPort) {
        PFDPort port = (PFDPort) p;
        if (!port.hasNoLinks()) {
          for (int j = 0; j < port.getNumLinks(); j++) {
            PFDLink l = port.getLink(j);

            PFDPort from = l.getFromPort();
            PFDPort to = l.getToPort();

            // intra-group links
            if ((from != port) && group.isChild(from)) {
              l.setVisible(visible);
            } else if ((to != port) && group.isChild(to)) {
              l.setVisible(visible);
            }
          }
        }
      } else if (p instanceof PFDGroup) {
        PFDGroup g = (PFDGroup) p;
        g.setIntradiagramLinksVisible(group, visible);
      }
    }
  }


  protected void removeAssociation() {
    super.removeAssociation();
    // The children's model and layer are cleared, but their group is left as it was.
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      p.removeAssociation();
      p.setModel(null);
      p.setLayer(null);
    }
  }

  // Remove primitive from the group; an empty group is then
  // removed from the model.
  protected void primitiveRemoved(PFDPrimitive p) {
    // An empty group removes itself from the model.
    removePrimitive(p);

    if (model != null && hasNoPrimitives()) {
      // if this group has no primitives left, then remove it
      model.removePrimitive(this);
    }
  }

  /**
   * Collects all elements of the given class, recursing into subgroups,
   * into the given vector.
   */
  protected void accumulatePrimitive(Vector v, Class c) {
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      // A matching group is added and then searched as well, so it appears before its own matches.
      if (c.isInstance(p)) {
        v.addElement(p);
      }
      if (p instanceof PFDGroup) {
        ((PFDGroup) p).accumulatePrimitive(v, c);
      }
    }
  }

  /**
   * Similar to accumulatePrimitive, but collects only PFDAbstractNode
   * instances.
   */
  public void accumulateNodes(Vector v) {
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);

      if (PFDAbstractNode.class.isInstance(p)) {
        v.addElement(p);
      }
      if (p instanceof PFDGroup) {
        ((PFDGroup) p).accumulateNodes(v);
      }
    }
  }

  /**
   * Return false if should not render, true otherwise.
   */
  protected boolean isRenderNeeded(PFDView v) {
    if (v == null || forceRender) {
      return true;
    }

    boolean needed = true;
    switch (v.renderMode) {
    case 0:
      needed = true;
      break;
    case 1:
      // With mode 1 the group is skipped while it is dragged, or while a child is dragged if
      // editable. Mode 2 renders only in those cases or when the parent group needs rendering. Any
      // other mode renders.
      needed = !v.isDragged(this) && !(editable && isChildDragged(v));
      break;
    case 2:
      needed = (v.isDragged(this)
                || (editable && isChildDragged(v))
                || (getGroup() != null && getGroup().isRenderNeeded(v)))
        ? true : false;
      break;
    }

    return needed;
  }

  public boolean isChildDragged(PFDView v) {
    for (Enumeration e = children.elements(); e.hasMoreElements(); ) {
      PFDPrimitive p = (PFDPrimitive) e.nextElement();
      if (v.isDragged(p)) {
        return true;
      }
      // Only editable subgroups are searched for dragged children.
      if (p instanceof PFDGroup && ((PFDGroup) p).isEditable() &&
          ((PFDGroup) p).isChildDragged(v)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Recurse through the group and collect all links, calling
   * accumulateLinks on subgroups.
   * @param v a Vector to which to add PFDLinks
   */
  protected void accumulateLinks(Vector v) {
    for (int i = 0; i < children.size(); i++) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (p instanceof PFDPort) {
        PFDPort port = (PFDPort) p;
        for (int j = 0; j < port.getNumLinks(); j++) {
          PFDLink l = port.getLink(j);
          // A link is reached from both of its ports, so duplicates are skipped.
          if (!v.contains(l)) {
            v.add(l);
          }
        }
      } else if (p instanceof PFDGroup) {
        PFDGroup g = (PFDGroup) p;
        g.accumulateLinks(v);
      }
    }
  }
  
  /**
   * Return the top level group of this group.
   */
  public PFDGroup getTopLevelGroup() {
    // Follows the parent chain up to the group that has no parent.
    if (group != null) {
      return group.getTopLevelGroup();
    } else {
      return this;
    }
  }
  
  /**
   * Dispatches the event to the children under the point, top-most first,
   * and then to the group itself if the event is still unconsumed.
   */
  public void dispatchEvent(MouseEvent e) {
    // The event source must be a PFDView.
    theView = (PFDView) e.getSource(); // the view is taken from the event source
    
    // Children are tried top-most first, and the loop stops as soon as one consumes the event. The
    // group handles it only if it is still unconsumed.
    for (int i = children.size() - 1; i >= 0 && !e.isConsumed(); i--) {
      PFDPrimitive p = (PFDPrimitive) children.elementAt(i);
      if (p.visible && p.contains(e.getX(), e.getY())) {
        p.dispatchEvent(e);
      }
    }
    
    if (!e.isConsumed()) {
      dispatchEventToSelf(e);
    }
  }
  
  
  ////////////////////////////////////////////////////////////
  //
  // Property accessors
  //
  ////////////////////////////////////////////////////////////
  public boolean getMovesWithChildren() {
    return movesWithChildren;
  }

  public void setMovesWithChildren(boolean b) {
    if (movesWithChildren == b) {
      return;
    }
    movesWithChildren = b;
    // Listeners must use the name "moveWithChildren".
    firePropertyChange("moveWithChildren"); // NOI18N
  }

  public void bringToFront(PFDPrimitive p) {
    // p is only checked for membership, and then the whole group is raised.
    if (model != null && children.contains(p)) {
      bringToFront();
    }
  }

  public void bringToFront() {
    if (model == null) {
      return;
    }
    if (group != null) {
      group.bringToFront(this);
    } else {
      // Only the top-level group does the raising. Its links are raised before the group itself.
      Vector links = new Vector();
      accumulateLinks(links);
      for (int i = 0; i < links.size(); i++) {
        PFDLink l = (PFDLink) links.get(i);
        l.bringToFront();
      }
      model.bringToFront(this);
    }
  }
}
