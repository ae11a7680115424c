package com.ralnoro.graphics.components.pfd;

import java.util.EventListener;

/** Told of changes of a {@link PFDView}: its scale, position, size and model. */
public interface PFDViewListener extends EventListener {

    void viewChanged(PFDViewEvent e);
}
