package com.ralnoro;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The special values a prompt can offer besides its ordinary ones: {@link #ALL} (every value) and
 * {@link #OTHER} (any value not listed). Each exists once, so they compare by identity.
 */
public final class SpecialValues implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    public static final SpecialValues ALL = new SpecialValues("ALL");
    public static final SpecialValues OTHER = new SpecialValues("OTHER");

    private final String name;

    private SpecialValues(String name)
    {
        this.name = name;
    }

    /** The text that shows the special value to the user in the locale. */
    public static String toDisplayString(SpecialValues value, Locale locale)
    {
        return ResourceBundle.getBundle("com.ralnoro.SpecialValues", locale == null ? Locale.getDefault() : locale)
            .getString("SpecialValues." + value.name + ".txt");
    }

    private Object readResolve()
    {
        return name.equals("ALL") ? ALL : OTHER;
    }

    public String toString()
    {
        return name;
    }
}
