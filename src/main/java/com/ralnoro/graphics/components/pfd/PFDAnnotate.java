package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDAnnotateInterface;
import com.ralnoro.graphics.sganno.Annotatable;
import com.ralnoro.graphics.sganno.Annotate;
import com.ralnoro.graphics.styles.Style;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The PFDAnnotate class implements the PFDAnnotateInterface interface
 * and does the actual work of supporting annotation in a PFDView.
 *
 * @see PFDView
 * @see Annotate
 */
public class PFDAnnotate implements Annotatable, PFDAnnotateInterface,
                                        PropertyChangeListener {
    /**
     * The toolbar is static, so every PFDAnnotate shares one instance. Each Annotate is added to
     * it in initAnnotate and removed in dispose, but the toolbar itself is never dropped here.
     */
    protected static JToolBar annotationToolBar;  // shared by all
    protected PFDView view;
    protected JComponent annotateComponent;
    protected Document document = null;
    protected Annotate annotate;
    protected MouseListener []mouseListeners;
    protected MouseMotionListener []mouseMotionListeners;

    //  helper vars...
    private Point prevMousePoint = new Point();
    private Rectangle annoBounds = new Rectangle();
    /**
     * Set by readFromXML and cleared by the next draw, which then recomputes annoBounds from all
     * elements once they have been painted.
     */
    private boolean boundsDirty = false;
    private boolean useToolbar = true;

    /**
     * Bounds events are fired with null old and new values, which PropertyChangeSupport never
     * suppresses, so every call reaches the listeners.
     */
    private PropertyChangeSupport propertyChangeSupport
                    = new PropertyChangeSupport(this);

    /**
     * Annotation objects are tightly coupled with a GUI
     * component and a PFD View.  After initial construction, no other
     * objects should be associated with this one.
     */
    public PFDAnnotate() {
    }

    /**
     * Alternative constructor which sets the view as well.
     */
    public PFDAnnotate(PFDView view) {
        this();
        setView(view);
    }

    /**
     *  Indicates whether a toolbar should be used for drawing 
     *  or not. If the toolbar is used, it will be created and returned by
     *  <code>getAnnotationToolBar</code>.
     */
    public void setUseToolbar(boolean use) {
        // Read only when the Annotate is created and in dispose. It must be set before both the
        // view and the component are set, or the toolbar registration will not match it.
        useToolbar = use;
    }

    /**
     * @sg.extevent ANNO - Returns the annotate object that is responsible
     * for all annotate functionality
     * @return Object
     */
    public Object getAnnotateObject() {
        return annotate;
    }

    /**
     * @sg.extevent ANNO - This method will unselect any selected annotate elements.
     */
    public void clearSelections() {
        if (annotate != null) {
            annotate.unSelectAll();
        }
    }

    /**
     * @param view a PFDView object that will be associated with this object
     */
    public void setView(PFDView view) {
        // The Annotate is built only once. A later view change reaches it only through the
        // callbacks here that read the view field.
        if (view == this.view) {
            return;
        }
        this.view = view;
        initAnnotate();
    }

    /**
     * Sets the component that the annotations are drawn on.
     */
    public void setAnnotateComponent(JComponent component) {
        if (component == annotateComponent) {
            return;
        }
        annotateComponent = component;
        initAnnotate();
    }

    /**
     * Clean-up; releases the objects referenced by this one.
     */
    public void dispose() {
        // Removes this Annotate from the shared toolbar only when it was added there. Afterwards
        // the fields every other method relies on are null, so dispose must be the last call.
        if (annotate != null) {
            if ((annotationToolBar != null) && useToolbar) {
                Annotate.removeAnnotateFromToolBar(annotationToolBar, annotate);
            }
            annotate = null;
        }
        view = null;
        annotateComponent = null;
        document = null;
        prevMousePoint = null;
        annoBounds = null;
        if (propertyChangeSupport != null) {
            // Listeners are removed one by one before the support object is dropped.
            PropertyChangeListener [] cl =  propertyChangeSupport.getPropertyChangeListeners();
            for (int i=0; i<cl.length; i++) {
                propertyChangeSupport.removePropertyChangeListener(cl[i]);
            }
            propertyChangeSupport = null;
        }
    }

    /**
     * Return a toolbar containing the standard drawing tools.
     */
    public JToolBar getAnnotationToolBar() {
        if (annotationToolBar == null) {
            annotationToolBar = new JToolBar();
            Annotate.addAnnotateMenuToToolbar(annotationToolBar, null);
        }
        return annotationToolBar;
    }

    /**
     * The Annotate is created lazily, exactly once, and only after both a view and a component are
     * present, in whichever order they arrive. The document and its root "Annotation" element are
     * built first so getDocument has something to hand to the Annotate.
     */
    private void initAnnotate() {
        if (annotate != null) {
            return;
        }
        if ( (view == null) || (annotateComponent == null)) {
            return;
        }
        if (document == null) {
            DocumentBuilderFactory factory =
                DocumentBuilderFactory.newInstance();
            DocumentBuilder db = null;
            try {
                db =  factory.newDocumentBuilder();
                document = db.newDocument();
                Element e = document.createElement("Annotation");
                document.appendChild(e);
            }
            catch (Exception e) {}
        }
        annotate = new Annotate(this);
        annotate.setInsertPopupEnabled(false);
        annotate.setImageAttachToDataEnabled(true);
        annotate.setClipToScreenEnabled(false);
        annotate.setContainer(annotateComponent);
        // Registers for "add" events so new elements can grow annoBounds in propertyChange.
        annotate.addPropertyChangeListener(this);
        if (useToolbar) {
            Annotate.addAnnotateToToolBar(getAnnotationToolBar(), annotate);
        }
    }

    /**
     * Annotations are kept in model coordinates, so the view's current transform is applied before
     * painting. Bounds are cropped only after a paint, and only once per readFromXML.
     */
    public void draw(Graphics2D g) {
        Graphics2D g2d = (Graphics2D)g.create();
        try {
            g2d.transform(view.getCurrentXfm());
            annotate.paint(g2d);
        } finally {
            g2d.dispose();
        }
        if (boundsDirty) {
            boundsDirty = false;
            cropAnnotateBounds();
        }
    }

    public void setDirty() {
        annotate.setDirty();
    }

    public Element getAnnotationElement() {
        return document.getDocumentElement();
    }

    /**
     * Copies the child elements of the given element into the
     * annotation document.
     */
    public void readFromXML(Element e) {
        // Only element children are copied; text and comment nodes such as whitespace between tags
        // are skipped. Each node is deep-imported because DOM refuses to append a node owned by
        // another Document. Existing children are kept, so reading the same element twice
        // duplicates its annotations.
        Element current = getAnnotationElement();
        NodeList children = e.getChildNodes();
        int num = children.getLength();
        for (int i=0; i<num; i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                Node importedNode = document.importNode(child, true);
                current.appendChild(importedNode);
            }
        }
        boundsDirty = true;
    }

    /**
     * x and y are component coordinates and are converted to model coordinates in place before the
     * hit test, matching what transformMouseEvent passes to the Annotate.
     */
    public boolean contains(int x, int y) {
        if (annotate == null) {
            return false;
        }
        Point p = new Point(x, y);
        view.ViewToModel(p);
        return annotate.isAnnotateElementAt(p.x, p.y);
    }

    public boolean isInSelectMode() {
        if (annotate == null) {
            return false;
        }
        return annotate.getType() == Annotate.SELECT;
    }

    /**
     * Data values are model coordinates, so the conversion only truncates each Double toward zero:
     * {12.7, -3.9} gives (12, -3). A null overlay, or anything but two Doubles, gives null.
     */
    public Point2D convertDataToScreen(String overlayID, Object []data) {
        if (overlayID == null)
            return null;
        if (data == null || data.length != 2 ||
            !(data[0] instanceof Double) ||
            !(data[1] instanceof Double)) {
            return null;
        }
        return new Point(((Double)data[0]).intValue(),
                                    ((Double)data[1]).intValue());
    }

    /** Calculates the graph data values relative to the specified screen point.
     *
     */
    public Object [] convertScreenToData(String overlayID, Point2D p, Object []data) {
        if (overlayID == null || p == null)
            return null;
        if (data == null || data.length != 2) {
            data = new Object[2];
        }
        // set up the annotate data array
        data[0] = new Double (p.getX());
        data[1] = new Double (p.getY());
        return data;
    }

    public String getGraphIDAt(int x, int y) {
        return view.toString();
    }

    public Rectangle getDataBoundingBox(String id) {
        // total fabrication
        Rectangle bounds = new Rectangle();
        bounds.setSize(view.getDocumentSize());
        return bounds;
    }

    public Style getStyle() {
        return null;
    }

    public int getDPI() {
        return 0;
    }

    public double getDPIScaleFactor() {
        return 100.0;
    }

    public Dimension getAnnotationSize() {
        return view.getSize();
    }

    public void annotateRepaint() {
        annotateComponent.repaint();
    }

    public Document getDocument() {
        return document;
    }

    /**
     * The live component's context is preferred so text measures as it renders. getGraphics
     * returns null while the component is not displayable, and PFDUtil supplies the context then.
     */
    public FontRenderContext getFontRenderContext() {
        Graphics g = null;
        if (annotateComponent != null) {
            g = annotateComponent.getGraphics();
        }
        if (g instanceof Graphics2D) {
            try {
                return ((Graphics2D)g).getFontRenderContext();
            } finally {
                g.dispose();
            }
        }
        return PFDUtil.getFontRenderContext();
    }

    public void mousePressed(MouseEvent e) {
        // Remembered so that mouseDragged can measure the drag from here.
        prevMousePoint.setLocation(e.getX(), e.getY());
        // Clearing selections on mouseDown maintains view selections.

        if (isInSelectMode() && !e.isControlDown()) {
            // Holding Ctrl keeps the view's existing selections.
            view.annotateClear(this);
        }

        annotate.mousePressed(transformMouseEvent(e));
    }

    public void mouseReleased(MouseEvent e) {
        // make sure mouse coordinates are within the value range
        annotate.mouseReleased(transformMouseEvent(clipMouseEvent(e)));
    }

    public void mouseClicked(MouseEvent e) {
        annotate.mouseClicked(transformMouseEvent(e));
    }

    public void mouseEntered(MouseEvent e) {
        annotate.mouseEntered(transformMouseEvent(e));
    }

    public void mouseExited(MouseEvent e) {
        annotate.mouseExited(transformMouseEvent(e));
    }

    /**
     * The view scrolls first so that the positions read next already reflect it. Example: a scroll
     * position of (120, 40) and a view position of (100, 40) give a distance of (20, 0) before
     * ModelToView converts it.
     */
    public void mouseDragged(MouseEvent e) {
        // When dragging, use PFDView to scroll if necessary
        view.calculateDragMovement(prevMousePoint, e.getPoint(), false);

        // Get scroll position when the mouse event occurred.  Then all
        // mouse positions get adjusted appropriately during this mouse drag
        Point viewPos = view.getViewPosition();
        Point scrollPos = view.getViewScrollPosition();
        Dimension scrollDist = new Dimension(scrollPos.x-viewPos.x,
                                             scrollPos.y-viewPos.y);
        view.ModelToView(scrollDist);

        annotate.setDataValuesDirty();

        // adjust for autoscroll (if enabled)
        annotate.mouseDragged(transformMouseEvent(clipMouseEvent(e, scrollDist)));

        // expand the bounds of the annotate object so that it is repainted
        Object selectedElement = annotate.getAnnotateElementSelected();
        if (selectedElement != null) {
            updateAnnotateBounds(annotate.getAnnotateElementBounds(selectedElement));
        }

        // notify listeners of the autoscroll
        view.firePFDViewChanged( new PFDViewEvent(view,
                    11,
                    "autoscroll"));

        // Updated last so the next drag is measured from this event.
        prevMousePoint.setLocation(e.getX(), e.getY());
    }

    public void mouseMoved(MouseEvent e) {
        annotate.mouseMoved(transformMouseEvent(e));
    }

    /*------------------
     * HELPER FUNCTIONS
     */

    /**
     * The AnnotateInterface was written for objects that had
     * simple data values, so this function converts the mouse event
     * back that way.
     */
    private MouseEvent transformMouseEvent(MouseEvent e) {
        // MouseEvent coordinates cannot be changed, so a copy is built with the model-space point
        // and every other field unchanged.
        Point p = e.getPoint();
        view.ViewToModel(p);
        return new MouseEvent(
                    (Component) e.getSource(), e.getID(),
                    e.getWhen(), e.getModifiers(),
                    p.x, p.y, e.getClickCount(), e.isPopupTrigger(),
                    e.getButton());
    }

    private MouseEvent clipMouseEvent(MouseEvent e) {
        return clipMouseEvent(e, null);
    }

    /**
     * Clamps to 0..width-1 and 0..height-1. For a width of 200, x = 250 becomes 199 and x = -5
     * becomes 0. A point already inside returns the original event and ignores delta, which is
     * added only after clipping.
     */
    private MouseEvent clipMouseEvent(MouseEvent e, Dimension delta) {
        int x = Math.min( (annotateComponent.getWidth() - 1), Math.max(0, e.getX()));
        int y = Math.min( (annotateComponent.getHeight() - 1), Math.max(0, e.getY()));
        if ( (x == e.getX()) && (y == e.getY())) {
            return e;
        }
        if (delta != null) {
            x += delta.width;
            y += delta.height;
        }
        return new MouseEvent(
                    (Component) e.getSource(), e.getID(),
                    e.getWhen(), e.getModifiers(),
                    x, y, e.getClickCount(), e.isPopupTrigger(),
                    e.getButton());
    }

    public Rectangle getAnnotateBounds() {
        return annoBounds;
    }

    /**
     * Bounds only grow here, and an event fires only when they actually do.
     */
    private void updateAnnotateBounds(Rectangle2D bounds) {
        if (bounds == null) return;
        if (annoBounds.contains(bounds)) return;
        annoBounds.add(bounds);
        propertyChangeSupport.firePropertyChange("annotateBounds", null, null);
    }

    /**
     * Unlike updateAnnotateBounds, this can shrink the bounds to the union of all elements. When
     * the Annotate reports null, the old bounds are kept but the event still fires.
     */
    public void cropAnnotateBounds() {
        // use the bounds of all the annotation objects
        Rectangle2D newBounds = annotate.getBounds();
        if (newBounds != null) {
            annoBounds.setFrame(newBounds);
        }

        propertyChangeSupport.firePropertyChange("annotateBounds", null, null);
    }

    /**
     * Expands the annotation bounds when an element is added
     * by the Annotate object.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // All property names other than "add" are ignored.
        if (evt.getPropertyName().equals("add")) {
            Object element = evt.getNewValue();
            Rectangle2D bounds = annotate.getAnnotateElementBounds(element);
            updateAnnotateBounds(bounds);
        }
        return;
    }

    /**
     * @sg.intevent CHART - Notifications of property changes.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * @sg.intevent CHART - Notifications of property changes.
     */
    public void addPropertyChangeListener(String propertyName, 
                                          PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, 
                                                        listener);
    }

    /**
     * @sg.intevent CHART - Notifications of property changes.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * @sg.intevent CHART - Notifications of property changes.
     */
    public void removePropertyChangeListener(String propertyName, 
                                             PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(propertyName, 
                                                           listener);
    }
}
