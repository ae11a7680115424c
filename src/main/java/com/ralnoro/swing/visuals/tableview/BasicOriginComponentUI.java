package com.ralnoro.swing.visuals.tableview;

import javax.swing.JComponent;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;

/**
 * Base of the UI delegates of a table view's origin (the corner over the row header): installing
 * runs the defaults, listeners and keyboard action hooks, uninstalling undoes them in reverse.
 */
public class BasicOriginComponentUI extends ComponentUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return new BasicOriginComponentUI();
    }

    public void installUI(JComponent c)
    {
        installDefaults();
        installListeners();
        installKeyboardActions();
    }

    public void uninstallUI(JComponent c)
    {
        uninstallKeyboardActions();
        uninstallListeners();
        uninstallDefaults();
    }

    protected MouseInputListener createMouseInputListener()
    {
        return null;
    }

    protected void installDefaults()
    {
    }

    protected void installListeners()
    {
    }

    protected void installKeyboardActions()
    {
    }

    protected void uninstallDefaults()
    {
    }

    protected void uninstallListeners()
    {
    }

    protected void uninstallKeyboardActions()
    {
    }
}
