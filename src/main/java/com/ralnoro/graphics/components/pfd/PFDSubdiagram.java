package com.ralnoro.graphics.components.pfd;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The items of a collapsable group, drawn inside its window. When the group collapses, each link that crosses the
 * group's border is hidden and stands in for by a collapsed link to the group node's input or output port; the
 * pairs are kept so that expanding restores the links and so that a link can find its collapsed or expanded
 * counterparts.
 */
public class PFDSubdiagram extends PFDGroup implements PFDDirectionalNodeInterface {

    private static final long serialVersionUID = 1L;

    /** Expanded link to the collapsed link that stands for it, over all subdiagrams. */
    private static final Hashtable COLLAPSED = new Hashtable();

    private String flowDirection = "Right";
    private transient Hashtable linkMap;

    public PFDSubdiagram() {
        super();
        setEditable(true);
        setBreakable(false);
    }

    /** The collapsed link that stands for <code>link</code>, or null. */
    public static PFDLink getCollapsedLink(PFDLink link) {
        return link == null ? null : (PFDLink) COLLAPSED.get(link);
    }

    /** The links that a collapsed link stands for, or null. */
    public static List getExpandedLinks(PFDLink collapsedLink) {
        return getKeys(COLLAPSED, collapsedLink);
    }

    /** Notes a link that is built while its ends are collapsed away; nothing to do for plain links. */
    public static void linkAdded(PFDPort from, PFDPort to, PFDLink link, PFDView v) {
        if (link == null || from == null || to == null) {
            return;
        }
        PFDLink collapsed = getCollapsedLink(link);
        if (collapsed != null && collapsed.getModel() == null) {
            COLLAPSED.remove(link);
        }
    }

    /** Forgets a link's collapsed counterpart. */
    public static void detachLink(PFDLink link) {
        COLLAPSED.remove(link);
    }

    /** Hides the given links and joins collapsed copies of them to <code>port</code> in their place. */
    public static void collapseOutputLinksToPort(Vector links, PFDPort port) {
        for (int i = 0; i < links.size(); i++) {
            PFDLink l = (PFDLink) links.get(i);
            if (l == null || !l.isVisible()) {
                continue;
            }
            PFDLink c = l.createCollapsedLink();
            c.setFromPort(port);
            c.setToPort(l.getToPort());
            PFDModel m = l.getModel();
            if (m != null) {
                m.addPrimitive(c);
            }
            COLLAPSED.put(l, c);
            l.setVisible(false);
        }
    }

    /** Shows the given links again and drops their collapsed copies. */
    public static void expandOutLinks(List links) {
        for (int i = 0; i < links.size(); i++) {
            PFDLink l = (PFDLink) links.get(i);
            PFDLink c = (PFDLink) COLLAPSED.remove(l);
            if (c != null && !COLLAPSED.containsValue(c)) {
                dropLink(c);
            }
            if (l != null) {
                l.setVisible(true);
            }
        }
    }

    private static void dropLink(PFDLink c) {
        PFDModel m = c.getModel();
        if (m != null) {
            m.removePrimitive(c);
        }
        c.setFromPort(null);
        c.setToPort(null);
    }

    /** Replaces the links that cross the border by collapsed links to the given ports of the group node. */
    public void collapseLinks(PFDPort in, PFDPort out) {
        if (getModel() == null) {
            return;
        }
        linkMap = new Hashtable();
        buildInterdiagramLinkMaps(this, linkMap, in, out);
        setInterdiagramLinksVisible(this, false);
        for (Enumeration e = linkMap.keys(); e.hasMoreElements();) {
            Object k = e.nextElement();
            COLLAPSED.put(k, linkMap.get(k));
        }
    }

    /** Restores the links that cross the border and drops their collapsed links. */
    public void expandLinks() {
        if (linkMap == null) {
            return;
        }
        Vector done = new Vector();
        for (Enumeration e = linkMap.keys(); e.hasMoreElements();) {
            PFDLink l = (PFDLink) e.nextElement();
            PFDLink c = (PFDLink) linkMap.get(l);
            COLLAPSED.remove(l);
            if (!done.contains(c)) {
                done.add(c);
                dropLink(c);
            }
            if (l.getModel() == null && getModel() != null) {
                getModel().addPrimitive(l);
            }
        }
        linkMap = null;
        setInterdiagramLinksVisible(this, true);
    }

    /** The input ports of the items that links may enter from outside. */
    public List getInputPorts() {
        Vector v = new Vector();
        Vector nodes = new Vector();
        accumulateNodes(nodes);
        for (int i = 0; i < nodes.size(); i++) {
            PFDPort p = ((PFDAbstractNode) nodes.get(i)).getInputPort();
            if (p != null && p.isValidToPort()) {
                v.add(p);
            }
        }
        return v;
    }

    /** The output ports of the items that links may leave from. */
    public List getOutputPorts() {
        Vector v = new Vector();
        Vector nodes = new Vector();
        accumulateNodes(nodes);
        for (int i = 0; i < nodes.size(); i++) {
            PFDPort p = ((PFDAbstractNode) nodes.get(i)).getOutputPort();
            if (p != null && p.isValidFromPort()) {
                v.add(p);
            }
        }
        return v;
    }

    public String getFlowDirection() {
        return flowDirection;
    }

    public void setFlowDirection(String direction) {
        PFDModel.checkFlowDirection(direction);
        flowDirection = direction;
        for (int i = 0; i < getNumPrimitives(); i++) {
            PFDPrimitive p = getPrimitive(i);
            if (p instanceof PFDDirectionalNodeInterface) {
                ((PFDDirectionalNodeInterface) p).setFlowDirection(direction);
            }
        }
    }

    public void setModel(PFDModel m) {
        super.setModel(m);
        for (int i = 0; i < getNumPrimitives(); i++) {
            setModelDeep(getPrimitive(i), m);
        }
    }

    /** Gives a primitive and everything within it the model. */
    static void setModelDeep(PFDPrimitive p, PFDModel m) {
        p.setModel(m);
        if (p instanceof PFDGroup) {
            PFDGroup g = (PFDGroup) p;
            for (int i = 0; i < g.getNumPrimitives(); i++) {
                setModelDeep(g.getPrimitive(i), m);
            }
        }
    }

    public void selectAll(PFDView v) {
        for (int i = 0; i < getNumPrimitives(); i++) {
            getPrimitive(i).selectAll(v);
        }
    }
}
