package com.ralnoro.metadata.remote;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

/**
 * An event of the factory: the objects created, modified or deleted, keyed by their ids.
 */
public class MdFactoryEvent extends EventObject implements Cloneable
{
    static final long serialVersionUID = 1L;

    private Map objectMap;

    public MdFactoryEvent(MdFactory factory, Map objectMap)
    {
        super(factory);
        this.objectMap = objectMap;
    }

    public MdFactory getFactory()
    {
        return (MdFactory) getSource();
    }

    /** The objects of the event, keyed by id. */
    public Map getObjectMap()
    {
        return objectMap;
    }

    /** A copy with its own map of the objects, so that the copy's map can be filtered. */
    public Object clone()
    {
        return new MdFactoryEvent(getFactory(), objectMap == null ? null : new HashMap(objectMap));
    }

    /** How many objects the event names. */
    public int getObjectCount()
    {
        return objectMap == null ? 0 : objectMap.size();
    }
}
