package com.ralnoro.graphics.sganno;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Marks (lines, rectangles, ovals and texts) drawn over a host's component. Each mark is an element under the root
 * of the host's document: <code>&lt;Line x1 y1 x2 y2 graph/&gt;</code>, <code>Rectangle</code>, <code>Oval</code>
 * (the box between the two points) or <code>Text</code> (its text at the first point). The points are kept as the
 * host's data values when marks are attached to data, else as component points; mouse events come in the points of
 * the component. The tool (a mark kind, or select) is chosen on a tool bar shared by several Annotates.
 */
public class Annotate {

    public static final int SELECT = -1;
    public static final int LINE = 0;
    public static final int RECTANGLE = 1;
    public static final int OVAL = 2;
    public static final int TEXT = 3;

    private static final String[] TAGS = { "Line", "Rectangle", "Oval", "Text" };
    private static final Color COLOR = new Color(0xC0, 0x20, 0x20);
    private static final BasicStroke STROKE = new BasicStroke(2f);
    /** Width of the band round a line or outline that a click hits. */
    private static final BasicStroke HIT = new BasicStroke(8f);

    private final Annotatable host;
    private JComponent container;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private boolean imageAttachToData = false;
    private boolean clipToScreen = true;
    private int type = SELECT;
    private Element selected;
    /** The mark being drawn by a drag. */
    private Element drawn;
    private Point2D lastPoint;
    /** The shape of each mark in component points, made again when dirty. */
    private final Map<Element, Shape> shapes = new IdentityHashMap<Element, Shape>();

    public Annotate(Annotatable host) {
        this.host = host;
    }

    /** Whether a pop-up offers the marks to insert; there is no such pop-up here, so the setting changes nothing. */
    public void setInsertPopupEnabled(boolean b) {
    }

    /** Whether marks keep the host's data values (they follow the data) or component points. */
    public void setImageAttachToDataEnabled(boolean b) {
        imageAttachToData = b;
        setDirty();
    }

    /** Whether marks are cut off at the host's data area. */
    public void setClipToScreenEnabled(boolean b) {
        clipToScreen = b;
    }

    /** The component the marks are drawn on: its cursor shows the tool, and it owns the text prompt. */
    public void setContainer(JComponent c) {
        container = c;
    }

    /** Listeners hear "add" with the new mark's element. */
    public void addPropertyChangeListener(PropertyChangeListener l) {
        changes.addPropertyChangeListener(l);
    }

    // ------------------------------------------------------------------ the shared tool bar

    /** Lets the tool bar's tools work on <code>a</code> too; it takes the tool chosen now. */
    public static void addAnnotateToToolBar(JToolBar bar, Annotate a) {
        annotates(bar).add(a);
        Integer t = (Integer) bar.getClientProperty("Annotate.type");
        a.setType(t == null ? SELECT : t.intValue());
    }

    public static void removeAnnotateFromToolBar(JToolBar bar, Annotate a) {
        annotates(bar).remove(a);
    }

    /** Adds the tools (select and the mark kinds) to a tool bar, and <code>a</code>, when given, to those it works on. */
    public static void addAnnotateMenuToToolbar(final JToolBar bar, Annotate a) {
        ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.graphics.sganno.RB");
        ButtonGroup group = new ButtonGroup();
        for (int t = SELECT; t <= TEXT; t++) {
            final Integer tool = Integer.valueOf(t);
            JToggleButton b = new JToggleButton(rb.getString("Annotate.tool." + t), t == SELECT);
            b.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    bar.putClientProperty("Annotate.type", tool);
                    List<Annotate> list = annotates(bar);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setType(tool.intValue());
                    }
                }
            });
            group.add(b);
            bar.add(b);
        }
        if (a != null) {
            addAnnotateToToolBar(bar, a);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Annotate> annotates(JToolBar bar) {
        List<Annotate> list = (List<Annotate>) bar.getClientProperty(Annotate.class);
        if (list == null) {
            list = new ArrayList<Annotate>();
            bar.putClientProperty(Annotate.class, list);
        }
        return list;
    }

    // ------------------------------------------------------------------ tool and selection

    /** The tool: a mark kind, or {@link #SELECT} (-1). */
    public int getType() {
        return type;
    }

    private void setType(int t) {
        type = t;
        drawn = null;
        if (t != SELECT) {
            unSelectAll();
        }
        showTool();
    }

    private void showTool() {
        if (container != null) {
            container.setCursor(Cursor.getPredefinedCursor(type == SELECT ? Cursor.DEFAULT_CURSOR
                    : type == TEXT ? Cursor.TEXT_CURSOR : Cursor.CROSSHAIR_CURSOR));
        }
    }

    public void unSelectAll() {
        if (selected != null) {
            selected = null;
            host.annotateRepaint();
        }
    }

    /** The selected mark's element, or null. */
    public Object getAnnotateElementSelected() {
        return selected;
    }

    // ------------------------------------------------------------------ marks

    private List<Element> marks() {
        List<Element> list = new ArrayList<Element>();
        if (host.getDocument() == null) {
            return list;
        }
        for (Node n = host.getDocument().getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && kind((Element) n) >= 0) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static int kind(Element e) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(e.getTagName())) {
                return i;
            }
        }
        return -1;
    }

    private void setPoint(Element e, String n, Point2D p) {
        Object[] d = imageAttachToData ? host.convertScreenToData(e.getAttribute("graph"), p, null) : null;
        if (d == null) {
            d = new Object[] { Double.valueOf(p.getX()), Double.valueOf(p.getY()) };
        }
        e.setAttribute("x" + n, String.valueOf(d[0]));
        e.setAttribute("y" + n, String.valueOf(d[1]));
        shapes.remove(e);
    }

    private Point2D getPoint(Element e, String n) {
        Object[] d = { Double.valueOf(e.getAttribute("x" + n)), Double.valueOf(e.getAttribute("y" + n)) };
        Point2D p = imageAttachToData ? host.convertDataToScreen(e.getAttribute("graph"), d) : null;
        return p != null ? p : new Point2D.Double(((Double) d[0]).doubleValue(), ((Double) d[1]).doubleValue());
    }

    private Font font() {
        return new Font("Dialog", Font.PLAIN, (int) Math.max(1, Math.round(12 * host.getDPIScaleFactor() / 100)));
    }

    /** The outline of a mark; for a text, the box of its text. */
    private Shape shapeOf(Element e) {
        Shape s = shapes.get(e);
        if (s != null) {
            return s;
        }
        Point2D p1 = getPoint(e, "1");
        int kind = kind(e);
        if (kind == TEXT) {
            Rectangle2D r = font().getStringBounds(e.getTextContent(), host.getFontRenderContext());
            s = new Rectangle2D.Double(p1.getX(), p1.getY(), r.getWidth(), r.getHeight());
        } else {
            Point2D p2 = getPoint(e, "2");
            Rectangle2D box = new Rectangle2D.Double(p1.getX(), p1.getY(), 0, 0);
            box.add(p2);
            s = kind == LINE ? new Line2D.Double(p1, p2) : kind == RECTANGLE ? (Shape) box
                    : new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
        }
        shapes.put(e, s);
        return s;
    }

    /** The box of a mark, its line width included. */
    public Rectangle2D getAnnotateElementBounds(Object element) {
        if (!(element instanceof Element)) {
            return null;
        }
        Rectangle2D r = shapeOf((Element) element).getBounds2D();
        r.setRect(r.getX() - 2, r.getY() - 2, r.getWidth() + 4, r.getHeight() + 4);
        return r;
    }

    /** The box of all marks, or null when there are none. */
    public Rectangle2D getBounds() {
        Rectangle2D all = null;
        List<Element> list = marks();
        for (int i = 0; i < list.size(); i++) {
            Rectangle2D r = getAnnotateElementBounds(list.get(i));
            if (all == null) {
                all = r;
            } else {
                all.add(r);
            }
        }
        return all;
    }

    /** The topmost mark at a point: on the text of a text, on the line of the others. */
    private Element elementAt(int x, int y) {
        List<Element> list = marks();
        for (int i = list.size() - 1; i >= 0; i--) {
            Element e = list.get(i);
            Shape s = shapeOf(e);
            if (kind(e) == TEXT ? s.contains(x, y) : HIT.createStrokedShape(s).contains(x, y)) {
                return e;
            }
        }
        return null;
    }

    public boolean isAnnotateElementAt(int x, int y) {
        return elementAt(x, y) != null;
    }

    /** Forgets the shapes and repaints. */
    public void setDirty() {
        shapes.clear();
        host.annotateRepaint();
    }

    /** Forgets the shapes, as the data values stand at other points now. */
    public void setDataValuesDirty() {
        shapes.clear();
    }

    public void paint(Graphics g0) {
        Graphics2D g = (Graphics2D) g0.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (clipToScreen) {
            Rectangle area = host.getDataBoundingBox(host.getGraphIDAt(0, 0));
            if (area != null) {
                g.clip(area);
            }
        }
        g.setColor(COLOR);
        g.setStroke(STROKE);
        g.setFont(font());
        List<Element> list = marks();
        for (int i = 0; i < list.size(); i++) {
            Element e = list.get(i);
            Shape s = shapeOf(e);
            if (kind(e) == TEXT) {
                Rectangle2D r = s.getBounds2D();
                g.drawString(e.getTextContent(), (float) r.getX(), (float) r.getY() + g.getFontMetrics().getAscent());
            } else {
                g.draw(s);
            }
            if (e == selected) {
                Rectangle2D r = getAnnotateElementBounds(e);
                double[] xs = { r.getMinX(), r.getMaxX() };
                double[] ys = { r.getMinY(), r.getMaxY() };
                for (int j = 0; j < 4; j++) {
                    g.fill(new Rectangle2D.Double(xs[j % 2] - 3, ys[j / 2] - 3, 6, 6));
                }
            }
        }
        g.dispose();
    }

    // ------------------------------------------------------------------ mouse

    /** With a mark kind chosen, starts a mark (a text asks for its text); in select mode, selects the mark hit. */
    public void mousePressed(MouseEvent e) {
        lastPoint = e.getPoint();
        if (type == SELECT) {
            selected = elementAt(e.getX(), e.getY());
            host.annotateRepaint();
            return;
        }
        if (host.getDocument() == null) {
            return;
        }
        Element m = host.getDocument().createElement(TAGS[type]);
        m.setAttribute("graph", host.getGraphIDAt(e.getX(), e.getY()));
        setPoint(m, "1", lastPoint);
        setPoint(m, "2", lastPoint);
        if (type == TEXT) {
            String text = JOptionPane.showInputDialog(container,
                    ResourceBundle.getBundle("com.ralnoro.graphics.sganno.RB").getString("Annotate.text.txt"));
            if (text != null && text.trim().length() > 0) {
                m.setTextContent(text);
                host.getDocument().getDocumentElement().appendChild(m);
                selected = m;
                changes.firePropertyChange("add", null, m);
                host.annotateRepaint();
            }
            return;
        }
        host.getDocument().getDocumentElement().appendChild(m);
        drawn = m;
        selected = m;
    }

    /** Draws out the mark being made, or moves the selected one. */
    public void mouseDragged(MouseEvent e) {
        if (drawn != null) {
            setPoint(drawn, "2", e.getPoint());
        } else if (type == SELECT && selected != null && lastPoint != null) {
            double dx = e.getX() - lastPoint.getX();
            double dy = e.getY() - lastPoint.getY();
            String[] ns = { "1", "2" };
            for (int i = 0; i < ns.length; i++) {
                Point2D p = getPoint(selected, ns[i]);
                p.setLocation(p.getX() + dx, p.getY() + dy);
                setPoint(selected, ns[i], p);
            }
        }
        lastPoint = e.getPoint();
        host.annotateRepaint();
    }

    /** Ends a mark; one smaller than a few points is dropped. */
    public void mouseReleased(MouseEvent e) {
        lastPoint = null;
        if (drawn == null) {
            return;
        }
        Element m = drawn;
        drawn = null;
        Rectangle2D r = shapeOf(m).getBounds2D();
        if (r.getWidth() < 3 && r.getHeight() < 3) {
            m.getParentNode().removeChild(m);
            shapes.remove(m);
            selected = null;
        } else {
            changes.firePropertyChange("add", null, m);
        }
        host.annotateRepaint();
    }

    /** A double click on a text in select mode edits the text. */
    public void mouseClicked(MouseEvent e) {
        if (type != SELECT || e.getClickCount() != 2 || selected == null || kind(selected) != TEXT) {
            return;
        }
        Object text = JOptionPane.showInputDialog(container,
                ResourceBundle.getBundle("com.ralnoro.graphics.sganno.RB").getString("Annotate.text.txt"), null,
                JOptionPane.PLAIN_MESSAGE, null, null, selected.getTextContent());
        if (text != null && text.toString().trim().length() > 0) {
            selected.setTextContent(text.toString());
            shapes.remove(selected);
            host.annotateRepaint();
        }
    }

    public void mouseEntered(MouseEvent e) {
        showTool();
    }

    public void mouseExited(MouseEvent e) {
        if (container != null) {
            container.setCursor(null);
        }
    }

    /** In select mode, a move cursor over a mark. */
    public void mouseMoved(MouseEvent e) {
        if (type == SELECT && container != null) {
            container.setCursor(Cursor.getPredefinedCursor(
                    isAnnotateElementAt(e.getX(), e.getY()) ? Cursor.MOVE_CURSOR : Cursor.DEFAULT_CURSOR));
        }
    }
}
