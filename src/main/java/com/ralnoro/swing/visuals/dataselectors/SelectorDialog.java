/*
 * Wraps a selector panel in a dialog with OK and Cancel buttons. showSelector fills the panel from
 * its command, then sizes the dialog, centres it on the owner and shows it. The OK button asks the
 * panel to apply its choice and closes the dialog only when that succeeds, recording the OK in a
 * flag that showSelector returns.
 */
package com.ralnoro.swing.visuals.dataselectors;

import com.ralnoro.storage.olap.OLAPException;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The dialog of a selector panel, with OK and Cancel.
 */
public class SelectorDialog extends JDialog
{
    private final BaseSwingSelectorPanel panel;
    /**
     * Set only by a successful OK and reset at each showSelector, so Cancel or closing the window
     * leaves it false.
     */
    private boolean ok;

    public SelectorDialog(Frame owner, BaseSwingSelectorPanel panel, boolean modal)
    {
        super(owner, panel.getTitle(), modal);
        this.panel = panel;
        panel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        getContentPane().add(panel, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton okButton = new JButton(RB.getStringResource("SelectorDialog.", "ok.txt"));
        JButton cancelButton = new JButton(RB.getStringResource("SelectorDialog.", "cancel.txt"));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Pressing Enter in the dialog presses OK.
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // A false result keeps the dialog open so the user can correct the choice.
                if (SelectorDialog.this.panel.applyToCommand())
                {
                    ok = true;
                    setVisible(false);
                }
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                setVisible(false);
            }
        });
    }

    public BaseSwingSelectorPanel getPanel()
    {
        return panel;
    }

    /**
     * Fills the panel from its command and shows the dialog; true if it was closed with OK.
     */
    public boolean showSelector()
    {
        ok = false;
        try
        {
            panel.initialize();
        }
        catch (OLAPException e)
        {
            JOptionPane.showMessageDialog(getOwner(), e.getMessage(), panel.getTitle(), JOptionPane.ERROR_MESSAGE);
            // The dialog is not shown when its panel cannot be filled.
            return false;
        }
        pack();
        setLocationRelativeTo(getOwner());
        // For a modal dialog this blocks until OK or Cancel hides it, so ok then tells which one
        // closed it.
        setVisible(true);
        return ok;
    }
}
