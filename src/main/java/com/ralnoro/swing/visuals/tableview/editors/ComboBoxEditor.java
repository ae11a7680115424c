package com.ralnoro.swing.visuals.tableview.editors;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Edits a cell with the given combo box.
 */
public class ComboBoxEditor extends DefaultCellEditor
{
    public ComboBoxEditor(JComboBox comboBox)
    {
        super(comboBox);
    }
}
