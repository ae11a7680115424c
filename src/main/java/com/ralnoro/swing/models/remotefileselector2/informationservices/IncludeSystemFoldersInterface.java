/*
 * Declares a toggle for whether system folders are included.
 */
package com.ralnoro.swing.models.remotefileselector2.informationservices;

public interface IncludeSystemFoldersInterface {

	public void setIncludeSystemFolders(boolean includeSystemFolders);

	public boolean isIncludeSystemFolders();

}
