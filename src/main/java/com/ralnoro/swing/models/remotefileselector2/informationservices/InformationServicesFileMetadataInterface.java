package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadata2Interface;

/**
 * Interface in addition to the RemoteFileMetadata2Interface functionality that
 * is common to all types of IS file based resources. This includes the ability
 * to determine if this item is a repository, or one of the many file types
 * supported by the Information Services
 */
public interface InformationServicesFileMetadataInterface extends RemoteFileMetadata2Interface {
	/**
	 * Returns whether this file metadata represents a repository.
	 * 
	 * @return true if this Object represents a repository
	 */
	boolean isRepository();

	/**
	 * Returns the object type that can be used to set a filter.
	 * 
	 * @return the type of the underlying item.
	 */
	String getType();
}
