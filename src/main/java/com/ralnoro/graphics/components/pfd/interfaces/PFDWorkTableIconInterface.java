package com.ralnoro.graphics.components.pfd.interfaces;

import javax.swing.Icon;

/** A node that shows a work table icon. */
public interface PFDWorkTableIconInterface {

    Icon getWorkTableIcon();
}
