package com.ralnoro.graphics.components.pfd;

import java.util.Hashtable;

/**
 * This class represents a port used for control nodes.
 */
public class PFDControlPort extends PFDPort {

    private static final long serialVersionUID = -6293882550071482079L;

    /**
     * Creates a new <code>PFDControlPort</code>.
     */
    public PFDControlPort() {
        super(true);
    }

    /**
     * Create a clone of a specific PFDControlPort instance.
     * @param table for already cloned copy primitives.
     * @return clone of the object.
     */
    public Object cloneObject(Hashtable table) {
        // The clone is entered in the table before copying so lookups made during the copy find
        // this port's clone.
        PFDControlPort clone = new PFDControlPort();
        table.put(this, clone);

        copyObject(clone);

        return clone;
    }

}
