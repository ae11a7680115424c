package com.ralnoro.swing.models.remotefileselector;

import com.ralnoro.util.transforms.TransformInterface;

import java.util.List;

import javax.swing.table.TableModel;

/**
 * The table model of the selector's views: the entries of the current path of a remote file
 * service (one row each, columns made by transforms), the cache of the folders seen so far, and
 * the paste buffer of the cut entries.
 */
public interface RemoteFileServerModelInterface extends TableModel {
	public String getPath();

	public void setPath(String path) throws IllegalArgumentException;

	/**
	 * With search true the listing is fetched again from the service even for a path the cache
	 * holds.
	 */
	public void setPath(String path, boolean search) throws IllegalArgumentException;

	public boolean isUpwardPathRestricted();

	public RemoteFileMetadataInterface getNodeAt(int rowIndex);

	public CacheModel getCacheModel();

	public String createPathFromArray(Object[] namesArray);

	public String[] splitDirectoryPathAndFileName(String path);

	public String combineDirectoryPathAndFileName(String path, String name);

	public String getServerName();

	public RemoteFileServiceModelInterface getModel();

	public TransformInterface[] getTransforms();

	public void updateFilteredValues(List newFilterValues);

	public void refresh();

	public void addToPasteBuffer(RemoteFileMetadataInterface node);

	public void clearPasteBuffer();

	public List getPasteBuffer();

	/**
	 * 0 copies the buffered entries where they are pasted, any other value moves them.
	 */
	public void setPasteBufferCommandType(int commandType);

	public int getPasteBufferCommandType();
}
