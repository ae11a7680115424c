package com.ralnoro.graphics.components.pfd.interfaces;

/** An item that carries indicator buttons. */
public interface PFDButtonCollectionParentInterface {

    PFDButtonCollection getIndicatorButtons();
}
