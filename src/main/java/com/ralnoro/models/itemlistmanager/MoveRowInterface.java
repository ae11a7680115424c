package com.ralnoro.models.itemlistmanager;

/**
 * A list model that can say whether the rows start..end may move to a new start index.
 */
public interface MoveRowInterface
{
    public boolean canMoveRow(int startIndex, int endIndex, int toIndex);
}
