package com.ralnoro.swing.models.remotefileselector2;

/**
 * A Remote File Model can optionally implement this interface to allow folders to be added.
 */
public interface AddFolderInterface {

	/**
	 *  Return true if one or more sub folders of the location has a name equal to subFolderName.
	 * 
	 */
	public boolean isExistingSubFolder(String location, String subFolderName);
	
	/**
	 * Add a new folder with the folderName name
	 * to the location and return the RemoteFileMetadataInterface folder node associated with the newly created folder.
     *
     * If a folder already exists with this name,
     * a new name should be created containing the original name followed by a space and an
     * index number.
	 */
	public RemoteFileMetadataInterface addFolder(String location, String folderName);

	/**
	 * Rename an existing folder the newName name.
	 *
	 */
	public void renameFolder(RemoteFileMetadataInterface folderToBeRenamed, String newName);

}
