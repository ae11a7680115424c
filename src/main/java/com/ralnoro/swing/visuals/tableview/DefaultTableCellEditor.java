package com.ralnoro.swing.visuals.tableview;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * The default cell editor of table views: a text field. Subclasses may replace the editor
 * component and its delegate.
 */
public class DefaultTableCellEditor extends DefaultCellEditor
{
    public DefaultTableCellEditor()
    {
        super(new JTextField());
    }
}
