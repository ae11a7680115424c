package com.ralnoro.storage.editableproperties;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of localizable properties (key and text), in the order they were added.
 */
public class PropertyList
{
    private final List keys = new ArrayList();
    private final List values = new ArrayList();

    public void addProperty(String key, String value)
    {
        keys.add(key);
        values.add(value);
    }

    public int size()
    {
        return keys.size();
    }

    public String getKey(int index)
    {
        return (String) keys.get(index);
    }

    public String getValue(int index)
    {
        return (String) values.get(index);
    }
}
