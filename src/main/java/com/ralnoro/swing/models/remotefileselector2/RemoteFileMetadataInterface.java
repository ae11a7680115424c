package com.ralnoro.swing.models.remotefileselector2;

import java.io.Serializable;

/**
 * Metadata of one remote file or folder as the selector models list it. Serializable, so a model
 * served over RMI can hand its nodes to the client.
 */
public interface RemoteFileMetadataInterface extends Serializable {

	/**
	 * @return the item's name (without the path)
	 */
	public String getName();

	/**
	 * @return the full path of the item
	 */
	public String getLocation();

	/**
	 * @return true if the item is a folder
	 */
	public boolean isFolder();
}
