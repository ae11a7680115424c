package com.ralnoro.swing.models.remotefileselector2;

/**
 * Interface to include for models that support the rename file action <br>
 * 
 * 
 */
public interface RenameFileInterface {
	/**
	 * Performs the rename file action
	 * 
	 * @param metaData metadata of the node to be renamed
	 * @param newName the new name for the remote node
	 */
	public void renameItem(final RemoteFileMetadataInterface metaData, final String newName);
	
	/**
	 * Checks to see if the <code>name</code> parameter is a duplicate for the filename/dirname
	 * that exists in the <code>parentPath</code> 
	 * 
	 * @param name the new name for the remote node
	 * @param parentPath path which the new name should be compared
	 *
	 * @return boolean true or false indicating if filename is duplicate
	 */
	public boolean isExistingSubFolder(final String name,  final String parentPath);
	
    /**
     * Checks to see if the <code>dataObject</code> parameter is a duplicate for the
     * filename that exists in the <code>parentPath</code>
     * 
     * @param dataObject type of data object
     * @param parentPath path which the new name should be compared
     * 
     * @return boolean true or false indicating if filename is duplicate
     */
    public boolean isExistingFileItem(final String dataObject, final String parentPath);
}
