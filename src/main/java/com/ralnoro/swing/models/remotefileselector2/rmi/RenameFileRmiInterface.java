package com.ralnoro.swing.models.remotefileselector2.rmi;

/**
 * A model that renames an item by its row, so a client can rename without sending the item's
 * metadata to the server.
 */
public interface RenameFileRmiInterface {

	/**
	 * Renames the item of a row; -1 renames the last row.
	 */
	public void renameItem(int rowIndex, String newItemName);
}
