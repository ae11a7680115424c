/*
 * A pair of a type name and a class name, both final. equals and hashCode compare both parts, and
 * toString gives the type name alone.
 */
package com.ralnoro.entities;

/**
 * The type of an attribute: a type name (e.g. "INTEGER") and the Java class its values have.
 */
public class AttributeType implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final String typeName;
    private final String className;

    public AttributeType(String typeName, String className)
    {
        this.typeName = typeName;
        this.className = className;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public String getClassName()
    {
        return className;
    }

    public boolean equals(Object o)
    {
        // String.valueOf turns a null part into "null", so two null type names compare equal
        // instead of throwing; hashCode does the same, which keeps the two consistent.
        return o instanceof AttributeType && String.valueOf(typeName).equals(String.valueOf(((AttributeType)o).typeName))
            && String.valueOf(className).equals(String.valueOf(((AttributeType)o).className));
    }

    public int hashCode()
    {
        return String.valueOf(typeName).hashCode() * 31 + String.valueOf(className).hashCode();
    }

    public String toString()
    {
        return typeName;
    }
}
