package com.ralnoro.measures;

/**
 * A length: a value in a unit, e.g. 3 "px" (pixels) or 10 "pt" (points).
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
