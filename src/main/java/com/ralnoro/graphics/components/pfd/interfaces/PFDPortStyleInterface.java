package com.ralnoro.graphics.components.pfd.interfaces;

/** A node whose ports are drawn in one of several styles. */
public interface PFDPortStyleInterface {

    void setPortStyle(int style);

    int getPortStyle();
}
