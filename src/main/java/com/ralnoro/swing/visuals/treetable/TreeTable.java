/*
 * Extends JTable so that, given a TreeTableModel, model column 0 is painted as an indented tree
 * and the model supplies the rows; given any other TableModel it stays a plain table. Mouse
 * listeners installed at construction send each left click to either a handle toggle or a link
 * event, popup triggers to a per-cell menu, and header clicks to a one-column sort. Sort fields
 * and zone columns are stored as model column indexes. The zone of each row is cached in an array
 * that is dropped whenever the rows may have changed and rebuilt lazily while painting.
 */
package com.ralnoro.swing.visuals.treetable;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.text.Format;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A table whose first model column shows the tree of a TreeTableModel (indented, with handles to
 * expand and collapse), or a plain table for any other model.
 * <p>
 * Sorting: sort fields (column, direction, optional format whose text is compared) order the
 * children of each node, or the rows of a plain table; clicking a column header sorts by it
 * (again: the other way) and tells the sort listeners. Zones: rows are banded by the values of
 * data zone columns and by their ancestors at tree zone levels. Cells with a link command, and
 * the items of the cell popup menu, send CellActionEvents to the link listeners.
 */
public class TreeTable extends JTable
{
    /**
     * Width in pixels of one tree level; the expand handle is drawn and hit-tested in the last
     * INDENT pixels before a node's indentation.
     */
    private static final int INDENT = 16;

    /**
     * Null for a plain table; every tree feature checks this before touching the model.
     */
    private TreeTableModel treeModel;
    /**
     * Only handed to the tree cell renderer as its JTree argument; it is never added to the
     * component hierarchy.
     */
    private JTree rendererTree = new JTree();
    private TreeCellRenderer treeCellRenderer = new DefaultTreeCellRenderer();
    private boolean showsRootHandles;
    private boolean displayedAsTree = true;
    private EventListenerList expansionListeners = new EventListenerList();

    /**
     * Each entry is an Object[] of {Integer model column, Boolean ascending, Format or null}, read
     * back by getSortField, getSortAscending and getSortFormatter.
     */
    private List sortFields = new ArrayList();
    private Locale sortLocale;
    private ActionListener sortListeners;
    /**
     * Nesting counter: each disableSortEvents needs a matching enableSortEvents before sort
     * listeners hear from sort() again.
     */
    private int sortEventsDisabled;

    private List dataZones = new ArrayList();
    private List treeZones = new ArrayList();
    private boolean zonesEnabled;
    /**
     * Cached zone index per view row, or null when it must be recomputed by getZone.
     */
    private int[] zoneOfRow;

    private ActionListener linkListeners;
    private List cellPopupItems = new ArrayList();
    private boolean cellPopupEnabled = true;
    /**
     * Null means "not set", so editability falls back to the model's own rules.
     */
    private Boolean editable;

    public TreeTable(TreeTableModel model)
    {
        super(model);
        treeModel = model;
        // Gives the model a back reference to this table.
        model.setTreeTable(this);
        init();
    }

    public TreeTable(TableModel model)
    {
        super(model);
        init();
    }

    private void init()
    {
        // Wraps the renderer JTable already installed for Object, so non-tree, non-link cells keep
        // its look.
        setDefaultRenderer(Object.class, new LinkRenderer(getDefaultRenderer(Object.class)));
        addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                // Popup triggers are checked on both press and release because platforms differ on
                // which of the two events carries the trigger.
                if (e.isPopupTrigger())
                    showCellPopup(e);
                else if (SwingUtilities.isLeftMouseButton(e))
                    clickCell(e.getPoint());
            }

            public void mouseReleased(MouseEvent e)
            {
                if (e.isPopupTrigger())
                    showCellPopup(e);
            }
        });
        getTableHeader().addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // A click on the header area outside any column yields -1, which headerClicked
                // ignores.
                if (SwingUtilities.isLeftMouseButton(e))
                    headerClicked(columnAtPoint(e.getPoint()));
            }
        });
    }

    // ---- tree ----

    public TreeTableModel getTreeModel()
    {
        return treeModel;
    }

    public TreeCellRenderer getTreeCellRenderer()
    {
        return treeCellRenderer;
    }

    public void setShowsRootHandles(boolean showsRootHandles)
    {
        this.showsRootHandles = showsRootHandles;
        repaint();
    }

    /**
     * Whether the tree is shown (indentation and handles); without it every row is shown.
     */
    public void setDisplayedAsTree(boolean displayedAsTree)
    {
        this.displayedAsTree = displayedAsTree;
        // Turning the tree display off expands every node, because level < Integer.MAX_VALUE holds
        // at every depth, so no rows stay hidden behind collapsed parents.
        if (!displayedAsTree && treeModel != null)
            treeModel.expandToDepth(Integer.MAX_VALUE, false);
        repaint();
    }

    public void setRootVisible(boolean rootVisible)
    {
        if (treeModel != null)
            treeModel.setRootVisible(rootVisible);
    }

    public boolean isRootVisible()
    {
        return treeModel != null && treeModel.getRootVisible();
    }

    public void expandToDepth(int depth, boolean keepDeeperState)
    {
        if (treeModel != null)
            treeModel.expandToDepth(depth, keepDeeperState);
    }

    public TreePath getPathForRow(int row)
    {
        // Returns null for a plain table or for a node that is not a TreeTableRow, so callers must
        // handle a null path.
        TreeNode node = treeModel != null ? treeModel.getNodeAt(row) : null;
        if (!(node instanceof TreeTableRow))
            return null;
        return new TreePath(((TreeTableRow) node).getPath());
    }

    public void collapsePath(TreePath path)
    {
        setCollapsed(path, true);
    }

    public void expandPath(TreePath path)
    {
        setCollapsed(path, false);
    }

    private void setCollapsed(TreePath path, boolean collapsed)
    {
        if (treeModel == null || path == null)
            return;
        Object node = path.getLastPathComponent();
        // Does nothing when the node already has the requested state, so listeners are not
        // notified for no-op calls.
        if (!(node instanceof TreeTableRow) || ((TreeTableRow) node).isCollapsed() == collapsed)
            return;
        treeModel.setCollapsed(node, collapsed);
        TreeExpansionEvent event = new TreeExpansionEvent(this, path);
        Object[] listeners = expansionListeners.getListenerList();
        // Listeners are notified last-added first, the usual EventListenerList order; the model
        // has already been updated when they are called.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            TreeExpansionListener l = (TreeExpansionListener) listeners[i + 1];
            if (collapsed)
                l.treeCollapsed(event);
            else
                l.treeExpanded(event);
        }
    }

    public void addTreeExpansionListener(TreeExpansionListener l)
    {
        expansionListeners.add(TreeExpansionListener.class, l);
    }

    public void removeTreeExpansionListener(TreeExpansionListener l)
    {
        expansionListeners.remove(TreeExpansionListener.class, l);
    }

    private int getIndent(TreeTableRow node)
    {
        // Depth counted from the first shown level: with the root hidden, its children count as
        // level 0.
        int level = node.getLevel() - (isRootVisible() ? 0 : 1);
        // Adds one slot for the handle when root handles are shown or the root is visible.
        // Example: root visible, node at level 2 gives (2 + 1) * 16 = 48 pixels, with its handle
        // in pixels 32 to 47.
        return (level + (showsRootHandles || isRootVisible() ? 1 : 0)) * INDENT;
    }

    private boolean isTreeColumn(int column)
    {
        // Only the view column showing model column 0 is drawn as a tree, and only while a tree
        // model is set and tree display is on.
        return treeModel != null && displayedAsTree && convertColumnIndexToModel(column) == 0;
    }

    // ---- clicks, links and the cell popup ----

    private void clickCell(Point p)
    {
        int row = rowAtPoint(p);
        int column = columnAtPoint(p);
        if (row < 0 || column < 0)
            return;
        if (isTreeColumn(column))
        {
            // Reads the node by the view row as given.
            TreeNode node = treeModel.getNodeAt(row);
            if (node instanceof TreeTableRow && !node.isLeaf())
            {
                Rectangle cell = getCellRect(row, column, false);
                int indent = getIndent((TreeTableRow) node);
                // A hit inside the 16-pixel handle slot left of the indentation toggles the node
                // and consumes the click, so it never also fires a link.
                if (p.x >= cell.x + indent - INDENT && p.x < cell.x + indent)
                {
                    setCollapsed(getPathForRow(row), !((TreeTableRow) node).isCollapsed());
                    return;
                }
            }
        }
        String link = getLinkCommand(row, column);
        if (link != null)
            fireLinkEvent(new CellActionEvent(this, link, row, convertColumnIndexToModel(column), getValueAt(row, column)));
    }

    private String getLinkCommand(int row, int column)
    {
        if (treeModel == null)
            return null;
        // Converts the view row before asking the model, because the link command lives on the
        // model's row object.
        int modelRow = convertRowIndexToModel(row);
        TreeTableRow r = treeModel.getRowAt(modelRow);
        // Null when the row is not a TreeTableRow or has no command for that model column.
        return r != null ? r.getLinkCommand(convertColumnIndexToModel(column)) : null;
    }

    public void setCellPopupEnabled(boolean enabled)
    {
        cellPopupEnabled = enabled;
    }

    public void addCellPopupItem(CellAction item)
    {
        cellPopupItems.add(item);
    }

    /**
     * Removes the popup items of the name.
     */
    public void removeCellPopupItem(String name)
    {
        // Compares names with equals, so every item of that name is removed, not just the first.
        for (Iterator it = cellPopupItems.iterator(); it.hasNext();)
        {
            if (((CellAction) it.next()).getName().equals(name))
                it.remove();
        }
    }

    public void removeAllCellPopupItems()
    {
        cellPopupItems.clear();
    }

    private void showCellPopup(MouseEvent e)
    {
        // No menu is shown when popups are off or no items are registered.
        if (!cellPopupEnabled || cellPopupItems.isEmpty())
            return;
        // Row and column are fixed when the menu opens, so each item acts on the cell that was
        // right-clicked even if the selection moves later.
        final int row = rowAtPoint(e.getPoint());
        final int column = columnAtPoint(e.getPoint());
        if (row < 0 || column < 0)
            return;
        JPopupMenu menu = new JPopupMenu();
        for (Iterator it = cellPopupItems.iterator(); it.hasNext();)
        {
            final CellAction item = (CellAction) it.next();
            JMenuItem menuItem = new JMenuItem(item.getName());
            menuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    // The cell value is read when the item is chosen, not when the menu opened.
                    fireLinkEvent(new CellActionEvent(TreeTable.this, item.getCommand(), row,
                            convertColumnIndexToModel(column), getValueAt(row, column)));
                }
            });
            menu.add(menuItem);
        }
        menu.show(this, e.getX(), e.getY());
        // Consumed so the event is not handled further as an ordinary click.
        e.consume();
    }

    public synchronized void addLinkListener(ActionListener l)
    {
        // AWTEventMulticaster chains the listeners into one ActionListener; the field stays null
        // until the first one is added.
        linkListeners = AWTEventMulticaster.add(linkListeners, l);
    }

    public synchronized void removeLinkListener(ActionListener l)
    {
        linkListeners = AWTEventMulticaster.remove(linkListeners, l);
    }

    private void fireLinkEvent(CellActionEvent e)
    {
        if (linkListeners != null)
            linkListeners.actionPerformed(e);
    }

    // ---- editing ----

    public void setEditable(boolean editable)
    {
        this.editable = Boolean.valueOf(editable);
        // The model only stores this value; for a tree table the row and column settings in the
        // model take precedence over it.
        if (treeModel != null)
            treeModel.setTableEditable(this.editable);
    }

    /**
     * Editing follows the rows and columns (and for a plain table, its model) again.
     */
    public void unsetEditable()
    {
        editable = null;
        if (treeModel != null)
            treeModel.setTableEditable(null);
    }

    public boolean isCellEditable(int row, int column)
    {
        // For a plain table only a false setting overrides; true or unset defer to JTable, which
        // asks the model.
        if (treeModel == null && editable != null && !editable.booleanValue())
            return false;
        return super.isCellEditable(row, column);
    }

    // ---- sorting ----

    public void setSortLocale(Locale locale)
    {
        sortLocale = locale;
    }

    /**
     * Adds a sort field: the column of the identifier (a column identifier or a column name).
     */
    public void addSortField(Object columnIdentifier, boolean ascending)
    {
        addSortField(columnIdentifier, ascending, null);
    }

    public void addSortField(Object columnIdentifier, boolean ascending, Format formatter)
    {
        int column = findModelColumn(columnIdentifier);
        // An identifier that matches no column adds nothing and raises no error.
        if (column >= 0)
            sortFields.add(new Object[] { new Integer(column), Boolean.valueOf(ascending), formatter });
    }

    private int findModelColumn(Object identifier)
    {
        // First matches identifiers of the columns currently in the column model, then falls back
        // to model column names compared with toString. Returns -1 if neither matches.
        for (int i = 0; i < getColumnModel().getColumnCount(); i++)
        {
            if (identifier != null && identifier.equals(getColumnModel().getColumn(i).getIdentifier()))
                return getColumnModel().getColumn(i).getModelIndex();
        }
        for (int i = 0; i < getModel().getColumnCount(); i++)
        {
            if (identifier != null && identifier.toString().equals(getModel().getColumnName(i)))
                return i;
        }
        return -1;
    }

    public void clearSortFields()
    {
        sortFields.clear();
    }

    public int getSortLength()
    {
        return sortFields.size();
    }

    /**
     * The model column of the i-th sort field.
     */
    public int getSortField(int i)
    {
        return ((Integer) ((Object[]) sortFields.get(i))[0]).intValue();
    }

    public boolean getSortAscending(int i)
    {
        return ((Boolean) ((Object[]) sortFields.get(i))[1]).booleanValue();
    }

    public Format getSortFormatter(int i)
    {
        return (Format) ((Object[]) sortFields.get(i))[2];
    }

    /**
     * The view position of a model column, or -1 if it is not shown.
     */
    public int getColumnPosition(int modelColumn)
    {
        return convertColumnIndexToView(modelColumn);
    }

    public void disableSortEvents()
    {
        // Nested calls stack: two disables need two enables.
        sortEventsDisabled++;
    }

    public void enableSortEvents()
    {
        // Never drops below zero, so an extra enable is harmless.
        if (sortEventsDisabled > 0)
            sortEventsDisabled--;
    }

    public synchronized void addSortListener(ActionListener l)
    {
        sortListeners = AWTEventMulticaster.add(sortListeners, l);
    }

    public synchronized void removeSortListener(ActionListener l)
    {
        sortListeners = AWTEventMulticaster.remove(sortListeners, l);
    }

    /**
     * Orders the rows by the sort fields and tells the sort listeners (unless their events are
     * disabled).
     */
    public void sort()
    {
        if (treeModel != null)
            treeModel.sortChildren(new RowComparator());
        else
        {
            TableRowSorter sorter = new TableRowSorter(getModel());
            List keys = new ArrayList();
            for (int i = 0; i < sortFields.size(); i++)
            {
                int column = getSortField(i);
                keys.add(new RowSorter.SortKey(column, getSortAscending(i) ? SortOrder.ASCENDING : SortOrder.DESCENDING));
                // Comparators are registered per column, so if the same column appears in two sort
                // fields, the later field's formatter is used for both.
                sorter.setComparator(column, new ValueComparator(getSortFormatter(i)));
            }
            sorter.setSortKeys(keys);
            // Replaces any existing row sorter with a fresh one built from the current sort
            // fields.
            setRowSorter(sorter);
            // The view row order changed, so the cached zones are stale.
            zoneOfRow = null;
        }
        // Listeners get one ActionEvent with command "sort" per call, whichever branch ran.
        if (sortEventsDisabled == 0 && sortListeners != null)
            sortListeners.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "sort"));
    }

    private void headerClicked(int viewColumn)
    {
        if (viewColumn < 0)
            return;
        int column = convertColumnIndexToModel(viewColumn);
        // Ascending unless this column is already the primary field and ascending. Example:
        // clicking a column three times sorts ascending, descending, then ascending again.
        boolean ascending = !(sortFields.size() > 0 && getSortField(0) == column && getSortAscending(0));
        // Keeps the formatter only when re-clicking the current primary column; a new column is
        // compared without one.
        Format format = sortFields.size() > 0 && getSortField(0) == column ? getSortFormatter(0) : null;
        // A header click replaces all sort fields with this single column.
        sortFields.clear();
        sortFields.add(new Object[] { new Integer(column), Boolean.valueOf(ascending), format });
        sort();
    }

    private class ValueComparator implements Comparator
    {
        private Format format;
        /**
         * Takes the sort locale in effect when the comparator is created; without a locale,
         * strings use their natural order.
         */
        private Collator collator = sortLocale != null ? Collator.getInstance(sortLocale) : null;

        ValueComparator(Format format)
        {
            this.format = format;
        }

        public int compare(Object a, Object b)
        {
            if (a == null || b == null)
                return a == null ? (b == null ? 0 : -1) : 1;
            if (format != null)
            {
                try
                {
                    // With a formatter, the formatted texts are compared instead of the values.
                    a = format.format(a);
                    b = format.format(b);
                }
                catch (IllegalArgumentException e)
                {
                    // A value the formatter rejects is compared by its toString instead.
                    a = a.toString();
                    b = b.toString();
                }
            }
            if (a instanceof String && b instanceof String && collator != null)
                return collator.compare(a, b);
            // Comparable values of the same class use their own order; any other mix falls back to
            // comparing toString texts.
            if (a instanceof Comparable && a.getClass().isInstance(b))
                return ((Comparable) a).compareTo(b);
            return a.toString().compareTo(b.toString());
        }
    }

    private class RowComparator implements Comparator
    {
        public int compare(Object a, Object b)
        {
            // Sort values come from the row's table row array, not from the table model, so
            // non-TreeTableRow nodes compare as all nulls.
            Object[] ra = a instanceof TreeTableRow ? ((TreeTableRow) a).getTableRow() : null;
            Object[] rb = b instanceof TreeTableRow ? ((TreeTableRow) b).getTableRow() : null;
            for (int i = 0; i < sortFields.size(); i++)
            {
                int column = getSortField(i);
                // A column past the end of a row's array counts as null.
                Object va = ra != null && column < ra.length ? ra[column] : null;
                Object vb = rb != null && column < rb.length ? rb[column] : null;
                // The first field that differs decides; descending fields negate its result.
                // Returning 0 for full ties leaves those siblings as Collections.sort, which is
                // stable, finds them.
                int c = new ValueComparator(getSortFormatter(i)).compare(va, vb);
                if (c != 0)
                    return getSortAscending(i) ? c : -c;
            }
            return 0;
        }
    }

    // ---- zones ----

    /**
     * Bands the rows by the values of the column of the identifier.
     */
    public void addDataZone(Object columnIdentifier)
    {
        int column = findModelColumn(columnIdentifier);
        // An unknown column adds no zone, but the cache is still cleared.
        if (column >= 0)
            dataZones.add(new Integer(column));
        zoneOfRow = null;
    }

    /**
     * Bands the rows by their ancestor at the tree level.
     */
    public void addTreeZone(int level)
    {
        // Levels are indexes into the node's path from the root, so level 0 is the root itself.
        treeZones.add(new Integer(level));
        zoneOfRow = null;
    }

    public void clearZones()
    {
        dataZones.clear();
        treeZones.clear();
        zoneOfRow = null;
    }

    public void setZonesEnabled(boolean enabled)
    {
        zonesEnabled = enabled;
        repaint();
    }

    public void tableChanged(TableModelEvent e)
    {
        // Any model change may shift rows, so the zones are cleared before JTable handles the
        // event.
        zoneOfRow = null;
        super.tableChanged(e);
    }

    public void sorterChanged(RowSorterEvent e)
    {
        zoneOfRow = null;
        super.sorterChanged(e);
    }

    private int getZone(int row)
    {
        // Rebuilt when missing or when the row count differs from the cached length.
        if (zoneOfRow == null || zoneOfRow.length != getRowCount())
        {
            zoneOfRow = new int[getRowCount()];
            List previous = null;
            int zone = -1;
            for (int r = 0; r < zoneOfRow.length; r++)
            {
                List key = zoneKey(r);
                // Consecutive rows with equal keys share a zone; a new zone starts whenever the
                // key changes. Example: column values A, A, B, A give zones 0, 0, 1, 2.
                if (previous == null || !previous.equals(key))
                    zone++;
                zoneOfRow[r] = zone;
                previous = key;
            }
        }
        // Returns 0 for a row past the end of the cache.
        return row < zoneOfRow.length ? zoneOfRow[row] : 0;
    }

    private List zoneKey(int row)
    {
        List key = new ArrayList();
        int modelRow = convertRowIndexToModel(row);
        for (Iterator it = dataZones.iterator(); it.hasNext();)
            key.add(getModel().getValueAt(modelRow, ((Integer) it.next()).intValue()));
        TreeNode node = treeModel != null ? treeModel.getNodeAt(modelRow) : null;
        if (node instanceof TreeTableRow)
        {
            TreeNode[] path = ((TreeTableRow) node).getPath();
            for (Iterator it = treeZones.iterator(); it.hasNext();)
            {
                int level = ((Integer) it.next()).intValue();
                // A level deeper than the node's path contributes null, so shallow rows group
                // together at that level.
                key.add(level < path.length ? path[level] : null);
            }
        }
        return key;
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
    {
        Component c = super.prepareRenderer(renderer, row, column);
        // Selected rows keep the selection colors; banding applies only when zones are on and at
        // least one zone is defined.
        if (zonesEnabled && !isRowSelected(row) && (!dataZones.isEmpty() || !treeZones.isEmpty()))
        {
            Color base = getBackground();
            // Even zones keep the table background; odd zones darken it by 20 in red and green and
            // 12 in blue, clamped at 0. Example: white 255,255,255 becomes 235,235,243.
            c.setBackground(getZone(row) % 2 == 0 ? base
                    : new Color(Math.max(base.getRed() - 20, 0), Math.max(base.getGreen() - 20, 0), Math.max(base.getBlue() - 12, 0)));
        }
        return c;
    }

    // ---- rendering ----

    /**
     * Draws the tree in the tree column and underlines link cells; other cells go to the table's
     * renderer.
     */
    private class LinkRenderer implements TableCellRenderer
    {
        private TableCellRenderer delegate;
        /**
         * One TreeCell is reused for every tree cell, reconfigured before each paint.
         */
        private TreeCell treeCell = new TreeCell();

        LinkRenderer(TableCellRenderer delegate)
        {
            this.delegate = delegate;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                       int row, int column)
        {
            Component c;
            if (isTreeColumn(column))
            {
                treeCell.configure(row, value, isSelected, hasFocus);
                c = treeCell;
            }
            else
                c = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Only JLabel components are rewritten, so a delegate that returns another kind of
            // component shows links without underlining.
            if (c instanceof JComponent && getLinkCommand(row, column) != null && c instanceof javax.swing.JLabel)
            {
                javax.swing.JLabel label = (javax.swing.JLabel) c;
                String text = "<u>" + escape(label.getText()) + "</u>";
                // Underlined blue text marks a link; in a selected row the color is left to the
                // selection foreground.
                label.setText("<html>" + (isSelected ? text : "<font color=\"blue\">" + text + "</font>") + "</html>");
            }
            return c;
        }

        private String escape(String s)
        {
            // Escapes the characters that would break the HTML wrapper; null text becomes empty.
            return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }

    /**
     * One cell of the tree column: indentation, the handle and the tree cell renderer's label.
     */
    private class TreeCell extends JComponent
    {
        private Component label;
        private Icon handle;
        private int indent;

        void configure(int row, Object value, boolean isSelected, boolean hasFocus)
        {
            // Reads the node at the model row, which for a tree table matches the view row since
            // sort() sets no row sorter in that case.
            TreeNode node = treeModel.getNodeAt(convertRowIndexToModel(row));
            // A missing node is drawn as a leaf, with no handle and no indentation.
            boolean leaf = node == null || node.isLeaf();
            boolean expanded = node instanceof TreeTableRow && !((TreeTableRow) node).isCollapsed();
            indent = node instanceof TreeTableRow ? getIndent((TreeTableRow) node) : 0;
            handle = leaf ? null : UIManager.getIcon(expanded ? "Tree.expandedIcon" : "Tree.collapsedIcon");
            label = treeCellRenderer.getTreeCellRendererComponent(rendererTree, value, isSelected, expanded, leaf, row, hasFocus);
            // A row's own icon replaces the renderer's default, but only on a JLabel.
            Icon own = node instanceof TreeTableRow ? ((TreeTableRow) node).getIcon(expanded, leaf) : null;
            if (own != null && label instanceof javax.swing.JLabel)
                ((javax.swing.JLabel) label).setIcon(own);
            setBackground(isSelected ? getSelectionBackground() : TreeTable.this.getBackground());
        }

        protected void paintComponent(Graphics g)
        {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
            if (handle != null)
                handle.paintIcon(this, g, indent - INDENT + (INDENT - handle.getIconWidth()) / 2,
                        (getHeight() - handle.getIconHeight()) / 2);
            int width = Math.max(getWidth() - indent, 0);
            label.setBounds(0, 0, width, getHeight());
            // The label is painted into a graphics translated to the indentation so its own origin
            // stays 0,0.
            Graphics lg = g.create(indent, 0, width, getHeight());
            label.paint(lg);
            lg.dispose();
        }
    }
}
