package com.ralnoro.storage.olap;

/**
 * The shape of an OLAP result set: its axes, kept in the order columns (0), rows (1), ..., slicer (-1).
 */
public interface ResultSetMetadataInterface {

    /**
     * <code>count</code> axes in that order, from the axis numbered <code>start</code>; a count of -1 gives all the
     * rest, so <code>getAxes(0, -1)</code> gives every axis and <code>getAxes(-1, 1)</code> the slicer.
     */
    AxisInterface[] getAxes(int start, int count) throws OLAPException;
}
