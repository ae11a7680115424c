package com.ralnoro.swing.models.remotefileselector2;

/**
 * A Remote File Model can optionally implement this interface to allow a file to be deleted.
 */
public interface DeleteFileInterface {

	/**
	 * Deletes a file/folder from the underlying data structure appropriately.
	 *  
	 */
	public void deleteItem(RemoteFileMetadataInterface itemToDelete);
}
