package com.ralnoro.swing.visuals;

import com.ralnoro.datatypes.DoubleType;

import java.util.Locale;

/**
 * Edits a number: shows it with at least the displayed number of decimal digits and gives the
 * typed text back as a Double (or the text itself if it is no number).
 */
public class DoubleEditor extends TextEditor
{
    private int displayedDecimalDigits;
    private Locale locale;

    public DoubleEditor()
    {
        this(Locale.getDefault());
    }

    public DoubleEditor(Locale locale)
    {
        this.locale = locale != null ? locale : Locale.getDefault();
    }

    public void setDisplayedDecimalDigits(int digits)
    {
        this.displayedDecimalDigits = digits;
    }

    public int getDisplayedDecimalDigits()
    {
        return displayedDecimalDigits;
    }

    public Object getValue()
    {
        String text = (String) super.getValue();
        if (text == null || text.trim().length() == 0)
            return null;
        try
        {
            return DoubleType.DEFAULT_INSTANCE.coerceValue(text.trim(), locale);
        }
        catch (IllegalArgumentException e)
        {
            return text;
        }
    }

    public void setValue(Object value)
    {
        if (value instanceof Number)
            super.setValue(DoubleType.DEFAULT_INSTANCE.getDisplayString(value, locale, displayedDecimalDigits));
        else
            super.setValue(value);
    }
}
