package com.ralnoro.swing.models.remotefileselector2;

import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.table.TableModel;

/**
 * The table model that the remote file selector views show: the items of one location, one row
 * each, with the location, the paste buffer and the refresh state.
 */
public interface BaseRemoteFileModelInterface extends TableModel {

	/**
	 * Stops a load in progress, where the model can.
	 */
	public void cancelLoadFileInfo();

	public void setLocation(String path);

	public String getLocation();

	/**
	 * @return true if the user may not go above the base path
	 */
	public boolean isUpwardPathRestricted();

	public String getBasePath();

	public String getServerName();

	/**
	 * @return the item of a model row, or null
	 */
	public RemoteFileMetadataInterface getNodeAt(int rowIndex);

	public boolean isTableEditable();

	public void setTableEditable(boolean editable);

	/**
	 * Splits a path into its levels.
	 *
	 * @return one [location, name] pair per level, the deepest first
	 */
	public String[][] parseIntoFoldersAndLocations(String path);

	/**
	 * @return the index of a column by its key (NAME_COLUMN, TYPE_COLUMN ...), or -1
	 */
	public int getColumnIndex(String column);

	public void setRefreshNeeded(boolean needsRefresh);

	public boolean isRefreshNeeded();

	public void addToPasteBuffer(Object node);

	public void clearPasteBuffer();

	public List getPasteBuffer();

	public void setPasteBufferCommandType(int commandType);

	public int getPasteBufferCommandType();

	public List getFilterValues();

	public void removePropertyChangeListener(PropertyChangeListener listener);
}
