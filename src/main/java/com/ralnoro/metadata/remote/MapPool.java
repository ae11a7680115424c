package com.ralnoro.metadata.remote;

import java.util.HashMap;
import java.util.Map;

/**
 * The pool of the maps that metadata objects hand out for their attributes and associations
 * (getAttrs, getAssocs, ...). Callers give a map back with returnMap when done with it.
 */
public class MapPool extends AbstractPool
{
    public static final int MAX_SIZE = 50;

    private static MapPool _instance = new MapPool();

    private MapPool()
    {
        super("MapPool");
        setMaxSize(MAX_SIZE);
    }

    public static MapPool instance()
    {
        return _instance;
    }

    public static Map getMap()
    {
        return (Map) _instance.getObj();
    }

    public static void returnMap(Map map)
    {
        if (map != null)
        {
            _instance.returnObj(map);
        }
    }

    protected void sanitize(Object obj)
    {
        ((Map) obj).clear();
    }

    protected Object createNewObj()
    {
        return new HashMap();
    }

    protected boolean isClassAcceptable(Object obj)
    {
        return obj != null && obj.getClass() == HashMap.class;
    }
}
