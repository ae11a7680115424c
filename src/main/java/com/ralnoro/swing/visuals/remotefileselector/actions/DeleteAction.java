package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.SwingAction;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Deletes the entry selected in the table: the delete command (workspace or information
 * services) gets its model row. A refusal is shown to the user.
 */
public class DeleteAction extends SwingAction {
	public void actionPerformed(ActionEvent e) {
		int row = TableRow.selectedModelRow(this);
		if (row < 0) {
			return;
		}
		if (getCommand() instanceof com.ralnoro.commands.remotefileselector.ifileservice.DeleteCommand) {
			((com.ralnoro.commands.remotefileselector.ifileservice.DeleteCommand) getCommand()).setIndex(row);
		} else if (getCommand() instanceof com.ralnoro.commands.remotefileselector.informationservices.DeleteCommand) {
			((com.ralnoro.commands.remotefileselector.informationservices.DeleteCommand) getCommand()).setIndex(row);
		}
		try {
			super.actionPerformed(e);
		} catch (IllegalArgumentException iae) {
			JOptionPane.showMessageDialog((Component) getValue("table"), iae.getMessage());
		}
	}
}
