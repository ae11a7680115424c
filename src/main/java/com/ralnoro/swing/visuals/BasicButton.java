package com.ralnoro.swing.visuals;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A flat button for an action: no border and no filled content area until the mouse is over it.
 */
public class BasicButton extends JButton
{
    public BasicButton(Action action)
    {
        super(action);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setRolloverEnabled(true);
    }
}
