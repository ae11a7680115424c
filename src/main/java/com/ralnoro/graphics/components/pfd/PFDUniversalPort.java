package com.ralnoro.graphics.components.pfd;

import java.util.Hashtable;

/** A port that takes links of either kind, data or control. */
public class PFDUniversalPort extends PFDPort {

    private static final long serialVersionUID = 1L;

    public PFDUniversalPort() {
        super(false);
    }

    public boolean isLinkSupported(PFDLink l) {
        return true;
    }

    public Object cloneObject(Hashtable table) {
        PFDUniversalPort clone = new PFDUniversalPort();
        table.put(this, clone);
        copyObject(clone);
        return clone;
    }
}
