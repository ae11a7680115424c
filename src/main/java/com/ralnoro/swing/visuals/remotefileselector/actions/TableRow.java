package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import javax.swing.JTable;

/**
 * The model row of the row selected in the table of an action's "table" value (-1 if none).
 */
class TableRow {
	static int selectedModelRow(BaseAction action) {
		Object table = action.getValue("table");
		if (!(table instanceof JTable) || !(((JTable) table).getModel() instanceof SortableTableModelAdapter)) {
			return -1;
		}
		int row = ((JTable) table).getSelectedRow();
		return row < 0 ? -1 : ((SortableTableModelAdapter) ((JTable) table).getModel()).convertRowIndexToModel(row);
	}
}
