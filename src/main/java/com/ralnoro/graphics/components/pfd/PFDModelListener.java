package com.ralnoro.graphics.components.pfd;

import java.util.EventListener;

/** Told of every change of a {@link PFDModel}. */
public interface PFDModelListener extends EventListener {

    void modelChanged(PFDModelEvent e);
}
