package com.ralnoro.actionprovider;

import java.util.ArrayList;

/**
 * The action types of an area in the order they are listed. Only the types in the list are
 * offered; an empty result is offered as an empty list only if enabledIfEmpty is set.
 */
public class ActionOrderList extends ArrayList
{
    private String name;
    private boolean enabledIfEmpty = true;

    public ActionOrderList(String name, int size)
    {
        super(Math.max(size, 0));
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setEnabledIfEmpty(boolean enabledIfEmpty)
    {
        this.enabledIfEmpty = enabledIfEmpty;
    }

    public boolean isEnabledIfEmpty()
    {
        return enabledIfEmpty;
    }
}
