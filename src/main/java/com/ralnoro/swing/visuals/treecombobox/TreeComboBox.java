/*
 * Flattens a TreeModel into a DefaultComboBoxModel by a recursive depth-first walk that adds each
 * node before its children. The walk also records each node's depth in a map. refresh rebuilds
 * both the list and the map. setTreeModel calls refresh, but setRootVisible does not, so a change
 * of root visibility shows only after the next refresh. IndentingRenderer wraps the replaceable
 * TreeItemsListCellRenderer and adds a left border of the node's depth times INDENT.
 */
package com.ralnoro.swing.visuals.treecombobox;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.tree.TreeModel;

/**
 * A combo box whose items are the nodes of a tree, in depth-first order (the root only if it is
 * visible), each indented by its depth in the list. refresh reads the tree again.
 */
public class TreeComboBox extends JComboBox
{
    private static final int INDENT = 12;

    private TreeModel treeModel;
    private boolean rootVisible = true;
    /**
     * Keyed by node through equals, so a node equal to an earlier one overwrites that node's
     * depth.
     */
    private Map depths = new HashMap();
    private TreeItemsListCellRenderer itemRenderer = new TreeItemsListCellRenderer();

    public TreeComboBox()
    {
        setRenderer(new IndentingRenderer());
    }

    public void setTreeModel(TreeModel treeModel)
    {
        this.treeModel = treeModel;
        refresh();
    }

    public TreeModel getTreeModel()
    {
        return treeModel;
    }

    public void setRootVisible(boolean rootVisible)
    {
        this.rootVisible = rootVisible;
    }

    public boolean isRootVisible()
    {
        return rootVisible;
    }

    public void setTreeItemsListCellRenderer(TreeItemsListCellRenderer renderer)
    {
        // Passing null restores the default renderer instead of leaving the combo box without one.
        itemRenderer = renderer != null ? renderer : new TreeItemsListCellRenderer();
        repaint();
    }

    /**
     * Reads the nodes of the tree again; the selection is cleared.
     */
    public void refresh()
    {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        depths.clear();
        if (treeModel != null && treeModel.getRoot() != null)
            add(model, treeModel.getRoot(), rootVisible ? 0 : -1);
        setModel(model);
        // DefaultComboBoxModel selects the first element added to it, so the selection is cleared
        // explicitly here.
        setSelectedIndex(-1);
    }

    private void add(DefaultComboBoxModel model, Object node, int depth)
    {
        if (depth >= 0)
        {
            model.addElement(node);
            depths.put(node, new Integer(depth));
        }
        int count = treeModel.getChildCount(node);
        for (int i = 0; i < count; i++)
            add(model, treeModel.getChild(node, i), depth + 1);
    }

    private class IndentingRenderer implements ListCellRenderer
    {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                      boolean cellHasFocus)
        {
            Component c = itemRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (c instanceof JComponent)
            {
                Integer depth = (Integer) depths.get(value);
                // An index of -1 is the closed combo box showing its selected item; only the items
                // in the open list are indented. A node at depth 2 gets a left border of 25 pixels
                // (2 × 12 + 1).
                int indent = index >= 0 && depth != null ? depth.intValue() * INDENT : 0;
                ((JComponent) c).setBorder(BorderFactory.createEmptyBorder(1, indent + 1, 1, 1));
            }
            return c;
        }
    }
}
