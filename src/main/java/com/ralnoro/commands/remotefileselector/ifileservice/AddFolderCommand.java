package com.ralnoro.commands.remotefileselector.ifileservice;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.visuals.remotefileselector.RB;

import java.util.List;

/**
 * Makes a folder in the current folder of the workspace server: the first run makes it under a
 * new name ("New Folder", "New Folder (2)" ...), the next run gives it the name set by setNewName.
 * A refused name throws IllegalArgumentException with the server's message.
 */
public class AddFolderCommand extends IFileCommand {
	public static final String RB_KEY = "AddFolderCommand.";

	private RemoteFileServerModelInterface model;
	private String newName;
	private String createdName;
	private String createdIn;
	private boolean renameFlag;

	public AddFolderCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		if (model == null) {
			return;
		}
		try {
			if (!renameFlag) {
				createdIn = model.getPath();
				createdName = uniqueName(model.getCacheModel().readFromCacheModel(createdIn));
				fileService(model).MakeDirectory(createdIn, createdName);
				renameFlag = true;
			} else {
				renameFlag = false;
				if (newName != null && !newName.equals(createdName)) {
					fileService(model).RenameFile(model.combineDirectoryPathAndFileName(createdIn, createdName),
							model.combineDirectoryPathAndFileName(createdIn, newName));
				}
			}
		} catch (GenericError ge) {
			throw new IllegalArgumentException(ge.getMessage());
		}
		refreshed(model);
	}

	private static String uniqueName(List entries) {
		String base = RB.getStringResource(RB_KEY, "newFolder.txt");
		String name = base;
		for (int n = 2; contains(entries, name); n++) {
			name = base + " (" + n + ")";
		}
		return name;
	}

	private static boolean contains(List entries, String name) {
		for (int i = 0; i < entries.size(); i++) {
			if (name.equals(((RemoteFileMetadataInterface) entries.get(i)).getName())) {
				return true;
			}
		}
		return false;
	}

	public void setModel(RemoteFileServerModelInterface model) {
		this.model = model;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}
