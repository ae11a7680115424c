package com.ralnoro.beans;

import java.beans.PropertyChangeEvent;

/**
 * java.beans.PropertyChangeSupport that can also pass on an event that came from another object
 * (e.g. a wrapped model) as an event of its own bean.
 */
public class PropertyChangeSupport extends java.beans.PropertyChangeSupport
{
    private static final long serialVersionUID = 1L;

    private final Object sourceBean;

    public PropertyChangeSupport(Object sourceBean)
    {
        super(sourceBean);
        this.sourceBean = sourceBean;
    }

    /**
     * Fires the event to this object's listeners with this bean as its source, keeping its
     * property name and values.
     */
    public void processPropertyChange(PropertyChangeEvent event)
    {
        PropertyChangeEvent e = new PropertyChangeEvent(sourceBean, event.getPropertyName(),
                                                        event.getOldValue(), event.getNewValue());
        e.setPropagationId(event.getPropagationId());
        firePropertyChange(e);
    }
}
