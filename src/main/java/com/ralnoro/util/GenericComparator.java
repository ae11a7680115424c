package com.ralnoro.util;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders objects of any kind: null first, strings by a string comparator, numbers by value,
 * dates by time, Booleans false first, other Comparables of one class by their own order, and
 * anything else by its toString.
 */
public class GenericComparator implements Comparator
{
    /** Orders strings by their char values. */
    public static final GenericComparator defaultInstance = new GenericComparator(null);

    private final Comparator stringComparator;

    /**
     * @param stringComparator the order of strings (e.g. a collator), or null for char values
     */
    public GenericComparator(Comparator stringComparator)
    {
        this.stringComparator = stringComparator;
    }

    public int compare(Object o1, Object o2)
    {
        if (o1 == o2)
            return 0;
        if (o1 == null)
            return -1;
        if (o2 == null)
            return 1;
        if (o1 instanceof Number && o2 instanceof Number)
            return Double.compare(((Number)o1).doubleValue(), ((Number)o2).doubleValue());
        if (o1 instanceof Date && o2 instanceof Date)
            return ((Date)o1).compareTo((Date)o2);
        if (o1 instanceof Boolean && o2 instanceof Boolean)
            return ((Boolean)o1).compareTo((Boolean)o2);
        if (!(o1 instanceof String && o2 instanceof String) && o1 instanceof Comparable
            && o1.getClass() == o2.getClass())
            return ((Comparable)o1).compareTo(o2);
        return compareStrings(o1.toString(), o2.toString());
    }

    private int compareStrings(String s1, String s2)
    {
        return stringComparator != null ? stringComparator.compare(s1, s2) : s1.compareTo(s2);
    }
}
