package com.ralnoro.graphics.components.pfd;

/** An object whose change notices can be held back while a series of changes is made. */
public interface PFDHoldChangeUpdateInterface {

    void disableChangeUpdate();

    void enableChangeUpdate();
}
