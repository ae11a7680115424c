/*
 * Converts between opaque java.awt.Color values and hex text. Color and Number inputs are masked
 * to their low 24 bits, and text is read as one to six hex digits after an optional 0x or #
 * prefix.
 */
package com.ralnoro.datatypes;

import java.awt.Color;
import java.util.Locale;

/**
 * Color values (java.awt.Color, opaque). The text of a color is "0x" and six hex digits
 * (red, green, blue), e.g. "0xff8000"; "#ff8000" and whole numbers are read as well.
 */
public class ColorType implements DataTypeInterface
{
    public static final ColorType DEFAULT_INSTANCE = new ColorType();

    public Object coerceValue(Object value, Locale locale)
    {
        if (value == null)
            return null;
        // Masking with 0xFFFFFF drops the alpha byte, so a translucent color comes back fully
        // opaque.
        if (value instanceof Color)
            return new Color(((Color)value).getRGB() & 0xFFFFFF);
        if (value instanceof Number)
            return new Color(((Number)value).intValue() & 0xFFFFFF);
        String s = value.toString().trim();
        String digits;
        if (s.startsWith("0x") || s.startsWith("0X"))
            digits = s.substring(2);
        else if (s.startsWith("#"))
            digits = s.substring(1);
        else
            digits = s;
        try
        {
            // Empty or over-long digits are rejected here, e.g. "#1234567". A shorter string such
            // as "ff" is read as 0x0000ff, full blue.
            if (digits.length() == 0 || digits.length() > 6)
                throw new NumberFormatException(s);
            return new Color(Integer.parseInt(digits, 16));
        }
        catch (NumberFormatException e)
        {
            throw new IllegalArgumentException(value.toString(), e);
        }
    }

    public String getDisplayString(Object value, Locale locale)
    {
        return getValueAsString(value, locale);
    }

    public String getValueAsString(Object value, Locale locale)
    {
        if (value == null)
            return "";
        String hex = Integer.toHexString(((Color)coerceValue(value, locale)).getRGB() & 0xFFFFFF);
        // Pads to six digits: for green, hex is "ff00", and "000000".substring(4) adds "00",
        // giving "0x00ff00".
        return "0x" + "000000".substring(hex.length()) + hex;
    }
}
