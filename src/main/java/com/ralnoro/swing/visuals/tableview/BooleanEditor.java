package com.ralnoro.swing.visuals.tableview;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Edits a Boolean cell with a centered check box.
 */
public class BooleanEditor extends DefaultCellEditor
{
    public BooleanEditor()
    {
        super(new JCheckBox());
        ((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
    }
}
