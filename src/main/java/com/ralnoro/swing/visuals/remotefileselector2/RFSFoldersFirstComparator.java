package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesFileMetadataInterface;

import java.util.Comparator;

/**
 * A comparator to sort RFS objects so that folders show up before files in the table even when there is an alphabetic sort or sort based on a different column.
 *  
 */
public class RFSFoldersFirstComparator implements Comparator {

  /**
   * compares two objects. Returns -1 if first object should appear before second object if folders are appearing first, 1 if the vice versa and 0 if the order
   * doesn't matter
   *  
   */
  public int compare(Object o1, Object o2) {
    int retVal = 0;
    // If either object is not file metadata, the result is 0, so such objects keep their relative
    // order.
    if (o1 instanceof InformationServicesFileMetadataInterface && o2 instanceof InformationServicesFileMetadataInterface) {
      InformationServicesFileMetadataInterface testObj1 = (InformationServicesFileMetadataInterface) o1;
      InformationServicesFileMetadataInterface testObj2 = (InformationServicesFileMetadataInterface) o2;
      // we want folders to always come first
      if ("My Folder".equals(testObj1.getType()))
        retVal = -1; // we always want my folder to be on top no matter the other folders
      else if ("My Folder".equals(testObj2.getType()))
        retVal = 1; // we always want my folder to be on top no matter the other folders
      else {
        // Folders come before files. Two folders or two files compare equal, so a stable sort
        // keeps the order set by the other column's sort.
        boolean testObj1_isFolder = testObj1.isFolder();
        if (testObj1_isFolder != testObj2.isFolder()) {
          retVal = testObj1_isFolder ? -1 : 1;
        } else {
          // order doesn't matter
          retVal = 0;
        }
      }
    }
    return retVal;
  }
}
