package com.ralnoro.table;

/**
 * A table whose rows can be sorted by columns, each ascending or descending.
 */
public interface SortableInterface
{
    int ASCENDING = 0;
    int DESCENDING = 1;

    /**
     * Sorts by the columns, the first column first; <code>directions[i]</code> is
     * {@link #ASCENDING} or {@link #DESCENDING} for <code>columns[i]</code>. Empty arrays leave the
     * rows in their own order.
     */
    void sort(String[] columns, int[] directions) throws SortException;

    /** The columns of the current sort, first first; empty if the rows are not sorted. */
    String[] getSortedColumns();

    /** The directions of the current sort, one per sorted column. */
    int[] getSortedDirections();

    boolean isSortAllowed();

    boolean isColumnSortable(String column);
}
