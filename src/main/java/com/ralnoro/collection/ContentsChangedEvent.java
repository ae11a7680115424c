package com.ralnoro.collection;

import java.util.EventObject;

/**
 * Tells listeners that the contents of the source (e.g. the actions an action provider offers)
 * have changed.
 */
public class ContentsChangedEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    public ContentsChangedEvent(Object source)
    {
        super(source);
    }
}
