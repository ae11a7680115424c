package com.ralnoro.graphics.components.pfd.interfaces;

/** An item that can be shown collapsed. */
public interface PFDCollapsableInterface {

    void setCollapsed(boolean collapsed);
}
