package com.ralnoro.swing.visuals.remotefileselector2.actions;

import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.commands.remotefileselector2.DeleteCommand;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

/**
 * Deletes the selected item of the file table: the delete command gets the item's model row
 * (the selected view row converted through the sort adapter).
 */
public class DeleteAction extends SwingAction {

	public void actionPerformed(ActionEvent e) {
		Object table = getValue("table");
		Object tableModel = getValue("tableModel");
		if (table instanceof JTable && tableModel instanceof SortableTableModelAdapter && getCommand() instanceof DeleteCommand) {
			int row = ((JTable) table).getSelectedRow();
			if (row < 0) {
				return;
			}
			((DeleteCommand) getCommand()).setIndex(((SortableTableModelAdapter) tableModel).convertRowIndexToModel(row));
		}
		super.actionPerformed(e);
	}
}
