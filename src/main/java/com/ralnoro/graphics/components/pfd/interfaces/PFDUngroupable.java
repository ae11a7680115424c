package com.ralnoro.graphics.components.pfd.interfaces;

/** An item that can be ungrouped. */
public interface PFDUngroupable {

    boolean canUngroup();

    void ungroup();
}
