package com.ralnoro.swing.visuals.olaptableview;

import java.util.Arrays;

/**
 * An area of an OLAP table that a cell renderer is set for: the cells at members of each level
 * of the level map (rows of dimension, hierarchy and level name), and of the measure if one is
 * named. Two areas with the same levels and measure are equal.
 */
public class OLAPTableFormatArea
{
    private final String[][] levelMap;
    private final String measure;

    public OLAPTableFormatArea(String[][] levelMap, String measure)
    {
        this.levelMap = levelMap != null ? levelMap : new String[0][];
        this.measure = measure;
    }

    public String[][] getLevelMap()
    {
        return levelMap;
    }

    public String getMeasure()
    {
        return measure;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof OLAPTableFormatArea))
            return false;
        OLAPTableFormatArea other = (OLAPTableFormatArea)o;
        return Arrays.deepEquals(levelMap, other.levelMap)
            && (measure == null ? other.measure == null : measure.equals(other.measure));
    }

    public int hashCode()
    {
        return Arrays.deepHashCode(levelMap) * 31 + (measure == null ? 0 : measure.hashCode());
    }
}
