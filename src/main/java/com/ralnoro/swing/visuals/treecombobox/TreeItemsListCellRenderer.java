package com.ralnoro.swing.visuals.treecombobox;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.UIManager;

/**
 * Renders a node of a tree combo box: its text and the icon getIcon gives for it (a folder
 * unless a subclass says otherwise).
 */
public class TreeItemsListCellRenderer extends DefaultListCellRenderer
{
    public Icon getIcon(Object node)
    {
        return UIManager.getIcon("Tree.closedIcon");
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                  boolean cellHasFocus)
    {
        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        label.setIcon(value != null ? getIcon(value) : null);
        return label;
    }
}
