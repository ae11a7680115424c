package com.ralnoro.graphics.components.pfd;

/** A node that shows a text label. */
public interface PFDLabeledNodeInterface {

    PFDText getLabel();
}
