package com.ralnoro.swing.models;

/**
 * A view model that shows a default (empty) model while no model of its own is attached.
 */
public interface ViewDefaultModel
{
    /**
     * @return true while the default model is shown
     */
    public boolean isDefaultModelAttached();
}
