package com.ralnoro.services.information;

/**
 * The kinds of folder that a server keeps for each user.
 */
public class UserFolderType {

	/** The user's own folder, "My Folder". */
	public static final String MYFOLDER = "My Folder";

	private UserFolderType() {
	}
}
