package com.ralnoro.graphics.components.pfd.interfaces;

/** A node that collapses to a smaller form and can force its ports to show. */
public interface PFDCollapsableNode extends PFDCollapsableInterface {

    void setCollapsed(boolean collapsed);

    boolean isCollapsed();

    void setForceShowPorts(boolean visible);

    boolean isForceShowPorts();
}
