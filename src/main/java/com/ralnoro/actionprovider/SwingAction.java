package com.ralnoro.actionprovider;

import com.ralnoro.swing.util.Action;

import java.awt.event.ActionEvent;

/**
 * The Swing form of an action: buttons, menu items and popups use it as a javax.swing.Action.
 */
public class SwingAction extends BaseAction implements Action
{
    public SwingAction()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
        executeCommand(e != null ? e.getSource() : null);
    }
}
