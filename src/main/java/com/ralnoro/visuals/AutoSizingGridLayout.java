package com.ralnoro.visuals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

import com.ralnoro.visuals.adapters.SpacePartitionerInterface;

/**
 * A grid layout whose columns and rows take the size their components need, unlike
 * java.awt.GridLayout whose cells are all alike. Components fill the grid row by row in the
 * order they are added. A column count (or, without one, a row count) of 0 or less means "as
 * many as needed".
 * <p>
 * The column width is the widest preferred width in the column, the row height the tallest
 * preferred height in the row. When the grid stretches to its container, the space left over
 * (or missing) goes to the columns as the column space partitioner shares it, else to the
 * remainder column (1-based), else to the last column; rows alike. A grid that does not stretch
 * keeps its preferred size and sits in the container as the grid gravity says. A component fills
 * its cell horizontally and/or vertically as told; where it does not, it keeps its preferred
 * size and sits in the cell as the cell gravity says.
 * <p>
 * Gravity values combine {@link #TOP} or {@link #BOTTOM} with {@link #LEFT} or {@link #RIGHT};
 * an axis without a value is centered ({@link #CENTER} centers on both).
 */
public class AutoSizingGridLayout implements LayoutManager2, java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int CENTER = 256;

    private final int rows;
    private final int columns;
    private int hgap;
    private int vgap;
    private final boolean fillCellWidth;
    private final boolean fillCellHeight;
    private final boolean stretchGrid;

    private boolean ignoreSizeOfNonVisibleComponents;
    private int defaultCellGravity = TOP | LEFT;
    private int gridGravity = TOP | LEFT;
    private int remainderColumn = -1;
    private int remainderRow = -1;
    private SpacePartitionerInterface columnSpacePartitioner;
    private SpacePartitionerInterface rowSpacePartitioner;

    /**
     * @param rows the number of rows, 0 or less for as many as needed
     * @param columns the number of columns, 0 or less for as many as needed
     * @param hgap the space between columns
     * @param vgap the space between rows
     * @param fillCellWidth true to make each component as wide as its cell
     * @param fillCellHeight true to make each component as high as its cell
     * @param stretchGrid true to make the grid as large as its container
     */
    public AutoSizingGridLayout(int rows, int columns, int hgap, int vgap, boolean fillCellWidth,
                                boolean fillCellHeight, boolean stretchGrid)
    {
        this.rows = rows;
        this.columns = columns;
        this.hgap = hgap;
        this.vgap = vgap;
        this.fillCellWidth = fillCellWidth;
        this.fillCellHeight = fillCellHeight;
        this.stretchGrid = stretchGrid;
    }

    /** True to give hidden components no space (a row or column of hidden ones vanishes). */
    public void setIgnoreSizeOfNonVisibleComponents(boolean ignore)
    {
        ignoreSizeOfNonVisibleComponents = ignore;
    }

    public void setDefaultCellGravity(int gravity)
    {
        defaultCellGravity = gravity;
    }

    public void setGridGravity(int gravity)
    {
        gridGravity = gravity;
    }

    /** The column (1-based) that takes the space left over when the grid stretches. */
    public void setRemainderColumn(int column)
    {
        remainderColumn = column;
    }

    /** The row (1-based) that takes the space left over when the grid stretches. */
    public void setRemainderRow(int row)
    {
        remainderRow = row;
    }

    public void setColumnSpacePartitioner(SpacePartitionerInterface partitioner)
    {
        columnSpacePartitioner = partitioner;
    }

    public void setRowSpacePartitioner(SpacePartitionerInterface partitioner)
    {
        rowSpacePartitioner = partitioner;
    }

    public void setHgap(int hgap)
    {
        this.hgap = hgap;
    }

    public void setVgap(int vgap)
    {
        this.vgap = vgap;
    }

    // ------------------------------------------------------------------ the grid

    /** Column and row sizes of the components, and which columns/rows hold a shown component. */
    private final class Grid
    {
        int nrows, ncols;
        int[] widths, heights;
        boolean[] colUsed, rowUsed;
        Component[] comps;

        Grid(Container parent, boolean preferred)
        {
            comps = parent.getComponents();
            int n = comps.length;
            if (columns > 0)
            {
                ncols = columns;
                nrows = Math.max(rows > 0 ? rows : 0, (n + ncols - 1) / ncols);
            }
            else if (rows > 0)
            {
                nrows = rows;
                ncols = Math.max(1, (n + nrows - 1) / nrows);
            }
            else
            {
                ncols = 1;
                nrows = n;
            }
            widths = new int[ncols];
            heights = new int[nrows];
            colUsed = new boolean[ncols];
            rowUsed = new boolean[nrows];
            for (int i = 0; i < n; i++)
            {
                Component c = comps[i];
                int r = i / ncols, col = i % ncols;
                if (ignoreSizeOfNonVisibleComponents && !c.isVisible())
                    continue;
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                widths[col] = Math.max(widths[col], d.width);
                heights[r] = Math.max(heights[r], d.height);
                colUsed[col] = true;
                rowUsed[r] = true;
            }
            if (!ignoreSizeOfNonVisibleComponents)
            {
                java.util.Arrays.fill(colUsed, true);
                java.util.Arrays.fill(rowUsed, true);
            }
        }

        int totalWidth()
        {
            return sum(widths, colUsed, hgap);
        }

        int totalHeight()
        {
            return sum(heights, rowUsed, vgap);
        }
    }

    private static int sum(int[] sizes, boolean[] used, int gap)
    {
        int total = 0, count = 0;
        for (int i = 0; i < sizes.length; i++)
        {
            if (used[i])
            {
                total += sizes[i];
                count++;
            }
        }
        return total + Math.max(0, count - 1) * gap;
    }

    private static int countUsed(boolean[] used)
    {
        int count = 0;
        for (int i = 0; i < used.length; i++)
            if (used[i])
                count++;
        return count;
    }

    /** Fits the sizes of the used entries into <code>space</code> (gaps included). */
    private static int[] distribute(int[] sizes, boolean[] used, int gap, int space,
                                    SpacePartitionerInterface partitioner, int remainder)
    {
        int count = countUsed(used);
        int[] result = sizes.clone();
        if (count == 0)
            return result;
        int available = space - (count - 1) * gap;
        if (partitioner != null)
        {
            int[] preferred = new int[count];
            for (int i = 0, j = 0; i < sizes.length; i++)
                if (used[i])
                    preferred[j++] = sizes[i];
            int[] shared = partitioner.partition(available, preferred);
            for (int i = 0, j = 0; i < sizes.length; i++)
                if (used[i])
                    result[i] = shared[j++];
            return result;
        }
        int extra = available - sum(sizes, used, 0);
        int target = remainder - 1;
        if (target < 0 || target >= sizes.length || !used[target])
        {
            target = sizes.length - 1;
            while (target > 0 && !used[target])
                target--;
        }
        result[target] = Math.max(0, result[target] + extra);
        return result;
    }

    // ------------------------------------------------------------------ LayoutManager2

    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void addLayoutComponent(Component comp, Object constraints)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return size(parent, false);
    }

    public Dimension maximumLayoutSize(Container target)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    private Dimension size(Container parent, boolean preferred)
    {
        synchronized (parent.getTreeLock())
        {
            Grid g = new Grid(parent, preferred);
            Insets in = parent.getInsets();
            return new Dimension(g.totalWidth() + in.left + in.right, g.totalHeight() + in.top + in.bottom);
        }
    }

    public float getLayoutAlignmentX(Container target)
    {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target)
    {
        return 0.5f;
    }

    public void invalidateLayout(Container target)
    {
    }

    public void layoutContainer(Container parent)
    {
        synchronized (parent.getTreeLock())
        {
            Grid g = new Grid(parent, true);
            Insets in = parent.getInsets();
            int width = parent.getWidth() - in.left - in.right;
            int height = parent.getHeight() - in.top - in.bottom;

            int[] widths = g.widths, heights = g.heights;
            int x0 = in.left, y0 = in.top;
            if (stretchGrid)
            {
                widths = distribute(g.widths, g.colUsed, hgap, width, columnSpacePartitioner, remainderColumn);
                heights = distribute(g.heights, g.rowUsed, vgap, height, rowSpacePartitioner, remainderRow);
            }
            else
            {
                x0 += offset(width - g.totalWidth(), gridGravity, LEFT, RIGHT);
                y0 += offset(height - g.totalHeight(), gridGravity, TOP, BOTTOM);
            }

            int[] xs = positions(widths, g.colUsed, hgap, x0);
            int[] ys = positions(heights, g.rowUsed, vgap, y0);
            for (int i = 0; i < g.comps.length; i++)
            {
                Component c = g.comps[i];
                int r = i / g.ncols, col = i % g.ncols;
                int cw = g.colUsed[col] ? widths[col] : 0;
                int ch = g.rowUsed[r] ? heights[r] : 0;
                Dimension d = c.getPreferredSize();
                int w = fillCellWidth ? cw : Math.min(cw, d.width);
                int h = fillCellHeight ? ch : Math.min(ch, d.height);
                int x = xs[col] + (fillCellWidth ? 0 : offset(cw - w, defaultCellGravity, LEFT, RIGHT));
                int y = ys[r] + (fillCellHeight ? 0 : offset(ch - h, defaultCellGravity, TOP, BOTTOM));
                c.setBounds(x, y, w, h);
            }
        }
    }

    private static int[] positions(int[] sizes, boolean[] used, int gap, int start)
    {
        int[] pos = new int[sizes.length];
        int p = start;
        for (int i = 0; i < sizes.length; i++)
        {
            pos[i] = p;
            if (used[i])
                p += sizes[i] + gap;
        }
        return pos;
    }

    /** Where something sits in <code>space</code> spare pixels along one axis. */
    private static int offset(int space, int gravity, int start, int end)
    {
        if (space <= 0)
            return 0;
        if ((gravity & start) != 0)
            return 0;
        if ((gravity & end) != 0)
            return space;
        return space / 2;
    }
}
