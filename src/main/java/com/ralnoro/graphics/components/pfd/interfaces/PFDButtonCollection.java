package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDAbstractButton;

/** A set of buttons shown together on an item. */
public interface PFDButtonCollection {

    void addButton(PFDAbstractButton button);

    PFDAbstractButton getButton(int index);

    int getNumButtons();
}
