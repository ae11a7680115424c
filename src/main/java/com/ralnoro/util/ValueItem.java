package com.ralnoro.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A value together with the label that shows it, for combo boxes and lists: the list shows the
 * label (toString), the code reads the value. Further attributes (e.g. an icon) can be attached
 * by name. Two items are equal when their values are.
 */
public class ValueItem
{
    /** The cell type of a cell that shows a parent (group) node rather than a value. */
    public static final String PARENT = "PARENT";

    private final String label;
    private final Object value;
    private Map<String, Object> attributes;

    public ValueItem(String label, Object value)
    {
        this.label = label;
        this.value = value;
    }

    public String getLabel()
    {
        return label;
    }

    public Object getValue()
    {
        return value;
    }

    public Object getAttribute(String name)
    {
        return attributes == null ? null : attributes.get(name);
    }

    public void setAttribute(String name, Object attributeValue)
    {
        if (attributes == null)
            attributes = new HashMap<String, Object>();
        attributes.put(name, attributeValue);
    }

    public String toString()
    {
        return label == null ? (value == null ? "" : value.toString()) : label;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof ValueItem))
            return false;
        return Util.equal(value, ((ValueItem)o).value);
    }

    public int hashCode()
    {
        return value == null ? 0 : value.hashCode();
    }
}
