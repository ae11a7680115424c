package com.ralnoro.swing.visuals.tableview;

/**
 * The default cell renderer of table views: a label showing the value's text.
 */
public class DefaultTableCellRenderer extends javax.swing.table.DefaultTableCellRenderer
{
    public DefaultTableCellRenderer()
    {
        super();
    }
}
