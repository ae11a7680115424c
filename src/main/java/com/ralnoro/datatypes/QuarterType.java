/*
 * Stores quarters as the GMT instant of their first day, without using AbstractDateType.
 * coerceValue takes a Date, a Calendar, or text in either the value or the display form, and
 * rounds the month down to a multiple of three. Both text methods coerce again through
 * yearAndQuarter, so any accepted input can be printed in either form.
 */
package com.ralnoro.datatypes;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Quarter values: the first day of the quarter, GMT. The value string is "2024-Q3", the display
 * string "Q3 2024"; both are read back.
 */
public class QuarterType implements DataTypeInterface
{
    public static final QuarterType DEFAULT_INSTANCE = new QuarterType();

    private static final Pattern VALUE = Pattern.compile("(\\d{4})-[Qq]([1-4])");
    private static final Pattern DISPLAY = Pattern.compile("[Qq]([1-4])\\s+(\\d{4})");

    public Object coerceValue(Object value, Locale locale)
    {
        if (value == null)
            return null;
        // Locale.US gives a Gregorian calendar whatever the caller's locale; the locale argument
        // plays no part in parsing.
        Calendar c = Calendar.getInstance(AbstractDateType.GMT, Locale.US);
        if (value instanceof Date)
            c.setTime((Date)value);
        else if (value instanceof Calendar)
            c.setTime(((Calendar)value).getTime());
        else
        {
            String s = value.toString().trim();
            Matcher m = VALUE.matcher(s);
            int year, quarter;
            if (m.matches())
            {
                year = Integer.parseInt(m.group(1));
                quarter = Integer.parseInt(m.group(2));
            }
            else
            {
                m = DISPLAY.matcher(s);
                if (!m.matches())
                    throw new IllegalArgumentException(value.toString());
                quarter = Integer.parseInt(m.group(1));
                year = Integer.parseInt(m.group(2));
            }
            c.clear();
            // Months are 0-based: quarter 3 gives month (3-1)*3 = 6, which is July.
            c.set(year, (quarter - 1) * 3, 1);
        }
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        c.clear();
        // After clear, only the year, the month and day 1 are set, so the time of day becomes
        // midnight GMT. The month is rounded down: month 7 (August) gives 7 - 1 = 6, July.
        c.set(year, month - month % 3, 1);
        return c.getTime();
    }

    private static int[] yearAndQuarter(Object value, Locale locale)
    {
        Calendar c = Calendar.getInstance(AbstractDateType.GMT, Locale.US);
        c.setTime((Date)DEFAULT_INSTANCE.coerceValue(value, locale));
        // Months 6 to 8 give 6/3+1 = 3, i.e. Q3.
        return new int[] { c.get(Calendar.YEAR), c.get(Calendar.MONTH) / 3 + 1 };
    }

    public String getDisplayString(Object value, Locale locale)
    {
        if (value == null)
            return "";
        int[] yq = yearAndQuarter(value, locale);
        return "Q" + yq[1] + " " + yq[0];
    }

    public String getValueAsString(Object value, Locale locale)
    {
        if (value == null)
            return "";
        int[] yq = yearAndQuarter(value, locale);
        return yq[0] + "-Q" + yq[1];
    }
}
