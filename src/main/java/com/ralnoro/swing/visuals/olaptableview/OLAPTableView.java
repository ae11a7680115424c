/*
 * Binds an OLAP data set to a Swing table. The model adapter supplies the cells, while the column
 * header, row header and origin corner are installed into the enclosing scroll pane. Those headers
 * read the axis tuples through getTupleElements, which caches them per axis until the next
 * tableChanged clears the cache. Cell renderers come from the cell renderer manager, keyed by the
 * column and row tuple elements of a cell. Each popup builds an ActionSupportFilter for the area
 * clicked (data cell, header member or level title), asks the action provider for matching actions
 * and shows them as a popup menu.
 */
package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.TupleInterface;
import com.ralnoro.swing.models.OLAPTableModelAdapter;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.swing.visuals.util.ActionUIFactory;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * A table view of an OLAP data set: the cells of the column and row axes, with headers of nested
 * members (OLAPColumnHeader, OLAPRowHeader), the level titles in the corner (OLAPOriginComponent),
 * cell renderers chosen per area by an OLAPCellRendererManager, OLAP keyboard navigation
 * (BasicOLAPTableViewUI) and popup menus of the OLAP actions of its action provider
 * ("OLAP_TABLEVIEW_SUPPORT"): on the column and row headers (filter: model = the data set,
 * tupleElement, axis, isMeasure), on the titles (model, uniqueLevelName, levelLabel, axis,
 * axisLabel, isMeasure) and on the cells (model, table, cellOrdinal).
 */
public class OLAPTableView extends TableView
{
    /**
     * Area types passed in action filters: ROW_HEADER_AREA marks a member of the row header, and
     * TITLE_AREA marks a level title in the origin corner.
     */
    public static final String ROW_HEADER_AREA = "ROW_HEADER_AREA";
    public static final String TITLE_AREA = "TITLE_AREA";

    private OLAPColumnHeader columnHeader;
    private OLAPRowHeader rowHeader;
    private OLAPOriginComponent origin;
    private OLAPCellRendererManager cellRendererManager = new OLAPCellRendererManager();
    /**
     * Cache of axis tuple elements, with index 0 for columns and 1 for rows; a null slot means the
     * axis must be read again.
     */
    private TupleElementInterface[][][] tupleElements = new TupleElementInterface[2][][];

    public OLAPTableView()
    {
        this(null);
    }

    public OLAPTableView(OLAPDataSetInterface dataSet)
    {
        super();
        setActionSupportType("OLAP_TABLEVIEW_SUPPORT");
        // With auto-resize off, column widths stay as set and a wide table scrolls horizontally.
        setAutoResizeMode(AUTO_RESIZE_OFF);
        setCellSelectionEnabled(true);
        DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
        cellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        // Cells are drawn right-aligned unless the cell renderer manager supplies another
        // renderer.
        setDefaultRenderer(Object.class, cellRenderer);
        // The headers are created before setModel, so they already exist when the model change
        // reaches tableChanged and lays them out.
        columnHeader = new OLAPColumnHeader(this);
        rowHeader = new OLAPRowHeader(this);
        origin = new OLAPOriginComponent(this);
        setModel(new OLAPTableModelAdapter(dataSet));
    }

    public void updateUI()
    {
        setUI(BasicOLAPTableViewUI.createUI(this));
        resizeAndRepaint();
        // The origin may still be null when updateUI runs from a superclass constructor, before
        // this constructor has created it.
        if (origin != null)
            origin.updateUI();
    }

    public OLAPTableModelAdapter getOLAPModel()
    {
        return (OLAPTableModelAdapter)getModel();
    }

    public OLAPDataSetInterface getDataSet()
    {
        // Returns null instead of failing when a model other than the OLAP adapter has been set.
        return getModel() instanceof OLAPTableModelAdapter ? getOLAPModel().getModel() : null;
    }

    public void setDataSet(OLAPDataSetInterface dataSet)
    {
        // Requires the current model to be an OLAPTableModelAdapter, since getOLAPModel casts it.
        getOLAPModel().setModel(dataSet);
    }

    public OLAPCellRendererManager getCellRendererManager()
    {
        return cellRendererManager;
    }

    public OLAPColumnHeader getOLAPColumnHeader()
    {
        return columnHeader;
    }

    public OLAPRowHeader getOLAPRowHeader()
    {
        return rowHeader;
    }

    public OLAPOriginComponent getOriginComponent()
    {
        return origin;
    }

    /**
     * The elements of each tuple of the axis (0 columns, 1 rows), read once per model change.
     */
    public TupleElementInterface[][] getTupleElements(int axisNumber)
    {
        // Reads every tuple of the axis (getTuples(0, -1)) and each tuple's elements. A missing
        // axis, a non-OLAP model or an OLAPException yields an empty array instead, and that
        // result is cached too until tableChanged clears it.
        if (tupleElements[axisNumber] == null)
        {
            TupleElementInterface[][] elements = new TupleElementInterface[0][];
            if (getModel() instanceof OLAPTableModelAdapter)
            {
                AxisInterface axis = axisNumber == 0 ? getOLAPModel().getColumnAxis() : getOLAPModel().getRowAxis();
                try
                {
                    if (axis != null)
                    {
                        TupleInterface[] tuples = axis.getTuples(0, -1);
                        elements = new TupleElementInterface[tuples.length][];
                        for (int i = 0; i < tuples.length; i++)
                            elements[i] = tuples[i].getElements(0, -1);
                    }
                }
                catch (OLAPException e)
                {
                    elements = new TupleElementInterface[0][];
                }
            }
            tupleElements[axisNumber] = elements;
        }
        return tupleElements[axisNumber];
    }

    /**
     * A change of the data set (drill, expand, move ...) re-reads the tuples and lays out the
     * headers again.
     */
    public void tableChanged(TableModelEvent e)
    {
        // A superclass constructor may call tableChanged before this class's field initializers
        // have run, so the cache, manager and headers may still be null here.
        if (tupleElements != null)
        {
            tupleElements[0] = null;
            tupleElements[1] = null;
        }
        // The cache is cleared and the manager is updated before super.tableChanged, so any
        // renderer lookup it triggers reads the new tuples and data set.
        if (cellRendererManager != null)
            cellRendererManager.setDataSet(getDataSet());
        super.tableChanged(e);
        // A non-null column header stands for all three components, which the constructor creates
        // together.
        if (columnHeader != null)
        {
            columnHeader.revalidate();
            columnHeader.repaint();
            rowHeader.revalidate();
            rowHeader.repaint();
            origin.revalidate();
            origin.repaint();
        }
    }

    protected void configureEnclosingScrollPane()
    {
        // After the standard setup, the OLAP column header, row header and origin replace the
        // scroll pane's column header, row header and upper-left corner. Nothing changes when the
        // table is not the view of a JScrollPane.
        super.configureEnclosingScrollPane();
        Container parent = getParent();
        if (parent instanceof JViewport && parent.getParent() instanceof JScrollPane)
        {
            JScrollPane scrollPane = (JScrollPane)parent.getParent();
            scrollPane.setColumnHeaderView(columnHeader);
            scrollPane.setRowHeaderView(rowHeader);
            scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, origin);
        }
    }

    public void columnMarginChanged(javax.swing.event.ChangeEvent e)
    {
        // A change in column widths moves the header cells, so the OLAP column header is laid out
        // again.
        super.columnMarginChanged(e);
        if (columnHeader != null)
        {
            columnHeader.revalidate();
            columnHeader.repaint();
        }
    }

    /**
     * The renderer that the cell renderer manager sets for the cell's members, else the default.
     */
    public TableCellRenderer getCellRenderer(int row, int column)
    {
        // Example: view column 2 mapped to model column 4 passes the elements of column tuple 4
        // and of the row's tuple. A row beyond the row tuples passes an empty element array. Any
        // result that is not a TableCellRenderer falls back to the default renderer.
        if (cellRendererManager != null && getModel() instanceof OLAPTableModelAdapter)
        {
            TupleElementInterface[][] columns = getTupleElements(0);
            TupleElementInterface[][] rows = getTupleElements(1);
            int modelColumn = convertColumnIndexToModel(column);
            if (modelColumn >= 0 && modelColumn < columns.length)
            {
                Object renderer = cellRendererManager.getCellRenderer(columns[modelColumn],
                    row < rows.length ? rows[row] : new TupleElementInterface[0]);
                if (renderer instanceof TableCellRenderer)
                    return (TableCellRenderer)renderer;
            }
        }
        return super.getCellRenderer(row, column);
    }

    // ---- action filters and popups ----

    public ActionSupportFilter getActionSupportFilter(String areaType, int row, int column)
    {
        ActionSupportFilter filter = new ActionSupportFilter(getActionSupportType(), areaType, this);
        try
        {
            filter.setAttribute("model", getDataSet());
            filter.setAttribute("table", this);
            // modelRow is the row exactly as passed in, and modelColumn converts only a
            // non-negative view column; negative indices pass through unchanged.
            filter.setAttribute("modelRow", new Integer(row));
            filter.setAttribute("modelColumn", new Integer(column >= 0 ? convertColumnIndexToModel(column) : column));
            if (row >= 0 && column >= 0 && getDataSet() != null)
            {
                // The cell ordinal takes one coordinate per axis: the model column and then the
                // row, or only the column when there is no row axis.
                int[] coordinates = getOLAPModel().getRowAxis() != null
                    ? new int[] { convertColumnIndexToModel(column), row } : new int[] { convertColumnIndexToModel(column) };
                filter.setAttribute("cellOrdinal",
                    new Integer(OLAPUtil.calculateCellOrdinal(getDataSet().getResultSetMetadata(), coordinates)));
            }
        }
        catch (AttributeSetException e)
        {
            // An attribute that cannot be set is rethrown as an unchecked exception carrying its
            // message.
            throw new IllegalStateException(e.getMessage());
        }
        catch (OLAPException e)
        {
            // no cell ordinal: the cell actions are disabled
        }
        return filter;
    }

    /**
     * The filter of a member of the column or row header.
     */
    public ActionSupportFilter getHeaderFilter(String areaType, TupleElementInterface element)
    {
        ActionSupportFilter filter = new ActionSupportFilter(getActionSupportType(), areaType, this);
        try
        {
            // Model, table and tupleElement are set before the axis is read, so if that read fails
            // the filter still carries them; element must be non-null because its tuple is read.
            filter.setAttribute("model", getDataSet());
            filter.setAttribute("table", this);
            filter.setAttribute("tupleElement", element);
            filter.setAttribute("axis", element.getTuple().getAxis());
            filter.setAttribute("isMeasure", Boolean.valueOf(element.getType() == TupleElementType.MEASURE));
        }
        catch (AttributeSetException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
        catch (OLAPException e)
        {
            // the filter without axis
        }
        return filter;
    }

    /**
     * The filter of the title of a level of the column (0) or row (1) axis: the level of the first
     * tuple's element at that position.
     */
    public ActionSupportFilter getTitleFilter(int axisNumber, int level)
    {
        ActionSupportFilter filter = new ActionSupportFilter(getActionSupportType(), TITLE_AREA, this);
        // The level is looked up in the first tuple only; an axis with no tuples, or a level past
        // that tuple's elements, gives a filter carrying just model and table.
        TupleElementInterface[][] elements = getTupleElements(axisNumber);
        try
        {
            filter.setAttribute("model", getDataSet());
            filter.setAttribute("table", this);
            if (elements.length > 0 && level < elements[0].length)
            {
                TupleElementInterface element = elements[0][level];
                AxisInterface axis = element.getTuple().getAxis();
                String levelName = element.getUniqueLevelName();
                filter.setAttribute("axis", axis);
                filter.setAttribute("uniqueLevelName", levelName);
                String[] headers = axis.getAxisHeaders();
                filter.setAttribute("axisLabel", headers != null && level < headers.length ? headers[level] : null);
                // levelLabel is the data set's label for the level when the data set is navigable,
                // otherwise the unique level name itself.
                filter.setAttribute("levelLabel", getDataSet() instanceof NavigableOLAPDataSetInterface
                    ? ((NavigableOLAPDataSetInterface)getDataSet()).getLabel(levelName) : levelName);
                filter.setAttribute("isMeasure", Boolean.valueOf(element.getType() == TupleElementType.MEASURE));
            }
        }
        catch (AttributeSetException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
        catch (OLAPException e)
        {
            // the filter without level
        }
        return filter;
    }

    public void showHeaderPopup(Component invoker, String areaType, TupleElementInterface element, int x, int y)
    {
        if (isPopupMenuEnabled())
            showPopup(invoker, getActionProvider().getActions(getHeaderFilter(areaType, element)), x, y);
    }

    /**
     * Shows the popup menu at a point given relative to the table; a point left of and above the
     * table is in the origin corner (its level titles).
     */
    public void showPopup(Point point)
    {
        if (!isPopupMenuEnabled())
            return;
        // Negative x and y together mean the point lies in the origin corner, and adding the
        // origin's size makes it relative to that corner; with a 200x60 origin, the point (-50,
        // -10) becomes (150, 50).
        if (point.x < 0 && point.y < 0)
        {
            Point p = new Point(point.x + origin.getWidth(), point.y + origin.getHeight());
            ActionSupportFilter filter;
            // Points in the bottom strip, rowAxisLabelsHeight pixels tall, hit row level titles
            // found by x through the row header's level widths; above the strip, the column header
            // finds the level. With a 60-pixel origin and a 24-pixel strip, y of 36 or more lies
            // in the strip.
            if (p.y >= origin.getHeight() - origin.rowAxisLabelsHeight)
            {
                int level = rowHeader.levelAtX(p.x);
                // A point beyond every level shows no popup.
                if (level < 0)
                    return;
                filter = getTitleFilter(1, level);
            }
            else
            {
                int level = columnHeader.levelAtPoint(p);
                if (level < 0)
                    return;
                filter = getTitleFilter(0, level);
            }
            showPopup(origin, getActionProvider().getActions(filter), p.x, p.y);
        }
        else
        {
            // Any other point counts as a data cell; outside the table rowAtPoint or columnAtPoint
            // gives -1, and the filter then carries no cell ordinal.
            int row = rowAtPoint(point);
            int column = columnAtPoint(point);
            showPopup(this, getActionProvider().getActions(getActionSupportFilter(DATA_CELL_AREA, row, column)), point.x, point.y);
        }
    }

    private void showPopup(Component invoker, ActionList actions, int x, int y)
    {
        // When the factory returns no menu, nothing is shown.
        JPopupMenu menu = new ActionUIFactory().getPopupMenu(actions);
        if (menu != null)
            menu.show(invoker, x, y);
    }
}
