/*
 * Paints the row header and handles clicks on it, using the row tuples' elements that the table
 * caches through getTupleElements(1). Each level is a column as wide as its widest indented label
 * and its axis title. Consecutive rows whose members agree up to a level merge into one painted
 * cell. levelAtX turns an x position into a level by summing those widths, and getSpan finds the
 * merged row range. The same span drives both painting and the row selection a left click makes,
 * while right clicks open the table's header popup.
 */
package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.TupleElementInterface;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The row header of an OLAP table: one column (level) per element of the row tuples, outer
 * members spanning the rows of their inner members and members below others indented. A right
 * click offers the actions of the member (area ROW_HEADER_AREA); a left click selects its rows.
 */
public class OLAPRowHeader extends JComponent
{
    /**
     * Pixels of indentation added for each step of a member's depth in its hierarchy.
     */
    private static final int INDENT = 12;

    private final OLAPTableView table;
    private final CellRendererPane rendererPane = new CellRendererPane();
    /**
     * One renderer serves every cell; paintComponent sets its indent before each use.
     */
    private final OLAPColumnHeader.HeaderRenderer renderer = new OLAPColumnHeader.HeaderRenderer(SwingConstants.LEFT);

    public OLAPRowHeader(OLAPTableView table)
    {
        this.table = table;
        add(rendererPane);
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                click(e);
            }
        });
    }

    private void click(MouseEvent e)
    {
        int level = levelAtX(e.getX());
        // Only y decides the row, so x is fixed at 0.
        int row = OLAPRowHeader.this.table.rowAtPoint(new Point(0, e.getY()));
        if (level < 0 || row < 0)
            return;
        TupleElementInterface element = getElementAt(level, row);
        // A platform popup trigger or any non-left press opens the member popup, and the event is
        // consumed even when the cell holds no member.
        if (e.isPopupTrigger() || !SwingUtilities.isLeftMouseButton(e))
        {
            if (element != null)
                table.showHeaderPopup(this, OLAPTableView.ROW_HEADER_AREA, element, e.getX(), e.getY());
            e.consume();
        }
        else
        {
            // A left click selects every column across the rows the clicked member spans; for
            // example, an outer member spanning rows 3 to 5 selects rows 3 to 5.
            int[] span = getSpan(level, row);
            table.setColumnSelectionInterval(0, Math.max(0, table.getColumnCount() - 1));
            table.setRowSelectionInterval(span[0], span[1]);
        }
    }

    public OLAPTableView getTable()
    {
        return table;
    }

    public AxisInterface getAxis()
    {
        return table.getOLAPModel().getRowAxis();
    }

    public int getMaxLevelCount()
    {
        TupleElementInterface[][] elements = table.getTupleElements(1);
        // Starting at 1 means an axis with no tuples still reports one level, which getLevelWidth
        // makes at least 60 pixels wide.
        int max = 1;
        for (int i = 0; i < elements.length; i++)
            max = Math.max(max, elements[i].length);
        return max;
    }

    /**
     * Wide enough for the longest (indented) label of the level and for the level's title.
     */
    public int getLevelWidth(int level)
    {
        // Widths are measured with the look-and-feel's table header font, with a minimum of 60
        // pixels and 16 pixels of padding added.
        FontMetrics fm = getFontMetrics(UIManager.getFont("TableHeader.font"));
        int width = 60;
        TupleElementInterface[][] elements = table.getTupleElements(1);
        for (int row = 0; row < elements.length; row++)
        {
            if (level < elements[row].length)
            {
                TupleElementInterface element = elements[row][level];
                // Example: a label 50 pixels wide at depth 2 needs 50 + 24 + 16 = 90 pixels.
                width = Math.max(width, fm.stringWidth(OLAPOriginComponentSupport.label(element))
                                        + INDENT * OLAPOriginComponentSupport.depth(element) + 16);
            }
        }
        try
        {
            String[] headers = getAxis() != null ? getAxis().getAxisHeaders() : null;
            if (headers != null && level < headers.length && headers[level] != null)
                width = Math.max(width, fm.stringWidth(headers[level]) + 16);
        }
        catch (com.ralnoro.storage.olap.OLAPException e)
        {
            // the width of the labels only
        }
        return width;
    }

    public int levelAtX(int x)
    {
        int right = 0;
        // Levels are laid out left to right with the widths from getLevelWidth; with widths 80 and
        // 100, x = 120 gives level 1. A negative x, or an x past the last level, gives -1.
        for (int level = 0; level < getMaxLevelCount(); level++)
        {
            right += getLevelWidth(level);
            if (x < right)
                return x >= 0 ? level : -1;
        }
        return -1;
    }

    public TupleElementInterface getElementAt(int level, int row)
    {
        TupleElementInterface[][] elements = table.getTupleElements(1);
        // Rows outside the axis, and rows with fewer elements than the level, have no member at
        // that level.
        if (row < 0 || row >= elements.length || level >= elements[row].length)
            return null;
        return elements[row][level];
    }

    int[] getSpan(int level, int row)
    {
        // Walks up and down from the row while neighbouring rows share every member up to the
        // level; the result is the inclusive row range that one header cell covers.
        int first = row;
        while (first > 0 && sameOuter(level, first - 1, first))
            first--;
        int last = row;
        while (last < table.getRowCount() - 1 && sameOuter(level, last, last + 1))
            last++;
        return new int[] { first, last };
    }

    private boolean sameOuter(int level, int a, int b)
    {
        // The innermost level never merges, so each of its rows is a cell of its own.
        if (level == getMaxLevelCount() - 1)
            return false;
        // A level merges only when its own member and every outer member agree, so the same inner
        // member under a different outer one starts a new cell.
        for (int l = 0; l <= level; l++)
        {
            if (!OLAPOriginComponentSupport.sameMember(getElementAt(l, a), getElementAt(l, b)))
                return false;
        }
        return true;
    }

    public Dimension getPreferredSize()
    {
        int width = 0;
        for (int level = 0; level < getMaxLevelCount(); level++)
            width += getLevelWidth(level);
        // The height follows the table's, so each header row lines up with its table row.
        return new Dimension(width, table.getPreferredSize().height);
    }

    protected void paintComponent(Graphics g)
    {
        Rectangle clip = g.getClipBounds();
        int x = 0;
        for (int level = 0; level < getMaxLevelCount(); level++)
        {
            int width = getLevelWidth(level);
            // The loop jumps from span to span, painting each merged cell once at the combined
            // height of its rows and skipping spans outside the clip.
            for (int row = 0; row < table.getRowCount();)
            {
                int[] span = getSpan(level, row);
                // Column 0's cell rectangles, spacing included, supply the y position and height
                // of the rows.
                Rectangle first = table.getCellRect(span[0], 0, true);
                Rectangle last = table.getCellRect(span[1], 0, true);
                Rectangle cell = new Rectangle(x, first.y, width, last.y + last.height - first.y);
                if (clip == null || cell.intersects(clip))
                {
                    // Here row is always the first row of its span, so its member stands for the
                    // whole merged cell.
                    TupleElementInterface element = getElementAt(level, row);
                    renderer.setIndent(INDENT * OLAPOriginComponentSupport.depth(element));
                    Component c = renderer.getTableCellRendererComponent(table, OLAPOriginComponentSupport.label(element),
                        false, false, row, -1);
                    rendererPane.paintComponent(g, c, this, cell.x, cell.y, cell.width, cell.height, true);
                }
                row = span[1] + 1;
            }
            x += width;
        }
    }
}
