package com.ralnoro.visuals.adapters;

/**
 * Shares space among the columns (or rows) by weights. A column with a negative weight keeps its
 * preferred size; the others share what is left in proportion to their weights, each at least
 * its minimum and at most its maximum (when given). With <code>extraSpaceOnly</code> the weighted
 * columns keep their preferred sizes and share only the space left over.
 */
public class ProportionalSpacePartitioner implements SpacePartitionerInterface
{
    private final double[] weights;
    private final int[] minimumSizes;
    private final int[] maximumSizes;
    private final boolean extraSpaceOnly;

    public ProportionalSpacePartitioner(double[] weights, int[] minimumSizes, int[] maximumSizes,
                                        boolean extraSpaceOnly)
    {
        this.weights = weights;
        this.minimumSizes = minimumSizes;
        this.maximumSizes = maximumSizes;
        this.extraSpaceOnly = extraSpaceOnly;
    }

    public int[] partition(int available, int[] preferred)
    {
        int n = preferred.length;
        int[] sizes = new int[n];
        double weightSum = 0;
        int left = available;
        for (int i = 0; i < n; i++)
        {
            double w = weight(i);
            if (w < 0)
            {
                sizes[i] = preferred[i];
                left -= preferred[i];
            }
            else
            {
                weightSum += w;
                if (extraSpaceOnly)
                    left -= preferred[i];
            }
        }
        for (int i = 0; i < n; i++)
        {
            double w = weight(i);
            if (w < 0)
                continue;
            int size = (extraSpaceOnly ? preferred[i] : 0) + (weightSum > 0 ? (int)Math.round(left * w / weightSum) : 0);
            if (minimumSizes != null && i < minimumSizes.length && size < minimumSizes[i])
                size = minimumSizes[i];
            if (maximumSizes != null && i < maximumSizes.length && maximumSizes[i] > 0 && size > maximumSizes[i])
                size = maximumSizes[i];
            sizes[i] = Math.max(0, size);
        }
        return sizes;
    }

    private double weight(int i)
    {
        return (weights != null && i < weights.length) ? weights[i] : 0.0;
    }
}
