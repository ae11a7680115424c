/*
 * Time-of-day type for AbstractDateType, stored as HH:mm:ss and shown in the locale's medium time
 * format.
 */
package com.ralnoro.datatypes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Time-of-day values: the time on 1 January 1970 GMT, to the second.
 */
public class TimeType extends AbstractDateType
{
    public static final TimeType DEFAULT_INSTANCE = new TimeType();

    protected String getValuePattern()
    {
        return "HH:mm:ss";
    }

    protected DateFormat getDisplayFormat(Locale locale)
    {
        return DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
    }

    protected void truncate(Calendar c)
    {
        int h = c.get(Calendar.HOUR_OF_DAY), m = c.get(Calendar.MINUTE), s = c.get(Calendar.SECOND);
        // The hour, minute and second are read before clear erases them. Setting them on 1 January
        // 1970 makes the same clock time equal whatever day it came from.
        c.clear();
        c.set(1970, Calendar.JANUARY, 1, h, m, s);
    }
}
