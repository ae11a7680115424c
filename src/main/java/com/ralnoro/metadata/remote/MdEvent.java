package com.ralnoro.metadata.remote;

import java.util.EventObject;

/**
 * An event of a metadata object or store: the source (object, store or factory) and the store in
 * which the change happened.
 */
public class MdEvent extends EventObject
{
    static final long serialVersionUID = 1L;

    private transient MdStore sourceStore;

    public MdEvent(Object source, MdStore sourceStore)
    {
        super(source);
        this.sourceStore = sourceStore;
    }

    public MdStore getSourceStore()
    {
        return sourceStore;
    }
}
