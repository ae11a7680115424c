package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDPort;

/** A node with several output ports. */
public interface PFDMultipleOutputInterface {

    int getNumOutputPorts();

    PFDPort getOutputPort(int index);
}
