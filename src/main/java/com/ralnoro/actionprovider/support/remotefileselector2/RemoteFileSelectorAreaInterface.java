package com.ralnoro.actionprovider.support.remotefileselector2;

/**
 * The areas of the remote file selector that offer actions.
 */
public interface RemoteFileSelectorAreaInterface {
	/** The toolbar over the file list. */
	public static final String TOOLBAR_AREA = "TOOLBAR_AREA";
	/** Opening an item of the file list (double-click or Enter). */
	public static final String DRILL_DOWN_AREA = "DRILL_DOWN_AREA";
	/** The file type combo box. */
	public static final String FILTER_TYPE_AREA = "FILTER_TYPE_AREA";
}
