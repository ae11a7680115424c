package com.ralnoro.graphics.components.pfd.interfaces;

/** An item that can be highlighted. */
public interface PFDHighlightInterface {

    void setHighlightOn(boolean on);
}
