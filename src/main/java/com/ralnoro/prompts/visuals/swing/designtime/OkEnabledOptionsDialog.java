/*
 * Ties an options dialog's OK button to the "contentsValid" property of its panel. setPanel moves
 * the listener from the old panel to the new one and sets the button at once. Each later change of
 * that property reads isContentsValid again.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.swing.util.SASJavaHelp;
import com.ralnoro.swing.visuals.OptionsDialog;
import com.ralnoro.swing.visuals.PanelInterface;
import java.awt.Dialog;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * An options dialog whose OK button is enabled only while its panel's contents are valid (it
 * follows the panel's "contentsValid" property).
 */
class OkEnabledOptionsDialog extends OptionsDialog implements PropertyChangeListener
    {
    private static final long serialVersionUID = 1L;

    OkEnabledOptionsDialog(Dialog owner, String title, boolean modal, int buttons, int buttonAlignment, SASJavaHelp help)
        {
        super(owner, title, modal, buttons, buttonAlignment, help);
        }

    OkEnabledOptionsDialog(Frame owner, String title, boolean modal, int buttons, int buttonAlignment, SASJavaHelp help)
        {
        super(owner, title, modal, buttons, buttonAlignment, help);
        }

    public void setPanel(PanelInterface panel)
        {
        // Detaching before super.setPanel replaces the panel stops an old panel from still
        // switching this dialog's OK button.
        if (getPanel() != null)
            getPanel().getPanel().removePropertyChangeListener("contentsValid", this);
        super.setPanel(panel);
        if (panel != null)
            {
            panel.getPanel().addPropertyChangeListener("contentsValid", this);
            // The button is set here because the listener fires only on later changes; a null
            // panel leaves the button as it was.
            updateOkButton();
            }
        }

    private void updateOkButton()
        {
        // Either may be null, for example before any panel is set, and then the button is left
        // alone.
        if (getOkButton() != null && getPanel() != null)
            getOkButton().setEnabled(getPanel().isContentsValid());
        }

    public void propertyChange(PropertyChangeEvent evt)
        {
        updateOkButton();
        }
    }
