package com.ralnoro.visuals.adapters;

/**
 * Shares the space of a grid among its columns (or rows).
 */
public interface SpacePartitionerInterface
{
    /**
     * @param available the space for all columns together (gaps already taken off)
     * @param preferred the preferred size of each column
     * @return the size of each column
     */
    int[] partition(int available, int[] preferred);
}
