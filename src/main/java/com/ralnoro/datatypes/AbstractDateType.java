package com.ralnoro.datatypes;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base of the date and time types. Values are java.util.Date instants read in GMT (the time zone
 * the date editors work in). A value is moved to the start of its unit (day, week, month,
 * quarter, year; a time keeps only its time of day on 1 January 1970). Value strings have a fixed
 * ISO layout; display strings follow the locale.
 */
abstract class AbstractDateType implements DataTypeInterface
{
    static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    /** The fixed layout of value strings. */
    protected abstract String getValuePattern();

    /** The locale's layout for showing a value. */
    protected abstract DateFormat getDisplayFormat(Locale locale);

    /** Moves the calendar to the start of this type's unit. */
    protected abstract void truncate(Calendar calendar);

    public Object coerceValue(Object value, Locale locale)
    {
        if (value == null)
            return null;
        Locale l = locale == null ? Locale.getDefault() : locale;
        Date date;
        if (value instanceof Date)
            date = (Date)value;
        else if (value instanceof Calendar)
            date = ((Calendar)value).getTime();
        else
        {
            String s = value.toString().trim();
            date = parse(newValueFormat(), s);
            if (date == null)
                date = parse(getDisplayFormat(l), s);
            if (date == null)
                throw new IllegalArgumentException(value.toString());
        }
        Calendar c = Calendar.getInstance(GMT, l);
        c.setTime(date);
        truncate(c);
        return c.getTime();
    }

    public String getDisplayString(Object value, Locale locale)
    {
        if (value == null)
            return "";
        Locale l = locale == null ? Locale.getDefault() : locale;
        DateFormat df = getDisplayFormat(l);
        df.setTimeZone(GMT);
        return df.format((Date)coerceValue(value, l));
    }

    public String getValueAsString(Object value, Locale locale)
    {
        if (value == null)
            return "";
        return newValueFormat().format((Date)coerceValue(value, locale));
    }

    private SimpleDateFormat newValueFormat()
    {
        SimpleDateFormat f = new SimpleDateFormat(getValuePattern(), Locale.US);
        f.setTimeZone(GMT);
        return f;
    }

    private static Date parse(DateFormat format, String text)
    {
        format.setTimeZone(GMT);
        format.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = format.parse(text, pos);
        return (d != null && pos.getIndex() == text.length()) ? d : null;
    }

    static void clearTime(Calendar c)
    {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
