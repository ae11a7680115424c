/*
 * Fills the model's paste buffer with the entries of the chosen view rows and sets the buffer's
 * command type to 1. No changed call is made, so the command reports no contents change.
 */
package com.ralnoro.commands.remotefileselector;

import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

/**
 * Puts the entries of the given (view) rows into the model's paste buffer, to be moved by the
 * next paste.
 */
public class CutCommand extends RemoteFileCommand {
	public static final String RB_KEY = "CutCommand.";

	private SortableTableModelAdapter tableModel;
	private int[] indices;

	public CutCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		if (tableModel == null || indices == null || indices.length == 0) {
			return;
		}
		RemoteFileServerModelInterface remoteModel = (RemoteFileServerModelInterface) tableModel.getModel();
		// Clearing first leaves only this cut in the buffer.
		remoteModel.clearPasteBuffer();
		for (int i = 0; i < indices.length; i++) {
			// indices are view rows of the sorted table, so each is converted to a model row
			// before its node is fetched.
			remoteModel.addToPasteBuffer(remoteModel.getNodeAt(tableModel.convertRowIndexToModel(indices[i])));
		}
		remoteModel.setPasteBufferCommandType(1);
	}

	public void setTableModel(SortableTableModelAdapter tableModel) {
		this.tableModel = tableModel;
	}

	public void setIndices(int[] indices) {
		this.indices = indices;
	}
}
