package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDSubdiagram;

/** An item that shows a subdiagram. */
public interface PFDSubdiagramContainer {

    PFDSubdiagram getSubdiagram();
}
