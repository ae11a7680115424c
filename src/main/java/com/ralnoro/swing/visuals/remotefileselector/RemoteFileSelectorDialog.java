package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.swing.visuals.util.Util;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * The RemoteFileSelectorDialog is a class which extends JDialog. This dialog
 * contains the given BaseRemoteFileSelectorPanel. The user only needs to instantiate
 * this class and the requisite selector panel. 
 * <code>
 * Frame f = null;
 * <BR>
 * String titleOfDialog = "Select or Save a File";
 * <BR>
 * boolean modal = true;
 * <BR>
 * RemoteFileSelectorDialog remoteDialog = new RemoteFileSelectorDialog(f, titleOfDialog, modal, typeOfDialog, remotePanel);
 * <BR>
 * </code>
 *
 */
@SuppressWarnings("serial")
public class RemoteFileSelectorDialog extends JDialog implements ActionListener {

	private static final String RB_KEY = "RemoteFileSelector."; //$NON-NLS-1$
	private int currentDialogType;
	private String dialogTypeString;
	private BaseRemoteFileSelectorPanel compositePanel;

	private static boolean cancelled;
	/**
	 * Button for invoking default action.
	 */
	private JButton actionButton;

	/**
	 * Button for closing the browser.
	 */
	private JButton cancelButton;

	/**
	 *
	 * @param parent The Frame which is the parent of this dialog.
	 * @param titleOfDialog  The title of this dialog window.
	 * @param modal  A boolean which specifies whether this is a modal dialog or
	 *               not.
	 * @param typeOfDialog An integer which specifies whether this 
	 *                     dialog will be used as an "Open" (any other value),
	 *                     "Save" (1) or "Select" (2) dialog.
	 * @param selectorPanel The selector panel which is contained
	 *                      within this dialog.
	 */
	public RemoteFileSelectorDialog(Frame parent, String titleOfDialog, boolean modal,int typeOfDialog,
	                                BaseRemoteFileSelectorPanel selectorPanel){
		// The dialog is created with the caller's modality, so for a modal dialog showing it
		// blocks until a button disposes it.
		super(parent, titleOfDialog, modal);
		// Type 1 labels the action button Save and type 2 labels it OK. Every other value,
		// including 0 and negatives, falls back to Open.
		if (typeOfDialog == 1){
			dialogTypeString = RB.getStringResource(RB_KEY, "saveText.txt"); //$NON-NLS-1$
		} else if (typeOfDialog == 2){
			dialogTypeString = RB.getStringResource(RB_KEY, "OKText.txt"); //$NON-NLS-1$
		} else {
			dialogTypeString = RB.getStringResource(RB_KEY,  "openText.txt"); //$NON-NLS-1$
		}
		Container contentPane = getContentPane();
		compositePanel = selectorPanel;

		// The panel gets the raw type number, not the chosen label.
		compositePanel.setDialogType(typeOfDialog);
		compositePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contentPane.add(compositePanel);
		currentDialogType = typeOfDialog;
		actionButton = new JButton(dialogTypeString);
		actionButton.setToolTipText(RB.getStringResource(RB_KEY, "ActionTip.txt")); //$NON-NLS-1$
		actionButton.addActionListener(this);
		cancelButton = new JButton(RB.getStringResource(RB_KEY, "Cancel.txt")); //$NON-NLS-1$
		cancelButton.setToolTipText(RB.getStringResource(RB_KEY, "CancelTip.txt")); //$NON-NLS-1$
		cancelButton.addActionListener(this);
		// The two buttons are placed only when the panel has a file panel. Otherwise the dialog
		// puts them nowhere.
		if (compositePanel.filePanel!=null)
			compositePanel.filePanel.addActionButtons(actionButton,cancelButton);
		// Pack runs before positioning so that centring uses the final dialog size.
		pack();
		if (parent != null){
			Util.centerOverWindow(this,parent);
		} else {
			// With no parent, this centres the dialog on the screen.
			setLocationRelativeTo(parent);
		}
		// Pressing Enter fires the action button, which records a result that is not cancelled.
		getRootPane().setDefaultButton(actionButton);
	}

	/* This method is used when a button is pushed.
	 */
	public void actionPerformed(ActionEvent e){
		// Each button stores the outcome on the panel before disposing. After a modal show
		// returns, the caller reads the result from the panel.
		if (e.getSource() == actionButton){
			compositePanel.setCancelled(false);
			dispose();
		} else  if (e.getSource() == cancelButton){
			compositePanel.setCancelled(true);
			dispose();
		}
	}
}
