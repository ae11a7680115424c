package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

/**
 * The corner of an OLAP table over the row header: the titles of the column levels stacked top to
 * bottom, and in a strip along the bottom the titles of the row levels (painted by
 * BasicOLAPOriginComponentUI). A right click on a title offers the actions of that level (area
 * TITLE_AREA).
 */
public class OLAPOriginComponent extends JComponent
{
    /** The height of the strip along the bottom that holds the row level titles. */
    protected int rowAxisLabelsHeight;

    private final OLAPTableView table;
    private TableCellRenderer rowLabelRenderer;

    public OLAPOriginComponent(OLAPTableView table)
    {
        this.table = table;
        rowAxisLabelsHeight = table.getRowHeight() + 4;
        updateUI();
    }

    public void updateUI()
    {
        setUI(BasicOLAPOriginComponentUI.createUI(this));
    }

    public OLAPTableView getTable()
    {
        return table;
    }

    public OLAPColumnHeader getColumnHeader()
    {
        return table.getOLAPColumnHeader();
    }

    public OLAPRowHeader getRowHeader()
    {
        return table.getOLAPRowHeader();
    }

    public int getRowAxisLabelsHeight()
    {
        return rowAxisLabelsHeight;
    }

    /**
     * The renderer of the cell shown when neither axis has titles (null: the column header's).
     */
    public TableCellRenderer getRowLabelRenderer()
    {
        return rowLabelRenderer;
    }

    public void setRowLabelRenderer(TableCellRenderer rowLabelRenderer)
    {
        this.rowLabelRenderer = rowLabelRenderer;
    }

    public Component getColumnHeaderRendererComponent(int levelIndex)
    {
        return getHeaderComponent(getColumnHeader().getAxis(), levelIndex);
    }

    public Component getRowHeaderRendererComponent(int levelIndex)
    {
        return getHeaderComponent(getRowHeader().getAxis(), levelIndex);
    }

    private Component getHeaderComponent(AxisInterface axis, int levelIndex)
    {
        String title = null;
        try
        {
            String[] headers = axis != null ? axis.getAxisHeaders() : null;
            if (headers != null && levelIndex < headers.length)
                title = headers[levelIndex];
        }
        catch (OLAPException e)
        {
            // no title
        }
        return getColumnHeader().getDefaultRenderer().getTableCellRendererComponent(table, title, false, false, -1, -1);
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(getRowHeader().getPreferredSize().width, getColumnHeader().getPreferredSize().height);
    }
}
