package com.ralnoro.storage.olap;

/**
 * Helpers over OLAP result sets.
 */
public class OLAPUtil {

    private OLAPUtil() {
    }

    /**
     * The ordinal of the cell at the given coordinates (one per axis, column axis first): the column axis varies
     * fastest, so with 4 columns the cell {3, 2} has ordinal 3 + 2 * 4 = 11.
     */
    public static int calculateCellOrdinal(ResultSetMetadataInterface metadata, int[] coordinates) throws OLAPException {
        int ordinal = 0;
        int stride = 1;
        for (int axis = 0; axis < coordinates.length; axis++) {
            ordinal += coordinates[axis] * stride;
            stride *= metadata.getAxes(axis, 1)[0].getTupleCount();
        }
        return ordinal;
    }
}
