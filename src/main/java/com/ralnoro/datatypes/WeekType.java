package com.ralnoro.datatypes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Week values: the first day of the week (the locale decides which day that is).
 */
public class WeekType extends AbstractDateType
{
    public static final WeekType DEFAULT_INSTANCE = new WeekType();

    protected String getValuePattern()
    {
        return "YYYY-'W'ww";
    }

    protected DateFormat getDisplayFormat(Locale locale)
    {
        return new SimpleDateFormat("'W'w YYYY", locale);
    }

    protected void truncate(Calendar c)
    {
        clearTime(c);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
    }
}
