/*
 * Month type for AbstractDateType: values are stored as yyyy-MM, shown as the full month name and
 * year, and truncated to midnight GMT on day 1 of their month.
 */
package com.ralnoro.datatypes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month values: the first day of the month.
 */
public class MonthType extends AbstractDateType
{
    public static final MonthType DEFAULT_INSTANCE = new MonthType();

    protected String getValuePattern()
    {
        return "yyyy-MM";
    }

    protected DateFormat getDisplayFormat(Locale locale)
    {
        return new SimpleDateFormat("MMMM yyyy", locale);
    }

    protected void truncate(Calendar c)
    {
        clearTime(c);
        c.set(Calendar.DAY_OF_MONTH, 1);
    }
}
