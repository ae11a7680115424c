package com.ralnoro.util.errorhandlers;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import com.ralnoro.text.Message;

/**
 * Shows each error to the user in a modal error message box over the parent component.
 */
public class JOptionPaneErrorHandler implements GenericErrorHandlerInterface
{
    private final Component parent;

    public JOptionPaneErrorHandler(Component parent)
    {
        this.parent = parent;
    }

    public void handleError(Object source, Message message, Throwable cause)
    {
        String text = message != null ? message.getText() : (cause != null ? cause.getLocalizedMessage() : "");
        JOptionPane.showMessageDialog(parent, text, UIManager.getString("OptionPane.messageDialogTitle"),
                                      JOptionPane.ERROR_MESSAGE);
    }
}
