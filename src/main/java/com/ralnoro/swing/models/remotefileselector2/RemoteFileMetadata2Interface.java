package com.ralnoro.swing.models.remotefileselector2;

/**
 * Interface for metadata objects in connected and disconnected file models.
 * ONLY call setter methods on metadata objects created to represent nodes which 
 * DO NOT EXIST ON THE SERVER.
 * You are NOT allowed to set name or location on other RemoteFileMetadata objects
 * and will get an IllegalStateException if you attempt to.
 * 
 * 
 */
public interface  RemoteFileMetadata2Interface extends RemoteFileMetadataInterface {
	
	/**
	 * Modify the name of this metadata object.  
	 * Only objects created for nodes that do not yet exist on the server may use this.
	 * 
	 * @param name new name for this remote resource
	 * @throws IllegalStateException if name cannot be modified on this metadata object
	 */
	public void setName(final String name);   
}
