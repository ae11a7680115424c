/*
 * A JComboBox subclass whose four constructors pass their arguments straight to JComboBox, adding
 * no behaviour of its own.
 */
package com.ralnoro.swing.visuals;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * The combo box of this library.
 */
public class ComboBox extends JComboBox
{
    public ComboBox()
    {
        super();
    }

    public ComboBox(Object[] items)
    {
        super(items);
    }

    public ComboBox(Vector items)
    {
        super(items);
    }

    public ComboBox(ComboBoxModel model)
    {
        super(model);
    }
}
