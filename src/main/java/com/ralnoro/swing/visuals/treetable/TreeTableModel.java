/*
 * Keeps a tree of TreeNodes and flattens it into two cached lists, visible rows and all rows,
 * which answer both TreeModel and TableModel calls. Every change to the tree shape, the collapsed
 * flags or root visibility must be followed by rebuildMaps, and each public mutator here does that
 * itself before firing a table event. Values come from each TreeTableRow's table row array, and
 * editability is decided row first, then column, then the flag the owning TreeTable pushes in.
 * Sorting reorders children inside the tree itself, so the flattened order follows.
 */
package com.ralnoro.swing.visuals.treetable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A tree whose nodes are also the rows of a table. The table rows are the nodes in depth-first
 * order, the root only if it is visible, without the descendants of collapsed nodes (all nodes
 * when rows are counted with visibleOnly false). A cell is the value of the node's table row in
 * that column; without a table row, column 0 is the node's user object.
 */
public class TreeTableModel extends AbstractTableModel implements javax.swing.tree.TreeModel, TreeWillExpandListener
{
    private TreeNode root;
    private String[] columnNames;
    private boolean rootVisible = true;
    /**
     * View of the rows a table shows; indexes passed to getValueAt, getRowAt and getNodeAt refer
     * to this list.
     */
    private List visibleRows = new ArrayList();
    /**
     * Every node in depth-first order regardless of collapsed flags; includes the root only when
     * it is visible.
     */
    private List allRows = new ArrayList();
    private Map columnEditable = new HashMap();
    private Boolean tableEditable;
    private TreeTable treeTable;
    private EventListenerList treeListeners = new EventListenerList();

    public TreeTableModel()
    {
        this(null, null);
    }

    public TreeTableModel(TreeNode root)
    {
        this(root, null);
    }

    public TreeTableModel(TreeNode root, String[] names)
    {
        this.root = root;
        this.columnNames = names;
        rebuildMaps();
    }

    // ---- tree ----

    public Object getRoot()
    {
        return root;
    }

    public void setRoot(TreeNode root)
    {
        this.root = root;
        rebuildMaps();
        // Tree listeners get a structure change from the root, and the table gets a structure
        // change, so a JTable rebuilds its columns.
        fireTreeStructureChanged();
        fireTableStructureChanged();
    }

    public Object getChild(Object parent, int index)
    {
        return ((TreeNode) parent).getChildAt(index);
    }

    public int getChildCount(Object parent)
    {
        return ((TreeNode) parent).getChildCount();
    }

    public boolean isLeaf(Object node)
    {
        return ((TreeNode) node).isLeaf();
    }

    public int getIndexOfChild(Object parent, Object child)
    {
        return parent == null || child == null ? -1 : ((TreeNode) parent).getIndex((TreeNode) child);
    }

    public void valueForPathChanged(TreePath path, Object newValue)
    {
        Object node = path.getLastPathComponent();
        if (node instanceof MutableTreeNode)
            ((MutableTreeNode) node).setUserObject(newValue);
        // Only a table data event is fired; tree listeners are not told of the value change.
        fireTableDataChanged();
    }

    public void addTreeModelListener(TreeModelListener l)
    {
        treeListeners.add(TreeModelListener.class, l);
    }

    public void removeTreeModelListener(TreeModelListener l)
    {
        treeListeners.remove(TreeModelListener.class, l);
    }

    protected void fireTreeStructureChanged()
    {
        // With no root there is no path to report, so tree listeners are not told.
        if (root == null)
            return;
        TreeModelEvent e = new TreeModelEvent(this, new Object[] { root });
        Object[] listeners = treeListeners.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
            ((TreeModelListener) listeners[i + 1]).treeStructureChanged(e);
    }

    public void treeWillExpand(TreeExpansionEvent event)
    {
        // As a TreeWillExpandListener it mirrors a JTree's expand and collapse into the nodes'
        // collapsed flags.
        setCollapsed(event.getPath().getLastPathComponent(), false);
    }

    public void treeWillCollapse(TreeExpansionEvent event)
    {
        setCollapsed(event.getPath().getLastPathComponent(), true);
    }

    /**
     * Collapses or expands the node and rebuilds the visible rows.
     */
    public void setCollapsed(Object node, boolean collapsed)
    {
        if (node instanceof TreeTableRow && ((TreeTableRow) node).isCollapsed() != collapsed)
        {
            ((TreeTableRow) node).setCollapsed(collapsed);
            rebuildMaps();
            // Fired only when the flag actually changed.
            fireTableDataChanged();
        }
    }

    // ---- rows ----

    /**
     * Recomputes the rows from the tree and the collapsed flags.
     */
    public void rebuildMaps()
    {
        // Fresh lists are built, so a list returned earlier is not altered by a rebuild.
        visibleRows = new ArrayList();
        allRows = new ArrayList();
        if (root != null)
            collect(root, rootVisible, true);
    }

    private void collect(TreeNode node, boolean include, boolean visible)
    {
        if (include)
        {
            allRows.add(node);
            if (visible)
                visibleRows.add(node);
        }
        // Children are visible if this node is visible and either it is the hidden root or it is
        // not a collapsed TreeTableRow. Example: with the root hidden, its children are shown even
        // when the root is collapsed.
        boolean childrenVisible = visible && (!include || !(node instanceof TreeTableRow) || !((TreeTableRow) node).isCollapsed());
        for (Enumeration e = node.children(); e.hasMoreElements();)
            collect((TreeNode) e.nextElement(), true, childrenVisible);
    }

    public int getRowCount()
    {
        return getRowCount(true);
    }

    public int getRowCount(boolean visibleOnly)
    {
        return visibleOnly ? visibleRows.size() : allRows.size();
    }

    public TreeTableRow getRowAt(int row)
    {
        return getRowAt(row, true);
    }

    public TreeTableRow getRowAt(int row, boolean visibleOnly)
    {
        List rows = visibleOnly ? visibleRows : allRows;
        // Out-of-range rows and nodes that are not TreeTableRows both return null.
        Object node = row >= 0 && row < rows.size() ? rows.get(row) : null;
        return node instanceof TreeTableRow ? (TreeTableRow) node : null;
    }

    /**
     * The visible row of the node, or -1.
     */
    public int getRowOf(Object node)
    {
        // Matches with equals against visible rows only, so nodes under a collapsed parent return
        // -1.
        return visibleRows.indexOf(node);
    }

    /**
     * The node of a visible row.
     */
    public TreeNode getNodeAt(int row)
    {
        return row >= 0 && row < visibleRows.size() ? (TreeNode) visibleRows.get(row) : null;
    }

    public boolean getRootVisible()
    {
        return rootVisible;
    }

    public void setRootVisible(boolean rootVisible)
    {
        if (this.rootVisible != rootVisible)
        {
            this.rootVisible = rootVisible;
            rebuildMaps();
            fireTableDataChanged();
        }
    }

    /**
     * Expands the nodes above the depth (the root is depth 0); the deeper nodes are collapsed,
     * unless keepDeeperState is set, in which case they keep their state.
     */
    public void expandToDepth(int depth, boolean keepDeeperState)
    {
        if (root != null)
            expand(root, 0, depth, keepDeeperState);
        rebuildMaps();
        fireTableDataChanged();
    }

    private void expand(TreeNode node, int level, int depth, boolean keepDeeperState)
    {
        // Nodes above the depth are expanded; nodes at or below it are collapsed, or left as they
        // are with keepDeeperState. Example: depth 1 expands the root and collapses its children.
        if (node instanceof TreeTableRow && (level < depth || !keepDeeperState))
            ((TreeTableRow) node).setCollapsed(level >= depth);
        for (Enumeration e = node.children(); e.hasMoreElements();)
            expand((TreeNode) e.nextElement(), level + 1, depth, keepDeeperState);
    }

    /**
     * The expanded rows that have children.
     */
    public Collection getTreeExpansionState()
    {
        ArrayList expanded = new ArrayList();
        // Scans all rows, so expanded nodes hidden under a collapsed ancestor are reported too;
        // the hidden root is not.
        for (int i = 0; i < allRows.size(); i++)
        {
            Object node = allRows.get(i);
            if (node instanceof TreeTableRow && !((TreeTableRow) node).isLeaf() && !((TreeTableRow) node).isCollapsed())
                expanded.add(node);
        }
        return expanded;
    }

    /**
     * Expands the rows the collection contains and collapses all others.
     */
    public void setTreeExpansionState(Collection expanded)
    {
        // Rebuilds with the root included so the loop also sets the root's flag even when the root
        // is hidden.
        rebuildAllRows();
        for (int i = 0; i < allRows.size(); i++)
        {
            Object node = allRows.get(i);
            if (node instanceof TreeTableRow && !((TreeTableRow) node).isLeaf())
                ((TreeTableRow) node).setCollapsed(!expanded.contains(node));
        }
        rebuildMaps();
        fireTableDataChanged();
    }

    private void rebuildAllRows()
    {
        boolean visible = rootVisible;
        rootVisible = true;
        rebuildMaps();
        // Only the flag is restored here; the rebuildMaps later in setTreeExpansionState
        // recomputes the lists with the real root visibility.
        rootVisible = visible;
    }

    /**
     * Orders the children of every node by the comparator of rows.
     */
    public void sortChildren(Comparator comparator)
    {
        if (root != null)
            sortChildren(root, comparator);
        rebuildMaps();
        fireTableDataChanged();
    }

    private void sortChildren(TreeNode node, Comparator comparator)
    {
        // Children of a node that is not a MutableTreeNode keep their order, and its subtree is
        // not descended into.
        if (!(node instanceof MutableTreeNode) || node.getChildCount() == 0)
            return;
        List children = new ArrayList();
        for (Enumeration e = node.children(); e.hasMoreElements();)
            children.add(e.nextElement());
        java.util.Collections.sort(children, comparator);
        MutableTreeNode parent = (MutableTreeNode) node;
        for (int i = 0; i < children.size(); i++)
            parent.insert((MutableTreeNode) children.get(i), i);
        for (int i = 0; i < children.size(); i++)
            sortChildren((TreeNode) children.get(i), comparator);
    }

    public TreeTable getTreeTable()
    {
        return treeTable;
    }

    void setTreeTable(TreeTable treeTable)
    {
        this.treeTable = treeTable;
    }

    // ---- table ----

    public int getColumnCount()
    {
        // Without column names the model has one column, holding the node or its user object.
        return columnNames != null ? columnNames.length : 1;
    }

    public String getColumnName(int column)
    {
        // Without names, AbstractTableModel supplies spreadsheet-style names such as A, B, C.
        return columnNames != null ? columnNames[column] : super.getColumnName(column);
    }

    public String[] getColumnNames()
    {
        String[] names = new String[getColumnCount()];
        for (int i = 0; i < names.length; i++)
            names[i] = getColumnName(i);
        return names;
    }

    public Object getValueAt(int row, int column)
    {
        TreeNode node = getNodeAt(row);
        if (node == null)
            return null;
        if (node instanceof TreeTableRow)
        {
            Object[] values = ((TreeTableRow) node).getTableRow();
            if (values != null)
                return column < values.length ? values[column] : null;
            return column == 0 ? ((TreeTableRow) node).getUserObject() : null;
        }
        // A plain TreeNode shows itself in column 0 and nothing elsewhere.
        return column == 0 ? node : null;
    }

    public void setValueAt(Object value, int row, int column)
    {
        TreeTableRow r = getRowAt(row);
        if (r == null)
            return;
        Object[] values = r.getTableRow();
        if (values == null || column >= values.length)
        {
            // Grows the array to fit the column and at least the model's column count. Example: 3
            // columns, a 1-value array and column 1 give a new 3-value array with the old value
            // kept.
            Object[] grown = new Object[Math.max(column + 1, getColumnCount())];
            if (values != null)
                System.arraycopy(values, 0, grown, 0, values.length);
            values = grown;
            r.setTableRow(values);
        }
        values[column] = value;
        // The row is a visible row index, so the update event is for the row the table shows.
        fireTableCellUpdated(row, column);
    }

    public void setColumnEditable(int column, boolean editable)
    {
        columnEditable.put(new Integer(column), Boolean.valueOf(editable));
    }

    void setTableEditable(Boolean editable)
    {
        tableEditable = editable;
    }

    /**
     * Editable if the row says so; else if the column says so; else if the table says so; else
     * not.
     */
    public boolean isCellEditable(int row, int column)
    {
        TreeTableRow r = getRowAt(row);
        if (r != null && r.getEditable() != null)
            return r.getEditable().booleanValue();
        // Column settings are keyed by model column index.
        Boolean c = (Boolean) columnEditable.get(new Integer(column));
        if (c != null)
            return c.booleanValue();
        // An unset table flag means not editable.
        return tableEditable != null && tableEditable.booleanValue();
    }
}
