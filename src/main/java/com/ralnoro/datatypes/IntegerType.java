/*
 * Reads Integer values from numbers, or from locale-formatted text through DoubleType.parse,
 * keeping only results that are whole and fit in an int.
 */
package com.ralnoro.datatypes;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Whole-number values (Integer). Text is read in the locale's number format, with or without
 * grouping.
 */
public class IntegerType implements DataTypeInterface
{
    public static final IntegerType DEFAULT_INSTANCE = new IntegerType();

    public Object coerceValue(Object value, Locale locale)
    {
        if (value == null || value instanceof Integer)
            return value;
        Number n;
        if (value instanceof Number)
            n = (Number)value;
        else
            n = DoubleType.parse(value.toString(), locale);
        double d = n.doubleValue();
        // The check goes through double. 3.0 and "3" pass; 2.5 fails the rint test and 3000000000
        // exceeds Integer.MAX_VALUE, so both throw instead of truncating or wrapping.
        if (d != Math.rint(d) || d > Integer.MAX_VALUE || d < Integer.MIN_VALUE)
            throw new IllegalArgumentException(value.toString());
        return Integer.valueOf((int)d);
    }

    public String getDisplayString(Object value, Locale locale)
    {
        if (value == null)
            return "";
        return NumberFormat.getIntegerInstance(locale == null ? Locale.getDefault() : locale)
            .format(coerceValue(value, locale));
    }

    public String getValueAsString(Object value, Locale locale)
    {
        // Integer.toString has no grouping, so 1234567 is stored as "1234567", while the display
        // string may group it.
        return value == null ? "" : coerceValue(value, locale).toString();
    }
}
