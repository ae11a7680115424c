package com.ralnoro.swing.models.remotefileselector2.ifileservice;

import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadata2Interface;

import java.util.Date;

/**
 * Metadata of one entry of a workspace file service listing.
 */
public interface IFileServiceFileMetadataInterface extends RemoteFileMetadata2Interface {

	/**
	 * Sets the full path of the entry (after a rename or move).
	 */
	public void setLocation(String path);

	public Date getModifiedDate();

	/**
	 * @return the file's type name as the file service lists it (its extension)
	 */
	public String getExtension();

	/**
	 * @return the size in bytes
	 */
	public int getSize();

	/**
	 * @return the engine that reads the file, if any
	 */
	public String getEngine();
}
