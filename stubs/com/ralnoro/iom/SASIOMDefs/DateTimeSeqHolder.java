package com.ralnoro.iom.SASIOMDefs;

/**
 * Stands in for the server interface's out-parameter holder of a long[]: the server sets value.
 */
public final class DateTimeSeqHolder
{
    public long[] value;

    public DateTimeSeqHolder()
    {
    }

    public DateTimeSeqHolder(long[] initialValue)
    {
        value = initialValue;
    }
}
