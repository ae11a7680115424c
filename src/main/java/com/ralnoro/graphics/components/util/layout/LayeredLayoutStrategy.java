/*
 * Places the nodes of a graph in layers. arrange reads the nodes and links prepared by
 * doSetupModel and builds successor and predecessor lists. It then marks the links that close
 * cycles with visit, gives each node its layer with depth, and orders each layer by the mean index
 * of already placed predecessors. Finally place turns layers and indices into centre points. The
 * spacing and direction fields are read during arrange, so a change takes effect on the next call.
 * The property methods use a separate queue: setPropertyValue only records an id and value, and
 * the fields change when applyPropertyChanges runs.
 */
package com.ralnoro.graphics.components.util.layout;

import com.ralnoro.graphics.interfaces.LayeredLayoutStrategyInterface;
import com.ralnoro.graphics.interfaces.LinkLayoutInterface;
import com.ralnoro.graphics.interfaces.NodeLayoutInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;

import java.awt.Point;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * The default layout: nodes go in layers along the flow direction ("Right", "Left", "Down" or "Up"). A node's layer
 * is the length of the longest path of links that leads to it (links that close a cycle, found going forward from
 * the nodes without inputs, are left out); within a
 * layer nodes are ordered by the mean position of their neighbours in the layer before, then spaced evenly.
 * <p>
 * Properties (for saving): 1100 flow direction, 1101 space between layers, 1102 space between nodes.
 */
public class LayeredLayoutStrategy extends LayoutStrategy implements LayeredLayoutStrategyInterface,
        PropertyInterface {

    /**
     * Compared without case in place; any string other than the four names is neither horizontal
     * nor reversed, so it is laid out like "Down".
     */
    private String flowDirection = "Right";
    private int layerSpacing = 60;
    private int nodeSpacing = 30;
    /**
     * Offset added on both axes in place; it has no setter.
     */
    private int margin = 40;
    /**
     * Maps a property id (Integer) to its queued value; a Hashtable cannot hold null, and
     * setPropertyValue refuses null before putting.
     */
    private final Hashtable pending = new Hashtable();

    /**
     * Null keeps the previous direction; any other string is accepted unchecked.
     */
    public void setFlowDirection(String direction) {
        if (direction != null) {
            flowDirection = direction;
        }
    }

    public String getFlowDirection() {
        return flowDirection;
    }

    public int getLayerSpacing() {
        return layerSpacing;
    }

    public void setLayerSpacing(int s) {
        layerSpacing = s;
    }

    public int getNodeSpacing() {
        return nodeSpacing;
    }

    public void setNodeSpacing(int s) {
        nodeSpacing = s;
    }

    /**
     * Returns false only when there is no model; an empty graph returns true before anything is
     * placed.
     */
    public boolean arrange() {
        if (model == null) {
            return false;
        }
        model.setFlowDirection(flowDirection);
        doSetupModel();
        // With no nodes, no link is reset and no node is marked placed.
        if (numNodes == 0) {
            return true;
        }
        // Successor and predecessor lists in link order; two links between the same pair add the
        // node twice, so it counts twice in the mean below.
        Map out = new HashMap();
        Map in = new HashMap();
        for (int i = 0; i < numNodes; i++) {
            out.put(nodes.get(i), new Vector());
            in.put(nodes.get(i), new Vector());
        }
        for (int i = 0; i < numLinks; i++) {
            LinkLayoutInterface l = (LinkLayoutInterface) links.get(i);
            NodeLayoutInterface f = endNode(l, true);
            NodeLayoutInterface t = endNode(l, false);
            // A link from a node to itself goes into neither list, so it affects neither layer nor
            // order.
            if (f != t) {
                ((Vector) out.get(f)).add(t);
                ((Vector) in.get(t)).add(f);
            }
            // Runs for every link, self-links included, before any node moves.
            l.resetBreakPoints();
        }
        // links that close a cycle (found going forward from the nodes without inputs) are left out
        Map state = new HashMap();
        java.util.Set back = new java.util.HashSet();
        // Pass 0 starts only from nodes without predecessors; pass 1 takes nodes still unvisited,
        // which are reachable only through cycles. Example: a ring A→B→A with no source is first
        // seen in pass 1 from A, and B→A goes into back.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < numNodes; i++) {
                Object n = nodes.get(i);
                if (state.get(n) == null && (pass == 1 || ((Vector) in.get(n)).isEmpty())) {
                    visit(n, out, state, back);
                }
            }
        }
        // layers: the longest path of the remaining links that leads to a node
        final Map layer = new HashMap();
        for (int i = 0; i < numNodes; i++) {
            // depth stores each result in layer, so every node's layer is computed once, whatever
            // the order of this loop.
            depth((NodeLayoutInterface) nodes.get(i), in, layer, back);
        }
        // One more than the highest layer: layers 0, 1, 1 and 2 give 3.
        int numLayers = 0;
        for (int i = 0; i < numNodes; i++) {
            numLayers = Math.max(numLayers, ((Integer) layer.get(nodes.get(i))).intValue() + 1);
        }
        Vector[] layers = new Vector[numLayers];
        for (int i = 0; i < numLayers; i++) {
            layers[i] = new Vector();
        }
        for (int i = 0; i < numNodes; i++) {
            NodeLayoutInterface n = (NodeLayoutInterface) nodes.get(i);
            layers[((Integer) layer.get(n)).intValue()].add(n);
        }
        // order within layers by the mean position of the neighbours in the layer before
        final Map pos = new HashMap();
        for (int k = 0; k < numLayers; k++) {
            if (k > 0) {
                final Map bary = new HashMap();
                for (int i = 0; i < layers[k].size(); i++) {
                    NodeLayoutInterface n = (NodeLayoutInterface) layers[k].get(i);
                    Vector preds = (Vector) in.get(n);
                    double sum = 0;
                    int count = 0;
                    // pos holds every earlier layer, so a predecessor two layers back counts too;
                    // predecessors reached by a left-out link have no entry yet and are skipped.
                    for (int j = 0; j < preds.size(); j++) {
                        Integer p = (Integer) pos.get(preds.get(j));
                        if (p != null) {
                            sum += p.intValue();
                            count++;
                        }
                    }
                    // Predecessors at indices 0 and 3 give 1.5; a node with no placed predecessor
                    // keeps its present index, e.g. 2.0 at index 2.
                    bary.put(n, Double.valueOf(count == 0 ? i : sum / count));
                }
                // Collections.sort is stable, so nodes with equal keys keep their earlier order;
                // layer 0 is never sorted and keeps node-list order.
                Collections.sort(layers[k], new Comparator() {
                    public int compare(Object a, Object b) {
                        return ((Double) bary.get(a)).compareTo((Double) bary.get(b));
                    }
                });
            }
            for (int i = 0; i < layers[k].size(); i++) {
                pos.put(layers[k].get(i), Integer.valueOf(i));
            }
        }
        place(layers);
        for (int i = 0; i < numNodes; i++) {
            ((NodeLayoutInterface) nodes.get(i)).setNodePlaced(true);
        }
        return true;
    }

    /**
     * Depth-first search over successors; a link to a node still marked 1 (on the current path)
     * closes a cycle and is added to back, while links to finished nodes are kept.
     */
    private void visit(Object n, Map out, Map state, java.util.Set back) {
        state.put(n, Integer.valueOf(1));
        Vector succ = (Vector) out.get(n);
        for (int i = 0; i < succ.size(); i++) {
            Object t = succ.get(i);
            Object st = state.get(t);
            if (st == null) {
                visit(t, out, state, back);
            } else if (((Integer) st).intValue() == 1) {
                back.add(java.util.Arrays.asList(new Object[] { n, t }));
            }
        }
        state.put(n, Integer.valueOf(2));
    }

    /**
     * Longest path of kept links ending at n, counted in links.
     */
    private int depth(NodeLayoutInterface n, Map in, Map layer, java.util.Set back) {
        Integer known = (Integer) layer.get(n);
        if (known != null) {
            return known.intValue();
        }
        // Stores 0 before recursing, so a re-entry through an uncut cycle returns 0 instead of
        // recursing forever.
        layer.put(n, Integer.valueOf(0));
        int d = 0;
        Vector preds = (Vector) in.get(n);
        for (int i = 0; i < preds.size(); i++) {
            Object p = preds.get(i);
            // In the ring A→B→A with back = {[B, A]}, depth(A) skips B and is 0, and depth(B) is
            // 1.
            if (back.contains(java.util.Arrays.asList(new Object[] { p, n }))) {
                continue;
            }
            d = Math.max(d, depth((NodeLayoutInterface) p, in, layer, back) + 1);
        }
        layer.put(n, Integer.valueOf(d));
        return d;
    }

    private void place(Vector[] layers) {
        boolean horizontal = flowDirection.equalsIgnoreCase("Right") || flowDirection.equalsIgnoreCase("Left");
        boolean reversed = flowDirection.equalsIgnoreCase("Left") || flowDirection.equalsIgnoreCase("Up");
        int numLayers = layers.length;
        int[] depthSize = new int[numLayers];
        int[] breadth = new int[numLayers];
        int maxBreadth = 0;
        for (int k = 0; k < numLayers; k++) {
            for (int i = 0; i < layers[k].size(); i++) {
                NodeLayoutInterface n = (NodeLayoutInterface) layers[k].get(i);
                // along is the size in the flow direction, across the size crosswise; depthSize
                // takes the thickest node of a layer, breadth sums the crosswise sizes plus
                // nodeSpacing between neighbours.
                int along = horizontal ? n.getLayoutWidth() : n.getLayoutHeight();
                int across = horizontal ? n.getLayoutHeight() : n.getLayoutWidth();
                depthSize[k] = Math.max(depthSize[k], along);
                breadth[k] += across + (i > 0 ? nodeSpacing : 0);
            }
            maxBreadth = Math.max(maxBreadth, breadth[k]);
        }
        int total = 0;
        for (int k = 0; k < numLayers; k++) {
            total += depthSize[k] + (k > 0 ? layerSpacing : 0);
        }
        int offset = 0;
        for (int k = 0; k < numLayers; k++) {
            // Layers 40 and 60 thick with layerSpacing 60 give total 160 and, with margin 40,
            // centres 60 and 170; reversed they become 180 and 70, so layer 0 ends up last.
            int center = margin + (reversed ? total - offset - depthSize[k] / 2 : offset + depthSize[k] / 2);
            // Centres each layer crosswise: maxBreadth 200 and breadth 100 start it at 40 + 50 =
            // 90.
            int across = margin + (maxBreadth - breadth[k]) / 2;
            for (int i = 0; i < layers[k].size(); i++) {
                NodeLayoutInterface n = (NodeLayoutInterface) layers[k].get(i);
                int size = horizontal ? n.getLayoutHeight() : n.getLayoutWidth();
                int c = across + size / 2;
                // Point takes x then y, so the along and crosswise values swap between horizontal
                // and vertical flow.
                n.setCenterLocation(horizontal ? new Point(center, c) : new Point(c, center));
                across += size + nodeSpacing;
            }
            offset += depthSize[k] + layerSpacing;
        }
    }

    // ------------------------------------------------------------------ properties

    public boolean applyPropertyChanges() {
        // The source argument is not used by either overload.
        return applyPropertyChanges(null);
    }

    public boolean applyPropertyChanges(Object source) {
        // Keys are copied first so entries can be removed while looping; Hashtable gives no fixed
        // key order, so pending properties are applied in no set order.
        Vector ids = new Vector(pending.keySet());
        for (int i = 0; i < ids.size(); i++) {
            Integer id = (Integer) ids.get(i);
            // A value of the wrong type for its id, e.g. a String for 1101, throws
            // ClassCastException below after its entry is already removed.
            Object v = pending.remove(id);
            switch (id.intValue()) {
            case 1100:
                setFlowDirection((String) v);
                break;
            case 1101:
                // intValue truncates, so 12.7 becomes 12.
                setLayerSpacing(((Number) v).intValue());
                break;
            case 1102:
                setNodeSpacing(((Number) v).intValue());
                break;
            // Ids outside 1100 to 1102 never enter pending, since setPropertyValue refuses them.
            default:
                break;
            }
        }
        return true;
    }

    public void cancelPropertyChanges() {
        // Drops every queued value; the fields keep their current values.
        pending.clear();
    }

    public void cancelPropertyChanges(Object source) {
        pending.clear();
    }

    public int getNumberPendingProperties() {
        return pending.size();
    }

    /**
     * The ids come in Hashtable key order, not in the order they were set.
     */
    public int[] getPendingChanges() {
        return getPendingChanges(null);
    }

    public int[] getPendingChanges(Object source) {
        Vector ids = new Vector(pending.keySet());
        int[] r = new int[ids.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = ((Integer) ids.get(i)).intValue();
        }
        return r;
    }

    /**
     * A queued value wins: after setPropertyValue(1101, 80) this returns 80 while getLayerSpacing
     * still returns 60.
     */
    public Object getPropertyValue(int id) {
        if (pending.containsKey(Integer.valueOf(id))) {
            return pending.get(Integer.valueOf(id));
        }
        switch (id) {
        case 1100:
            return flowDirection;
        case 1101:
            return Integer.valueOf(layerSpacing);
        case 1102:
            return Integer.valueOf(nodeSpacing);
        default:
            return null;
        }
    }

    /**
     * Counts as user-set only while queued; after applyPropertyChanges it returns false again.
     */
    public boolean hasUserSetValue(int id) {
        return isPropertyPending(id);
    }

    public boolean isPropertyPending(int id) {
        return pending.containsKey(Integer.valueOf(id));
    }

    public boolean isPropertySupported(int id) {
        return id >= 1100 && id <= 1102;
    }

    /**
     * Returns false and queues nothing for null or an unsupported id; a second value for the same
     * id replaces the first.
     */
    public boolean setPropertyValue(int id, Object value) {
        if (!isPropertySupported(id) || value == null) {
            return false;
        }
        pending.put(Integer.valueOf(id), value);
        return true;
    }
}
