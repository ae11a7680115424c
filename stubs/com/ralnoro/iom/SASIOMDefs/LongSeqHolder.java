package com.ralnoro.iom.SASIOMDefs;

/**
 * Stands in for the server interface's out-parameter holder of a int[]: the server sets value.
 */
public final class LongSeqHolder
{
    public int[] value;

    public LongSeqHolder()
    {
    }

    public LongSeqHolder(int[] initialValue)
    {
        value = initialValue;
    }
}
