package com.ralnoro.services.information.metadata;


/**
 * A folder that holds only the members a search filter let through.
 */
public interface FilteredFolderInterface extends FolderInterface {

}
