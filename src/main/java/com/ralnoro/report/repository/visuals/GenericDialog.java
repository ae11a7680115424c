package com.ralnoro.report.repository.visuals;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;

/**
 * The base of the repository dialogs: a modal dialog over one GenericRepositoryAccess with an
 * action button (its text set by the subclass) and a Cancel button. The action button and
 * closing the window end the dialog through finish(); Cancel and closing mark it cancelled first.
 */
abstract class GenericDialog extends JDialog
{
    protected GenericRepositoryAccess repositoryAccess;

    private final GenericActions actions = new GenericActions("");
    private final DialogCloser closer = new DialogCloser(this);
    private boolean cancelled;

    protected GenericDialog(Frame owner, GenericRepositoryAccess repositoryAccess)
    {
        super(owner, true);
        init(repositoryAccess);
    }

    protected GenericDialog(Dialog owner, GenericRepositoryAccess repositoryAccess)
    {
        super(owner, true);
        init(repositoryAccess);
    }

    private void init(GenericRepositoryAccess access)
    {
        repositoryAccess = access;
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(closer);
        actions.getCancel().addActionListener(closer);
        actions.getStdAction().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                finish();
            }
        });
    }

    /** Adds a folder, by name and location, to what the dialog shows. */
    public abstract void addFolder(String folder, String folderLocation);

    public abstract void setDefaultFocusText(String fileName);

    public abstract String getDefaultFocusText();

    public abstract void setDefaultFocus();

    /** Ends the dialog: applies its work unless it was cancelled, then disposes it. */
    public abstract void finish();

    /** Cancel or the window's close box: the dialog ends without applying its work. */
    public void onCancel()
    {
        cancelled = true;
        finish();
    }

    public boolean wasCancelled()
    {
        return cancelled;
    }

    public void setBusyCursor(boolean busy)
    {
        setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
    }

    public JButton getStdButton()
    {
        return actions.getStdAction();
    }

    public JButton getCancelButton()
    {
        return actions.getCancel();
    }

    /** Sets the action button's text and, from the first character of mnemonic, its key. */
    public void setGenericAction(String actionText, String mnemonic)
    {
        actions.setGenericAction(actionText);
        actions.setActionMnemonic(mnemonic);
    }

    /** Gives a text field's scroll pane the dialogs' look: scroll bars only when needed. */
    public void setScrollPane(JScrollPane scrollPane)
    {
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBorder(BorderFactory.createEtchedBorder());
    }

    /** Lays out labels[i] beside values[i], one pair a row. */
    public void setLabelRows(JLabel[] labels, JLabel[] values, GridBagLayout gridbag, JPanel pane)
    {
        addRows(labels, values, gridbag, pane);
    }

    /** Lays out labels[i] beside the text area of fields[i], one pair a row. */
    public void setTextFieldRows(JLabel[] labels, JScrollPane[] fields, GridBagLayout gridbag, JPanel pane)
    {
        addRows(labels, fields, gridbag, pane);
    }

    private void addRows(JLabel[] labels, JComponent[] values, GridBagLayout gridbag, JPanel pane)
    {
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets = new Insets(4, 4, 4, 4);
        for (int i = 0; i < labels.length; i++)
        {
            c.gridwidth = GridBagConstraints.RELATIVE;
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0.0;
            add(gridbag, pane, labels[i], c);
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1.0;
            add(gridbag, pane, values[i], c);
        }
    }

    private static void add(GridBagLayout gridbag, JPanel pane, Component comp, GridBagConstraints c)
    {
        gridbag.setConstraints(comp, c);
        pane.add(comp);
    }

    /** Shows an error message box over the dialog. */
    public void showErrDialog(String message, String title)
    {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }
}
