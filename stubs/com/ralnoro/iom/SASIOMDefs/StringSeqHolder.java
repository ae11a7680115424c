package com.ralnoro.iom.SASIOMDefs;

/**
 * Stands in for the server interface's out-parameter holder of a String[]: the server sets value.
 */
public final class StringSeqHolder
{
    public String[] value;

    public StringSeqHolder()
    {
    }

    public StringSeqHolder(String[] initialValue)
    {
        value = initialValue;
    }
}
