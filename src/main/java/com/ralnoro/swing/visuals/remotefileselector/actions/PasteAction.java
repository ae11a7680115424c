package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.commands.remotefileselector.ifileservice.PasteCommand;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Pastes the cut entries into the folder selected in the table (or the current folder): the
 * paste command gets the selected model row. A refusal is shown to the user.
 */
public class PasteAction extends SwingAction {
	public void actionPerformed(ActionEvent e) {
		if (getCommand() instanceof PasteCommand) {
			((PasteCommand) getCommand()).setIndex(TableRow.selectedModelRow(this));
		}
		try {
			super.actionPerformed(e);
		} catch (IllegalArgumentException iae) {
			JOptionPane.showMessageDialog((Component) getValue("table"), iae.getMessage());
		}
	}
}
