package com.ralnoro.storage.olap;

/**
 * An axis of an OLAP result set: 0 for the columns, 1 for the rows, -1 for the slicer.
 */
public interface AxisInterface {

    int getAxisNumber();

    int getTupleCount() throws OLAPException;

    /** <code>count</code> tuples from index <code>start</code>; a count of -1 gives all the rest. */
    TupleInterface[] getTuples(int start, int count) throws OLAPException;

    /** One heading per nesting level of the axis (the hierarchies' captions). */
    String[] getAxisHeaders() throws OLAPException;
}
