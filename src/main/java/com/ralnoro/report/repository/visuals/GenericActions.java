/*
 * Builds the action and cancel button pair for a dialog. The cancel text, tooltip and mnemonic
 * come from string resources, and the caller supplies the action button's label.
 */
package com.ralnoro.report.repository.visuals;

import com.ralnoro.report.repository.RepositoryResource;

import java.awt.Font;

import javax.swing.JButton;

class GenericActions {
    public JButton actionButton;
    public JButton cancelButton;

    private Font defaultFont = new Font("Arial", Font.PLAIN, 10);

    private static final String pgm = "GenericActions";
    private static final String _astr = RepositoryResource.getStringResource("GenericActionsActionTip.txt");
    /**
     * The leading space separates the action label from the resource text in the action tooltip;
     * the label "Open" gives "Open " followed by the tip text.
     */
    private static final String actionEntryStr = " " + _astr;
    private static final String cancelEntryStr = RepositoryResource.getStringResource("GenericActionsCancelTip.txt");
    private static final String cancelStr = RepositoryResource.getStringResource("GenericActionsCancel.txt");
    private static final String cancelMne = RepositoryResource.getStringResource("GenericActionsCancelmnem.txt");

    //ctor

    public GenericActions(String genericAction) {
        actionButton = new JButton(genericAction);
        actionButton.setToolTipText(genericAction + actionEntryStr);

        cancelButton = new JButton();
        // Only the first character of the mnemonic resource is used, and an empty resource string
        // makes charAt throw.
        char _c = cancelMne.charAt(0);
        cancelButton.setMnemonic(_c);
        cancelButton.setText(cancelStr);
        cancelButton.setToolTipText(cancelEntryStr);
    }

    public JButton getStdAction() {
        return actionButton;
    }

    /**
     * Updates the label and tooltip together, so the tooltip keeps the same label-plus-tip form
     * set in the constructor.
     */
    public void setGenericAction(String actionText) {
        actionButton.setToolTipText(actionText + actionEntryStr);
        actionButton.setText(actionText);
    }

    public void setActionMnemonic(String actionMnemonic) {
        // Only the first character of the argument becomes the mnemonic, and an empty string makes
        // charAt throw.
        char _c = actionMnemonic.charAt(0);
        actionButton.setMnemonic(_c);
    }

    public JButton getCancel() {
        return cancelButton;
    }

}
