package com.ralnoro.graphics.components.pfd.interfaces;

/** An item known by an id unique within its diagram. */
public interface PFDUniqueItemInterface {

    String getPFDItemId();

    void setPFDItemId(String id);
}
