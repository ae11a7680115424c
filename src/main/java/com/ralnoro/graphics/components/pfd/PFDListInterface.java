package com.ralnoro.graphics.components.pfd;

/** An ordered list of primitives: a model, a layer, a group or a selection. */
public interface PFDListInterface {

    int getNumPrimitives();

    boolean hasNoPrimitives();

    boolean containsPrimitive(PFDPrimitive p);

    boolean addPrimitive(PFDPrimitive p);

    void addPrimitive(int index, PFDPrimitive p);

    boolean removePrimitive(PFDPrimitive p);

    PFDPrimitive removePrimitive(int index);

    void removeAllPrimitives();

    PFDPrimitive getPrimitive(int index);

    PFDPrimitive setPrimitive(int index, PFDPrimitive p);

    int indexOfPrimitive(PFDPrimitive p);
}
