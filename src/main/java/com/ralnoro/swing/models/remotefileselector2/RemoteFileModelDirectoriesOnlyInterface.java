package com.ralnoro.swing.models.remotefileselector2;

/**
 * Interface to include for models that supports the getting/setting of a directoriesOnly flag <br>
 * to indicate to the models wether they should return only directories or both directories
 * and files upon listing the RemoteFileMetadata objects for a folder.  This is useful, for 
 * instance, when popuplating a <code>JTree</code> folder hierarchy.
 * 
 * 
 */
public interface RemoteFileModelDirectoriesOnlyInterface {
    
    /**
     * 
     * Sets a flag to indicate if the file model is to return be returned
     * only directories for <br>
     * a RemoteFileMetadata object list upon navigation.
     * 
     * @param directoriesOnly return only directories when a getUriChildren 
     * is called if set to true.
     */
    public void setDirectoriesOnly(boolean directoriesOnly);
    
    /**
     * Returns a flag to indicate if the file model is returning only directories for <br>
     * a RemoteFileMetadata object list upon navigation.
     *
     * @return the current value of the flag.  A true value means only directories are returned
     * upon navigation, a false value means that both directories and files are returned for the
     * navigated folder.
     */
    public boolean isDirectoriesOnly();

}
