package com.ralnoro.util;

/**
 * General helpers shared by the components.
 */
public final class Util
{
    private Util()
    {
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
     * <code>o1.equals(o2)</code> decides.
     */
    public static boolean equal(Object o1, Object o2)
    {
        if (o1 == o2)
            return true;
        if (o1 == null || o2 == null)
            return false;
        return o1.equals(o2);
    }

    /** The negation of {@link #equal(Object, Object)}. */
    public static boolean unequal(Object o1, Object o2)
    {
        return !equal(o1, o2);
    }
}
