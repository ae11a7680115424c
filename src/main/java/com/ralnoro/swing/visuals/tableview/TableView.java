package com.ralnoro.swing.visuals.tableview;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.actionprovider.SwingActionProviderViewInterface;
import com.ralnoro.actionprovider.support.SwingViewerSupport;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.swing.visuals.util.ActionUIFactory;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * A table with a row header, columns that can be hidden, cell renderers set for ranges of rows
 * and columns, and popup menus built from its action provider (support type
 * "TABLEVIEW_SUPPORT" unless set): the filter names the area ("DATA_CELL_AREA" or
 * "COLUMN_HEADER_AREA"), the table model as "model", the view row as "modelRow" and the model
 * column as "modelColumn".
 */
public class TableView extends JTable implements SwingActionProviderViewInterface
{
    public static final String DATA_CELL_AREA = "DATA_CELL_AREA";
    public static final String COLUMN_HEADER_AREA = "COLUMN_HEADER_AREA";
    public static final String TITLE_AREA = "TITLE_AREA";

    private SwingViewerSupport viewerSupport;
    private boolean popupMenuEnabled = true;
    private boolean columnHeaderVisible = true;
    private boolean rowHeaderVisible = true;
    private List hiddenColumns = new ArrayList();
    private List cellRenderers = new ArrayList();
    private List cellEditors = new ArrayList();
    private TableRowModel rowModel;
    private RowHeader rowHeader;

    public TableView()
    {
        this(null);
    }

    public TableView(TableModel model)
    {
        super();
        viewerSupport = new SwingViewerSupport(this);
        viewerSupport.setActionSupportType("TABLEVIEW_SUPPORT");
        rowModel = new TableRowModel(this);
        if (model != null)
            setModel(model);
    }

    public void updateUI()
    {
        setUI(BasicTableViewUI.createUI(this));
        resizeAndRepaint();
    }

    /**
     * Inserted rows come here; subclasses may act after the rows are in place.
     */
    public void tableChanged(TableModelEvent e)
    {
        if (e != null && e.getType() == TableModelEvent.INSERT && e.getFirstRow() != TableModelEvent.HEADER_ROW)
            tableRowsInserted(e);
        else
            super.tableChanged(e);
        if (rowHeader != null)
            rowHeader.revalidate();
    }

    public void tableRowsInserted(TableModelEvent e)
    {
        super.tableChanged(e);
    }

    public TableRowModel getRowModel()
    {
        return rowModel;
    }

    // ---- action provider ----

    public SwingActionProvider getActionProvider()
    {
        if (viewerSupport.getActionProvider() == null)
            viewerSupport.setActionProvider(new SwingActionProvider());
        return viewerSupport.getActionProvider();
    }

    public void setActionProvider(SwingActionProvider actionProvider)
    {
        SwingActionProvider old = viewerSupport.getActionProvider();
        viewerSupport.setActionProvider(actionProvider);
        firePropertyChange("actionProvider", old, actionProvider);
    }

    public String getActionSupportType()
    {
        return viewerSupport.getActionSupportType();
    }

    public void setActionSupportType(String actionSupportType)
    {
        String old = viewerSupport.getActionSupportType();
        viewerSupport.setActionSupportType(actionSupportType);
        firePropertyChange("actionSupportType", old, actionSupportType);
    }

    public void setActionVisible(String actionType, String areaType, boolean isVisible)
    {
        viewerSupport.setActionVisible(actionType, areaType, isVisible);
    }

    public boolean isActionVisible(String actionType, String areaType)
    {
        return viewerSupport.isActionVisible(actionType, areaType);
    }

    public Object getUniqueId()
    {
        return viewerSupport.getUniqueId();
    }

    public void setUniqueId(Object uniqueId)
    {
        viewerSupport.setUniqueId(uniqueId);
    }

    public Collection listAreaTypes()
    {
        return viewerSupport.listAreaTypes();
    }

    public Collection listActionTypes(String areaType)
    {
        return viewerSupport.listActionTypes(areaType);
    }

    public boolean isPopupMenuEnabled()
    {
        return popupMenuEnabled;
    }

    public void setPopupMenuEnabled(boolean popupMenuEnabled)
    {
        this.popupMenuEnabled = popupMenuEnabled;
    }

    /**
     * The filter of an area at a cell (row -1 for the column header).
     */
    public ActionSupportFilter getActionSupportFilter(String areaType, int row, int column)
    {
        ActionSupportFilter filter = new ActionSupportFilter(getActionSupportType(), areaType, this);
        try
        {
            filter.setAttribute("model", getModel());
            filter.setAttribute("modelColumn", new Integer(column >= 0 ? convertColumnIndexToModel(column) : column));
            filter.setAttribute("modelRow", new Integer(row));
        }
        catch (AttributeSetException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
        return filter;
    }

    /**
     * The popup menu of the provider's actions for the area at the cell, or null if there are
     * none.
     */
    public JPopupMenu getPopupMenu(String areaType, int row, int column)
    {
        ActionList actions = getActionProvider().getActions(getActionSupportFilter(areaType, row, column));
        return new ActionUIFactory().getPopupMenu(actions);
    }

    /**
     * Shows the popup menu of the area at a point of the table (a point above or left of the
     * cells is in a header; above and left of them, in the origin: "TITLE_AREA").
     */
    public void showPopup(Point p)
    {
        if (!isPopupMenuEnabled())
            return;
        String area = p.y < 0 ? (p.x < 0 ? TITLE_AREA : COLUMN_HEADER_AREA) : (p.x < 0 ? COLUMN_HEADER_AREA : DATA_CELL_AREA);
        int row = p.y < 0 ? -1 : rowAtPoint(p);
        int column = p.x < 0 ? -1 : columnAtPoint(p);
        JPopupMenu menu = getPopupMenu(area, row, column);
        if (menu != null)
            menu.show(this, p.x, p.y);
    }

    // ---- columns ----

    /**
     * Takes the column of the model index out of view; it is kept in the hidden columns.
     */
    public void hideColumn(int modelIndex)
    {
        int viewIndex = convertColumnIndexToView(modelIndex);
        if (viewIndex < 0)
            return;
        TableColumn column = getColumnModel().getColumn(viewIndex);
        getColumnModel().removeColumn(column);
        hiddenColumns.add(column);
    }

    public List getHiddenColumns()
    {
        return hiddenColumns;
    }

    protected JTableHeader createDefaultTableHeader()
    {
        return new TableViewHeader(columnModel);
    }

    /**
     * The column header (the table header of this view).
     */
    public TableViewHeader getColumnHeader()
    {
        return (TableViewHeader) getTableHeader();
    }

    /**
     * Makes the row the current (lead) row.
     */
    public void setCurrentRow(int row)
    {
        getSelectionModel().setAnchorSelectionIndex(row);
        getSelectionModel().setLeadSelectionIndex(row);
    }

    /**
     * Makes the view column the current (lead) column.
     */
    public void setCurrentColumn(int column)
    {
        getColumnModel().getSelectionModel().setAnchorSelectionIndex(column);
        getColumnModel().getSelectionModel().setLeadSelectionIndex(column);
    }

    public void setColumnHeaderVisible(boolean visible)
    {
        columnHeaderVisible = visible;
        JScrollPane scrollPane = getEnclosingScrollPane();
        if (scrollPane != null)
            scrollPane.setColumnHeaderView(visible ? getTableHeader() : null);
    }

    public boolean isColumnHeaderVisible()
    {
        return columnHeaderVisible;
    }

    public void setRowHeaderVisible(boolean visible)
    {
        rowHeaderVisible = visible;
        JScrollPane scrollPane = getEnclosingScrollPane();
        if (scrollPane != null)
            scrollPane.setRowHeaderView(visible ? getRowHeader() : null);
    }

    public boolean isRowHeaderVisible()
    {
        return rowHeaderVisible;
    }

    private JComponent getRowHeader()
    {
        if (rowHeader == null)
            rowHeader = new RowHeader();
        return rowHeader;
    }

    protected void configureEnclosingScrollPane()
    {
        super.configureEnclosingScrollPane();
        JScrollPane scrollPane = getEnclosingScrollPane();
        if (scrollPane != null)
        {
            if (!columnHeaderVisible)
                scrollPane.setColumnHeaderView(null);
            if (rowHeaderVisible)
                scrollPane.setRowHeaderView(getRowHeader());
        }
    }

    private JScrollPane getEnclosingScrollPane()
    {
        Container parent = getParent();
        if (parent instanceof JViewport && parent.getParent() instanceof JScrollPane)
        {
            JScrollPane scrollPane = (JScrollPane) parent.getParent();
            if (scrollPane.getViewport().getView() == this)
                return scrollPane;
        }
        return null;
    }

    // ---- cell renderers by range ----

    /**
     * Sets the renderer of a range of cells. Row and column ids are one based (columns are model
     * columns); an end of -1 means up to the last one; a step of n takes every n-th row/column.
     */
    public void setCellRenderer(int startRow, int endRow, int rowStep, int startColumn, int endColumn,
                                int columnStep, TableCellRenderer renderer)
    {
        cellRenderers.add(new Object[] { new int[] { startRow, endRow, rowStep, startColumn, endColumn, columnStep },
                                          renderer });
        repaint();
    }

    public TableCellRenderer getCellRenderer(int row, int column)
    {
        Object found = findByRange(cellRenderers, row, column);
        return found != null ? (TableCellRenderer) found : super.getCellRenderer(row, column);
    }

    /**
     * Sets the renderer of a row, a column or a cell (one based; -1 means every row or column).
     */
    public void setCellRenderer(int row, int column, TableCellRenderer renderer)
    {
        setCellRenderer(row < 0 ? 1 : row, row, 1, column < 0 ? 1 : column, column, 1, renderer);
    }

    /**
     * Sets the editor of a row, a column or a cell (one based; -1 means every row or column).
     */
    public void setCellEditor(int row, int column, TableCellEditor editor)
    {
        cellEditors.add(new Object[] { new int[] { row < 0 ? 1 : row, row, 1, column < 0 ? 1 : column, column, 1 }, editor });
    }

    public TableCellEditor getCellEditor(int row, int column)
    {
        Object found = findByRange(cellEditors, row, column);
        return found != null ? (TableCellEditor) found : super.getCellEditor(row, column);
    }

    private Object findByRange(List entries, int row, int column)
    {
        int rowId = row + 1;
        int columnId = convertColumnIndexToModel(column) + 1;
        for (int i = entries.size() - 1; i >= 0; i--)
        {
            Object[] entry = (Object[]) entries.get(i);
            int[] r = (int[]) entry[0];
            if (inRange(rowId, r[0], r[1], r[2]) && inRange(columnId, r[3], r[4], r[5]))
                return entry[1];
        }
        return null;
    }

    private static boolean inRange(int id, int start, int end, int step)
    {
        if (id < start || (end != -1 && id > end))
            return false;
        return step <= 1 || (id - start) % step == 0;
    }

    /**
     * Row numbers beside the rows of the table.
     */
    private class RowHeader extends JComponent
    {
        RowHeader()
        {
            setFont(UIManager.getFont("TableHeader.font"));
        }

        public Dimension getPreferredSize()
        {
            int width = getFontMetrics(getFont()).stringWidth(String.valueOf(Math.max(getRowCount(), 1))) + 12;
            return new Dimension(width, TableView.this.getPreferredSize().height);
        }

        protected void paintComponent(Graphics g)
        {
            Rectangle clip = g.getClipBounds();
            g.setColor(UIManager.getColor("TableHeader.background"));
            g.fillRect(clip.x, clip.y, clip.width, clip.height);
            g.setColor(UIManager.getColor("TableHeader.foreground"));
            int ascent = g.getFontMetrics().getAscent();
            for (int row = 0; row < getRowCount(); row++)
            {
                Rectangle cell = getCellRect(row, 0, true);
                if (cell.y > clip.y + clip.height)
                    break;
                if (cell.y + cell.height < clip.y)
                    continue;
                String text = String.valueOf(row + 1);
                int x = getWidth() - 6 - g.getFontMetrics().stringWidth(text);
                g.drawString(text, x, cell.y + (cell.height + ascent) / 2 - 2);
            }
        }
    }
}
