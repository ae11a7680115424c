package com.ralnoro.swing.visuals.treetable;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a tree table: its user object, the values of its table row, whether it is collapsed,
 * whether it may be edited (unset: as the table and columns say) and the link commands of its
 * cells.
 */
public class TreeTableRow extends DefaultMutableTreeNode
{
    private Object[] tableRow;
    private boolean collapsed;
    private Boolean editable;
    private Map linkCommands;
    private Icon icon;
    private Icon openIcon;
    private Icon closedIcon;
    private Icon leafIcon;

    public TreeTableRow(Object userObject)
    {
        this(userObject, null);
    }

    public TreeTableRow(Object userObject, Object[] tableRow)
    {
        super(userObject);
        this.tableRow = tableRow;
    }

    public Object[] getTableRow()
    {
        return tableRow;
    }

    public void setTableRow(Object[] tableRow)
    {
        this.tableRow = tableRow;
    }

    public boolean isCollapsed()
    {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed)
    {
        this.collapsed = collapsed;
    }

    public void setEditable(boolean editable)
    {
        this.editable = Boolean.valueOf(editable);
    }

    /**
     * TRUE or FALSE if set for this row, else null.
     */
    public Boolean getEditable()
    {
        return editable;
    }

    /**
     * The icon of the row in every state, unless one for its state is set.
     */
    public void setIcon(Icon icon)
    {
        this.icon = icon;
    }

    public void setOpenIcon(Icon icon)
    {
        openIcon = icon;
    }

    public void setClosedIcon(Icon icon)
    {
        closedIcon = icon;
    }

    public void setLeafIcon(Icon icon)
    {
        leafIcon = icon;
    }

    /**
     * The row's own icon for its state, or null for the tree's default.
     */
    public Icon getIcon(boolean expanded, boolean leaf)
    {
        Icon i = leaf ? leafIcon : expanded ? openIcon : closedIcon;
        return i != null ? i : icon;
    }

    /**
     * Makes the cell of the column a link: choosing it sends the command to the table's link
     * listeners (null removes the link).
     */
    public void setLinkCommand(int column, String command)
    {
        if (linkCommands == null)
            linkCommands = new HashMap();
        if (command == null)
            linkCommands.remove(new Integer(column));
        else
            linkCommands.put(new Integer(column), command);
    }

    public String getLinkCommand(int column)
    {
        return linkCommands == null ? null : (String) linkCommands.get(new Integer(column));
    }
}
