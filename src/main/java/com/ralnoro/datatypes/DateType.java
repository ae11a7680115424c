/*
 * Day type for AbstractDateType: value strings are yyyy-MM-dd, display strings use the locale's
 * medium date, and truncate clears the time fields so 17:40:12.345 GMT becomes midnight GMT of the
 * same day.
 */
package com.ralnoro.datatypes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day values: the date at midnight GMT.
 */
public class DateType extends AbstractDateType
{
    public static final DateType DEFAULT_INSTANCE = new DateType();

    protected String getValuePattern()
    {
        return "yyyy-MM-dd";
    }

    protected DateFormat getDisplayFormat(Locale locale)
    {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
    }

    protected void truncate(Calendar c)
    {
        clearTime(c);
    }
}
