package com.ralnoro.report.repository.visuals;

import javax.swing.JTabbedPane;

/**
 * The tabbed pane of the repository dialogs: each tab is chosen with Alt and its mnemonic.
 */
class MnemonicTabbedPane extends JTabbedPane
{
    public void setMnemonicAt(int tabIndex, char mnemonic)
    {
        setMnemonicAt(tabIndex, (int) Character.toUpperCase(mnemonic));
    }
}
