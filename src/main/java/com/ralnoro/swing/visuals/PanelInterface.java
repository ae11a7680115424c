package com.ralnoro.swing.visuals;

import javax.swing.JComponent;

/**
 * A panel shown in an options dialog or a tab: the dialog asks whether its contents are valid
 * before applying them, and tells it when it applies, cancels or closes.
 */
public interface PanelInterface
{
    public void onApply();

    public void onCancel();

    public void onClose();

    public String getDialogTitle();

    public String getTabTitle();

    public JComponent getPanel();

    public String getHelpID();

    public boolean isYesNo();

    public boolean isContentsValid();

    public void setContentsValid(boolean newValue);
}
