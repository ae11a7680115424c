package com.ralnoro.table;

/**
 * A table model that can give labels for its rows.
 */
public interface StaticRowLabelInterface
{
    /** The labels of <code>count</code> rows starting at <code>startIndex</code>. */
    Object[] getRowLabels(int startIndex, int count);

    boolean isRowLabelsSupported();

    boolean isRowsLabelSupported();
}
