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
		// The folder comes from the chosen entry's own path (root folder, folders, name): the
		// repository part of a URL is left out, since the search model may not know its repository.
		String chosenPath = (String) chosen.get(0);
		int scheme = chosenPath.indexOf("//");
		if (scheme >= 0 && chosenPath.indexOf('/', scheme + 2) > 0) {
			chosenPath = chosenPath.substring(chosenPath.indexOf('/', scheme + 2) + 1);
		}
		String folder = serviceModel.getDirectoryPath(chosenPath);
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
