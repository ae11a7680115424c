package com.ralnoro.graphics.components.pfd.interfaces;

/** An item that can carry a quick note. */
public interface PFDNoteInterface {

    boolean hasNote();

    void removeNote();

    boolean isNoteVisible();

    void setNoteVisible(boolean visible);
}
