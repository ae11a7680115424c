package com.ralnoro.datatypes;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Numeric values (Double). Text is read in the locale's number format; display strings are
 * grouped, value strings are not.
 */
public class DoubleType implements DataTypeInterface
{
    public static final DoubleType DEFAULT_INSTANCE = new DoubleType();

    public DoubleType()
    {
    }

    public Object coerceValue(Object value, Locale locale)
    {
        if (value == null || value instanceof Double)
            return value;
        if (value instanceof Number)
            return Double.valueOf(((Number)value).doubleValue());
        return Double.valueOf(parse(value.toString(), locale).doubleValue());
    }

    public String getDisplayString(Object value, Locale locale)
    {
        return getDisplayString(value, locale, 0);
    }

    /**
     * The display string with at least <code>minimumDecimalPlaces</code> decimals (and as many
     * more as the value needs).
     */
    public String getDisplayString(Object value, Locale locale, int minimumDecimalPlaces)
    {
        if (value == null)
            return "";
        NumberFormat nf = NumberFormat.getNumberInstance(locale == null ? Locale.getDefault() : locale);
        nf.setMinimumFractionDigits(Math.max(0, minimumDecimalPlaces));
        nf.setMaximumFractionDigits(Math.max(15, minimumDecimalPlaces));
        return nf.format(coerceValue(value, locale));
    }

    public String getValueAsString(Object value, Locale locale)
    {
        if (value == null)
            return "";
        NumberFormat nf = NumberFormat.getNumberInstance(locale == null ? Locale.getDefault() : locale);
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(15);
        return nf.format(coerceValue(value, locale));
    }

    /** Reads a whole text as a number of the locale; anything left over is an error. */
    static Number parse(String text, Locale locale)
    {
        String s = text.trim();
        NumberFormat nf = NumberFormat.getNumberInstance(locale == null ? Locale.getDefault() : locale);
        ParsePosition pos = new ParsePosition(0);
        Number n = nf.parse(s, pos);
        if (n == null || pos.getIndex() != s.length() || s.length() == 0)
            throw new IllegalArgumentException(text + " is not a number");
        return n;
    }
}
