package com.ralnoro.storage.olap;

/**
 * The result of an OLAP query: its metadata (axes and tuples) and its cells, by ordinal.
 */
public interface OLAPDataSetInterface {

    ResultSetMetadataInterface getResultSetMetadata() throws OLAPException;

    /** The formatted values of the cells with ordinals <code>start</code> to <code>end</code>, both included. */
    Object[] getFormattedCells(int start, int end) throws OLAPException;
}
