package com.ralnoro.storage.olap;

/**
 * A tuple on an axis: one member of each dimension nested on that axis.
 */
public interface TupleInterface {

    /** The number of elements in the tuple. */
    int getTupleDepth() throws OLAPException;

    /** <code>count</code> elements from index <code>start</code>; a count of -1 gives all the rest. */
    TupleElementInterface[] getElements(int start, int count) throws OLAPException;

    /** The axis that holds this tuple. */
    AxisInterface getAxis() throws OLAPException;
}
