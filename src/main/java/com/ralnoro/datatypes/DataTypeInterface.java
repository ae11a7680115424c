package com.ralnoro.datatypes;

import java.util.Locale;

/**
 * The type of the values of a prompt or a column: turns what the user or a store hands over into
 * a value of the type, and values into text.
 */
public interface DataTypeInterface
{
    /**
     * The value of this type that the object stands for: a value of the type itself, or its text
     * (value string or display string) in the locale.
     *
     * @throws IllegalArgumentException if the object stands for no value of this type
     */
    Object coerceValue(Object value, Locale locale);

    /** The text that shows the value to the user in the locale; "" for null. */
    String getDisplayString(Object value, Locale locale);

    /** The text of the value for editing and storing, which coerceValue reads back; "" for null. */
    String getValueAsString(Object value, Locale locale);
}
