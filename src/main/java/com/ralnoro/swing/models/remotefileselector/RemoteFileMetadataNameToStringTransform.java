package com.ralnoro.swing.models.remotefileselector;

import com.ralnoro.util.transforms.TransformInterface;

public class RemoteFileMetadataNameToStringTransform  implements TransformInterface {
  /** Default instance. */
  public static final RemoteFileMetadataNameToStringTransform defaultInstance =
      new RemoteFileMetadataNameToStringTransform();

  /**
   * Transform object.
   *
   * @param value
   *          if value is a RemoteFileMetadataInterface, return its name; if not return null.
   */
  public Object transform(Object value) {
    // Null fails the instanceof test too, so it yields null rather than throwing.
    if (value instanceof RemoteFileMetadataInterface)
        return ((RemoteFileMetadataInterface)value).getName();
    return null;
  }
}
