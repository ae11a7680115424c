/*
 * Renames one entry of the folder a remote file model shows, through that model's file service.
 * The caller sets the model, the row index and the new name, then calls execute. The old and new
 * paths are both built from the model's current path, so the entry changes only its name, never
 * its folder.
 */
package com.ralnoro.commands.remotefileselector.ifileservice;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

/**
 * Renames the entry of the given (model) row on the workspace server; a refused name throws
 * IllegalArgumentException with the server's message.
 */
public class RenameCommand extends IFileCommand {
	public static final String RB_KEY = "RenameCommand.";

	private RemoteFileServerModelInterface model;
	private int index = -1;
	private String newName;

	public RenameCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		// With no model, an index still at its initial -1, or no new name, execute returns without
		// doing anything.
		if (model == null || index < 0 || newName == null) {
			return;
		}
		RemoteFileMetadataInterface node = model.getNodeAt(index);
		String folder = model.getPath();
		try {
			fileService(model).RenameFile(model.combineDirectoryPathAndFileName(folder, node.getName()),
					model.combineDirectoryPathAndFileName(folder, newName));
		} catch (GenericError ge) {
			throw new IllegalArgumentException(ge.getMessage());
		}
		refreshed(model);
	}

	public void setModel(RemoteFileServerModelInterface model) {
		this.model = model;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}
