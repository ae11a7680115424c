package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDWindow;

/** An item that opens windows inside the diagram. */
public interface PFDWindowContainerInterface {

    void setWindowVisible(PFDWindow window, boolean visible);
}
