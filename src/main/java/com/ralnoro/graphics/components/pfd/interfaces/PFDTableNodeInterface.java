package com.ralnoro.graphics.components.pfd.interfaces;

/** A node that can show a table. */
public interface PFDTableNodeInterface {

    boolean isTableVisible();

    void setTableVisible(boolean visible);
}
