/*
 * Draws a header above an OLAP table with one row per level of the column tuples. A member at an
 * outer level is drawn once across all adjacent columns that share it and every member outside it.
 * Positions come from the table: column x from its cell rectangles, and level heights from its row
 * height. The last level also takes the origin component's row-axis label strip. Painting and
 * clicks both resolve cells through getSpan, so a click lands on the same merged cell that was
 * drawn.
 */
package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.TupleElementInterface;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * The column header of an OLAP table: one row (level) per element of the column tuples, outer
 * members spanning the columns of their inner members. A right click offers the actions of the
 * member (area COLUMN_HEADER_AREA); a left click selects its columns.
 */
public class OLAPColumnHeader extends JComponent
{
    private final OLAPTableView table;
    /**
     * Lets the shared renderer label be stamped into this component without joining its component
     * tree.
     */
    private final CellRendererPane rendererPane = new CellRendererPane();
    private TableCellRenderer defaultRenderer = new HeaderRenderer(SwingConstants.CENTER);

    public OLAPColumnHeader(OLAPTableView table)
    {
        this.table = table;
        add(rendererPane);
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                click(e);
            }
        };
        addMouseListener(mouse);
    }

    private void click(MouseEvent e)
    {
        int level = levelAtPoint(e.getPoint());
        int column = OLAPOriginComponentSupport.columnAt(table, e.getX());
        // Both a level and a view column must be hit, or the press is ignored.
        if (level < 0 || column < 0)
            return;
        TupleElementInterface element = getElementAt(level, column);
        // A popup trigger or any non-left press opens the member's action popup; the event is
        // consumed so it goes no further.
        if (e.isPopupTrigger() || !javax.swing.SwingUtilities.isLeftMouseButton(e))
        {
            if (element != null)
                table.showHeaderPopup(this, OLAPTableView.COLUMN_HEADER_AREA, element, e.getX(), e.getY());
            e.consume();
        }
        else
        {
            int[] span = getSpan(level, column);
            // A left press selects every row and each column of the clicked member's span.
            table.setRowSelectionInterval(0, Math.max(0, table.getRowCount() - 1));
            table.setColumnSelectionInterval(span[0], span[1]);
        }
    }

    public OLAPTableView getTable()
    {
        return table;
    }

    public AxisInterface getAxis()
    {
        return table.getOLAPModel().getColumnAxis();
    }

    public TableCellRenderer getDefaultRenderer()
    {
        return defaultRenderer;
    }

    public void setDefaultRenderer(TableCellRenderer renderer)
    {
        defaultRenderer = renderer;
        repaint();
    }

    /**
     * The number of levels: the depth of the deepest column tuple, at least 1.
     */
    public int getMaxLevelCount()
    {
        // The table gives one array per model column, holding that column tuple's elements with
        // level 0 outermost.
        TupleElementInterface[][] elements = table.getTupleElements(0);
        int max = 1;
        for (int i = 0; i < elements.length; i++)
            max = Math.max(max, elements[i].length);
        return max;
    }

    /**
     * The height of a level; the last level is taller by the strip in which the origin shows the
     * row levels.
     */
    public int getLevelHeight(int level)
    {
        // Example: a row height of 16 gives 20 per level; with a 15-pixel strip the last level is
        // 35.
        int height = table.getRowHeight() + 4;
        if (level == getMaxLevelCount() - 1)
            height += table.getOriginComponent().rowAxisLabelsHeight;
        return height;
    }

    public int levelAtPoint(Point p)
    {
        int y = 0;
        // Adds up level heights until they pass p.y. With levels 20, 20 and 35 high, y=30 is level
        // 1, and y=80 lies past the header and gives -1.
        for (int level = 0; level < getMaxLevelCount(); level++)
        {
            y += getLevelHeight(level);
            if (p.y < y)
                return p.y >= 0 ? level : -1;
        }
        return -1;
    }

    public TupleElementInterface getElementAt(int level, int column)
    {
        TupleElementInterface[][] elements = table.getTupleElements(0);
        // Tuples are indexed by model column, so a reordered view column is converted first. The
        // result is null when the column's tuple has no element at this level.
        int modelColumn = table.convertColumnIndexToModel(column);
        if (modelColumn < 0 || modelColumn >= elements.length || level >= elements[modelColumn].length)
            return null;
        return elements[modelColumn][level];
    }

    /**
     * The first and last view column that the member at the level and column spans.
     */
    int[] getSpan(int level, int column)
    {
        int first = column;
        // Grows left, then right, while each neighbour shares this member and all members outside
        // it.
        while (first > 0 && sameOuter(level, first - 1, first))
            first--;
        int last = column;
        while (last < table.getColumnCount() - 1 && sameOuter(level, last, last + 1))
            last++;
        return new int[] { first, last };
    }

    private boolean sameOuter(int level, int a, int b)
    {
        // Cells at the innermost level never merge, so each column gets its own leaf cell.
        if (level == getMaxLevelCount() - 1)
            return false;
        // Compares every level from 0 through this one. Tuples (2020,Q1),(2020,Q2),(2021,Q1) merge
        // 2020 over the first two columns but keep each Q cell apart, and a Q1 under another year
        // never joins them.
        for (int l = 0; l <= level; l++)
        {
            if (!OLAPOriginComponentSupport.sameMember(getElementAt(l, a), getElementAt(l, b)))
                return false;
        }
        return true;
    }

    public Dimension getPreferredSize()
    {
        int height = 0;
        for (int level = 0; level < getMaxLevelCount(); level++)
            height += getLevelHeight(level);
        // The width matches the table's columns so the header lines up with the cells.
        return new Dimension(table.getColumnModel().getTotalColumnWidth(), height);
    }

    protected void paintComponent(Graphics g)
    {
        Rectangle clip = g.getClipBounds();
        int y = 0;
        for (int level = 0; level < getMaxLevelCount(); level++)
        {
            int height = getLevelHeight(level);
            for (int column = 0; column < table.getColumnCount();)
            {
                int[] span = getSpan(level, column);
                // Row 0 rectangles, with spacing included, give the x extent of the span's first
                // and last columns.
                Rectangle first = table.getCellRect(0, span[0], true);
                Rectangle last = table.getCellRect(0, span[1], true);
                Rectangle cell = new Rectangle(first.x, y, last.x + last.width - first.x, height);
                // Cells outside the clip are skipped.
                if (clip == null || cell.intersects(clip))
                {
                    TupleElementInterface element = getElementAt(level, column);
                    Component c = defaultRenderer.getTableCellRendererComponent(table, OLAPOriginComponentSupport.label(element),
                        false, false, -1, column);
                    rendererPane.paintComponent(g, c, this, cell.x, cell.y, cell.width, cell.height, true);
                }
                // Jumps past the span so a merged cell is painted only once.
                column = span[1] + 1;
            }
            y += height;
        }
    }

    /**
     * Paints header cells: the table header's colours and border, with an indent (in pixels) set
     * per cell.
     */
    public static class HeaderRenderer extends JLabel implements TableCellRenderer
    {
        /**
         * Left padding in pixels inside the header border; it stays until changed, since one
         * renderer serves every cell.
         */
        private int indent;

        public HeaderRenderer(int alignment)
        {
            setHorizontalAlignment(alignment);
            setOpaque(true);
        }

        public void setIndent(int indent)
        {
            this.indent = indent;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                       int row, int column)
        {
            // Every property is reset on each call because the same label paints every header
            // cell.
            setText(value == null ? "" : value.toString());
            setFont(UIManager.getFont("TableHeader.font"));
            setBackground(UIManager.getColor("TableHeader.background"));
            setForeground(UIManager.getColor("TableHeader.foreground"));
            setBorder(javax.swing.BorderFactory.createCompoundBorder(UIManager.getBorder("TableHeader.cellBorder"),
                javax.swing.BorderFactory.createEmptyBorder(0, indent, 0, 0)));
            return this;
        }
    }
}
