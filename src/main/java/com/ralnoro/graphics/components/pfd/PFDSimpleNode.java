/*
 * A labelled node with one port whose copy keeps its location, size and label text.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Hashtable;

/** A plain rectangular node with a label and one port at its centre. */
public class PFDSimpleNode extends PFDSimpleShapeNode {

    private static final long serialVersionUID = 1L;

    public PFDSimpleNode() {
        super();
    }

    public PFDSimpleNode(Point loc, Dimension size, String label) {
        super(loc, size, label);
    }

    public Object cloneObject(Hashtable table) {
        PFDSimpleNode clone = new PFDSimpleNode(getLocation(), getDrawable().getSize(), getLabel().getText());
        // Both the node and its port are entered against their copies so later lookups in the
        // shared table find the clone's port.
        table.put(this, clone);
        table.put(getPort(), clone.getPort());
        return clone;
    }
}
