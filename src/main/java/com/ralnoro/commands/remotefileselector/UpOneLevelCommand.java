/*
 * Moves the selector view to a path taken from the model's split of its current path, using
 * element 1 of the result, and reports a contents change naming that path. A missing model or
 * component, or a model whose upward path is restricted, leaves execute doing nothing.
 */
package com.ralnoro.commands.remotefileselector;

import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponentInterface;

/**
 * Moves the view to the folder holding the current one.
 */
public class UpOneLevelCommand extends RemoteFileCommand {
	public static final String RB_KEY = "UpOneLevelCommand.";

	private RemoteFileServerModelInterface model;
	private RemoteFileComponentInterface component;

	public UpOneLevelCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		if (model == null || component == null || model.isUpwardPathRestricted()) {
			return;
		}
		String parent = model.splitDirectoryPathAndFileName(model.getPath())[1];
		component.setPath(parent);
		changed(model, parent);
	}

	public void setModel(RemoteFileServerModelInterface model) {
		this.model = model;
	}

	public void setComponent(RemoteFileComponentInterface component) {
		this.component = component;
	}
}
