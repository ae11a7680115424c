/*
 * Drives a PFDModel from one Swing component: every mouse event is turned into model coordinates
 * by toModel, the topmost top-level primitive is found by pickTop, and that primitive gets the
 * event first. mousePressed and defaultPress pick a drag mode, mouseDragged acts on it, and
 * mouseReleased finishes and resets it. Link drags share the fields draggedLink, floatingPort and
 * originalLinkPort across all three calls. paintDiagram draws through getCurrentXfm on screen, and
 * print and createImage reuse it at scale 1 without decorations. Property edits wait in pending
 * until applyPropertyChanges applies them through the same setters the actions use. Cut, copy and
 * paste go through one static clipboard that every view shares.
 */
package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDAnnotateInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDCollapsableInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDCollapsableNode;
import com.ralnoro.graphics.components.pfd.interfaces.PFDUniqueItemInterface;
import com.ralnoro.graphics.components.pfd.ui.PFDControlToolBar;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDAbstractAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDCollapseAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDCopyAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDCreateGroupAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDCutAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDDeleteAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDExpandAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDGridStyleDotAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDGridStyleSolidAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDLayoutDownAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDLayoutLeftAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDLayoutRightAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDLayoutUpAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDPageSetupAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDPanModeAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDPasteAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDPrintAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDRunLayoutAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDSaveAsImageAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDSelectModeAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDToggleGridAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDToggleOverviewAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDTogglePageBoundariesAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDToggleSnapToGridAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDToggleToolbarAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDZoomCustomScaleAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDZoomDecreaseAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDZoomFitAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDZoomFitHeightAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDZoomFitWidthAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDZoomIncreaseAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDZoomModeAction;
import com.ralnoro.graphics.components.util.layout.LayeredLayoutStrategy;
import com.ralnoro.graphics.data.TemporarySourceInterface;
import com.ralnoro.graphics.interfaces.LayoutStrategyInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.silk.interfaces.SourceInterface;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.EventListenerList;

/**
 * The component that shows and edits a {@link PFDModel}. The view shows the part of the model that starts at its
 * view position (model coordinates) at its scale; a {@link PFDScrollView} adds scroll bars. It keeps the selection,
 * the mouse mode (0 select, 1 pan, 2 zoom) and the drag in progress (drag modes: 0 move the selection, 1 drag the
 * end of a link, 2 drag the start of a link, 3 draw a new link, 4 resize, 5 select an area, 6 pan, 8 drag inside an
 * embedded component, 9 press a button), draws a grid, page boundaries and an overview, and holds the view's actions
 * by key ("ACTION_ZOOM_INCREASE", "ACTION_DELETE" ...). Mouse events reach the primitives in model coordinates with
 * the view as their source.
 */
public class PFDView extends JComponent implements Printable, PFDModelListener, PropertyInterface, SourceInterface,
        TemporarySourceInterface, PFDUniqueItemInterface, MouseListener, MouseMotionListener {

    private static final long serialVersionUID = 1L;

    /** Copies and cuts of every view of this program. */
    private static final Clipboard CLIPBOARD = new Clipboard("PFD");

    /**
     * setScale clamps every scale into this range, so zoom steps stop at the ends: 9.0 times 1.25
     * is 11.25, which becomes 10.0.
     */
    private static final double MIN_SCALE = 0.05;
    private static final double MAX_SCALE = 10.0;

    /**
     * setModel ignores null, so once this field is set it only changes to another non-null model.
     */
    protected PFDModel model;
    /**
     * Screen pixels per model unit: 2.0 draws a 10-unit box 20 pixels wide.
     */
    protected double scale = 1.0;
    /**
     * The model point drawn at the view's top-left pixel; setViewPosition keeps both coordinates
     * at 0 or above, and the getter hands out a copy.
     */
    protected Point viewPosition = new Point();
    protected PFDSelectionList selection = new PFDSelectionList();
    /**
     * Filled lazily by getAction, one action per key, so every menu, tool bar and toggle uses the
     * same Action object and sees its selected state.
     */
    protected final Map actions = new HashMap();
    /**
     * Holds PFDViewListener entries only, notified by firePFDViewChanged.
     */
    protected EventListenerList viewListeners = new EventListenerList();

    /** The view's tool bar (the scroll view shows or hides it). */
    PFDControlToolBar controlToolBar;
    /**
     * Created in the constructor after setModel, so it is still null during that first setModel;
     * repaint checks for this.
     */
    protected OverviewPanel overviewPanel;
    /**
     * Kept apart from the panel's own visibility; repaint forwards to the overview only while this
     * is true, and property 3 reports it.
     */
    protected boolean overviewVisible = false;
    /** The annotation layer over the view; null when the annotation classes are missing. */
    protected PFDAnnotateComponent annotateComponent;

    /** What is drawn: 0 everything, 1 what is not dragged, 2 only what is dragged. */
    public int renderMode = 0;
    protected boolean fastRenderEnabled = false;
    /**
     * While true, modelChanged and the selection methods skip their repaint; setHoldDisplay(false)
     * repaints once for everything held back.
     */
    protected boolean holdDisplay = false;

    protected int mouseMode = 0;
    /**
     * Set again on each press; the pop-up button wins over control, and control over shift.
     */
    protected int mouseExtendedMode = 0;
    /**
     * -1 while no drag is in progress; mouseReleased always sets it back to -1.
     */
    protected int dragMode = -1;
    /**
     * When false, presses neither start resize handles, move drags nor new links, but selection
     * still works.
     */
    protected boolean editMode = true;
    protected boolean dragSource = false;

    /**
     * In model coordinates, updated on every press and drag; dragNewLink places the floating port
     * here.
     */
    protected Point clickedPoint = new Point();
    /**
     * The previous model point of the drag, used to compute each move's delta; null between
     * presses, which makes getViewScrollPosition return the current position.
     */
    protected Point lastDragPoint;
    /**
     * Kept in view pixels and turned into model coordinates only when needed, with the scale and
     * position current at that moment.
     */
    protected Point dragStartScreen;
    protected Point panStartPosition;
    protected Rectangle selectArea;
    /**
     * The primitive hit by the press; it also receives the drag events of the default case and the
     * release event.
     */
    protected PFDPrimitive pressedPrimitive;
    protected PFDPrimitive mouseOverPrimitive;
    protected PFDPrimitive resizePrimitive;
    /**
     * -1 when no resize is in progress; handle numbers are those that resizeTo reads.
     */
    protected int resizeHandle = -1;
    /**
     * A copy of the box taken when the resize starts, so each drag step is computed from the start
     * and errors do not add up.
     */
    protected Rectangle resizeStartBox;
    protected Vector draggedPrimitives = new Vector();

    protected PFDLink draggedLink;
    /**
     * A port placed in the model under the mouse so that a dragged link end has something to
     * attach to; pickTop skips it.
     */
    protected PFDPort floatingPort;
    /**
     * The port the dragged end was joined to before the drag, given back when the drop hits no
     * port.
     */
    protected PFDPort originalLinkPort;
    /**
     * Both flags are reset at each drag step, then set by snapLinkToPort or rejectLinkDrag, which
     * the node under the mouse may call.
     */
    protected boolean snappedThisDrag;
    protected boolean linkRejected;

    protected boolean gridVisible = false;
    /**
     * Read by paintGrid: 1 draws dots, every other value draws lines.
     */
    protected int gridType = 0;
    protected int gridSpaceX = 10;
    protected int gridSpaceY = 10;
    protected boolean snapToGrid = false;
    protected boolean pageDividerVisible = false;
    /**
     * Only its imageable size is used here: for the page divider spacing on screen.
     */
    protected PageFormat pageFormat = new PageFormat();
    protected int printMode = 0;

    protected LayoutStrategyInterface pfdLayout = new LayeredLayoutStrategy();
    protected String pfdItemId;
    /**
     * Property id (as Integer) to the value waiting for applyPropertyChanges;
     * cancelPropertyChanges drops all of them.
     */
    protected Hashtable pending = new Hashtable();

    protected PFDKeyAdapter keyAdapter = new PFDKeyAdapter();

    /** A view with a new, empty model. */
    public PFDView() {
        // Builds a view over a fresh model; other constructor work is the same as with a given
        // model.
        this(new PFDModel());
    }

    public PFDView(PFDModel m) {
        // No layout manager: the view does not place child components itself, and paintChildren
        // draws none of them.
        setLayout(null);
        // the overview window, laid over the view, sits at its bottom right corner
        setAlignmentX(1.0f);
        setAlignmentY(1.0f);
        setOpaque(true);
        setBackground(Color.white);
        // Needed for keyAdapter to get key events; mousePressed also asks for focus on every
        // press.
        setFocusable(true);
        // At this point annotateComponent and overviewPanel are still null and no view listener is
        // registered yet; clearSelections and repaint both check for the nulls.
        setModel(m);
        addMouseListener(this);
        addMouseMotionListener(this);
        addKeyListener(keyAdapter);
        // components shown inside the diagram (note texts, tables) repaint through the view
        if (!(javax.swing.RepaintManager.currentManager(this) instanceof PFDRepaintManager)) {
            // The repaint manager is global for the program, so the instance check keeps each new
            // view from putting in yet another one.
            javax.swing.RepaintManager.setCurrentManager(new PFDRepaintManager());
        }
        // Registering makes Swing ask getToolTipText(MouseEvent) for the tip at each mouse
        // position.
        ToolTipManager.sharedInstance().registerComponent(this);
        overviewPanel = new OverviewPanel();
        overviewPanel.setVisible(false);
        // Null when the annotation layer cannot be made; every later use checks for null first.
        annotateComponent = PFDAnnotateComponent.createInstance(this);
        if (annotateComponent != null) {
            // laid over the view, aligned as the view in the scroll view's overlay
            annotateComponent.setAlignmentX(1.0f);
            annotateComponent.setAlignmentY(1.0f);
        }
        controlToolBar = new PFDControlToolBar(this);
        // Builds and caches the tool bar toggle; the next lines mark it and the select-mode action
        // selected, to match the tool bar and mouse mode 0 at the start.
        getAction("ACTION_TOGGLE_TOOLBAR");
        ((PFDAbstractAction) getAction("ACTION_TOGGLE_TOOLBAR")).setSelected(true);
        ((PFDAbstractAction) getAction("ACTION_MODE_SELECT")).setSelected(true);
        // Each resize is passed on to view listeners, since the visible model area changes with
        // the component's size.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                firePFDViewChanged(new PFDViewEvent(PFDView.this, 6));
            }
        });
    }

    // ------------------------------------------------------------------ model

    public PFDModel getModel() {
        return model;
    }

    public void setModel(PFDModel m) {
        // Passing the current model again, or null, changes nothing and fires no events.
        if (m == null || m == model) {
            return;
        }
        PFDModel old = model;
        if (old != null) {
            old.removePFDModelListener(this);
            // Detaching each top-level primitive of the old model means they no longer hold on to
            // this view.
            for (int i = 0; i < old.getNumPrimitives(); i++) {
                old.getPrimitive(i).detachView(this);
            }
        }
        // The selection is cleared before the swap, so it never holds primitives of a model the
        // view no longer shows.
        clearSelections();
        model = m;
        model.addPFDModelListener(this);
        for (int i = 0; i < model.getNumPrimitives(); i++) {
            PFDPrimitive p = model.getPrimitive(i);
            p.attachView(this);
            // attachView comes before build, so each primitive is built with the view already set.
            p.build(this);
        }
        firePropertyChange("model", old, m);
        firePFDViewChanged(new PFDViewEvent(this, 0));
        repaint();
    }

    public void modelChanged(PFDModelEvent e) {
        PFDPrimitive p = e.getPrimitive();
        // Types 4 and 13 carry a primitive to attach and build as setModel does, type 5 one to
        // drop from the selection and detach, 6 clears the selection, and 10 is passed on as view
        // event 7; other types only repaint.
        switch (e.getType()) {
        case 4:
        case 13:
            if (p != null) {
                p.attachView(this);
                p.build(this);
            }
            break;
        case 5:
            if (p != null) {
                if (selection.containsPrimitive(p)) {
                    selection.removePrimitive(p);
                }
                p.detachView(this);
            }
            break;
        case 6:
            clearSelections();
            break;
        case 10:
            firePFDViewChanged(new PFDViewEvent(this, 7));
            break;
        default:
            break;
        }
        // One repaint per model event unless the display is held.
        if (!holdDisplay) {
            repaint();
        }
    }

    // ------------------------------------------------------------------ listeners

    public void addPFDViewListener(PFDViewListener l) {
        viewListeners.add(PFDViewListener.class, l);
    }

    public void removePFDViewListener(PFDViewListener l) {
        viewListeners.remove(PFDViewListener.class, l);
    }

    public void firePFDViewChanged(PFDViewEvent e) {
        Object[] l = viewListeners.getListenerList();
        // The listener list stores pairs (class, listener), so the loop steps by 2 from the end,
        // and the listener added last is told first.
        for (int i = l.length - 2; i >= 0; i -= 2) {
            if (l[i] == PFDViewListener.class) {
                ((PFDViewListener) l[i + 1]).viewChanged(e);
            }
        }
    }

    // ------------------------------------------------------------------ coordinates

    public double getScale() {
        return scale;
    }

    public void setScale(double s) {
        // Clamp first, then compare: when the clamped value equals the current scale, no event
        // fires, so zooming in at 10.0 is silent.
        s = Math.max(MIN_SCALE, Math.min(MAX_SCALE, s));
        if (s == scale) {
            return;
        }
        double old = scale;
        scale = s;
        firePropertyChange("scale", Double.valueOf(old), Double.valueOf(s));
        firePFDViewChanged(new PFDViewEvent(this, 3));
        repaint();
        // The annotation marks are drawn over the view, so they must be recomputed after each
        // scale change.
        annotateDirty();
    }

    public void increaseScale() {
        // Steps of 1.25: 1.0 becomes 1.25 and then 1.5625; decreaseScale turns 1.0 into 0.8, so
        // one step in and one out come back to the same scale.
        setScale(scale * 1.25);
    }

    public void decreaseScale() {
        setScale(scale / 1.25);
    }

    /** The box of everything in the model, from the origin. */
    protected Dimension getContentSize() {
        // Starting at 1 gives an empty model 11 by 11 units; a box at (100, 50) sized 40 by 20
        // gives 150 by 80, including the 10-unit margin.
        int w = 1;
        int h = 1;
        for (int i = 0; i < model.getNumPrimitives(); i++) {
            PFDPrimitive p = model.getPrimitive(i);
            if (p.isVisible()) {
                Rectangle r = p.getVisualRBBox();
                w = Math.max(w, r.x + r.width);
                h = Math.max(h, r.y + r.height);
            }
        }
        return new Dimension(w + 10, h + 10);
    }

    public double getFitScaleWidth() {
        // A view not laid out yet (width 0) counts as 1 pixel, so the scale stays above zero; 600
        // pixels over a 1200-unit content gives 0.5.
        return Math.max(1, getWidth()) / (double) getContentSize().width;
    }

    public double getFitScaleHeight() {
        return Math.max(1, getHeight()) / (double) getContentSize().height;
    }

    public double getFitScale() {
        // The smaller of the two scales, so the whole content fits both ways; 0.5 and 0.8 give
        // 0.5.
        return Math.min(getFitScaleWidth(), getFitScaleHeight());
    }

    /** The top left model point shown. */
    public Point getViewPosition() {
        return new Point(viewPosition);
    }

    public void setViewPosition(Point p) {
        // Only the lower bound is kept here: (-30, 40) becomes (0, 40); positions beyond the
        // document are not limited.
        int x = Math.max(0, p.x);
        int y = Math.max(0, p.y);
        if (x == viewPosition.x && y == viewPosition.y) {
            return;
        }
        viewPosition.setLocation(x, y);
        firePFDViewChanged(new PFDViewEvent(this, 4));
        repaint();
        annotateDirty();
    }

    /** The size of the model area shown (model units). */
    public Dimension getViewSize() {
        // Rounded up so a part-shown unit at the edge counts: 801 pixels at scale 2 give 401
        // units.
        return new Dimension((int) Math.ceil(getWidth() / scale), (int) Math.ceil(getHeight() / scale));
    }

    /** The model area shown. */
    public Rectangle getViewRect() {
        return new Rectangle(viewPosition, getViewSize());
    }

    /** The size of the diagram (model units), its annotation marks included. */
    public Dimension getDocumentSize() {
        // The model's own size, the content box and the annotation bounds are combined by taking
        // the larger value on each axis.
        Dimension d = new Dimension(model.getSize());
        Dimension c = getContentSize();
        d.width = Math.max(d.width, c.width);
        d.height = Math.max(d.height, c.height);
        PFDAnnotateInterface anno = annotateComponent == null ? null : annotateComponent.getPFDAnnotate();
        Rectangle a = anno == null ? null : anno.getAnnotateBounds();
        if (a != null) {
            d.width = Math.max(d.width, a.x + a.width);
            d.height = Math.max(d.height, a.y + a.height);
        }
        return d;
    }

    /** The position the view should scroll to so that the point being dragged stays in sight. */
    public Point getViewScrollPosition() {
        Point p = new Point(viewPosition);
        if (lastDragPoint == null) {
            return p;
        }
        // Each axis moves only as far as needed to bring the point to the nearest edge: with view
        // rect (100, 100, 400, 300) and drag point x 520, x becomes 120.
        Rectangle vr = getViewRect();
        if (lastDragPoint.x < vr.x) {
            p.x = lastDragPoint.x;
        } else if (lastDragPoint.x > vr.x + vr.width) {
            p.x = lastDragPoint.x - vr.width;
        }
        if (lastDragPoint.y < vr.y) {
            p.y = lastDragPoint.y;
        } else if (lastDragPoint.y > vr.y + vr.height) {
            p.y = lastDragPoint.y - vr.height;
        }
        p.x = Math.max(0, p.x);
        p.y = Math.max(0, p.y);
        return p;
    }

    /** Model to screen. */
    public AffineTransform getCurrentXfm() {
        AffineTransform t = new AffineTransform();
        // Scaling first and then translating maps a model point (x, y) to ((x - vx) * s, (y - vy)
        // * s), the same as ModelToView(Point).
        t.scale(scale, scale);
        t.translate(-viewPosition.x, -viewPosition.y);
        return t;
    }

    /** Turns a view point into a model point, in place; returns it. */
    public Point ViewToModel(Point p) {
        // Floor keeps every view pixel inside a model unit on that unit: at scale 2 and position
        // (10, 0), view (5, 7) gives (12, 3).
        p.setLocation((int) Math.floor(p.x / scale + viewPosition.x), (int) Math.floor(p.y / scale + viewPosition.y));
        return p;
    }

    /** Turns a model point into a view point, in place; returns it. */
    public Point ModelToView(Point p) {
        // Rounds to the nearest pixel, so ViewToModel after ModelToView may land one unit off at
        // scales below 1.
        p.setLocation((int) Math.round((p.x - viewPosition.x) * scale), (int) Math.round((p.y - viewPosition.y) * scale));
        return p;
    }

    /** Scales a model size to a view size, in place; returns it. */
    public Dimension ModelToView(Dimension d) {
        d.setSize((int) Math.round(d.width * scale), (int) Math.round(d.height * scale));
        return d;
    }

    public Rectangle ModelToView(Rectangle r) {
        Point p = ModelToView(new Point(r.x, r.y));
        // Width and height are rounded up so the view rectangle covers every pixel the model box
        // touches.
        return new Rectangle(p.x, p.y, (int) Math.ceil(r.width * scale), (int) Math.ceil(r.height * scale));
    }

    /**
     * The view area showing a part (x, y, w, h) of a component embedded through a
     * {@link PFDComponentPrimitive}; the whole view when the component belongs to none (the view's own area as it
     * is).
     */
    public Rectangle convertChildCoords(JComponent c, int x, int y, int w, int h) {
        // Coordinates of the view itself are already view coordinates and are returned as they
        // are.
        if (c == this) {
            return new Rectangle(x, y, w, h);
        }
        // With no model, or when no component primitive holds the component, the whole view is
        // returned.
        PFDComponentPrimitive owner = model == null ? null : findComponentPrimitive(c);
        if (owner == null) {
            return new Rectangle(0, 0, getWidth(), getHeight());
        }
        // The point is taken into the coordinate space of the owner's component and then offset by
        // the owner's model position, giving model coordinates.
        Point inComp = SwingUtilities.convertPoint(c, x, y, owner.getComponent());
        Rectangle r = new Rectangle(owner.getX() + inComp.x, owner.getY() + inComp.y, w, h);
        Rectangle v = ModelToView(r);
        // A margin of 2 pixels on each side is added to the returned area.
        v.grow(2, 2);
        return v;
    }

    private PFDComponentPrimitive findComponentPrimitive(Component c) {
        // Top-level component primitives and those nested in groups are gathered first; the first
        // one whose component is the given one or contains it is returned.
        Vector all = new Vector();
        for (int i = 0; i < model.getNumPrimitives(); i++) {
            PFDPrimitive p = model.getPrimitive(i);
            if (p instanceof PFDComponentPrimitive) {
                all.add(p);
            } else if (p instanceof PFDGroup) {
                ((PFDGroup) p).accumulatePrimitive(all, PFDComponentPrimitive.class);
            }
        }
        for (int i = 0; i < all.size(); i++) {
            PFDComponentPrimitive cp = (PFDComponentPrimitive) all.get(i);
            if (cp.getComponent() != null && (cp.getComponent() == c
                    || SwingUtilities.isDescendingFrom(c, cp.getComponent()))) {
                return cp;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ painting

    protected void paintComponent(Graphics g) {
        // A copy of the Graphics, so the transform and hints set here do not reach the caller's
        // Graphics.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setColor(getBackground());
        // The background is filled before the transform, over the whole component in pixels, since
        // super.paintComponent is not called.
        g2d.fillRect(0, 0, getWidth(), getHeight());
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.transform(getCurrentXfm());
        paintDiagram(g2d, true);
        g2d.dispose();
    }

    /** Paints nothing: embedded components are drawn by their primitives. */
    protected void paintChildren(Graphics g) {
    }

    /** Paints grid, pages, primitives, handles and the drag feedback in model coordinates. */
    protected void paintDiagram(Graphics2D g2d, boolean decorations) {
        // With decorations on, primitives outside this area are skipped; for printing and images
        // nothing is skipped.
        Rectangle vr = getViewRect();
        if (decorations && gridVisible) {
            paintGrid(g2d, vr);
        }
        if (decorations && pageDividerVisible) {
            paintPageDividers(g2d, vr);
        }
        // Layers are drawn in order, so later layers and later primitives in a layer cover earlier
        // ones.
        for (int l = 0; l < model.getNumLayers(); l++) {
            PFDLayer layer = model.getLayer(l);
            for (int i = 0; i < layer.getNumPrimitives(); i++) {
                PFDPrimitive p = layer.getPrimitive(i);
                if (!p.isVisible()) {
                    continue;
                }
                // Links are never skipped, even when their box lies outside the shown area.
                if (decorations && !p.getVisualRBBox().intersects(vr) && !(p instanceof PFDLink)) {
                    continue;
                }
                // A primitive whose view is not this one is attached before it paints.
                if (p.theView != this) {
                    p.attachView(this);
                }
                // Printing and images never show selection marks.
                boolean sel = decorations && selection.containsPrimitive(p);
                p.paint(g2d, this, sel, false);
            }
        }
        if (!decorations) {
            return;
        }
        // Handles are drawn after every primitive so they stay on top; links and items with a
        // custom selection draw their own mark.
        for (int i = 0; i < selection.getNumPrimitives(); i++) {
            PFDPrimitive p = selection.getPrimitive(i);
            if (p.isVisible() && !(p instanceof PFDLink) && !p.isCustomSelection()) {
                selection.getHandleFor(p).paint(g2d, this);
            }
        }
        if (selectArea != null) {
            g2d.setColor(new Color(0, 0, 160, 40));
            g2d.fill(selectArea);
            g2d.setColor(new Color(0, 0, 160));
            // A stroke of 1 / scale model units is always one screen pixel wide: 0.5 units at
            // scale 2.
            g2d.setStroke(new BasicStroke((float) (1 / scale)));
            g2d.draw(selectArea);
        }
    }

    protected void paintGrid(Graphics2D g2d, Rectangle vr) {
        g2d.setColor(new Color(215, 220, 230));
        g2d.setStroke(new BasicStroke((float) (1 / scale)));
        // The first grid line at or before the shown area: x 37 with spacing 10 starts at 30.
        int x0 = vr.x - vr.x % gridSpaceX;
        int y0 = vr.y - vr.y % gridSpaceY;
        if (gridType == 1) {
            // Dot size in model units that makes one screen pixel: 4 units at scale 0.25, and at
            // least 1.
            int d = Math.max(1, (int) Math.round(1 / scale));
            for (int x = x0; x <= vr.x + vr.width; x += gridSpaceX) {
                for (int y = y0; y <= vr.y + vr.height; y += gridSpaceY) {
                    g2d.fillRect(x, y, d, d);
                }
            }
        } else {
            for (int x = x0; x <= vr.x + vr.width; x += gridSpaceX) {
                g2d.drawLine(x, vr.y, x, vr.y + vr.height);
            }
            for (int y = y0; y <= vr.y + vr.height; y += gridSpaceY) {
                g2d.drawLine(vr.x, y, vr.x + vr.width, y);
            }
        }
    }

    protected void paintPageDividers(Graphics2D g2d, Rectangle vr) {
        // Page size in model units, taken from the page format's imageable area; at least 1 so the
        // loops below always advance.
        int pw = Math.max(1, (int) pageFormat.getImageableWidth());
        int ph = Math.max(1, (int) pageFormat.getImageableHeight());
        g2d.setColor(new Color(150, 150, 150));
        g2d.setStroke(new BasicStroke((float) (1 / scale), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f,
                new float[] { (float) (6 / scale), (float) (4 / scale) }, 0f));
        // Dividers start at the first page edge and run to the far side of the shown area; the
        // origin itself gets no line.
        for (int x = pw; x <= vr.x + vr.width; x += pw) {
            g2d.drawLine(x, vr.y, x, vr.y + vr.height);
        }
        for (int y = ph; y <= vr.y + vr.height; y += ph) {
            g2d.drawLine(vr.x, y, vr.x + vr.width, y);
        }
    }

    /** Repaints the view area of a primitive. */
    public void repaint(PFDPrimitive p) {
        // Without a primitive the whole view repaints.
        if (p == null) {
            repaint();
            return;
        }
        Rectangle r = ModelToView(p.getVisualRBBox());
        // A margin of 4 pixels on each side is added beyond the box.
        r.grow(4, 4);
        repaint(r);
    }

    public void setHoldDisplay(boolean b) {
        holdDisplay = b;
        if (!b) {
            repaint();
        }
    }

    public void setFastRenderEnabled(boolean b) {
        fastRenderEnabled = b;
    }

    public void resetRenderMode() {
        renderMode = 0;
    }

    /** Marks the drawing out of date so that the next paint draws everything. */
    public void setCleanBufferDirty() {
        repaint();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean b) {
        editMode = b;
    }

    /** Cursors: 0 default, 1 move, 2 cross hair (link), 3 not allowed, 4 resize, 5 hand. */
    public void setCursor(int type) {
        switch (type) {
        case 1:
            setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
            break;
        case 2:
            setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
            break;
        case 3:
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            break;
        case 4:
            setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
            break;
        case 5:
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            break;
        default:
            setCursor(Cursor.getDefaultCursor());
            break;
        }
    }

    // ------------------------------------------------------------------ selection

    public PFDSelectionList getSelectionList() {
        return selection;
    }

    public boolean isSelected(PFDPrimitive p) {
        return selection.containsPrimitive(p);
    }

    public void selectPrimitive(PFDPrimitive p) {
        // Null or an item already selected returns at once, without any event.
        if (p == null || selection.containsPrimitive(p)) {
            return;
        }
        selection.addPrimitive(p);
        // Old value null makes the change fire even though the same list object is passed every
        // time.
        firePropertyChange("selection", null, selection);
        if (!holdDisplay) {
            repaint();
        }
    }

    public void deselectPrimitive(PFDPrimitive p) {
        // Only a real removal fires the event and repaints.
        if (selection.removePrimitive(p)) {
            firePropertyChange("selection", null, selection);
            if (!holdDisplay) {
                repaint();
            }
        }
    }

    public void clearSelections() {
        // The annotation selection is cleared even when the diagram selection is already empty.
        PFDAnnotateInterface anno = annotateComponent == null ? null : annotateComponent.getPFDAnnotate();
        if (anno != null) {
            anno.clearSelections();
        }
        // An empty selection returns here, so no event fires for it.
        if (selection.hasNoPrimitives()) {
            return;
        }
        selection.removeAllPrimitives();
        firePropertyChange("selection", null, selection);
        if (!holdDisplay) {
            repaint();
        }
    }

    public void selectAll() {
        // Each visible, selectable, non-port top-level item selects itself through its own
        // selectAll; the current selection is kept.
        for (int i = 0; i < model.getNumPrimitives(); i++) {
            PFDPrimitive p = model.getPrimitive(i);
            if (p.isVisible() && p.isSelectable() && !(p instanceof PFDPort)) {
                p.selectAll(this);
            }
        }
        repaint();
    }

    /** The selectable item after (or before) <code>p</code> in the model's order, going round. */
    public PFDPrimitive getNextSelection(PFDPrimitive p, boolean forward) {
        Vector items = new Vector();
        for (int i = 0; i < model.getNumPrimitives(); i++) {
            PFDPrimitive q = model.getPrimitive(i);
            if (q.isVisible() && q.isSelectable() && !(q instanceof PFDPort)) {
                items.add(q);
            }
        }
        if (items.isEmpty()) {
            return null;
        }
        // A primitive that is null or not in the list starts at the first item going forward, at
        // the last going back.
        int i = p == null ? -1 : items.indexOf(p);
        if (i < 0) {
            return (PFDPrimitive) items.get(forward ? 0 : items.size() - 1);
        }
        // Wraps round: with items A, B, C, forward from C gives A and back from A gives C.
        i = forward ? (i + 1) % items.size() : (i - 1 + items.size()) % items.size();
        return (PFDPrimitive) items.get(i);
    }

    // ------------------------------------------------------------------ modes

    public int getMouseMode() {
        return mouseMode;
    }

    /** 0 select, 1 pan, 2 zoom. */
    public void setMouseMode(int m) {
        mouseMode = m;
        // The three mode actions are kept in step so that only the action for the current mode
        // shows as selected.
        setSelected("ACTION_MODE_SELECT", m == 0);
        setSelected("ACTION_MODE_PAN", m == 1);
        setSelected("ACTION_MODE_ZOOM", m == 2);
        // The pan mode shows the hand cursor; the other modes show the default one.
        setCursor(m == 1 ? 5 : 0);
        firePFDViewChanged(new PFDViewEvent(this, 5));
    }

    private void setSelected(String key, boolean b) {
        // getAction may give null or another kind of Action; both are ignored.
        Action a = getAction(key);
        if (a instanceof PFDAbstractAction) {
            ((PFDAbstractAction) a).setSelected(b);
        }
    }

    /** The mouse press's kind: 0 plain, 1 with shift, 2 with control, 4 the pop-up button. */
    public int getMouseExtendedMode() {
        return mouseExtendedMode;
    }

    public int getDragMode() {
        return dragMode;
    }

    public void setDragMode(int m) {
        dragMode = m;
    }

    public boolean isDragged(PFDPrimitive p) {
        // Only a move drag (mode 0) counts.
        if (dragMode != 0 || p == null) {
            return false;
        }
        // Walks up the groups, so a child of a selected group counts as dragged.
        for (PFDPrimitive q = p; q != null; q = q.getGroup()) {
            if (selection.containsPrimitive(q)) {
                return true;
            }
        }
        return false;
    }

    /** The model point of the last press (or drag). */
    public Point getClickedPoint() {
        // A copy, so callers cannot move the view's stored point.
        return new Point(clickedPoint);
    }

    public void setResizePrimitive(PFDPrimitive p, int handle) {
        resizePrimitive = p;
        resizeHandle = handle;
        // Clearing with null also clears the start box, which makes resizeTo do nothing.
        resizeStartBox = p == null ? null : new Rectangle(p.getRBBox());
    }

    /** Tells the view which primitive is under the mouse; the previous one gets an exit event. */
    public void setMouseOverPrimitive(PFDPrimitive p, MouseEvent e) {
        // The same primitive again changes nothing and sends no event.
        if (p == mouseOverPrimitive) {
            return;
        }
        PFDPrimitive old = mouseOverPrimitive;
        mouseOverPrimitive = p;
        // No exit event goes to the old primitive when the new one lies inside it: moving from a
        // group onto one of its children keeps the group entered.
        if (old != null && e != null && !isPartOf(p, old)) {
            // The exit event keeps the position of the given event, which callers pass in model
            // coordinates, with the view as source.
            MouseEvent exit = new MouseEvent(this, MouseEvent.MOUSE_EXITED, e.getWhen(), 0, e.getX(), e.getY(), 0,
                    false);
            old.dispatchEventToSelf(exit);
        }
    }

    private static boolean isPartOf(PFDPrimitive p, PFDPrimitive whole) {
        // True when whole is p itself or one of the groups that hold p; a null p gives false.
        for (PFDPrimitive q = p; q != null; q = q.getGroup()) {
            if (q == whole) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ grid

    public boolean isGridVisible() {
        return gridVisible;
    }

    public void setGridVisible(boolean b) {
        gridVisible = b;
        setSelected("ACTION_TOGGLE_GRID", b);
        repaint();
    }

    /** 0 solid lines, 1 dots. */
    public int getGridType() {
        return gridType;
    }

    public void setGridType(int t) {
        gridType = t;
        setSelected("ACTION_GRID_STYLE_SOLID", t == 0);
        setSelected("ACTION_GRID_STYLE_DOT", t == 1);
        repaint();
    }

    public int getGridSpaceX() {
        return gridSpaceX;
    }

    public int getGridSpaceY() {
        return gridSpaceY;
    }

    public void setGridSpace(int x, int y) {
        // At least 1, which keeps the modulo and loop steps in paintGrid and the division in
        // snapModel from working with zero.
        gridSpaceX = Math.max(1, x);
        gridSpaceY = Math.max(1, y);
        repaint();
    }

    public boolean isSnapToGrid() {
        return snapToGrid;
    }

    public void setSnapToGrid(boolean b) {
        snapToGrid = b;
        setSelected("ACTION_TOGGLE_SNAP_TO_GRID", b);
    }

    /** Moves a view point to the nearest grid point, in place. */
    public void snapViewGrid(Point p) {
        // The grid in screen pixels, shifted by where the view position falls between grid lines:
        // at scale 2, spacing 10 and position x 13, view x 25 snaps to 34, which is model x 30.
        double gx = gridSpaceX * scale;
        double gy = gridSpaceY * scale;
        double ox = (viewPosition.x % gridSpaceX) * scale;
        double oy = (viewPosition.y % gridSpaceY) * scale;
        p.x = (int) Math.round(Math.round((p.x + ox) / gx) * gx - ox);
        p.y = (int) Math.round(Math.round((p.y + oy) / gy) * gy - oy);
    }

    private int snapModel(int v, int space) {
        // Nearest multiple of the spacing, ties upward: 14 gives 10, 15 gives 20, -14 gives -10.
        return (int) Math.round(v / (double) space) * space;
    }

    public boolean isPageDividerVisible() {
        return pageDividerVisible;
    }

    public void setPageDividerVisible(boolean b) {
        pageDividerVisible = b;
        setSelected("ACTION_TOGGLE_PAGE_BOUNDARIES", b);
        repaint();
    }

    // ------------------------------------------------------------------ tool bar and overview

    public PFDControlToolBar getToolBar() {
        return controlToolBar;
    }

    /** The overview window: the whole diagram small, with the shown area marked. */
    public JComponent getOverviewPanel() {
        return overviewPanel;
    }

    public boolean isOverviewVisible() {
        return overviewVisible;
    }

    public void setOverviewVisible(boolean b) {
        overviewVisible = b;
        // The panel's parent is validated and repainted so the overview appears or vanishes at
        // once.
        overviewPanel.setVisible(b);
        setSelected("ACTION_TOGGLE_OVERVIEW", b);
        if (overviewPanel.getParent() != null) {
            overviewPanel.getParent().validate();
            overviewPanel.getParent().repaint();
        }
    }

    /** The annotation layer: a transparent component over the view where marks are drawn. */
    public PFDAnnotateComponent getAnnotateComponent() {
        return annotateComponent;
    }

    /** A press on the annotation layer clears the diagram's selection. */
    public void annotateClear(PFDAnnotateInterface anno) {
        // Goes through clearSelections, which clears the annotation selection and the diagram
        // selection both.
        clearSelections();
    }

    /** When the view's window is closed, the annotation layer is let go (and hidden). */
    public void addNotify() {
        super.addNotify();
        // Each addNotify with a window ancestor adds a listener that, on windowClosed, removes
        // itself, then disposes and hides the annotation layer.
        final java.awt.Window w = SwingUtilities.getWindowAncestor(this);
        if (w != null && annotateComponent != null) {
            w.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosed(java.awt.event.WindowEvent e) {
                    w.removeWindowListener(this);
                    annotateComponent.dispose();
                    annotateComponent.setVisible(false);
                }
            });
        }
    }

    /** The annotation marks follow the view's scale and position. */
    private void annotateDirty() {
        // Called after each scale and position change, so the marks are redrawn at the new place.
        PFDAnnotateInterface anno = annotateComponent == null ? null : annotateComponent.getPFDAnnotate();
        if (anno != null) {
            anno.setDirty();
        }
    }

    // ------------------------------------------------------------------ actions

    /** The view's action for a key, made once. */
    public Action getAction(String key) {
        Action a = (Action) actions.get(key);
        // Null results are not stored, so an unknown key is looked up again on each call.
        if (a == null) {
            a = createAction(key);
            if (a != null) {
                actions.put(key, a);
            }
        }
        return a;
    }

    protected Action createAction(String key) {
        if (key == null) {
            return null;
        } else if (key.equals("ACTION_MODE_SELECT")) {
            return new PFDSelectModeAction(this);
        } else if (key.equals("ACTION_MODE_PAN")) {
            return new PFDPanModeAction(this);
        } else if (key.equals("ACTION_MODE_ZOOM")) {
            return new PFDZoomModeAction(this);
        } else if (key.equals("ACTION_ZOOM_INCREASE")) {
            return new PFDZoomIncreaseAction(this);
        } else if (key.equals("ACTION_ZOOM_DECREASE")) {
            return new PFDZoomDecreaseAction(this);
        } else if (key.equals("ACTION_ZOOM_FIT")) {
            return new PFDZoomFitAction(this);
        } else if (key.equals("ACTION_ZOOM_FIT_WIDTH")) {
            return new PFDZoomFitWidthAction(this);
        } else if (key.equals("ACTION_ZOOM_FIT_HEIGHT")) {
            return new PFDZoomFitHeightAction(this);
        } else if (key.startsWith("ACTION_ZOOM_")) {
            try {
                return new PFDZoomCustomScaleAction(this, Integer.parseInt(key.substring(12)) / 100.0);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (key.equals("ACTION_CUT")) {
            return new PFDCutAction(this);
        } else if (key.equals("ACTION_COPY")) {
            return new PFDCopyAction(this);
        } else if (key.equals("ACTION_PASTE")) {
            return new PFDPasteAction(this);
        } else if (key.equals("ACTION_DELETE")) {
            return new PFDDeleteAction(this);
        } else if (key.equals("ACTION_CREATE_GROUP")) {
            return new PFDCreateGroupAction(this);
        } else if (key.equals("ACTION_EXPAND") || key.equals("ACTION_COLLAPSE")) {
            // the selected items that collapse
            PFDCollapsableInterface selected = new PFDCollapsableInterface() {
                public void setCollapsed(boolean collapsed) {
                    for (int i = 0; i < selection.getNumPrimitives(); i++) {
                        if (selection.getPrimitive(i) instanceof PFDCollapsableInterface) {
                            ((PFDCollapsableInterface) selection.getPrimitive(i)).setCollapsed(collapsed);
                        }
                    }
                    // Collapsing or expanding changes the diagram's extent, so listeners get event
                    // 7 as after a layout.
                    firePFDViewChanged(new PFDViewEvent(PFDView.this, 7));
                    PFDView.this.repaint();
                }
            };
            boolean expand = key.equals("ACTION_EXPAND");
            Action a = expand ? new PFDExpandAction(selected) : new PFDCollapseAction(selected);
            // the tool bar shows the icon alone: the same text is the button's tip
            a.putValue(Action.NAME, RB.getStringResource(expand ? "PFDView.expand.txt" : "PFDView.collapse.txt"));
            // The short description copies the name read back from the action.
            a.putValue(Action.SHORT_DESCRIPTION, a.getValue(Action.NAME));
            return a;
        } else if (key.equals("ACTION_LAYOUT_UP")) {
            return new PFDLayoutUpAction(this);
        } else if (key.equals("ACTION_LAYOUT_DOWN")) {
            return new PFDLayoutDownAction(this);
        } else if (key.equals("ACTION_LAYOUT_LEFT")) {
            return new PFDLayoutLeftAction(this);
        } else if (key.equals("ACTION_LAYOUT_RIGHT")) {
            return new PFDLayoutRightAction(this);
        } else if (key.equals("ACTION_RUN_LAYOUT")) {
            return new PFDRunLayoutAction(this);
        } else if (key.equals("ACTION_TOGGLE_GRID")) {
            return new PFDToggleGridAction(this);
        } else if (key.equals("ACTION_GRID_STYLE_DOT")) {
            return new PFDGridStyleDotAction(this);
        } else if (key.equals("ACTION_GRID_STYLE_SOLID")) {
            return new PFDGridStyleSolidAction(this);
        } else if (key.equals("ACTION_TOGGLE_SNAP_TO_GRID")) {
            return new PFDToggleSnapToGridAction(this);
        } else if (key.equals("ACTION_TOGGLE_PAGE_BOUNDARIES")) {
            return new PFDTogglePageBoundariesAction(this);
        } else if (key.equals("ACTION_TOGGLE_TOOLBAR")) {
            return new PFDToggleToolbarAction(this);
        } else if (key.equals("ACTION_TOGGLE_OVERVIEW")) {
            return new PFDToggleOverviewAction(this);
        } else if (key.equals("ACTION_PRINT")) {
            return new PFDPrintAction(this);
        } else if (key.equals("ACTION_PAGE_SETUP")) {
            return new PFDPageSetupAction(this);
        } else if (key.equals("ACTION_SAVE_AS_IMAGE")) {
            return new PFDSaveAsImageAction(this);
        }
        return null;
    }

    /** The pop-up menu at a view point: the items of the (first) primitive given, or the view's own. */
    public void showPopupMenu(PFDPrimitive[] ps, int x, int y) {
        // Only the first primitive is used; a null or empty array, or a null first item, gives the
        // view's own menu.
        PFDPrimitive p = ps == null || ps.length == 0 ? null : ps[0];
        JPopupMenu menu = new JPopupMenu();
        List items = p == null ? null : p.getMenuItems();
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                Object o = items.get(i);
                if (o instanceof Component) {
                    menu.add((Component) o);
                } else if (o instanceof Action) {
                    menu.add((Action) o);
                }
            }
            // The dialog items come after the primitive's own items.
            addDialogItems(menu, p);
        } else {
            // Each inner array is one menu section, with a separator between sections;
            // "ACTION_ZOOM_100" is made by the custom-scale branch of createAction as scale 1.0.
            String[][] groups = { { "ACTION_PASTE", "ACTION_CREATE_GROUP", "ACTION_EXPAND", "ACTION_COLLAPSE" },
                    { "ACTION_ZOOM_FIT", "ACTION_ZOOM_FIT_WIDTH", "ACTION_ZOOM_FIT_HEIGHT", "ACTION_ZOOM_100" },
                    { "ACTION_RUN_LAYOUT", "ACTION_LAYOUT_RIGHT", "ACTION_LAYOUT_LEFT", "ACTION_LAYOUT_DOWN",
                            "ACTION_LAYOUT_UP" },
                    { "ACTION_TOGGLE_GRID", "ACTION_GRID_STYLE_SOLID", "ACTION_GRID_STYLE_DOT",
                            "ACTION_TOGGLE_SNAP_TO_GRID", "ACTION_TOGGLE_PAGE_BOUNDARIES", "ACTION_TOGGLE_TOOLBAR",
                            "ACTION_TOGGLE_OVERVIEW" },
                    { "ACTION_PRINT", "ACTION_PAGE_SETUP", "ACTION_SAVE_AS_IMAGE" } };
            for (int g = 0; g < groups.length; g++) {
                if (g > 0) {
                    menu.addSeparator();
                }
                for (int i = 0; i < groups[g].length; i++) {
                    Action a = getAction(groups[g][i]);
                    // Toggle and grid-style actions become check-box items so they show their
                    // selected state.
                    if (a instanceof PFDAbstractAction && (groups[g][i].startsWith("ACTION_TOGGLE")
                            || groups[g][i].startsWith("ACTION_GRID"))) {
                        menu.add(com.ralnoro.graphics.components.pfd.ui.menu.PFDMenuUtil.createCheckBoxMenuItem(a));
                    } else {
                        menu.add(new JMenuItem(a));
                    }
                }
            }
        }
        menu.show(this, x, y);
    }

    /** Adds the items that open an item's dialogs: its connections (nodes) and its properties. */
    private void addDialogItems(JPopupMenu menu, final PFDPrimitive p) {
        // The frame found here becomes the owner of the property dialog.
        final java.awt.Frame frame = (java.awt.Frame) com.ralnoro.graphics.components.pfd.ui.PFDDialogUtil
                .getWindowForComponent(this);
        if (p instanceof PFDAbstractNode) {
            JMenuItem connections = new JMenuItem(RB.getStringResource("PFDView.connections.txt"));
            connections.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    showConnectionsDialog((PFDAbstractNode) p);
                }
            });
            menu.addSeparator();
            menu.add(connections);
        }
        if (p instanceof PFDCollapsableNode) {
            menu.addSeparator();
            // One item, chosen from the node's state when the menu is built: expand when
            // collapsed, collapse otherwise.
            menu.add(getAction(((PFDCollapsableNode) p).isCollapsed() ? "ACTION_EXPAND" : "ACTION_COLLAPSE"));
        }
        // These three kinds match the three branches of createPropertyDialog.
        if (p instanceof PFDLink || p instanceof PFDImageNode || p instanceof PFDTableNode) {
            JMenuItem properties = new JMenuItem(RB.getStringResource("PFDView.properties.txt"));
            properties.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    javax.swing.JDialog d = createPropertyDialog(frame, p);
                    d.pack();
                    d.setLocationRelativeTo(PFDView.this);
                    d.setVisible(true);
                    repaint();
                }
            });
            menu.addSeparator();
            menu.add(properties);
        }
    }

    /** The property dialog of a link, image node or table node. */
    javax.swing.JDialog createPropertyDialog(java.awt.Frame frame, PFDPrimitive p) {
        String title = RB.getStringResource("PFDView.properties.txt");
        if (p instanceof PFDLink) {
            return new PFDLinkPropertyDialog(frame, title, (PFDLink) p, this);
        } else if (p instanceof PFDImageNode) {
            return new PFDImageNodePropertyDialog(frame, title, (PFDImageNode) p, this);
        }
        // Reached for a primitive that is neither a link nor an image node; addDialogItems offers
        // the item only for table nodes in that case.
        return new PFDTableNodePropertyDialog(frame, title, (PFDTableNode) p, this);
    }

    /** Shows the dialog that lists and edits a node's input and output links. */
    public void showConnectionsDialog(PFDAbstractNode node) {
        com.ralnoro.graphics.components.pfd.ui.PFDConnectionsDialog d = new com.ralnoro.graphics.components.pfd.ui.PFDConnectionsDialog(
                this);
        // The node is set before pack, so the dialog is sized for the node's links.
        d.setConnectionNode(node);
        d.pack();
        d.setLocationRelativeTo(this);
        d.setVisible(true);
        repaint();
    }

    // ------------------------------------------------------------------ editing

    public void cut() {
        // Both steps do nothing on an empty selection.
        copy();
        clear();
    }

    /** Puts copies of the selected items (and the links between them) on the clipboard. */
    public void copy() {
        if (selection.hasNoPrimitives()) {
            return;
        }
        // Ports are left out, and the copies are made now, so later edits in the diagram do not
        // change what is on the clipboard.
        PFDSelectionList copies = copyPrimitives(selectionForCopy());
        // The class-wide clipboard, not the system one, so pastes work across every view of the
        // program.
        CLIPBOARD.setContents(copies, null);
    }

    private Vector selectionForCopy() {
        Vector items = new Vector();
        for (int i = 0; i < selection.getNumPrimitives(); i++) {
            PFDPrimitive p = selection.getPrimitive(i);
            if (!(p instanceof PFDPort)) {
                items.add(p);
            }
        }
        return items;
    }

    /** Copies items; links are kept only between copied items and joined to the copies' ports. */
    protected PFDSelectionList copyPrimitives(List items) {
        // Maps each original to its clone; one table for all clones lets links below find the
        // cloned ports of their nodes, as PFDUniversalPort.cloneObject shows with its put.
        Hashtable table = new Hashtable();
        PFDSelectionList copies = new PFDSelectionList();
        Vector links = new Vector();
        for (int i = 0; i < items.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) items.get(i);
            if (p instanceof PFDLink) {
                continue;
            }
            PFDPrimitive c = (PFDPrimitive) p.cloneObject(table);
            copies.addPrimitive(c);
            // Links inside a copied group are gathered with the group so they can be rejoined.
            if (p instanceof PFDGroup) {
                ((PFDGroup) p).accumulateLinks(links);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            // Selected links are added once, even when a group already brought them in.
            if (items.get(i) instanceof PFDLink && !links.contains(items.get(i))) {
                links.add(items.get(i));
            }
        }
        for (int i = 0; i < links.size(); i++) {
            PFDLink l = (PFDLink) links.get(i);
            PFDPort from = (PFDPort) table.get(l.getFromPort());
            PFDPort to = (PFDPort) table.get(l.getToPort());
            // A link whose ends were not both cloned is dropped, and so is one already cloned: a
            // link from A to B with only A copied is not copied.
            if (from == null || to == null || table.containsKey(l)) {
                continue;
            }
            PFDLink c = (PFDLink) l.cloneObject(table);
            // The copy is joined to the cloned ports, never to the originals.
            c.setFromPort(from);
            c.setToPort(to);
            copies.addPrimitive(c);
        }
        return copies;
    }

    /** Pastes the clipboard a little below and right of where it was copied. */
    public void paste() {
        PFDSelectionList list = clipboardList();
        if (list == null) {
            return;
        }
        Rectangle b = list.getBBox();
        // Offset 20 units right and down from the clipboard's box; an empty box gives (20, 20).
        paste(b == null ? 20 : b.x + 20, b == null ? 20 : b.y + 20);
    }

    /** Pastes the clipboard with its top left corner at the model point. */
    public void paste(int x, int y) {
        PFDSelectionList list = clipboardList();
        if (list == null || list.hasNoPrimitives()) {
            return;
        }
        // The clipboard content is copied again, so each paste puts new objects into the model and
        // the clipboard never shares objects with it.
        PFDSelectionList copies = copyPrimitives(list.getPrimitives());
        Rectangle b = copies.getBBox();
        // The offset puts the box's top-left corner on the point: box at (100, 100) pasted at
        // (120, 120) moves everything by 20 and 20.
        addCopies(copies, x - b.x, y - b.y);
        // the next paste without a point lands further on
        CLIPBOARD.setContents(copies, null);
    }

    private PFDSelectionList clipboardList() {
        Transferable t = CLIPBOARD.getContents(this);
        // Content without the diagram flavour gives null, as does any failure while reading it.
        if (t == null || !t.isDataFlavorSupported(PFDSelectionList.PFD_FLAVOR)) {
            return null;
        }
        try {
            return (PFDSelectionList) t.getTransferData(PFDSelectionList.PFD_FLAVOR);
        } catch (Exception e) {
            return null;
        }
    }

    private void addCopies(PFDSelectionList copies, int dx, int dy) {
        clearSelections();
        // The copies are moved with change updates off and before they join the model; updates are
        // on again before the adds.
        model.disableChangeUpdate();
        Vector added = new Vector();
        for (int i = 0; i < copies.getNumPrimitives(); i++) {
            PFDPrimitive p = copies.getPrimitive(i);
            // Only non-link copies get the offset; links are added as they are.
            if (!(p instanceof PFDLink)) {
                p.setLocation(p.getX() + dx, p.getY() + dy);
            }
        }
        model.enableChangeUpdate();
        for (int i = 0; i < copies.getNumPrimitives(); i++) {
            PFDPrimitive p = copies.getPrimitive(i);
            model.addPrimitive(p);
            added.add(p);
        }
        for (int i = 0; i < added.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) added.get(i);
            // Only selectable copies are selected, so the new items end up as the selection.
            if (p.isSelectable()) {
                selectPrimitive(p);
            }
        }
        repaint();
    }

    /** Deletes the selected items and the links of deleted nodes. */
    public void clear() {
        if (selection.hasNoPrimitives()) {
            return;
        }
        // A copy of the list, since clearSelections on the next line empties the selection.
        Vector items = new Vector(selection.getPrimitives());
        clearSelections();
        Vector links = new Vector();
        for (int i = 0; i < items.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) items.get(i);
            if (p instanceof PFDLink) {
                if (!links.contains(p)) {
                    links.add(p);
                }
            } else if (p instanceof PFDGroup) {
                ((PFDGroup) p).accumulateLinks(links);
            }
        }
        // Links go first: those selected and those inside selected groups, each one removed and
        // then cut from both ports.
        for (int i = 0; i < links.size(); i++) {
            removeLink((PFDLink) links.get(i));
        }
        for (int i = 0; i < items.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) items.get(i);
            if (p instanceof PFDLink) {
                continue;
            }
            // Nested items leave their group; top-level ones leave the model.
            if (p.getGroup() != null) {
                p.getGroup().removePrimitive(p);
            } else {
                model.removePrimitive(p);
            }
        }
        repaint();
    }

    private void removeLink(PFDLink l) {
        if (l.getGroup() != null) {
            l.getGroup().removePrimitive(l);
        } else {
            model.removePrimitive(l);
        }
        // Setting both ports to null after removal cuts the link from its former ports.
        l.setFromPort(null);
        l.setToPort(null);
    }

    /** Groups the selected items into a collapsable group. */
    public PFDCollapsableNodeGroup createGroup() {
        Vector items = new Vector();
        for (int i = 0; i < selection.getNumPrimitives(); i++) {
            PFDPrimitive p = selection.getPrimitive(i);
            // Links and items already inside a group are left out.
            if (!(p instanceof PFDLink) && p.getGroup() == null) {
                items.add(p);
            }
        }
        // With nothing to group, the selection stays as it is and null is returned.
        if (items.isEmpty()) {
            return null;
        }
        clearSelections();
        PFDCollapsableNodeGroup g = model.createGroup(items);
        // model.createGroup may give null; then the selection stays empty.
        if (g != null) {
            selectPrimitive(g);
        }
        repaint();
        return g;
    }

    // ------------------------------------------------------------------ drag and drop between views

    public boolean isDragSource() {
        return dragSource;
    }

    public void startDrag() {
        // Only sets the flag; isDragSource reports it until endDrag.
        dragSource = true;
    }

    public void endDrag() {
        dragSource = false;
    }

    /** Drops copies of the items of a dragged selection at a view point. */
    public boolean drop(int x, int y, Transferable tr) {
        try {
            PFDSelectionList list = (PFDSelectionList) tr.getTransferData(PFDSelectionList.PFD_FLAVOR);
            if (list == null || list.hasNoPrimitives()) {
                return false;
            }
            // The drop point comes in view pixels and becomes the model point where the copies'
            // top-left corner goes.
            Point p = ViewToModel(new Point(x, y));
            PFDSelectionList copies = copyPrimitives(list.getPrimitives());
            Rectangle b = copies.getBBox();
            addCopies(copies, p.x - b.x, p.y - b.y);
            return true;
        } catch (Exception e) {
            // Any failure, including a transfer without the diagram flavour, gives false and
            // changes nothing.
            return false;
        }
    }

    // ------------------------------------------------------------------ links

    public PFDLink getDraggedLink() {
        return draggedLink;
    }

    /** Starts drawing a new link from a port (drag mode 3). */
    public void dragNewLink(PFDPort port, boolean multiple) {
        // Needs edit mode and a port that allows a new link; otherwise nothing starts.
        if (!editMode || port == null || !port.canDragNewLink()) {
            return;
        }
        PFDLink l = port.createDragLink();
        // The new link runs from the port to a floating port at the pressed point and is in the
        // model during the drag, so it is drawn while it follows the mouse.
        floatingPort = newFloatingPort(l, clickedPoint);
        l.setFromPort(port);
        l.setToPort(floatingPort);
        model.addPrimitive(l);
        draggedLink = l;
        originalLinkPort = null;
        dragMode = 3;
        clearSelections();
        // Event 1 marks the start of a drag; endLinkDrag sends event 2 at the end.
        firePFDViewChanged(new PFDViewEvent(this, 1));
    }

    /** Starts dragging the start of a link to another port (drag mode 2). */
    public void startDragLinkFrom(PFDLink link, int x, int y) {
        // The old port is kept so that a drop on no port gives it back.
        originalLinkPort = link.getFromPort();
        floatingPort = newFloatingPort(link, new Point(x, y));
        link.setFromPort(floatingPort);
        draggedLink = link;
        dragMode = 2;
        firePFDViewChanged(new PFDViewEvent(this, 1));
    }

    /** Starts dragging the end of a link to another port (drag mode 1). */
    public void startDragLinkTo(PFDLink link, int x, int y) {
        originalLinkPort = link.getToPort();
        floatingPort = newFloatingPort(link, new Point(x, y));
        link.setToPort(floatingPort);
        draggedLink = link;
        dragMode = 1;
        firePFDViewChanged(new PFDViewEvent(this, 1));
    }

    private PFDPort newFloatingPort(PFDLink l, Point p) {
        // A universal port takes a link of either kind, unselectable and of zero size, and added
        // to the model so the link has a real end under the mouse.
        PFDPort fp = new PFDUniversalPort();
        fp.setSelectable(false);
        fp.setBBox(p.x, p.y, 0, 0);
        model.addPrimitive(fp);
        return fp;
    }

    /** Joins the dragged end of the dragged link to a port. */
    public void snapLinkToPort(PFDPort port) {
        if (draggedLink == null || port == null) {
            return;
        }
        if (dragMode == 2) {
            // setFromPort may keep the old port, so the check below asks the link whether the port
            // was taken.
            if (draggedLink.getFromPort() != port) {
                draggedLink.setFromPort(port);
            }
            snappedThisDrag = draggedLink.getFromPort() == port;
        } else {
            if (draggedLink.getToPort() != port) {
                draggedLink.setToPort(port);
            }
            snappedThisDrag = draggedLink.getToPort() == port;
        }
        // A port the link refused counts as rejected, which shows cursor 3.
        linkRejected = !snappedThisDrag;
        setCursor(snappedThisDrag ? 2 : 3);
    }

    /** Tells the view that the node under the dragged link end refuses it. */
    public void rejectLinkDrag(PFDAbstractNode node, PFDPort port) {
        // Marks the step as rejected so dragLinkEnd neither tries a port of the node itself nor
        // sets the link cursor.
        linkRejected = true;
        setCursor(3);
    }

    /** Takes the dragged end back to the floating port that follows the mouse. */
    private void unsnapDraggedLink() {
        if (draggedLink == null || floatingPort == null) {
            return;
        }
        // When the dragged end is already on the floating port, nothing changes.
        PFDPort end = dragMode == 2 ? draggedLink.getFromPort() : draggedLink.getToPort();
        if (end == floatingPort) {
            return;
        }
        // The floating port is put back in the model if it is no longer there.
        if (!model.containsPrimitive(floatingPort)) {
            model.addPrimitive(floatingPort);
        }
        if (dragMode == 2) {
            draggedLink.setFromPort(floatingPort);
        } else {
            draggedLink.setToPort(floatingPort);
        }
    }

    /** Makes (or completes) a link from one port to another and puts it in the model. */
    public PFDLink createLink(PFDPort from, PFDPort to, PFDLink link) {
        if (link == null) {
            link = new PFDLink(from, to);
        } else {
            link.setFromPort(from);
            link.setToPort(to);
        }
        // Null when the link did not accept both ports; an existing link may then be left on other
        // ports.
        if (link.getFromPort() != from || link.getToPort() != to) {
            return null;
        }
        // A link already in the model, such as the one from dragNewLink, is not added again.
        if (link.getModel() == null) {
            model.addPrimitive(link);
        }
        return link;
    }

    public void redirectLinkFrom(PFDLink link, PFDPort port) {
        link.setFromPort(port);
    }

    public void redirectLinkTo(PFDLink link, PFDPort port) {
        link.setToPort(port);
    }

    private void endLinkDrag() {
        PFDLink l = draggedLink;
        PFDPort end = dragMode == 2 ? l.getFromPort() : l.getToPort();
        // Joined means the dragged end sits on a real port, not on the floating one or on none.
        boolean joined = end != null && end != floatingPort;
        if (dragMode == 3) {
            if (joined) {
                // A new link dropped on a port is set up again with its current ports and becomes
                // the selection; one dropped on nothing is removed and cut from both ports.
                createLink(l.getFromPort(), l.getToPort(), l);
                selectPrimitive(l);
            } else {
                model.removePrimitive(l);
                l.setFromPort(null);
                l.setToPort(null);
            }
        } else if (joined) {
            if (dragMode == 2) {
                redirectLinkFrom(l, end);
            } else {
                redirectLinkTo(l, end);
            }
        } else {
            // An existing link dropped on no port goes back to its original port.
            if (dragMode == 2) {
                l.setFromPort(originalLinkPort);
            } else {
                l.setToPort(originalLinkPort);
            }
        }
        // The link's endRedirect runs whichever way the drop went.
        l.endRedirect();
        // The floating port leaves the model, and all drag fields are cleared, so the next drag
        // starts fresh.
        if (floatingPort != null && model.containsPrimitive(floatingPort)) {
            model.removePrimitive(floatingPort);
        }
        floatingPort = null;
        originalLinkPort = null;
        draggedLink = null;
        firePFDViewChanged(new PFDViewEvent(this, 2));
    }

    // ------------------------------------------------------------------ layout

    public LayoutStrategyInterface getPFDLayout() {
        return pfdLayout;
    }

    public void setPFDLayout(LayoutStrategyInterface layout) {
        pfdLayout = layout;
    }

    /** Arranges the model with the layout strategy when <code>doLayout</code> is true. */
    public void doPFDLayout(boolean doLayout) {
        // False, or no layout strategy, does nothing.
        if (!doLayout || pfdLayout == null) {
            return;
        }
        pfdLayout.setModel(model);
        pfdLayout.arrange();
        // After the arrange the model is cropped and listeners get event 7.
        model.crop();
        firePFDViewChanged(new PFDViewEvent(this, 7));
        repaint();
    }

    // ------------------------------------------------------------------ mouse

    private MouseEvent toModel(MouseEvent e, int id) {
        Point p = ViewToModel(new Point(e.getX(), e.getY()));
        // Keeps modifiers, click count, pop-up flag and button, and makes the view the source, so
        // primitives see model points.
        return new MouseEvent(this, id, e.getWhen(), e.getModifiersEx(), p.x, p.y, e.getClickCount(),
                e.isPopupTrigger(), e.getButton());
    }

    /** The top-level primitive under a model point. */
    protected PFDPrimitive pickTop(int x, int y, PFDPrimitive skip) {
        // Searches from the last top-level primitive back, so the one drawn last (on top) wins;
        // ports, the floating port, hidden items and skip are passed over.
        for (int i = model.getNumPrimitives() - 1; i >= 0; i--) {
            PFDPrimitive p = model.getPrimitive(i);
            if (p == skip || p == floatingPort || !p.isVisible() || p instanceof PFDPort) {
                continue;
            }
            if (p.contains(x, y)) {
                return p;
            }
        }
        return null;
    }

    public void mousePressed(MouseEvent e) {
        // Focus on every press lets keyAdapter get the keys that follow.
        requestFocusInWindow();
        MouseEvent me = toModel(e, e.getID());
        clickedPoint = me.getPoint();
        lastDragPoint = me.getPoint();
        dragStartScreen = e.getPoint();
        // Drag state from the last press is cleared before anything else.
        dragMode = -1;
        selectArea = null;
        if (SwingUtilities.isRightMouseButton(e) || e.isPopupTrigger()) {
            mouseExtendedMode = 4;
        } else if ((e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) != 0) {
            mouseExtendedMode = 2;
        } else if ((e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) != 0) {
            mouseExtendedMode = 1;
        } else {
            mouseExtendedMode = 0;
        }
        // In pan mode every press except the pop-up one starts a pan from the current position.
        if (mouseMode == 1 && mouseExtendedMode != 4) {
            dragMode = 6;
            panStartPosition = new Point(viewPosition);
            return;
        }
        // Zoom keeps the model point under the cursor fixed: at (200, 100) under pixel (100, 50),
        // scale 1 to 1.25 gives position (200 - 80, 100 - 40) = (120, 60).
        if (mouseMode == 2 && mouseExtendedMode != 4) {
            Point keep = me.getPoint();
            if ((e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) != 0) {
                decreaseScale();
            } else {
                increaseScale();
            }
            setViewPosition(new Point((int) (keep.x - e.getX() / scale), (int) (keep.y - e.getY() / scale)));
            return;
        }
        if (editMode && mouseExtendedMode != 4) {
            // Resize handles are tried before picking, the last selected item first, so a handle
            // over another item still starts a resize.
            for (int i = selection.getNumPrimitives() - 1; i >= 0; i--) {
                PFDPrimitive p = selection.getPrimitive(i);
                if (p.isResizable() && !p.isCustomSelection() && !(p instanceof PFDLink)) {
                    int h = selection.getHandleFor(p).getHandleAt(me.getX(), me.getY());
                    if (h >= 0) {
                        setResizePrimitive(p, h);
                        dragMode = 4;
                        return;
                    }
                }
            }
        }
        PFDPrimitive p = pickTop(me.getX(), me.getY(), null);
        pressedPrimitive = p;
        if (p != null) {
            // The primitive gets the press first; only when it leaves the event unconsumed do the
            // default selection and dragging run.
            p.dispatchEvent(me);
            if (!me.isConsumed()) {
                defaultPress(p, me);
            }
        } else {
            // A plain press on empty space clears the selection; with control or shift it is kept
            // so the area selection adds to it.
            if (mouseExtendedMode != 2 && mouseExtendedMode != 1 && mouseExtendedMode != 4) {
                clearSelections();
            }
            if (mouseExtendedMode != 4) {
                dragMode = 5;
                selectArea = new Rectangle(me.getX(), me.getY(), 0, 0);
            }
        }
        // A move drag that just started is announced with event 1.
        if (dragMode == 0) {
            firePFDViewChanged(new PFDViewEvent(this, 1));
        }
        if (mouseExtendedMode == 4) {
            // The pop-up menu comes in view pixels; p may be null, which gives the view's menu.
            showPopupMenu(new PFDPrimitive[] { p }, e.getX(), e.getY());
        }
    }

    /** Selection and dragging for items that do not take the press themselves; shift-drag draws a link. */
    protected void defaultPress(PFDPrimitive p, MouseEvent me) {
        // Unselectable items get no default selection or dragging.
        if (!p.isSelectable()) {
            return;
        }
        // Shift on a node whose output port allows it starts a new link instead of selecting.
        if (mouseExtendedMode == 1 && editMode && p instanceof PFDAbstractNode) {
            PFDPort port = ((PFDAbstractNode) p).getOutputPort();
            if (port != null && port.canDragNewLink()) {
                dragNewLink(port, false);
                return;
            }
        }
        // Control toggles the item; deselecting ends the press without a drag.
        if (mouseExtendedMode == 2) {
            if (isSelected(p)) {
                deselectPrimitive(p);
                return;
            }
            selectPrimitive(p);
        } else if (!isSelected(p)) {
            clearSelections();
            selectPrimitive(p);
        }
        if (editMode && p.isDraggable() && mouseExtendedMode != 4) {
            dragMode = 0;
        }
    }

    public void mouseDragged(MouseEvent e) {
        MouseEvent me = toModel(e, e.getID());
        Point mp = me.getPoint();
        // Without a previous point the delta is zero, so the first step moves nothing.
        Point last = lastDragPoint == null ? mp : lastDragPoint;
        clickedPoint = mp;
        switch (dragMode) {
        case 0:
            // Each step moves by the change since the last step, not since the press.
            moveSelection(mp.x - last.x, mp.y - last.y);
            lastDragPoint = mp;
            autoscrollIfOutside(e);
            return;
        case 1:
        case 2:
        case 3:
            lastDragPoint = mp;
            dragLinkEnd(me);
            autoscrollIfOutside(e);
            return;
        case 4:
            resizeTo(mp);
            lastDragPoint = mp;
            return;
        case 5:
            // The area runs from the press point to the mouse in any direction: press (50, 80) and
            // mouse (20, 100) give (20, 80, 30, 20).
            selectArea = new Rectangle(Math.min(dragStartModel().x, mp.x), Math.min(dragStartModel().y, mp.y),
                    Math.abs(mp.x - dragStartModel().x), Math.abs(mp.y - dragStartModel().y));
            repaint();
            return;
        case 6:
            // Pixels dragged divided by the scale, away from the start position: 40 pixels right
            // at scale 2 moves the position 20 units left.
            setViewPosition(new Point((int) (panStartPosition.x - (e.getX() - dragStartScreen.x) / scale),
                    (int) (panStartPosition.y - (e.getY() - dragStartScreen.y) / scale)));
            return;
        case 8:
            if (pressedPrimitive instanceof PFDComponentPrimitive) {
                ((PFDComponentPrimitive) pressedPrimitive).fireDraggedComponentMouseEvent(me);
            }
            return;
        default:
            // With no drag mode, the pressed primitive gets the drag event itself.
            if (pressedPrimitive != null) {
                pressedPrimitive.dispatchEvent(me);
            }
        }
    }

    private Point dragStartModel() {
        // Converted with the current scale and position, so after the view moves this is a
        // different model point than at the press.
        return ViewToModel(new Point(dragStartScreen));
    }

    private void autoscrollIfOutside(MouseEvent e) {
        // A mouse outside the view sends event 11 marked "autoscroll"; a listener can read
        // getViewScrollPosition to follow the drag.
        if (e.getX() < 0 || e.getY() < 0 || e.getX() > getWidth() || e.getY() > getHeight()) {
            firePFDViewChanged(new PFDViewEvent(this, 11, "autoscroll"));
        }
    }

    /** Moves the selected items; with snap to grid the first item's corner stays on the grid. */
    protected void moveSelection(int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        Vector items = new Vector();
        for (int i = 0; i < selection.getNumPrimitives(); i++) {
            PFDPrimitive p = selection.getPrimitive(i);
            // Only draggable items that are neither links nor ports move.
            if (p.isDraggable() && !(p instanceof PFDLink) && !(p instanceof PFDPort)) {
                items.add(p);
            }
        }
        if (items.isEmpty()) {
            return;
        }
        // Snapping keeps the first item on the grid and carries the unused part of the mouse move:
        // at grid 10 and x 20, a move of 3 gives 0 and a residue of 3; another 3 reaches 26, snaps
        // to 30, moves 10 and leaves a residue of -4.
        if (snapToGrid) {
            PFDPrimitive first = (PFDPrimitive) items.get(0);
            int nx = snapModel(first.getX() + dx + dragResidue.x, gridSpaceX);
            int ny = snapModel(first.getY() + dy + dragResidue.y, gridSpaceY);
            dragResidue.x += dx - (nx - first.getX());
            dragResidue.y += dy - (ny - first.getY());
            dx = nx - first.getX();
            dy = ny - first.getY();
            if (dx == 0 && dy == 0) {
                return;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            PFDPrimitive p = (PFDPrimitive) items.get(i);
            // Each item stops at 0 on its own, so items at the edge stay while the others move.
            int nx = Math.max(0, p.getX() + dx);
            int ny = Math.max(0, p.getY() + dy);
            p.setLocation(nx, ny);
        }
        repaint();
    }

    /**
     * Reset on every release, so each drag starts without left-over movement.
     */
    private final Point dragResidue = new Point();

    /**
     * The drag movement from one model point to another: the plain difference, or the move that keeps a grid
     * point under the mouse when snapping.
     */
    public Point calculateDragMovement(Point from, Point to, boolean snap) {
        // Snapping moves by the difference of the snapped points: 14 to 27 at spacing 10 gives 30
        // - 10 = 20.
        if (!snap) {
            return new Point(to.x - from.x, to.y - from.y);
        }
        return new Point(snapModel(to.x, gridSpaceX) - snapModel(from.x, gridSpaceX),
                snapModel(to.y, gridSpaceY) - snapModel(from.y, gridSpaceY));
    }

    private void dragLinkEnd(MouseEvent me) {
        if (draggedLink == null) {
            return;
        }
        snappedThisDrag = false;
        linkRejected = false;
        // The floating port follows the mouse, whether or not the end ends up on it.
        floatingPort.setBBox(me.getX(), me.getY(), 0, 0);
        PFDPrimitive target = pickTop(me.getX(), me.getY(), draggedLink);
        if (target != null && !(target instanceof PFDLink)) {
            // The primitive under the mouse gets the event first and may call snapLinkToPort or
            // rejectLinkDrag; the dragged link itself is never picked.
            target.dispatchEvent(me);
            if (!snappedThisDrag && !linkRejected && target instanceof PFDAbstractNode) {
                PFDAbstractNode node = (PFDAbstractNode) target;
                // When the node did neither, its own port is tried: the output port when the start
                // is dragged, the input port for the end.
                PFDPort port = dragMode == 2 ? node.getOutputPort() : node.getInputPort();
                if (port != null && (dragMode == 2 ? port.canDropFromLink(draggedLink)
                        : port.canDropToLink(draggedLink))) {
                    snapLinkToPort(port);
                } else {
                    rejectLinkDrag(node, port);
                }
            }
        }
        // Without a port the end goes back to the floating port; a rejected step keeps cursor 3,
        // any other shows cursor 2.
        if (!snappedThisDrag) {
            unsnapDraggedLink();
            if (!linkRejected) {
                setCursor(2);
            }
        }
        repaint();
    }

    private void resizeTo(Point mp) {
        if (resizePrimitive == null || resizeStartBox == null) {
            return;
        }
        Point start = dragStartModel();
        int dx = mp.x - start.x;
        int dy = mp.y - start.y;
        Rectangle r = new Rectangle(resizeStartBox);
        int h = resizeHandle;
        // Handles 0, 6 and 7 move the left edge, 2, 3 and 4 the right, 0, 1 and 2 the top, and 4,
        // 5 and 6 the bottom.
        if (h == 0 || h == 6 || h == 7) {
            r.x += dx;
            r.width -= dx;
        }
        if (h == 2 || h == 3 || h == 4) {
            r.width += dx;
        }
        if (h == 0 || h == 1 || h == 2) {
            r.y += dy;
            r.height -= dy;
        }
        if (h == 4 || h == 5 || h == 6) {
            r.height += dy;
        }
        // Sizes below 10 become 10, keeping the far edge: box (100, 100, 50, 40) dragged by handle
        // 0 by 45 gives width 5, so x goes from 145 to 140 and the right edge stays at 150.
        if (r.width < 10) {
            if (r.x != resizeStartBox.x) {
                r.x -= 10 - r.width;
            }
            r.width = 10;
        }
        if (r.height < 10) {
            if (r.y != resizeStartBox.y) {
                r.y -= 10 - r.height;
            }
            r.height = 10;
        }
        // The box is forced on the primitive at each step; endResize is called on release.
        resizePrimitive.setForcedBBox(r.x, r.y, r.width, r.height);
        repaint();
    }

    public void mouseReleased(MouseEvent e) {
        MouseEvent me = toModel(e, e.getID());
        int mode = dragMode;
        // The mode is cleared at once, but link drags get it back for endLinkDrag, which reads it
        // to know which end was dragged.
        dragMode = -1;
        dragResidue.setLocation(0, 0);
        if (mode == 1 || mode == 2 || mode == 3) {
            dragMode = mode;
            if (draggedLink != null) {
                endLinkDrag();
            }
            dragMode = -1;
            setCursor(0);
        } else if (mode == 4) {
            if (resizePrimitive != null) {
                resizePrimitive.endResize();
            }
            setResizePrimitive(null, -1);
        } else if (mode == 5) {
            // A plain click gives an area of zero size, which selects nothing; each top-level item
            // decides through its selectArea whether it or its parts are selected.
            if (selectArea != null && selectArea.width > 0 && selectArea.height > 0) {
                for (int i = 0; i < model.getNumPrimitives(); i++) {
                    PFDPrimitive p = model.getPrimitive(i);
                    if (p.isVisible() && p.isSelectable() && !(p instanceof PFDPort)) {
                        p.selectArea(this, selectArea);
                    }
                }
            }
            selectArea = null;
            repaint();
        } else if (mode == 0) {
            // After a move, listeners get event 2 and the model is cropped.
            firePFDViewChanged(new PFDViewEvent(this, 2));
            model.crop();
        }
        // The pressed primitive gets the release for every drag except a pan.
        if (pressedPrimitive != null && mode != 6) {
            pressedPrimitive.dispatchEvent(me);
        }
        pressedPrimitive = null;
        lastDragPoint = null;
        // A pop-up trigger on release opens the menu only when no drag began; an unselected item
        // under the mouse becomes the only selection first.
        if (e.isPopupTrigger() && mode == -1) {
            PFDPrimitive p = pickTop(me.getX(), me.getY(), null);
            if (p != null && !isSelected(p) && p.isSelectable()) {
                clearSelections();
                selectPrimitive(p);
            }
            showPopupMenu(new PFDPrimitive[] { p }, e.getX(), e.getY());
        }
        repaint();
    }

    public void mouseClicked(MouseEvent e) {
        MouseEvent me = toModel(e, e.getID());
        // The click goes to the topmost primitive under it.
        PFDPrimitive p = pickTop(me.getX(), me.getY(), null);
        if (p != null) {
            p.dispatchEvent(me);
        }
    }

    public void mouseMoved(MouseEvent e) {
        MouseEvent me = toModel(e, e.getID());
        PFDPrimitive p = pickTop(me.getX(), me.getY(), null);
        if (p == null) {
            setMouseOverPrimitive(null, me);
            setCursor(mouseMode == 1 ? 5 : 0);
            return;
        }
        // The cursor is reset on each move before the primitive gets the event, so a primitive may
        // set its own.
        setCursor(mouseMode == 1 ? 5 : 0);
        p.dispatchEvent(me);
        // A mouse-over already set inside p, such as one of its parts, is kept.
        if (mouseOverPrimitive == null || !isPartOf(mouseOverPrimitive, p)) {
            setMouseOverPrimitive(p, me);
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
        // During a drag the mouse may leave the view without ending the mouse-over.
        if (mouseOverPrimitive != null && dragMode == -1) {
            setMouseOverPrimitive(null, toModel(e, MouseEvent.MOUSE_EXITED));
        }
    }

    public String getToolTipText(MouseEvent e) {
        MouseEvent me = toModel(e, e.getID());
        PFDPrimitive p = pickTop(me.getX(), me.getY(), null);
        if (p == null) {
            return null;
        }
        // Inside a group the deepest primitive is asked first, then each enclosing group, until
        // one gives a tip.
        PFDPrimitive deep = p instanceof PFDGroup ? model.pickPrimitive(me.getX(), me.getY()) : p;
        for (PFDPrimitive q = deep; q != null; q = q.getGroup()) {
            String s = q.getToolTipText(me);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ printing and images

    public PageFormat getPageFormat() {
        return pageFormat;
    }

    public void setPageFormat(PageFormat pf) {
        // Null is ignored and the old format kept.
        if (pf != null) {
            pageFormat = pf;
        }
    }

    /** 0 the screen, 1 printing. */
    public void setPrintMode(int m) {
        printMode = m;
    }

    public int getPrintMode() {
        return printMode;
    }

    /** Prints the diagram at scale 1 over as many pages as it needs. */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // Printing uses the content size at scale 1, whatever the view's zoom.
        Dimension d = getContentSize();
        int pw = Math.max(1, (int) pf.getImageableWidth());
        int ph = Math.max(1, (int) pf.getImageableHeight());
        // Pages are counted row by row: 1000 by 700 units on 468 by 648 pages gives 3 columns and
        // 2 rows; page 4 is column 1, row 1.
        int cols = (d.width + pw - 1) / pw;
        int rows = (d.height + ph - 1) / ph;
        // The first page index past the last ends the print job and sets the print mode back to 0.
        if (pageIndex >= cols * rows) {
            printMode = 0;
            return NO_SUCH_PAGE;
        }
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.translate(pf.getImageableX(), pf.getImageableY());
        // Each page is clipped to one imageable area, then moved so its part of the diagram falls
        // inside it.
        g2d.clipRect(0, 0, pw, ph);
        g2d.translate(-(pageIndex % cols) * pw, -(pageIndex / cols) * ph);
        paintDiagram(g2d, false);
        g2d.dispose();
        return PAGE_EXISTS;
    }

    /** The whole diagram drawn into an image at scale 1. */
    public BufferedImage createImage(int imageType) {
        Dimension d = getContentSize();
        BufferedImage image = new BufferedImage(d.width, d.height, imageType);
        Graphics2D g2d = image.createGraphics();
        // With decorations off paintDiagram draws no background, so the image is filled white
        // first.
        g2d.setColor(Color.white);
        g2d.fillRect(0, 0, d.width, d.height);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        paintDiagram(g2d, false);
        g2d.dispose();
        return image;
    }

    public boolean saveToBitmap(File file) {
        return saveImage(file, "bmp", BufferedImage.TYPE_INT_RGB);
    }

    public boolean saveToGif(File file) {
        return saveImage(file, "gif", BufferedImage.TYPE_INT_RGB);
    }

    private boolean saveImage(File file, String format, int type) {
        try {
            // ImageIO.write gives false when no writer exists for the format; I/O errors are
            // printed and also give false.
            return ImageIO.write(createImage(type), format, file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // ------------------------------------------------------------------ data source (delegated to the model)

    public Object[] getDataIds() {
        // Every data-source call goes to the current model.
        return model.getDataIds();
    }

    public Object getDataSource() {
        return model.getDataSource();
    }

    public Object getDataSource(Object id) {
        return model.getDataSource(id);
    }

    public boolean setDataSource(Object source) {
        return setDataSource(source, null);
    }

    /** Replaces the diagram with the one read from the source. */
    public boolean setDataSource(Object source, Object id) {
        // The source is read into a new model, and the view switches only on success, so a failed
        // read leaves the shown diagram as it was.
        PFDModel m = new PFDModel();
        boolean ok = m.setDataSource(source, id);
        if (ok) {
            setModel(m);
        }
        return ok;
    }

    public boolean dataSourceIsObsolete() {
        return model.dataSourceIsObsolete();
    }

    public Object getObsoleteDataSource() {
        return model.getObsoleteDataSource();
    }

    public void destroyObsoleteDataSource() {
        model.destroyObsoleteDataSource();
    }

    public String getPFDItemId() {
        return pfdItemId;
    }

    public void setPFDItemId(String id) {
        pfdItemId = id;
    }

    // ------------------------------------------------------------------ properties
    // ids: 0 grid visible, 1 snap to grid, 2 tool bar visible, 3 overview visible, 4 scale, 5 grid type,
    // 6 page boundaries visible

    public boolean applyPropertyChanges() {
        return applyPropertyChanges(null);
    }

    public boolean applyPropertyChanges(Object source) {
        // Keys are copied first because the loop removes each entry while applying it; the order
        // of the ids is the hash table's.
        Vector ids = new Vector(pending.keySet());
        for (int i = 0; i < ids.size(); i++) {
            Integer id = (Integer) ids.get(i);
            applyChange(id.intValue(), pending.remove(id));
        }
        return true;
    }

    public void cancelPropertyChanges() {
        cancelPropertyChanges(null);
    }

    public void cancelPropertyChanges(Object source) {
        pending.clear();
    }

    public int getNumberPendingProperties() {
        return pending.size();
    }

    public int[] getPendingChanges() {
        return getPendingChanges(null);
    }

    public int[] getPendingChanges(Object source) {
        int[] ids = new int[pending.size()];
        int i = 0;
        for (Enumeration e = pending.keys(); e.hasMoreElements();) {
            ids[i++] = ((Integer) e.nextElement()).intValue();
        }
        return ids;
    }

    public Object getPropertyValue(int id) {
        Integer key = Integer.valueOf(id);
        // A waiting value is reported before the current one.
        if (pending.containsKey(key)) {
            return pending.get(key);
        }
        switch (id) {
        case 0:
            return Boolean.valueOf(gridVisible);
        case 1:
            return Boolean.valueOf(snapToGrid);
        case 2:
            return Boolean.valueOf(controlToolBar.isVisible());
        case 3:
            return Boolean.valueOf(overviewVisible);
        case 4:
            return Double.valueOf(scale);
        case 5:
            return Integer.valueOf(gridType);
        case 6:
            return Boolean.valueOf(pageDividerVisible);
        default:
            return null;
        }
    }

    public boolean hasUserSetValue(int id) {
        return isPropertyPending(id);
    }

    public boolean isPropertyPending(int id) {
        return pending.containsKey(Integer.valueOf(id));
    }

    public boolean isPropertySupported(int id) {
        return id >= 0 && id <= 6;
    }

    public boolean setPropertyValue(int id, Object value) {
        // Unknown ids and null values are refused; accepted values only wait in pending until
        // applied.
        if (!isPropertySupported(id) || value == null) {
            return false;
        }
        pending.put(Integer.valueOf(id), value);
        return true;
    }

    public void applyChange(int id, Object value) {
        // Expects a Boolean for ids 0 to 3 and 6, and a Number for 4 and 5.
        switch (id) {
        case 0:
            setGridVisible(((Boolean) value).booleanValue());
            break;
        case 1:
            setSnapToGrid(((Boolean) value).booleanValue());
            break;
        case 2:
            // The tool bar property sets both the toggle action's state and the tool bar's
            // visibility.
            setSelected("ACTION_TOGGLE_TOOLBAR", ((Boolean) value).booleanValue());
            controlToolBar.setVisible(((Boolean) value).booleanValue());
            break;
        case 3:
            setOverviewVisible(((Boolean) value).booleanValue());
            break;
        case 4:
            setScale(((Number) value).doubleValue());
            break;
        case 5:
            setGridType(((Number) value).intValue());
            break;
        case 6:
            setPageDividerVisible(((Boolean) value).booleanValue());
            break;
        default:
            break;
        }
    }

    // ------------------------------------------------------------------ overview

    /** The overview window: the diagram fitted into a small box, the shown area framed; a press moves the view. */
    protected class OverviewPanel extends JComponent implements MouseListener, MouseMotionListener {

        private static final long serialVersionUID = 1L;

        OverviewPanel() {
            // Fixed at 160 by 120 pixels; the alignment matches the view's so both sit at the same
            // corner.
            Dimension d = new Dimension(160, 120);
            setPreferredSize(d);
            setMaximumSize(d);
            setSize(d);
            setAlignmentX(1.0f);
            setAlignmentY(1.0f);
            setOpaque(true);
            setBorder(javax.swing.BorderFactory.createLineBorder(Color.gray));
            addMouseListener(this);
            addMouseMotionListener(this);
        }

        private double overviewScale() {
            Dimension d = getDocumentSize();
            // A 2-pixel margin on each side; a document of 1560 by 1160 in a 160 by 120 panel
            // gives min(0.1, 0.1) = 0.1.
            return Math.min((getWidth() - 4) / (double) d.width, (getHeight() - 4) / (double) d.height);
        }

        protected void paintComponent(Graphics g) {
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setColor(new Color(245, 245, 250));
            g2d.fillRect(0, 0, getWidth(), getHeight());
            double s = overviewScale();
            g2d.translate(2, 2);
            g2d.scale(s, s);
            // Only visible top-level primitives are drawn, each through its renderOverview.
            for (int i = 0; i < model.getNumPrimitives(); i++) {
                PFDPrimitive p = model.getPrimitive(i);
                if (p.isVisible()) {
                    p.renderOverview(g2d, PFDView.this);
                }
            }
            g2d.setColor(Color.red);
            // The shown area is framed in model coordinates with a stroke of one panel pixel.
            g2d.setStroke(new BasicStroke((float) (1 / s)));
            g2d.draw(getViewRect());
            g2d.dispose();
        }

        private void moveTo(MouseEvent e) {
            double s = overviewScale();
            Dimension vs = getViewSize();
            // Centres the view on the point pressed: at scale 0.1, a press at (52, 42) with a 400
            // by 300 view size gives (500 - 200, 400 - 150) = (300, 250); negative results become
            // 0 in setViewPosition.
            setViewPosition(new Point((int) ((e.getX() - 2) / s - vs.width / 2.0),
                    (int) ((e.getY() - 2) / s - vs.height / 2.0)));
            repaint();
        }

        public void mousePressed(MouseEvent e) {
            moveTo(e);
        }

        public void mouseDragged(MouseEvent e) {
            moveTo(e);
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void mouseMoved(MouseEvent e) {
        }
    }

    /** Repaints the overview with the view. */
    public void repaint() {
        super.repaint();
        // Every view repaint also repaints a visible overview; the null check covers the repaint
        // from the first setModel in the constructor, before the panel is made.
        if (overviewPanel != null && overviewVisible) {
            overviewPanel.repaint();
        }
    }
}
