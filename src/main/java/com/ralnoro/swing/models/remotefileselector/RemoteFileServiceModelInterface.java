package com.ralnoro.swing.models.remotefileselector;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * A remote file service as the selector uses it: lists the entries of a path, splits and joins
 * paths in the service's own form, and filters the listing by file types. A "serviceModel"
 * property change tells that the service behind it changed.
 */
public interface RemoteFileServiceModelInterface {
	/**
	 * The entries (RemoteFileMetadataInterface) of the folder at the path.
	 */
	public List getFiles(String path) throws IllegalArgumentException;

	/**
	 * Element 0 is the last name of the path, element 1 the path of its folder.
	 */
	public String[] splitDirectoryPathAndFileName(String path);

	public String combineDirectoryPathAndFileName(String path, String fileName);

	/**
	 * The name of the server (the top of every path).
	 */
	public String getTopLevelName();

	/**
	 * The full name of the file in the folder, as the caller of the selector gets it.
	 */
	public String getFullyQualifiedPath(String path, String fileName);

	/**
	 * The folder path that the service resolves the given path to.
	 */
	public String getDirectoryPath(String path);

	public void setFilterValues(List filterValues);

	public List getFilterValues();

	public void addPropertyChangeListener(PropertyChangeListener listener);

	public void removePropertyChangeListener(PropertyChangeListener listener);
}
