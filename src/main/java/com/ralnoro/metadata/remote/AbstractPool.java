package com.ralnoro.metadata.remote;

import java.util.LinkedList;

/**
 * A pool of reusable objects: getObj hands out a pooled object or a new one, returnObj cleans an
 * object (sanitize) and keeps it for reuse while the pool holds fewer than its maximum size.
 */
public abstract class AbstractPool
{
    private final String name;
    private final LinkedList free = new LinkedList();
    private int maxSize = 10;

    protected AbstractPool(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setMaxSize(int maxSize)
    {
        this.maxSize = maxSize;
    }

    public synchronized Object getObj()
    {
        if (free.isEmpty())
        {
            return createNewObj();
        }
        return free.removeFirst();
    }

    public synchronized void returnObj(Object obj)
    {
        if (!isClassAcceptable(obj))
        {
            return;
        }
        sanitize(obj);
        if (free.size() < maxSize && !free.contains(obj))
        {
            free.addLast(obj);
        }
    }

    /** Cleans an object given back so that it can be handed out again. */
    protected abstract void sanitize(Object obj);

    protected abstract Object createNewObj();

    protected abstract boolean isClassAcceptable(Object obj);
}
