package com.ralnoro.swing.util;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * The help of an application's product: shows the help topic that a panel names, and binds the
 * Help and F1 keys of a component to its topic. The help documents themselves are not part of
 * this program, so the topic is shown by its product and id.
 */
public class SASJavaHelp
{
    private static final String HELP_ACTION = "SASJavaHelp.help";

    private String product;
    private Window activationWindow;

    public SASJavaHelp(String product, Locale locale)
    {
        this.product = product;
    }

    /**
     * The window the help is shown over (instead of the component asking for it).
     */
    public void setActivationWindow(Window window)
    {
        activationWindow = window;
    }

    public void showHelp(Component parent, String docProduct, String helpID)
    {
        if (activationWindow != null)
            parent = activationWindow;
        String p = docProduct != null ? docProduct : product;
        JOptionPane.showMessageDialog(parent, "Help topic: " + helpID + (p != null ? " (" + p + ")" : ""),
                "Help", JOptionPane.INFORMATION_MESSAGE);
    }

    public void enableHelpKey(final JComponent component, final String docProduct, final String helpID)
    {
        component.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0), HELP_ACTION);
        component.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), HELP_ACTION);
        component.getActionMap().put(HELP_ACTION, new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                showHelp(component, docProduct, helpID);
            }
        });
    }
}
