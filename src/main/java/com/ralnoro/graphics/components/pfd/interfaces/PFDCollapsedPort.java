package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDPort;

/** A port that stands for another port while that one is collapsed. */
public interface PFDCollapsedPort {

    PFDPort getExpandedPort();
}
