package com.ralnoro.swing.models.remotefileselector2;

/**
 * Interface to include for models that support the paste file action <br>
 * 
 * 
 */
public interface PasteFileInterface {
	/**
	 * Performs the paste file action
	 * 
	 * @param metaData metadata of the item to be moved
	 */
	public void moveItem(RemoteFileMetadataInterface metaData);


}
