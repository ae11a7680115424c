/*
 * Date-and-time type for AbstractDateType: value strings are yyyy-MM-dd'T'HH:mm:ss, display
 * strings use the locale's medium date and time, and truncate only drops milliseconds, so
 * 12:30:45.678 becomes 12:30:45.000.
 */
package com.ralnoro.datatypes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time values, to the second.
 */
public class TimeStampType extends AbstractDateType
{
    public static final TimeStampType DEFAULT_INSTANCE = new TimeStampType();

    protected String getValuePattern()
    {
        return "yyyy-MM-dd'T'HH:mm:ss";
    }

    protected DateFormat getDisplayFormat(Locale locale)
    {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
    }

    protected void truncate(Calendar c)
    {
        c.set(Calendar.MILLISECOND, 0);
    }
}
