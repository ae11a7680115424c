/*
 * Holds four independent flags saying which special values a prompt offers, each changed only
 * through its setter. Equality compares all four flags, and the hash packs them into a bit mask,
 * so equal objects hash alike.
 */
package com.ralnoro.util;

/**
 * Which special values a prompt offers besides its ordinary ones: missing values, "all",
 * "other" and "none". Each is off until set.
 */
public class SupportedSpecialValues implements Cloneable, java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private boolean missingValuesSupported;
    private boolean allSupported;
    private boolean otherSupported;
    private boolean noneSupported;

    public SupportedSpecialValues()
    {
    }

    public boolean isMissingValuesSupported()                 { return missingValuesSupported; }
    public void setMissingValuesSupported(boolean supported)  { missingValuesSupported = supported; }
    public boolean isAllSupported()                           { return allSupported; }
    public void setAllSupported(boolean supported)            { allSupported = supported; }
    public boolean isOtherSupported()                         { return otherSupported; }
    public void setOtherSupported(boolean supported)          { otherSupported = supported; }
    public boolean isNoneSupported()                          { return noneSupported; }
    public void setNoneSupported(boolean supported)           { noneSupported = supported; }

    /**
     * A null argument fails the instanceof test and gives false. An instance of a subclass with
     * the same four flags counts as equal.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof SupportedSpecialValues))
            return false;
        SupportedSpecialValues s = (SupportedSpecialValues)o;
        return missingValuesSupported == s.missingValuesSupported && allSupported == s.allSupported
            && otherSupported == s.otherSupported && noneSupported == s.noneSupported;
    }

    /**
     * Each flag sets its own bit, so the hash ranges from 0 to 15 and distinct flag sets never
     * collide. For example, "all" plus "none" gives 2 | 8 = 10.
     */
    public int hashCode()
    {
        return (missingValuesSupported ? 1 : 0) | (allSupported ? 2 : 0) | (otherSupported ? 4 : 0)
            | (noneSupported ? 8 : 0);
    }
}
