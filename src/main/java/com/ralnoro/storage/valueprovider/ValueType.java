package com.ralnoro.storage.valueprovider;

/**
 * The form in which a value provider returns its values.
 */
public final class ValueType
    {
    /** A java.util.List of ValueItems. */
    public static final ValueType LIST = new ValueType("LIST");

    private final String name;

    private ValueType(String name)
        {
        this.name = name;
        }

    public String toString()
        {
        return name;
        }
    }
