package com.ralnoro.actionprovider.support.remotefileselector;

/**
 * The action types of the first-generation remote file selector.
 */
public interface RemoteFileActionTypeKeysInterface {
	public static final String OPEN_FOLDER_ACTION = "OPEN_FOLDER_ACTION";
	public static final String UP_ONE_LEVEL_ACTION = "UP_ONE_LEVEL_ACTION";
	public static final String START_SEARCH_ACTION = "START_SEARCH_ACTION";
}
