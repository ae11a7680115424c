/*
 * A labelled node whose outline is picked by an int shape code given to a constructor or to
 * setShape. The constructors hand everything to PFDSimpleShapeNode, and cloneObject builds a copy
 * with the same location, size, shape and label text.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Hashtable;

/** A labelled node drawn as one of the flow chart shapes (rectangle, oval, diamond ...), chosen by setShape. */
public class PFDShapeNode extends PFDSimpleShapeNode {

    private static final long serialVersionUID = 1L;

    public PFDShapeNode() {
        super();
    }

    public PFDShapeNode(Point loc, Dimension size, String label) {
        super(loc, size, label);
    }

    public PFDShapeNode(Point loc, Dimension size, int shape, String label) {
        super(loc, size, shape, label);
    }

    public Object cloneObject(Hashtable table) {
        PFDShapeNode clone = new PFDShapeNode(getLocation(), getDrawable().getSize(), getShape(),
                getLabel().getText());
        // The table maps each original to its copy; the port entry lets anything copied later look
        // up this node's port and get the clone's port.
        table.put(this, clone);
        clone.setShape(getShape());
        table.put(getPort(), clone.getPort());
        return clone;
    }
}
