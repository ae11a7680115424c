package com.ralnoro.measures;

/**
 * A length: a value in a unit, e.g. 3 "px" (pixels) or 10 "pt" (points). It converts between
 * the units "px" (also "py", pixels along y), "pt", "in", "cm" and "mm" at the screen resolution
 * of 72 pixels per inch, the scale of Java2D's default user space, where a point
 * is one pixel.
 */
public class BaseLength implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final double value;
    private final String unit;

    public BaseLength(double value, String unit)
    {
        this.value = value;
        this.unit = unit;
    }

    public double getValue()
    {
        return value;
    }

    public String getUnit()
    {
        return unit;
    }

    /** The length in its own unit. */
    public double getMagnitude()
    {
        return value;
    }

    /**
     * The length in the unit.
     *
     * @throws IllegalArgumentException if either unit is not one of those above
     */
    public double getMagnitude(String toUnit)
    {
        if (toUnit != null && toUnit.equals(unit))
            return value;
        return value * pixelsPer(unit) / pixelsPer(toUnit);
    }

    private static double pixelsPer(String u)
    {
        if ("px".equals(u) || "py".equals(u))
            return 1.0;
        if ("pt".equals(u))
            return 1.0;
        if ("in".equals(u))
            return 72.0;
        if ("cm".equals(u))
            return 72.0 / 2.54;
        if ("mm".equals(u))
            return 72.0 / 25.4;
        throw new IllegalArgumentException("Unknown unit: " + u);
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof BaseLength))
            return false;
        BaseLength other = (BaseLength)o;
        return Double.compare(value, other.value) == 0
            && (unit == null ? other.unit == null : unit.equals(other.unit));
    }

    public int hashCode()
    {
        long bits = Double.doubleToLongBits(value);
        return (int)(bits ^ (bits >>> 32)) * 31 + (unit == null ? 0 : unit.hashCode());
    }

    public String toString()
    {
        return Time.number(value) + unit;
    }
}
