package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDPort;

/** A node with one input port. */
public interface PFDInputInterface {

    PFDPort getInputPort();
}
