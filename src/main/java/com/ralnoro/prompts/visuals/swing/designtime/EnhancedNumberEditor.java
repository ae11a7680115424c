/*
 * Reads a typed cell value in three steps. Empty text gives null, text equal to the display name
 * of an accepted special value gives that value, and anything else goes to readNumber. readNumber
 * parses a double here, and subclasses override it for whole numbers and dates, so every subclass
 * shares the special-value step. The accepted special values are set from outside, and none are
 * accepted until they are.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.MissingValues;
import com.ralnoro.SpecialValues;
import com.ralnoro.datatypes.DoubleType;
import com.ralnoro.util.SupportedSpecialValues;
import com.ralnoro.util.transforms.TransformException;
import java.util.Locale;

/**
 * The editor of numeric value cells; the special values a prompt accepts may be typed by name.
 */
class EnhancedNumberEditor extends EnhancedDefaultTableCellEditor
    {
    private static final long serialVersionUID = 1L;

    private SupportedSpecialValues supportedSpecialValues;

    public void setSupportedSpecialValues(SupportedSpecialValues supportedSpecialValues)
        {
        this.supportedSpecialValues = supportedSpecialValues;
        }

    /** A special value named by text, or null. */
    protected Object readSpecialValue(String text)
        {
        // With no setting, no name is recognised and all text goes to readNumber.
        if (supportedSpecialValues == null)
            return null;
        Locale locale = Locale.getDefault();
        // Names are matched exactly, case included, against their display strings in the default
        // locale. ALL is tried first, then OTHER, then the missing dot.
        if (supportedSpecialValues.isAllSupported() && text.equals(SpecialValues.toDisplayString(SpecialValues.ALL, locale)))
            return SpecialValues.ALL;
        if (supportedSpecialValues.isOtherSupported() && text.equals(SpecialValues.toDisplayString(SpecialValues.OTHER, locale)))
            return SpecialValues.OTHER;
        if (supportedSpecialValues.isMissingValuesSupported() && text.equals(MissingValues.toDisplayString(MissingValues.Dot, locale)))
            return MissingValues.Dot;
        return null;
        }

    protected Object readNumber(String text) throws TransformException
        {
        try
            {
            return DoubleType.DEFAULT_INSTANCE.coerceValue(text, Locale.getDefault());
            }
        catch (IllegalArgumentException e)
            {
            // Wrapped so that the cell editor refuses the text with a red border.
            throw new TransformException(e.getMessage(), e);
            }
        }

    protected Object readValue(String text) throws TransformException
        {
        if (text == null || text.length() == 0)
            return null;
        // Special names are tried before parsing, so a name that is not a number is not refused.
        Object special = readSpecialValue(text);
        return special != null ? special : readNumber(text);
        }
    }
