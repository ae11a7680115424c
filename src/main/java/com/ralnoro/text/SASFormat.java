package com.ralnoro.text;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A SAS format, known by its name: <code>[$]NAMEw.d</code>, e.g. <code>DATE9.</code>,
 * <code>COMMA10.2</code>, <code>$20.</code> or <code>8.2</code>. Numeric values are Numbers; a
 * null or NaN value is a missing value and shows as ".". Date, datetime and time formats are
 * {@link SASDateTimeFormat}s; the others format numbers or character values.
 */
public abstract class SASFormat extends Format
{
    private static final long serialVersionUID = 1L;

    private static final Pattern NAME = Pattern.compile("(\\$?)([A-Z_]*?(?:[A-Z_]+\\d+[A-Z]+)?)(\\d*)(?:\\.(\\d*))?");

    protected final String name;
    protected final int width;
    protected final int decimals;
    protected final Locale locale;

    protected SASFormat(String name, int width, int decimals, Locale locale)
    {
        this.name = name;
        this.width = width;
        this.decimals = decimals;
        this.locale = locale == null ? Locale.US : locale;
    }

    /**
     * The format of this name, or null if the name is not a format that is known here.
     */
    public static SASFormat getInstance(String formatName)
    {
        return getInstance(formatName, Locale.US);
    }

    /**
     * The format of this name for a locale (names, separators), or null if the name is not a
     * format that is known here.
     */
    public static SASFormat getInstance(String formatName, Locale locale)
    {
        if (formatName == null)
            return null;
        Matcher m = NAME.matcher(formatName.trim().toUpperCase(Locale.US));
        if (!m.matches())
            return null;
        boolean character = m.group(1).length() > 0;
        String family = m.group(2);
        int w = m.group(3).length() == 0 ? 0 : Integer.parseInt(m.group(3));
        int d = (m.group(4) == null || m.group(4).length() == 0) ? 0 : Integer.parseInt(m.group(4));
        if (family.length() == 0 && w == 0)
            return null;
        if (character)
        {
            if (family.length() == 0 || family.equals("CHAR"))
                return new CharacterFormat(w, locale);
            return null;
        }
        SASFormat f = SASDateTimeFormat.newInstance(family, w, locale);
        if (f == null)
            f = NumericFormat.newInstance(family, w, d, locale);
        return f;
    }

    /** The name of the format with its width and decimals, e.g. "DATE9." */
    public String getName()
    {
        return name + (width > 0 ? String.valueOf(width) : "") + "." + (decimals > 0 ? String.valueOf(decimals) : "");
    }

    public int getWidth()
    {
        return width;
    }

    public int getDecimals()
    {
        return decimals;
    }

    public boolean isDateFormat()
    {
        return false;
    }

    public boolean isDateTimeFormat()
    {
        return false;
    }

    public boolean isTimeFormat()
    {
        return false;
    }

    /** The text of one value. */
    protected abstract String formatValue(Object value);

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
    {
        return toAppendTo.append(formatValue(obj));
    }

    /** Formats are for output; parsing is what informats (SASDateTimeFormat.informat) do. */
    public Object parseObject(String source, ParsePosition pos)
    {
        return null;
    }

    public String toString()
    {
        return getName();
    }

    static boolean isMissing(Object value)
    {
        return value == null || (value instanceof Number && Double.isNaN(((Number)value).doubleValue()));
    }

    /** Character formats: the text, cut to the width. */
    static final class CharacterFormat extends SASFormat
    {
        private static final long serialVersionUID = 1L;

        CharacterFormat(int width, Locale locale)
        {
            super("$", width, 0, locale);
        }

        protected String formatValue(Object value)
        {
            String s = value == null ? "" : value.toString();
            return (width > 0 && s.length() > width) ? s.substring(0, width) : s;
        }
    }
}
