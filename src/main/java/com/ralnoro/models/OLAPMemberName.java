package com.ralnoro.models;

import java.util.Locale;

/**
 * An OLAP member: unique name and label (in a locale), and the member object it came from if
 * any. Two member names are equal if their unique names are.
 */
public class OLAPMemberName implements OLAPMemberNameInterface
{
    private Object member;
    private String uniqueName;
    private String label;
    private Locale locale;

    public OLAPMemberName(Object member, String uniqueName, String label, Locale locale)
    {
        this.member = member;
        this.uniqueName = uniqueName;
        this.label = label;
        this.locale = locale;
    }

    public String getUniqueName()
    {
        return uniqueName;
    }

    public String getLabel()
    {
        return label != null ? label : uniqueName;
    }

    public boolean equals(Object o)
    {
        return o instanceof OLAPMemberNameInterface
            && String.valueOf(uniqueName).equals(String.valueOf(((OLAPMemberNameInterface) o).getUniqueName()));
    }

    public int hashCode()
    {
        return String.valueOf(uniqueName).hashCode();
    }

    public String toString()
    {
        return getLabel();
    }
}
