package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDPort;

/** A node with one output port. */
public interface PFDOutputInterface {

    PFDPort getOutputPort();
}
