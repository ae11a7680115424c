package com.ralnoro.graphics.components.pfd;

import java.util.EventObject;

/**
 * A change of a {@link PFDView}. Types: 0 model replaced, 1 a drag that may scroll the view starts, 2 it ends,
 * 3 scale changed, 4 view position changed, 5 mouse mode changed, 6 view size changed, 7 document size changed,
 * 8 view reset, 11 the view asks to be scrolled to its scroll position while dragging.
 */
public class PFDViewEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final int type;
    private final String description;

    public PFDViewEvent(Object source, int type) {
        this(source, type, null);
    }

    public PFDViewEvent(Object source, int type, String description) {
        super(source);
        this.type = type;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }
}
