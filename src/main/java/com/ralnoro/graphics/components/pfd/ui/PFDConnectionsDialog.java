package com.ralnoro.graphics.components.pfd.ui;

import com.ralnoro.graphics.components.pfd.PFDAbstractNode;
import com.ralnoro.graphics.components.pfd.PFDView;
import com.ralnoro.swing.util.SASJavaHelp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;

import javax.swing.JDialog;

/**
* A dialog used for showing node connections. The title of the dialog is
* built from a resource format and the source node's name. This class wraps
* an instance of {@link PFDNodeConnectionsPanel} and provides a
* software-defined title to the dialog that reflects the source node set.
*/
public class PFDConnectionsDialog extends JDialog implements PropertyChangeListener {
    private static final String RB_KEY = "PFDConnectionsDialog.";
    private static final String titleFormat = RB.getStringResource(RB_KEY, "title.fmt");

    private PFDView view;
    private PFDAbstractNode connectionNode;
    private PFDNodeConnectionsPanel connectionsPanel;
    private boolean firstTime = true;

    public PFDConnectionsDialog(PFDView view) {
        // The owner is the view's frame, or the shared frame of option panes when the view sits in a dialog.
        super((Frame) PFDDialogUtil.getWindowForComponent(view), null /* title */, true /* modal */);

        this.view = view;
        init();
    }

    private void init() {
        setComponentOrientation(view.getComponentOrientation());

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        connectionsPanel = new PFDNodeConnectionsPanel(view);

        contentPane.add(connectionsPanel, BorderLayout.CENTER);

        setLocationRelativeTo(view);

        // Only "closeValue" changes reach propertyChange.
        connectionsPanel.addPropertyChangeListener("closeValue", this);
        addWindowListener(new ConnectionsWindowAdapter());
    }

    private void initTitle() {
        if (connectionNode == null) {
            setTitle(null);
        } else {
            MessageFormat message = new MessageFormat(titleFormat);
            // The format's {0} placeholder receives the node name.
            String title = message.format(new Object[]{PFDDialogUtil.getNodeName(connectionNode)});
            setTitle(title);
        }
    }

    public void setVisible(boolean visible) {
        if (visible) {
            // Title and panel are refreshed on every show, so a node set while hidden takes effect
            // here.
            initFromSource();
        } else {
            // Only the panel forgets the node; connectionNode is kept for the next show.
            connectionsPanel.setConnectionNode(null);
        }
        super.setVisible(visible);
    }

    /**
     * Initialize the contents of the dialog so when visible things are ready for use.
     */
    private void initFromSource() {
        initTitle();
        connectionsPanel.setConnectionNode(connectionNode);

        // Packed only on the first show, so a size the user chose survives later shows.
        if (firstTime) {
            pack();

            firstTime = false;
        }
    }

    /**
     * Takes effect on the next setVisible(true).
     */
    public void setConnectionNode(PFDAbstractNode connectionNode) {
        this.connectionNode = connectionNode;
    }

    public PFDAbstractNode getConnectionNode() {
        return connectionNode;
    }

    /**
     * Sets the SAS Java Help tool used by this window. It is also used to associate calls
     * that can activate and specify files for use by the help tool.
     * Set to null if there is no help tool.
     */
    public void setSASJavaHelp(SASJavaHelp help, String docProd, String id) {
        connectionsPanel.setSASJavaHelp(help, docProd, id);
	if (help != null) {
            help.setActivationWindow(this);
        }
    }

    /**
     * Hides the dialog when the panel reports a close value, restoring the
     * original links on cancel.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Compares by reference, so it matches only when the panel passes the same String
        // instance, such as the same interned literal.
        if (evt.getNewValue() == "valueUninitialized") {
            return;
        }

        // Restore links in case they were modified
        if (evt.getNewValue() == "valueCancel") {
            connectionsPanel.restoreOriginalLinks();
        }

        // Any other close value hides without restoring. Hiding also clears the panel's node.
        setVisible(false);
    }

    private class ConnectionsWindowAdapter extends WindowAdapter {
        public void windowClosing(WindowEvent we) {
            // Closing from the window frame is treated like cancel.
            connectionsPanel.restoreOriginalLinks();
        }
    }
}
