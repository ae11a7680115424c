package com.ralnoro.commands.remotefileselector;

import com.ralnoro.swing.models.remotefileselector.RemoteFileServiceModelInterface;
import com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponentInterface;
import com.ralnoro.swing.visuals.remotefileselector.RemoteFileSearchPanel;
import com.ralnoro.swing.visuals.util.Util;

import java.util.List;

/**
 * Opens the search panel in a dialog, starting at the current path; when the user chose found
 * entries, the view moves to the folder of the first.
 */
public class FindCommand extends RemoteFileCommand {
	public static final String RB_KEY = "FindCommand.";

	private RemoteFileComponentInterface component;
	private RemoteFileSearchPanel searchPanel;
	private RemoteFileServiceModelInterface serviceModel;
	private String path;

	public FindCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		if (searchPanel == null || component == null) {
			return;
		}
		searchPanel.setCurrentPath(path != null ? path : "");
		List chosen = RemoteFileSearchPanel.showDialog(Util.getParentFrame(component.getViewComponent()), path, searchPanel);
		if (chosen.isEmpty() || serviceModel == null) {
			return;
		}
		String folder = serviceModel.getDirectoryPath((String) chosen.get(0));
		component.setPath(folder);
		changed(serviceModel, folder);
	}

	public void setComponent(RemoteFileComponentInterface component) {
		this.component = component;
	}

	public void setSearchPanel(RemoteFileSearchPanel searchPanel) {
		this.searchPanel = searchPanel;
	}

	public void setServiceModel(RemoteFileServiceModelInterface serviceModel) {
		this.serviceModel = serviceModel;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
