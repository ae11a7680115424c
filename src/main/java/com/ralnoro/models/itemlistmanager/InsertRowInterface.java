package com.ralnoro.models.itemlistmanager;

/**
 * A list model that can say whether a row may be inserted at an index.
 */
public interface InsertRowInterface
{
    public boolean canInsertRow(int index);
}
