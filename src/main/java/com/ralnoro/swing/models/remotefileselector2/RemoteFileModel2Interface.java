package com.ralnoro.swing.models.remotefileselector2;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * Abstracts a server file system for browsing folders and selecting files.
 *
 * 
 */
public interface RemoteFileModel2Interface extends RemoteFileNavigationModelInterface {

	/**
	 * Sets the list of filter values used to filter the listing of files
	 * 
	 * @param filterValues the new filter collection to be used
	 */
	public void setFilterValues(final List filterValues);
	
    /**
     * Adds a PropertyChangeListener to the listener list.
     *
     * @param listener  the PropertyChangeListener to be added
     */
    public void addPropertyChangeListener(final PropertyChangeListener listener);
	
	/**
	 * Determines whether a metadata object represents a navigation node whose children have
	 * been populated.
	 * 
	 * @param folderMetadata metadata that may represent a folder not yet populated
	 * 
	 * @return true if folderMetadata represents a folder whose entire children nodes have
	 * already been populated with their metadata
	 */
	public boolean isFolderPopulated(final RemoteFileMetadataInterface folderMetadata);
	
	/**
	 * Returns the location associated with the selected folder item
	 * 
	 * @param path full path to the selected folder item
	 * 
	 * @return the location associated with the selected folder item
	 */
	public String getLocationForFolderItem(final String path);
	
	/**
	 * get the fileInfo of the specified location.
	 * 
	 * @param location the location of the specified folder
	 * 
	 */
	public String[] getFileInfo(final String location);
	
	/**
	 * Constructs a full path string by concatenating an item name to its parent directory path.
	 *
	 * @param parentPath the parent directory path compatible with Information Services
	 * @param childName the item name to be appended to the parent path parameter
	 *
	 * @return the full path string of the item name concatenated with the parent path
	 */
	public String buildFullyQualifiedLocation(final String parentPath, final String childName);	
	
	
	/**
	 * Retrieves the root URL location as a string
	 *
	 * @return  the absolute path to the first location defined
	 */
	public String getRootLocation();
	

	/**
  	 * Retrieves the Locations that this RemoteFileModel was setup with
  	 *
  	 * @return  An unmodifiable list of objects of type com.ralnoro.swing.models.remotefileselector2.Location
  	 */
   public List getLocations();
	
     /**
     * Retrieves the index of the location where current path is stored in the list of locations
     * 
     * @return the index of the location where current path is stored
     */
    public int getLocationsCurrentPathIndex();

    /**
     * Used to validate if a file name can be added to the metadata server.
     * Location of the file may be needed.
     *
     * @param name the item name
     *
     * @return the validation status of the item name (ok,blank,invalid)
     */
    public String getValidNameStatus(final String name);
    
    /**
     * Used to get the valid name for a file.
     * name may have to be adjusted for spaces.
     *
     * @param name the item name
     *
     * @return the validated item name
     */
    public String getValidName(final String name);
    
    /**
     * Checks for duplicate filenames in metaData IoMRepository.
     * test of dataType as well as filename. ie both same
     * 
     * @param filename filename to create
     * @param parentLocation parent folder
     * @param dataType type of dataset {ie Document or Portal Page}
     * @return true see if there is already a Information Map with the name
     */
    public boolean isFileDuplicate (String filename, String parentLocation, String dataType);
    
	/**
	 * get the fileInfo attributes of the specified location/filename/dataType.
	 * 
	 * @param location the location of the specified folder
	 * @param filename the file name
	 * @param dataType the object type
	 */
	public String[] getFileInfo(final String location, String filename, String dataType);	  

}
