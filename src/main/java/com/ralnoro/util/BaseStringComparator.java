package com.ralnoro.util;

import java.util.Comparator;

/**
 * Orders objects by their toString, null first.
 */
public class BaseStringComparator implements Comparator
{
    private final boolean ignoreCase;
    private final boolean descending;

    /**
     * @param ignoreCase true to order without regard to case
     * @param descending true for the reverse order
     */
    public BaseStringComparator(boolean ignoreCase, boolean descending)
    {
        this.ignoreCase = ignoreCase;
        this.descending = descending;
    }

    public int compare(Object o1, Object o2)
    {
        int result;
        if (o1 == o2)
            result = 0;
        else if (o1 == null)
            result = -1;
        else if (o2 == null)
            result = 1;
        else
            result = ignoreCase ? o1.toString().compareToIgnoreCase(o2.toString())
                                : o1.toString().compareTo(o2.toString());
        return descending ? -result : result;
    }
}
