package com.ralnoro.visuals.adapters;

/**
 * Shares space equally among the columns (or rows). With <code>extraSpaceOnly</code> each column
 * keeps its preferred size and gets an equal part of the space left over (or gives up an equal
 * part when there is too little); otherwise the whole space is split into equal parts.
 */
public class EqualSpacePartitioner implements SpacePartitionerInterface
{
    private final boolean extraSpaceOnly;

    public EqualSpacePartitioner(boolean extraSpaceOnly)
    {
        this.extraSpaceOnly = extraSpaceOnly;
    }

    public int[] partition(int available, int[] preferred)
    {
        int n = preferred.length;
        int[] sizes = new int[n];
        if (n == 0)
            return sizes;
        int total = 0;
        for (int i = 0; i < n; i++)
            total += preferred[i];
        int share = extraSpaceOnly ? available - total : available;
        int each = share / n, rest = share - each * n;
        for (int i = 0; i < n; i++)
        {
            sizes[i] = (extraSpaceOnly ? preferred[i] : 0) + each + (i < Math.abs(rest) ? Integer.signum(rest) : 0);
            if (sizes[i] < 0)
                sizes[i] = 0;
        }
        return sizes;
    }
}
