package com.ralnoro.actionprovider.support.remotefileselector2;

/**
 * The action types of the remote file selector's toolbar and file type combo box.
 */
public interface RemoteFileActionTypeKeysInterface {
	public static final String UP_ONE_LEVEL_ACTION = "UP_ONE_LEVEL_ACTION";
	public static final String GO_BACK_ACTION = "GO_BACK_ACTION";
	public static final String ADD_FOLDER_ACTION = "ADD_FOLDER_ACTION";
	public static final String VIEW_SELECTION_ACTION = "VIEW_SELECTION_ACTION";
	public static final String FILTER_TYPE_ACTION = "FILTER_TYPE_ACTION";
}
