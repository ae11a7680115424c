/*
 * Year type for AbstractDateType: stored and shown as a four-digit yyyy in every locale, and
 * truncated to midnight GMT on the first day of the year.
 */
package com.ralnoro.datatypes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Year values: 1 January of the year.
 */
public class YearType extends AbstractDateType
{
    public static final YearType DEFAULT_INSTANCE = new YearType();

    protected String getValuePattern()
    {
        return "yyyy";
    }

    protected DateFormat getDisplayFormat(Locale locale)
    {
        return new SimpleDateFormat("yyyy", locale);
    }

    protected void truncate(Calendar c)
    {
        clearTime(c);
        c.set(Calendar.DAY_OF_YEAR, 1);
    }
}
