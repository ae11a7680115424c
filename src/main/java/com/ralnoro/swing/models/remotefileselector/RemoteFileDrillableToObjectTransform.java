/*
 * Maps a file metadata object to a one-letter kind code: drillable entries give FOLDER and all
 * others give FILE. Any other value, null included, gives null, and defaultInstance offers a
 * shared instance.
 */
package com.ralnoro.swing.models.remotefileselector;

import com.ralnoro.util.transforms.TransformInterface;

public class RemoteFileDrillableToObjectTransform implements TransformInterface {
	  static final String FOLDER = "A";
	  static final String FILE = "B";
	  
	  public static final RemoteFileDrillableToObjectTransform defaultInstance =
	        new RemoteFileDrillableToObjectTransform();
	  /**
	   * Transform object.
	   *
	   */
	  public Object transform(Object value) {
	    if (value instanceof RemoteFileMetadataInterface)
	        return ((RemoteFileMetadataInterface) value).isDrillable() ? FOLDER : FILE;
	    return null;
	  }

}
