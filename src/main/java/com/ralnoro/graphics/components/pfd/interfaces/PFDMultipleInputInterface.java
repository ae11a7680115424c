package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDPort;

/** A node with several input ports. */
public interface PFDMultipleInputInterface {

    int getNumInputPorts();

    PFDPort getInputPort(int index);
}
