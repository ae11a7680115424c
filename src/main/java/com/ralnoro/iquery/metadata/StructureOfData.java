package com.ralnoro.iquery.metadata;

/**
 * How the data behind a business model is structured: relational tables or an OLAP cube.
 */
public class StructureOfData
{
    public static final StructureOfData RELATIONAL = new StructureOfData("RELATIONAL");
    public static final StructureOfData OLAP = new StructureOfData("OLAP");

    private final String name;

    private StructureOfData(String name)
    {
        this.name = name;
    }

    public boolean isOLAP()
    {
        return this == OLAP;
    }

    public boolean isRelational()
    {
        return this == RELATIONAL;
    }

    public String toString()
    {
        return name;
    }
}
