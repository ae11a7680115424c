package com.ralnoro.commands.remotefileselector.ifileservice;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

/**
 * Deletes the entry of the given (model) row from the workspace server; a refusal (e.g. a folder
 * that is not empty) throws IllegalArgumentException with the server's message.
 */
public class DeleteCommand extends IFileCommand {
	public static final String RB_KEY = "DeleteCommand.";

	private SortableTableModelAdapter tableModel;
	private int index = -1;

	public DeleteCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		if (tableModel == null || index < 0) {
			return;
		}
		RemoteFileServerModelInterface remoteModel = (RemoteFileServerModelInterface) tableModel.getModel();
		RemoteFileMetadataInterface node = remoteModel.getNodeAt(index);
		try {
			fileService(remoteModel).DeleteFile(remoteModel.combineDirectoryPathAndFileName(remoteModel.getPath(), node.getName()));
		} catch (GenericError ge) {
			throw new IllegalArgumentException(ge.getMessage());
		}
		refreshed(remoteModel);
	}

	public void setTableModel(SortableTableModelAdapter tableModel) {
		this.tableModel = tableModel;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
