/*
 * Opens the folder in the selected row of the selector's table. The row is mapped from view to
 * model, its node must be drillable, and the view moves to the current path joined with the node's
 * name. A wrong model type, a non-table view, no selection or a non-drillable node each end
 * execute with no contents change.
 */
package com.ralnoro.commands.remotefileselector;

import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponentInterface;

import javax.swing.JTable;

/**
 * Opens the folder selected in the table view: the view moves to it.
 */
public class OpenFolderCommand extends RemoteFileCommand {
	public static final String RB_KEY = "OpenFolderCommand.";

	private Object model;
	private RemoteFileComponentInterface component;

	public OpenFolderCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		if (!(model instanceof RemoteFileServerModelInterface) || component == null
				|| !(component.getViewComponent() instanceof JTable)) {
			return;
		}
		RemoteFileServerModelInterface remoteModel = (RemoteFileServerModelInterface) model;
		JTable table = (JTable) component.getViewComponent();
		int row = table.getSelectedRow();
		if (row < 0) {
			return;
		}
		// The table's model must be a SortableTableModelAdapter. The selected row is a view index
		// and has to be converted before the remote model is asked.
		int modelRow = ((SortableTableModelAdapter) table.getModel()).convertRowIndexToModel(row);
		RemoteFileMetadataInterface node = remoteModel.getNodeAt(modelRow);
		if (node == null || !node.isDrillable()) {
			return;
		}
		String newPath = remoteModel.combineDirectoryPathAndFileName(remoteModel.getPath(), node.getName());
		component.setPath(newPath);
		changed(remoteModel, newPath);
	}

	public void setModel(Object model) {
		this.model = model;
	}

	public void setComponent(RemoteFileComponentInterface component) {
		this.component = component;
	}
}
