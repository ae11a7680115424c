package com.ralnoro.graphics.silk.interfaces;

/** Reads the values of a data source by column name and observation (row). */
public interface DataFilterReadInterface {

    /** The data source read by this filter. */
    Object getSource();

    /** Drops the data source. */
    void removeSource();

    /** The number of observations of a column, or of the source when <code>column</code> is negative. */
    int getNumberObservations(int column);

    Object getValue(String column, int observation);
}
