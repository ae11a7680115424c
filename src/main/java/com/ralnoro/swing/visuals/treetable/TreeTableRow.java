package com.ralnoro.swing.visuals.treetable;

import java.util.HashMap;
import java.util.Map;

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
