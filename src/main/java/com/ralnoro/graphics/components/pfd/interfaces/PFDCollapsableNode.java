package com.ralnoro.graphics.components.pfd.interfaces;

/** A node that collapses to a smaller form. */
public interface PFDCollapsableNode {
}
