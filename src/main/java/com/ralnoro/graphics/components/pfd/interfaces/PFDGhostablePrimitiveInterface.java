package com.ralnoro.graphics.components.pfd.interfaces;

/** An item that can be drawn ghosted (faded). */
public interface PFDGhostablePrimitiveInterface {

    boolean isGhosted();

    void setGhosted(boolean ghosted);
}
