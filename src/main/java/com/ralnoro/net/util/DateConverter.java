package com.ralnoro.net.util;

import java.util.Calendar;

/**
 * Converts CORBA times (TimeBase::TimeT: 100-nanosecond units since 15 October 1582, 00:00 UTC,
 * the start of the Gregorian calendar), which the workspace server's file service gives for
 * modification times, to Java times.
 */
public final class DateConverter
{
    /** Milliseconds from 15 October 1582 to 1 January 1970, both 00:00 UTC. */
    public static final long CORBA_EPOCH_OFFSET_MILLIS = 12219292800000L;

    private DateConverter()
    {
    }

    /** Sets the calendar to the instant of the CORBA time. */
    public static void corbaToJava(long corbaTime, Calendar calendar)
    {
        calendar.setTimeInMillis(Math.floorDiv(corbaTime, 10000L) - CORBA_EPOCH_OFFSET_MILLIS);
    }
}
