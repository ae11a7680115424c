package com.ralnoro.models;

/**
 * An OLAP member, named by its unique name, with a label for display.
 */
public interface OLAPMemberNameInterface
{
    public String getUniqueName();

    public String getLabel();
}
