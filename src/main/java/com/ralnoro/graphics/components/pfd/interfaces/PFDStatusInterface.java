package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDStatus;

/** An item that shows a status. */
public interface PFDStatusInterface {

    void setStatus(int status);

    void setStatus(PFDStatus status);

    int getStatus();
}
