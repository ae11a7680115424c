/*
 * Turns SAS dates (days since 1960-01-01), datetimes (seconds since its midnight) and times
 * (seconds) into text, and reads text back through informat. newInstance picks a kind and a
 * java.time layout from the family and width. formatValue and informat both build their
 * DateTimeFormatter from that layout through formatter(). QTR, YYQ and the time families have no
 * layout and are built or parsed by hand. Upper case is applied after formatting, and formatter()
 * parses case-insensitively, so upper-case text reads back.
 */
package com.ralnoro.text;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

/**
 * The SAS date, datetime and time formats. A SAS date is the number of days since 1 January 1960,
 * a datetime the number of seconds since its midnight, and a time the number of seconds since
 * midnight. The same object also reads such text back (as an informat) where its layout allows.
 */
public class SASDateTimeFormat extends SASFormat
{
    private static final long serialVersionUID = 1L;

    /**
     * This is day 0 and second 0 for every conversion in both directions.
     */
    private static final LocalDate EPOCH = LocalDate.of(1960, 1, 1);

    /**
     * These are the values of kind; QTR, YYQ, MONTH, YEAR and the other date-only families are all
     * DATE.
     */
    private static final int DATE = 0;
    private static final int DATETIME = 1;
    private static final int TIME = 2;

    private final int kind;
    /** The java.time layout of the text, or null if the text is built by hand. */
    private final String layout;
    /** True if the text shows in upper case (month names of DATE, MONYY, DATETIME). */
    private final boolean upper;

    private SASDateTimeFormat(String name, int width, Locale locale, int kind, String layout, boolean upper)
    {
        // Decimals are always 0, so getName gives names such as "DATE9.".
        super(name, width, 0, locale);
        this.kind = kind;
        this.layout = layout;
        this.upper = upper;
    }

    /** The format of this family and width, or null if the family is no date, datetime or time format. */
    static SASDateTimeFormat newInstance(String family, int w, Locale locale)
    {
        String layout;
        int kind = DATE;
        boolean upper = false;
        if (family.equals("DATE"))
        {
            upper = true;
            // Width 0 counts as the widest layout. DATE9. formats day 0 as "01JAN1960", DATE7. as
            // "01JAN60", and narrower widths drop the year.
            layout = (w == 0 || w >= 9) ? "ddMMMyyyy" : (w >= 7 ? "ddMMMyy" : "ddMMM");
        }
        else if (family.equals("DDMMYY"))
            layout = (w == 0 || w >= 10) ? "dd/MM/yyyy" : (w >= 8 ? "dd/MM/yy" : "ddMMyy");
        else if (family.equals("MMDDYY"))
            layout = (w == 0 || w >= 10) ? "MM/dd/yyyy" : (w >= 8 ? "MM/dd/yy" : "MMddyy");
        else if (family.equals("YYMMDD"))
            layout = (w == 0 || w >= 10) ? "yyyy-MM-dd" : (w >= 8 ? "yy-MM-dd" : "yyMMdd");
        else if (family.equals("MONYY"))
        {
            upper = true;
            layout = (w == 0 || w >= 7) ? "MMMyyyy" : "MMMyy";
        }
        else if (family.equals("YEAR"))
            layout = (w == 0 || w >= 4) ? "yyyy" : "yy";
        else if (family.equals("MONTH"))
            layout = "M";
        else if (family.equals("MONNAME"))
            layout = "MMMM";
        else if (family.equals("DOWNAME"))
            layout = "EEEE";
        else if (family.equals("WORDDATE"))
            layout = "MMMM d, yyyy";
        else if (family.equals("WEEKDATE"))
            layout = "EEEE, MMMM d, yyyy";
        else if (family.equals("QTR") || family.equals("YYQ"))
            layout = null;
        else if (family.equals("DATETIME"))
        {
            kind = DATETIME;
            upper = true;
            layout = (w == 0 || w >= 18) ? "ddMMMyyyy:HH:mm:ss" : "ddMMMyy:HH:mm:ss";
        }
        else if (family.equals("TIME") || family.equals("HHMM") || family.equals("TOD"))
        {
            kind = TIME;
            layout = null;
        }
        else
            return null;
        // TIME, HHMM and TOD get a null layout, so formatter() is never called for them.
        return new SASDateTimeFormat(family, w, locale, kind, layout, upper);
    }

    public boolean isDateFormat()
    {
        return kind == DATE;
    }

    public boolean isDateTimeFormat()
    {
        return kind == DATETIME;
    }

    public boolean isTimeFormat()
    {
        return kind == TIME;
    }

    protected String formatValue(Object value)
    {
        if (isMissing(value))
            return ".";
        double v = ((Number)value).doubleValue();
        String text;
        if (kind == TIME)
        {
            // Seconds are floored first, and then the sign is split off so that hours, minutes and
            // seconds are computed on the magnitude.
            long seconds = Math.round(Math.floor(v));
            boolean negative = seconds < 0;
            seconds = Math.abs(seconds);
            long h = seconds / 3600, m = (seconds / 60) % 60, s = seconds % 60;
            // With 3725 seconds, TIME8. gives "1:02:05", TOD8. gives "01:02:05", HHMM. gives
            // "1:02", and TIME5. drops the seconds as well; hours do not wrap at 24.
            boolean withSeconds = !name.equals("HHMM") && (width == 0 || width >= 7);
            text = (name.equals("TOD") && h < 10 ? "0" : "") + h + ":" + two(m) + (withSeconds ? ":" + two(s) : "");
            if (negative)
                text = "-" + text;
        }
        else if (kind == DATETIME)
        {
            // The floor drops fractions of a second, so 86400.9 gives 02JAN1960:00:00:00.
            LocalDateTime t = EPOCH.atStartOfDay().plusSeconds((long)Math.floor(v));
            text = formatter().format(t);
        }
        else
        {
            LocalDate d = EPOCH.plusDays((long)Math.floor(v));
            // Day 0 gives "1" for QTR and "1960Q1" for YYQ, from (month - 1) / 3 + 1.
            if (name.equals("QTR"))
                text = String.valueOf((d.getMonthValue() - 1) / 3 + 1);
            else if (name.equals("YYQ"))
                text = d.getYear() + "Q" + ((d.getMonthValue() - 1) / 3 + 1);
            else
                text = formatter().format(d);
        }
        // Upper-casing uses the format's locale, so "01Jan1960" becomes "01JAN1960".
        return upper ? text.toUpperCase(locale) : text;
    }

    /**
     * Reads text in this format's layout and gives its SAS value.
     *
     * @throws UnsupportedOperationException if this format's layout cannot be read back
     * @throws IllegalArgumentException if the text does not match the layout
     */
    public double informat(String text)
    {
        if (text == null)
            throw new IllegalArgumentException("null");
        String s = text.trim();
        // A single "." is the missing value and reads as NaN, which isMissing treats as missing
        // again.
        if (s.equals("."))
            return Double.NaN;
        try
        {
            if (kind == TIME)
            {
                String[] parts = s.split(":");
                if (parts.length < 2 || parts.length > 3)
                    throw new IllegalArgumentException(text);
                // The sign is taken from the hours part only: "-1:30" gives -(3600 + 1800) =
                // -5400, and "-0:30" still gives -1800.
                boolean negative = parts[0].trim().startsWith("-");
                double seconds = Math.abs(Long.parseLong(parts[0].trim())) * 3600 + Long.parseLong(parts[1].trim()) * 60;
                if (parts.length == 3)
                    seconds += Double.parseDouble(parts[2].trim());
                return negative ? -seconds : seconds;
            }
            // Layouts without a day (YEAR, MONYY, MONTH, MONNAME, DOWNAME) and the hand-built QTR
            // and YYQ cannot give a single date, so they are turned down before any parsing.
            if (layout == null || layout.equals("M") || layout.equals("MMMM") || layout.equals("EEEE")
                || layout.indexOf('d') < 0)
                throw new UnsupportedOperationException(getName());
            if (kind == DATETIME)
                return ChronoUnit.SECONDS.between(EPOCH.atStartOfDay(), LocalDateTime.parse(s, formatter()));
            // The count of days from the epoch, so "01JAN1960" in DATE9. gives 0 and "02JAN1960"
            // gives 1.
            return ChronoUnit.DAYS.between(EPOCH, LocalDate.parse(s, formatter()));
        }
        catch (DateTimeParseException e)
        {
            // Bad text always becomes an IllegalArgumentException that carries the original,
            // untrimmed text.
            throw new IllegalArgumentException(text, e);
        }
        catch (NumberFormatException e)
        {
            throw new IllegalArgumentException(text, e);
        }
    }

    private DateTimeFormatter formatter()
    {
        // Two-digit years fall in 1960..2059 for reading.
        String p = layout;
        // Case-insensitive parsing has to be set before the patterns are appended, because it
        // applies only to the elements that come after it.
        DateTimeFormatterBuilder b = new DateTimeFormatterBuilder().parseCaseInsensitive();
        // Only a two-digit year is swapped for a reduced field: "dd/MM/yy" becomes "dd/MM/"
        // followed by that field, and for DATETIME the ":HH:mm:ss" part is appended after it.
        int yy = p.indexOf("yy");
        if (yy >= 0 && p.indexOf("yyyy") < 0)
        {
            b.appendPattern(p.substring(0, yy));
            // The reduced field reads "59" as 2059 and "60" as 1960, and it writes the last two
            // digits of the year.
            b.appendValueReduced(java.time.temporal.ChronoField.YEAR, 2, 2, 1960);
            b.appendPattern(p.substring(yy + 2));
        }
        else
            b.appendPattern(p.replace("yyyy", "uuuu"));
        // The locale sets the month and day names, such as those of MMM and EEEE.
        return b.toFormatter(locale);
    }

    private static String two(long n)
    {
        // Pads to two digits, so 5 gives "05"; the sign is handled by the caller, so n is never
        // negative here.
        return n < 10 ? "0" + n : String.valueOf(n);
    }

}
