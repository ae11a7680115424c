package com.ralnoro.graphics.components.pfd.interfaces;

/** A node that shows its position in the flow as a number. */
public interface PFDNodeOrderInterface {

    void setNodeOrder(int order);

    int getNodeOrder();

    void setNodeOrderVisible(boolean visible);
}
