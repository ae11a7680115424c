package com.ralnoro.swing.visuals;

import java.awt.Dimension;

import javax.swing.ComboBoxModel;

/**
 * A combo box whose popup list may be wider than the box. With popup style 0 the popup keeps the
 * box's width; with any other style it is as wide as the widest item needs. (The popup takes its
 * width from getSize, which answers the wider width except while the box lays itself out.)
 */
public class WideComboBox extends ComboBox
{
    private int popupStyle;
    private boolean layingOut;

    public WideComboBox()
    {
        super();
    }

    public WideComboBox(ComboBoxModel model)
    {
        super(model);
    }

    public void setPopupStyle(int popupStyle)
    {
        this.popupStyle = popupStyle;
    }

    public int getPopupStyle()
    {
        return popupStyle;
    }

    public void doLayout()
    {
        layingOut = true;
        try
        {
            super.doLayout();
        }
        finally
        {
            layingOut = false;
        }
    }

    public Dimension getSize()
    {
        Dimension size = super.getSize();
        if (!layingOut && popupStyle != 0)
            size.width = Math.max(size.width, getPreferredSize().width);
        return size;
    }
}
