package com.ralnoro.graphics.components.util.layout;

import com.ralnoro.graphics.interfaces.LinkLayoutInterface;
import com.ralnoro.graphics.interfaces.LayoutStrategyInterface;
import com.ralnoro.graphics.interfaces.NodeLayoutInterface;
import com.ralnoro.graphics.interfaces.NodeLinkDiagramLayoutInterface;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

/**
 * The base of the layout strategies: it takes the visible nodes and the links between them from the diagram
 * ({@link #doSetupModel()}) and maps points between the drawing area and normalized coordinates, which run from -1
 * to 1 across the area.
 */
public abstract class LayoutStrategy implements LayoutStrategyInterface {

    protected NodeLinkDiagramLayoutInterface model;
    /** The nodes to place (NodeLayoutInterface). */
    protected Vector nodes = new Vector();
    /** The links between them (LinkLayoutInterface). */
    protected Vector links = new Vector();
    protected int numNodes;
    protected int numLinks;
    protected int numIterations = 1;
    /** The drawing area the normalized coordinates span. */
    protected Dimension area = new Dimension(640, 480);

    public void setModel(NodeLinkDiagramLayoutInterface m) {
        model = m;
    }

    public NodeLinkDiagramLayoutInterface getModel() {
        return model;
    }

    /** Collects the visible nodes and the visible links that the layout moves between two of them. */
    protected void doSetupModel() {
        nodes = new Vector();
        links = new Vector();
        if (model == null) {
            numNodes = 0;
            numLinks = 0;
            return;
        }
        Vector all = model.getAllLayoutNodes();
        for (int i = 0; i < all.size(); i++) {
            NodeLayoutInterface n = (NodeLayoutInterface) all.get(i);
            if (n.isVisible() && !nodes.contains(n)) {
                nodes.add(n);
            }
        }
        Vector allLinks = model.getAllLinks();
        for (int i = 0; i < allLinks.size(); i++) {
            LinkLayoutInterface l = (LinkLayoutInterface) allLinks.get(i);
            if (l.isVisible() && l.isLayoutAffected() && nodes.contains(endNode(l, true))
                    && nodes.contains(endNode(l, false))) {
                links.add(l);
            }
        }
        numNodes = nodes.size();
        numLinks = links.size();
        Dimension d = model.getSize();
        if (d != null) {
            area = new Dimension(Math.max(100, d.width), Math.max(100, d.height));
        }
    }

    /** The node at one end of a link: the node itself if it is laid out, else the outermost node holding it. */
    protected NodeLayoutInterface endNode(LinkLayoutInterface l, boolean from) {
        NodeLayoutInterface n = from ? l.getFromNode() : l.getToNode();
        if (n != null && nodes.contains(n)) {
            return n;
        }
        return from ? l.getTopFromNode() : l.getTopToNode();
    }

    /** A point of the drawing area in normalized coordinates. */
    public double[] getNormalizedCoord(Point p) {
        return new double[] { 2.0 * p.x / area.width - 1.0, 2.0 * p.y / area.height - 1.0 };
    }

    /** A normalized point in the drawing area. */
    public Point getScreenCoord(double[] c) {
        return getScreenCoord(c[0], c[1]);
    }

    public Point getScreenCoord(double x, double y) {
        return new Point((int) Math.round((x + 1.0) * area.width / 2.0),
                (int) Math.round((y + 1.0) * area.height / 2.0));
    }
}
