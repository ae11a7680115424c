package com.ralnoro.beans;

import java.beans.PropertyChangeListener;

/**
 * An object that fires property change events to its listeners.
 */
public interface PropertyChangeSource
{
    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);
}
