package com.ralnoro.graphics.components.pfd;

import java.util.EventObject;

/**
 * A change of a {@link PFDModel}. Types: 0 layer added, 1 layer removed, 2 layers removed, 3 default layer set,
 * 4 primitive added, 5 primitive removed, 6 all primitives removed, 7 primitive replaced, 8 order changed,
 * 9 modifiable changed, 10 size changed, 11 primitive about to be removed, 12 style or property changed,
 * 13 primitive added to a group, 14 primitive removed from a group.
 */
public class PFDModelEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final int type;
    private final String property;
    private final transient PFDPrimitive primitive;
    private final transient Object object;

    public PFDModelEvent(Object source, int type, String property, PFDPrimitive primitive, Object object) {
        super(source);
        this.type = type;
        this.property = property;
        this.primitive = primitive;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    /** The name of the changed property, or null. */
    public String getProperty() {
        return property;
    }

    public PFDPrimitive getPrimitive() {
        return primitive;
    }

    public Object getObject() {
        return object;
    }
}
