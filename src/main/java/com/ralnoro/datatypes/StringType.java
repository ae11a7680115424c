/*
 * Text type whose coerced value, display string and value string are all the value's toString, so
 * any object is accepted and the locale is never used; null coerces to null and prints as "".
 */
package com.ralnoro.datatypes;

import java.util.Locale;

/**
 * Text values: any object stands for its toString.
 */
public class StringType implements DataTypeInterface
{
    public static final StringType DEFAULT_INSTANCE = new StringType();

    public Object coerceValue(Object value, Locale locale)
    {
        return value == null ? null : value.toString();
    }

    public String getDisplayString(Object value, Locale locale)
    {
        return value == null ? "" : value.toString();
    }

    public String getValueAsString(Object value, Locale locale)
    {
        return getDisplayString(value, locale);
    }
}
