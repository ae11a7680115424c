package com.ralnoro.util;

/**
 * A value together with the label that shows it, for combo boxes and lists: the list shows the
 * label (toString), the code reads the value.
 */
public class ValueItem
{
    /** The cell type of a cell that shows a parent (group) node rather than a value. */
    public static final String PARENT = "PARENT";

    private final String label;
    private final Object value;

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

    public String toString()
    {
        return label == null ? (value == null ? "" : value.toString()) : label;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof ValueItem))
            return false;
        ValueItem other = (ValueItem)o;
        return Util.equal(label, other.label) && Util.equal(value, other.value);
    }

    public int hashCode()
    {
        return (label == null ? 0 : label.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }
}
