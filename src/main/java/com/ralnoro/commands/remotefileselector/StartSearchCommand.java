/*
 * Runs one search for the remote file selector. execute copies the stored settings into the search
 * model, then starts the search with the remote model and the action provider. It then reports a
 * contents change at the starting path, marked as a search. Settings left unset reach the search
 * model as null, or as false for recursion.
 */
package com.ralnoro.commands.remotefileselector;

import com.ralnoro.actionprovider.BaseActionProvider;
import com.ralnoro.swing.models.remotefileselector.RemoteFileSearchModelInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

import java.util.Date;

/**
 * Searches with the settings of the search panel: the search model gets the text, what to
 * search in, where to start, whether to go into subfolders and the date range, then lists what
 * it finds into the server model.
 */
public class StartSearchCommand extends RemoteFileCommand {
	public static final String RB_KEY = "StartSearchCommand.";

	private String searchText;
	/**
	 * Passed on as its toString text, or as null when unset.
	 */
	private Object searchContext;
	/**
	 * Only a String is used as the start. Anything else, including null, starts the search at the
	 * remote model's current path.
	 */
	private Object startingPath;
	private Boolean recursive;
	/**
	 * Must be a RemoteFileSearchModelInterface; any other value makes execute do nothing.
	 */
	private Object serviceModel;
	private RemoteFileServerModelInterface remoteModel;
	private Date startDateTime;
	private Date endDateTime;
	private BaseActionProvider actionProvider;

	public StartSearchCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		if (!(serviceModel instanceof RemoteFileSearchModelInterface) || remoteModel == null) {
			return;
		}
		RemoteFileSearchModelInterface searchModel = (RemoteFileSearchModelInterface) serviceModel;
		String start = startingPath instanceof String ? (String) startingPath : remoteModel.getPath();
		searchModel.setSearchText(searchText);
		searchModel.setSearchContext(searchContext != null ? searchContext.toString() : null);
		searchModel.setStartingLocation(start);
		// A null Boolean counts as not recursive.
		searchModel.setRecursive(recursive != null && recursive.booleanValue());
		searchModel.setDateRange(startDateTime, endDateTime);
		searchModel.startSearch(remoteModel, actionProvider);
		changed(remoteModel, start);
		// This must come after changed, because changed clears the event info and would drop the
		// flag.
		eventInfo.put("search", Boolean.TRUE);
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public void setSearchContext(Object searchContext) {
		this.searchContext = searchContext;
	}

	public void setStartingPath(Object startingPath) {
		this.startingPath = startingPath;
	}

	public void setRecursive(Boolean recursive) {
		this.recursive = recursive;
	}

	public void setServiceModel(Object serviceModel) {
		this.serviceModel = serviceModel;
	}

	public void setRemoteModel(RemoteFileServerModelInterface remoteModel) {
		this.remoteModel = remoteModel;
	}

	public void setStartDateTime(Date startDateTime) {
		this.startDateTime = startDateTime;
	}

	public void setEndDateTime(Date endDateTime) {
		this.endDateTime = endDateTime;
	}

	public void setActionProvider(BaseActionProvider actionProvider) {
		this.actionProvider = actionProvider;
	}
}
