package com.ralnoro;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The missing values a prompt or a data cell can hold instead of a value: the numeric missing
 * value "." ({@link #Dot}) and the blank character value ({@link #_BLANK_}). Each exists once, so
 * they compare by identity.
 */
public final class MissingValues implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    /** The numeric missing value. */
    public static final MissingValues Dot = new MissingValues(".", "Dot");
    /** The character missing value (blank). */
    public static final MissingValues _BLANK_ = new MissingValues("", "_BLANK_");

    private final String queryString;
    private final String name;

    private MissingValues(String queryString, String name)
    {
        this.queryString = queryString;
        this.name = name;
    }

    /** The text that stands for the missing value in a query: "." or "" (blank). */
    public static String toQueryString(MissingValues value)
    {
        return value.queryString;
    }

    /** The text that shows the missing value to the user in the locale. */
    public static String toDisplayString(MissingValues value, Locale locale)
    {
        return ResourceBundle.getBundle("com.ralnoro.SpecialValues", locale == null ? Locale.getDefault() : locale)
            .getString("MissingValues." + value.name + ".txt");
    }

    private Object readResolve()
    {
        return name.equals("Dot") ? Dot : _BLANK_;
    }

    public String toString()
    {
        return name;
    }
}
