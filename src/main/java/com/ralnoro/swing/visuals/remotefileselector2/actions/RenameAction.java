/*
 * Drives the rename command from the file table. It reads the single selected view row, converts
 * it to the model row through the sort adapter, and looks up the item there to show its current
 * name as the prompt's default. Before the command runs, it gets the model row, the old name and
 * the trimmed new name. An IllegalArgumentException from the command has its message shown in a
 * dialog.
 */
package com.ralnoro.swing.visuals.remotefileselector2.actions;

import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.rmi.RenameCommand;
import com.ralnoro.swing.visuals.remotefileselector2.RB;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Renames the selected item of the file table: asks for the new name and gives the rename
 * command the item's model row and the name. A refused name is shown to the user.
 */
public class RenameAction extends SwingAction {

	private static final String RB_KEY = "RenameCommand.";

	public void actionPerformed(ActionEvent e) {
		Object table = getValue("table");
		Object tableModel = getValue("tableModel");
		// Without a table, a sort adapter and a rename command, the plain action runs with nothing
		// set.
		if (!(table instanceof JTable) || !(tableModel instanceof SortableTableModelAdapter) || !(getCommand() instanceof RenameCommand)) {
			super.actionPerformed(e);
			return;
		}
		JTable view = (JTable) table;
		SortableTableModelAdapter sortModel = (SortableTableModelAdapter) tableModel;
		int row = view.getSelectedRow();
		if (row < 0) {
			return;
		}
		// Once the table is sorted, the view row differs from the model row, so the command must
		// use the model row.
		int modelRow = sortModel.convertRowIndexToModel(row);
		RemoteFileMetadataInterface node = ((BaseRemoteFileModelInterface) sortModel.getModel()).getNodeAt(modelRow);
		if (node == null) {
			return;
		}
		String newName = (String) JOptionPane.showInputDialog(view, RB.getStringResource(RB_KEY, "newName.txt"),
				RB.getStringResource(RB_KEY, "title.txt"), JOptionPane.PLAIN_MESSAGE, null, null, node.getName());
		// Cancel, a blank name or the unchanged name ends the action without running the command.
		if (newName == null || newName.trim().length() == 0 || newName.equals(node.getName())) {
			return;
		}
		RenameCommand command = (RenameCommand) getCommand();
		command.setIndex(modelRow);
		command.setOldName(node.getName());
		command.setNewName(newName.trim());
		try {
			super.actionPerformed(e);
		} catch (IllegalArgumentException iae) {
			JOptionPane.showMessageDialog(view, iae.getMessage());
		}
	}
}
