package com.ralnoro.measures;

/**
 * A span of time written as a magnitude string: a number and a unit, e.g. "3 mo" or "-1 mo"
 * (a negative magnitude stands for no span at all).
 */
public class Time implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final double magnitude;
    private final String unit;

    /**
     * @param magnitudeString a number, optionally followed by a unit ("3 mo", "2.5d")
     * @throws IllegalArgumentException if the string does not start with a number
     */
    public Time(String magnitudeString)
    {
        String s = magnitudeString.trim();
        int end = 0;
        while (end < s.length() && "+-.0123456789eE".indexOf(s.charAt(end)) >= 0)
            end++;
        // A unit that starts with 'e' (none is used) would need a space before it.
        try
        {
            magnitude = Double.parseDouble(s.substring(0, end));
        }
        catch (NumberFormatException e)
        {
            throw new IllegalArgumentException(magnitudeString, e);
        }
        unit = s.substring(end).trim();
    }

    public double getMagnitude()
    {
        return magnitude;
    }

    public String getUnit()
    {
        return unit;
    }

    /** The magnitude string, e.g. "3 mo". */
    public String toString()
    {
        return unit.length() == 0 ? number(magnitude) : number(magnitude) + " " + unit;
    }

    static String number(double d)
    {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long)d) : String.valueOf(d);
    }
}
