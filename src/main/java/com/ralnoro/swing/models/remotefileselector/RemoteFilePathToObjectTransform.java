package com.ralnoro.swing.models.remotefileselector;

import com.ralnoro.util.transforms.TransformInterface;

public class RemoteFilePathToObjectTransform implements TransformInterface {
	
	  public static final RemoteFilePathToObjectTransform defaultInstance =
	        new RemoteFilePathToObjectTransform();
	  /**
	   * Transform object.
	   *
	   * @param value
	   *          if value is a RemoteFileMetadataInterface, return its path; if not return "".
	   */
	  public Object transform(Object value) {
	    if (value instanceof RemoteFileMetadataInterface)
	        return ((RemoteFileMetadataInterface) value).getPath();
	    // Unlike the name transform, null or non-metadata input gives an empty string, not null.
	    return "";
	  }

}
