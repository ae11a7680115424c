package com.ralnoro.iom.SASIOMDefs;

/**
 * Stands in for the server interface's out-parameter holder of a String[][]: the server sets value.
 */
public final class VariableArray2dOfStringHolder
{
    public String[][] value;

    public VariableArray2dOfStringHolder()
    {
    }

    public VariableArray2dOfStringHolder(String[][] initialValue)
    {
        value = initialValue;
    }
}
