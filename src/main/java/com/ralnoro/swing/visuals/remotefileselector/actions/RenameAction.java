package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.visuals.remotefileselector.RB;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Renames the entry selected in the table: asks for the new name, gives the rename command
 * (workspace or information services) the model, the model row and the name; the information
 * services entry takes the new name in the model too. A refusal is shown to the user.
 */
public class RenameAction extends SwingAction {
	private static final String RB_KEY = "RenameCommand.";

	public void actionPerformed(ActionEvent e) {
		int row = TableRow.selectedModelRow(this);
		if (row < 0) {
			return;
		}
		Component table = (Component) getValue("table");
		RemoteFileServerModelInterface model = (RemoteFileServerModelInterface) ((com.ralnoro.swing.models.SortableTableModelAdapter) ((JTable) table).getModel()).getModel();
		RemoteFileMetadataInterface node = model.getNodeAt(row);
		String newName = (String) JOptionPane.showInputDialog(table, RB.getStringResource(RB_KEY, "newName.txt"),
				RB.getStringResource(RB_KEY, "renameToolText.txt"), JOptionPane.PLAIN_MESSAGE, null, null, node.getName());
		if (newName == null || newName.trim().length() == 0 || newName.equals(node.getName())) {
			return;
		}
		if (getCommand() instanceof com.ralnoro.commands.remotefileselector.ifileservice.RenameCommand) {
			com.ralnoro.commands.remotefileselector.ifileservice.RenameCommand command = (com.ralnoro.commands.remotefileselector.ifileservice.RenameCommand) getCommand();
			command.setModel(model);
			command.setIndex(row);
			command.setNewName(newName.trim());
		} else if (getCommand() instanceof com.ralnoro.commands.remotefileselector.informationservices.RenameCommand) {
			com.ralnoro.commands.remotefileselector.informationservices.RenameCommand command = (com.ralnoro.commands.remotefileselector.informationservices.RenameCommand) getCommand();
			command.setModel(model);
			command.setIndex(row);
			command.setNewName(newName.trim());
			model.setValueAt(newName.trim(), row, 0);
		}
		try {
			super.actionPerformed(e);
		} catch (IllegalArgumentException iae) {
			JOptionPane.showMessageDialog(table, iae.getMessage());
		}
	}
}
