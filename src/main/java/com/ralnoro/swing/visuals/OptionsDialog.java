/*
 * A JDialog whose content pane holds the main panel in the centre and a flow row of buttons,
 * chosen by bit flags, at the bottom. The buttons, the Escape key and the window's close box all
 * route into ok, cancel, apply and showHelp. ok applies through the PanelInterface and closes only
 * when the panel then reports valid contents. cancel tells the panel onCancel, and both paths end
 * in close, which calls onClose and then hides and disposes the dialog. cancelled is set to true
 * on each show, so wasCancelled is false only after a successful OK.
 */
package com.ralnoro.swing.visuals;

import com.ralnoro.swing.util.SASJavaHelp;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * A dialog with a main panel and a row of buttons (OK, Cancel, Apply, Help as the button flags
 * say). OK applies the panel's contents and closes if the panel then says they are valid;
 * Cancel, Escape and closing the window cancel. wasCancelled tells how the dialog was left.
 */
public class OptionsDialog extends JDialog
{
    /**
     * The flags are distinct bits so they combine with |; for example, OK_BUTTON | HELP_BUTTON is
     * 9 and shows OK and Help.
     */
    public static final int OK_BUTTON = 1;
    public static final int CANCEL_BUTTON = 2;
    public static final int APPLY_BUTTON = 4;
    public static final int HELP_BUTTON = 8;

    private JPanel mainPanel;
    private JPanel buttonPanel;
    private PanelInterface panel;
    private SASJavaHelp help;
    /**
     * This stays true unless the last showing ended through ok, so closing the dialog any other
     * way reports it as cancelled.
     */
    private boolean cancelled = true;
    private JButton okButton;

    public OptionsDialog(Dialog owner, String title, boolean modal)
    {
        this(owner, title, modal, OK_BUTTON | CANCEL_BUTTON, SwingConstants.RIGHT, null);
    }

    public OptionsDialog(Frame owner, String title, boolean modal)
    {
        this(owner, title, modal, OK_BUTTON | CANCEL_BUTTON, SwingConstants.RIGHT, null);
    }

    /**
     * @param buttons the buttons to show (OK_BUTTON, CANCEL_BUTTON, APPLY_BUTTON, HELP_BUTTON)
     * @param buttonAlignment where the buttons sit (SwingConstants LEFT, CENTER or RIGHT)
     * @param help the help the Help button shows, may be null
     */
    public OptionsDialog(Dialog owner, String title, boolean modal, int buttons, int buttonAlignment, SASJavaHelp help)
    {
        super(owner, title, modal);
        init(buttons, buttonAlignment, help);
    }

    public OptionsDialog(Frame owner, String title, boolean modal, int buttons, int buttonAlignment, SASJavaHelp help)
    {
        super(owner, title, modal);
        init(buttons, buttonAlignment, help);
    }

    private void init(int buttons, int buttonAlignment, SASJavaHelp help)
    {
        this.help = help;
        // The window does not hide itself on close, so the close box goes through cancel and the
        // panel still gets onCancel and onClose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                cancel();
            }
        });

        mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        // Any alignment other than LEFT or CENTER, RIGHT included, gives trailing buttons.
        int align = buttonAlignment == SwingConstants.LEFT ? FlowLayout.LEADING
                  : buttonAlignment == SwingConstants.CENTER ? FlowLayout.CENTER : FlowLayout.TRAILING;
        buttonPanel = new JPanel(new FlowLayout(align, 5, 5));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));

        // Buttons are always added in the order OK, Cancel, Apply, Help, whatever order the flags
        // are written in.
        if ((buttons & OK_BUTTON) != 0)
        {
            okButton = new JButton(new AbstractAction(getText("ok"))
            {
                public void actionPerformed(ActionEvent e)
                {
                    ok();
                }
            });
            buttonPanel.add(okButton);
            // As the root pane's default button, OK is triggered by Enter when the focused
            // component does not use that key itself.
            getRootPane().setDefaultButton(okButton);
        }
        if ((buttons & CANCEL_BUTTON) != 0)
        {
            buttonPanel.add(new JButton(new AbstractAction(getText("cancel"))
            {
                public void actionPerformed(ActionEvent e)
                {
                    cancel();
                }
            }));
        }
        if ((buttons & APPLY_BUTTON) != 0)
        {
            buttonPanel.add(new JButton(new AbstractAction(getText("apply"))
            {
                public void actionPerformed(ActionEvent e)
                {
                    apply();
                }
            }));
        }
        if ((buttons & HELP_BUTTON) != 0)
        {
            buttonPanel.add(new JButton(new AbstractAction(getText("help"))
            {
                public void actionPerformed(ActionEvent e)
                {
                    showHelp();
                }
            }));
        }

        // WHEN_IN_FOCUSED_WINDOW makes Escape cancel whichever component in the dialog has the
        // focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
        getRootPane().getActionMap().put("cancel", new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancel();
            }
        });

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    private String getText(String key)
    {
        try
        {
            // Labels come from this class's resource bundle in the dialog's locale; a missing
            // bundle or key shows the key itself, such as "ok".
            return ResourceBundle.getBundle("com.ralnoro.swing.visuals.OptionsDialog", getLocale()).getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    /**
     * The panel that holds the dialog's contents.
     */
    public JPanel getMainPanel()
    {
        return mainPanel;
    }

    /**
     * Shows the panel as the dialog's contents.
     */
    public void setPanel(PanelInterface panel)
    {
        this.panel = panel;
        // Earlier contents are removed so only one panel is shown. The panel's dialog title is
        // used only if the dialog has no title yet.
        mainPanel.removeAll();
        mainPanel.setLayout(new BorderLayout());
        if (panel != null)
        {
            mainPanel.add(panel.getPanel(), BorderLayout.CENTER);
            if (getTitle() == null || getTitle().length() == 0)
                setTitle(panel.getDialogTitle());
        }
        mainPanel.revalidate();
    }

    public PanelInterface getPanel()
    {
        return panel;
    }

    public boolean wasCancelled()
    {
        return cancelled;
    }

    protected JButton getOkButton()
    {
        return okButton;
    }

    /**
     * Applies the panel's contents; returns whether the panel then says they are valid (a panel
     * may check them in onApply).
     */
    protected boolean apply()
    {
        if (panel != null)
        {
            panel.onApply();
            return panel.isContentsValid();
        }
        // With no panel, apply and so OK always succeed.
        return true;
    }

    protected void ok()
    {
        // If the panel reports invalid contents, the dialog stays open and cancelled stays true.
        if (apply())
        {
            cancelled = false;
            close();
        }
    }

    protected void cancel()
    {
        cancelled = true;
        if (panel != null)
            panel.onCancel();
        close();
    }

    private void close()
    {
        // On OK, onClose follows onApply; on cancel, it follows onCancel.
        if (panel != null)
            panel.onClose();
        setVisible(false);
        dispose();
    }

    protected void showHelp()
    {
        if (help == null || panel == null)
            return;
        // Only a PanelInterfaceV2 names a product; other panels pass null, so SASJavaHelp falls
        // back to its own product.
        String product = panel instanceof PanelInterfaceV2 ? ((PanelInterfaceV2) panel).getHelpProduct() : null;
        help.showHelp(this, product, panel.getHelpID());
    }

    public void setVisible(boolean visible)
    {
        // Reset on every show, so a reused dialog does not report an earlier OK.
        if (visible)
            cancelled = true;
        super.setVisible(visible);
    }
}
