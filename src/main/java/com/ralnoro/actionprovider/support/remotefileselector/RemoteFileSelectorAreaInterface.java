package com.ralnoro.actionprovider.support.remotefileselector;

/**
 * The areas of the first-generation remote file selector that offer actions.
 */
public interface RemoteFileSelectorAreaInterface {
	/** The toolbar over the file view. */
	public static final String TOOLBAR_AREA = "TOOLBAR_AREA";
	/** Opening an entry of the view (double click). */
	public static final String DRILL_DOWN_AREA = "DRILL_DOWN_AREA";
	/** The file type combo box. */
	public static final String FILTER_TYPE_AREA = "FILTER_TYPE_AREA";
	/** The start button of the search panel. */
	public static final String SEARCH_BUTTON_AREA = "SEARCH_BUTTON_AREA";
}
