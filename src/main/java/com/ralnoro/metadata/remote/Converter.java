/*
 * Converts ints to Integer and String objects, caching both for values 0 to 255. The static block
 * fills entries 0 to 7 up front. Other in-range values are created on first request, stored, and
 * reused afterwards. Values outside the range get a new object on every call. Both methods share
 * the static _hits and _misses counters, which diagnosticInfo reports as text.
 */
package com.ralnoro.metadata.remote;

/**
 * Converts int values to Integer and String objects, caching the
 * results for values from 0 to 255.
 */

public class Converter {
    private static final int MAX_CACHED = 255;
    private static Integer[] _integers = new Integer[MAX_CACHED + 1];
    private static String[] _intStrs = new String[MAX_CACHED + 1];
    private static int _hits = 0;
    private static int _misses = 0;
    
    static {
        // The i < MAX_CACHED test only limits the loop if the cap is set below 8.
        for (int i = 0; i < 8 && i < MAX_CACHED; i++)
        {
            _integers[i] = new Integer(i);
            _intStrs[i] = _integers[i].toString();
        }
    }
    public static Integer toInteger(int i) {
        Integer rval = null;
        // Example: toInteger(20) misses once and stores the value, then hits on later calls.
        // toInteger(300) or toInteger(-1) misses every time and is never stored.
        if (i <= MAX_CACHED && i >= 0)
        {
            rval = _integers[i];
            if (rval == null)
            {
                rval = new Integer(i);
                _integers[i] = rval;
                _misses++;
            }
            else
            {
                _hits++;
            }
        }
        else
        {
            rval = new Integer(i);
            _misses++;
        }
        
        return rval;
    }
    public static String toString(int i) {
        String rval = null;
        if (i <= MAX_CACHED && i >= 0)
        {
            rval = _intStrs[i];
            if (rval == null)
            {
                rval = Integer.toString(i);
                _intStrs[i] = rval;
                _misses++;
            }
            else
            {
                _hits++;
            }
        }
        else
        {
            rval = Integer.toString(i);
            _misses++;
        }
        
        return rval;
    }

    public static String toString(Integer i) {
        // Unboxes first, so a null argument throws NullPointerException.
        return Converter.toString(i.intValue());
    }
    
    /**
     * Prints out how many hits were processed versus misses.
     * 
     * @return String showing diagnostic information.
     */
    public static String diagnosticInfo() {
        StringBuffer rval = new StringBuffer(100);
        rval.append("Hits(").append(_hits).append("), Misses(").append(_misses).append(")");
        return rval.toString();
    }
    
    
} // end class Converter
