/*
 * Reads and shows date-like cell values through one data type chosen at construction from a
 * DateTypes constant. Any constant not matched, date included, falls back to the plain date type.
 * The same data type and locale drive both directions: the display transform set in the
 * constructor turns a stored value into text, and readNumber parses typed text back, so the editor
 * accepts text in the form it shows. Special values and limit checks come from the number and cell
 * editors this class extends.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DateType;
import com.ralnoro.datatypes.MonthType;
import com.ralnoro.datatypes.QuarterType;
import com.ralnoro.datatypes.TimeStampType;
import com.ralnoro.datatypes.TimeType;
import com.ralnoro.datatypes.WeekType;
import com.ralnoro.datatypes.YearType;
import com.ralnoro.util.DateTypes;
import com.ralnoro.util.transforms.TransformException;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The editor of date-like value cells (date, time, timestamp, week, month, quarter, year), read in
 * the locale given.
 */
class EnhancedDateEditor extends EnhancedNumberEditor
    {
    private static final long serialVersionUID = 1L;

    private DataTypeInterface dataType;
    private Locale locale;
    private TimeZone timeZone;
    private boolean lenient;

    EnhancedDateEditor(DateTypes type, boolean lenient, TimeZone timeZone, Locale locale)
        {
        this.lenient = lenient;
        this.timeZone = timeZone;
        this.locale = locale;
        // The equals calls are made on the constants, so a null type reaches the final else and
        // gets the date type.
        if (DateTypes.TIME.equals(type))
            dataType = TimeType.DEFAULT_INSTANCE;
        else if (DateTypes.TIMESTAMP.equals(type))
            dataType = TimeStampType.DEFAULT_INSTANCE;
        else if (DateTypes.WEEK.equals(type))
            dataType = WeekType.DEFAULT_INSTANCE;
        else if (DateTypes.MONTH.equals(type))
            dataType = MonthType.DEFAULT_INSTANCE;
        else if (DateTypes.QUARTER.equals(type))
            dataType = QuarterType.DEFAULT_INSTANCE;
        else if (DateTypes.YEAR.equals(type))
            dataType = YearType.DEFAULT_INSTANCE;
        else
            dataType = DateType.DEFAULT_INSTANCE;
        setTransform(new com.ralnoro.util.transforms.DataTypeToDisplayStringTransform(dataType, locale));
        }

    TimeZone getTimeZone()
        {
        return timeZone;
        }

    boolean isLenient()
        {
        return lenient;
        }

    /**
     * Overrides the number parse so text is read with this editor's locale rather than the default
     * one, matching the locale the display transform writes in.
     */
    protected Object readNumber(String text) throws TransformException
        {
        try
            {
            return dataType.coerceValue(text, locale);
            }
        catch (IllegalArgumentException e)
            {
            // Wrapped so that stopCellEditing sees a TransformException, keeps the editor open and
            // marks it red.
            throw new TransformException(e.getMessage(), e);
            }
        }
    }
