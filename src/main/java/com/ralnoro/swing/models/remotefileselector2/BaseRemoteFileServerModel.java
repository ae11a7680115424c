package com.ralnoro.swing.models.remotefileselector2;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.swing.table.AbstractTableModel;

/**
 * A base table model for remote file servers that can be subclassed.
 * <p>
 * Extends AbstractTableModel.
 * <p>
 * Implements RemoteFileModelDirectoriesOnlyInterface, MutableFileFilterInterface.
 *
 */
public abstract class BaseRemoteFileServerModel extends AbstractTableModel implements RemoteFileModelDirectoriesOnlyInterface, MutableFileFilterInterface {

	protected SwingPropertyChangeSupport spcs = new SwingPropertyChangeSupport(this);
	protected List filterValues;
	protected boolean directoriesOnly;
	protected boolean readingFromCache;
	protected List infoList;
	/**
	 * Null until the first addToPasteBuffer or clearPasteBuffer call, so getPasteBuffer can return
	 * null.
	 */
	private List pasteBuffer;
	private int pasteBufferCommandType = 0;

	protected boolean tableEditable;
	protected String currentPath;
	private String basePath = "";
	protected String rootLocation;
	protected boolean modelNeedsRefresh;
	protected boolean showDirectoriesOnly;

	/**
	 * Adds an object to the paste buffer, creating the buffer if needed.
	 *
	 * @param  Object someNode      the object to add to the paste buffer
	 */
	public void addToPasteBuffer(Object someNode) {
		if (pasteBuffer == null) {
			pasteBuffer = new ArrayList();
		}
		pasteBuffer.add(someNode);
	}

	/**
	 * Clears the paste buffer.
	 */
	public void clearPasteBuffer() {
		// A non-empty buffer is cleared in place, so a list handed out earlier by getPasteBuffer
		// becomes empty too. A null or empty buffer is replaced with a new list.
		if (pasteBuffer != null && pasteBuffer.size() > 0) {
			pasteBuffer.clear();
		} else {
			pasteBuffer = new ArrayList();
		}
	}

	/**
	 * Gets the java.util.List that represents the paste buffer.
	 *
	 * @return List     The List that represents the paste buffer
	 */
	public List getPasteBuffer() {
		return pasteBuffer;
	}

	/**
	 * Sets the type of command that should be performed when the paste buffer is pasted.
	 *
	 * @param  int commandType       The command type (COPY or CUT)
	 */
	public void setPasteBufferCommandType(int commandType) {
		pasteBufferCommandType = commandType;
	}

	/**
	 * Gets the type of command that should occur when the paste buffer is pasted.
	 *
	 * @return int     The command type (COPY or CUT)
	 */
	public int getPasteBufferCommandType() {
		return pasteBufferCommandType;
	}

	/**
	 * Sets the List of filtered values by calling setFilterValues(newFilterValues).
	 *
	 * @param  List newFilterValues       the List of filter values
	 */
	public void updateFilteredValues(List newFilterValues) {

		setFilterValues(newFilterValues);
	}

	/**
	 * Adds listener as a listener to property changes.
	 *
	 * @param listener The PropertyChangeListener to be added
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		spcs.addPropertyChangeListener(listener);
	}

	/**
	 * Removes a PropertyChangeListener.
	 *
	 * @param listener The PropertyChangeListener to be removed
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		spcs.removePropertyChangeListener(listener);
	}

	/**
	 * Sets the List which will be used to determine which file types the
	 * RemoteFileServerModelInterface should filter.
	 *
	 * @param list The List used to determine which files should be filtered.
	 */
	public void setFilterValues(List list) {
		filterValues = list;

	}

	/**
	 * Gets the List which will be used to determine which file types the
	 * RemoteFileServerModelInterface should filter.
	 *
	 * @return List  the list used to filter file types
	 */
	public List getFilterValues() {
		return filterValues;
	}

	/**
	 * Returns whether the given item is a populated folder; here any folder counts as populated.
	 *
	 * @param  RemoteFileMetadataInterface itemNode   an item that represents the node of a structure
	 * @return boolean               <code>true</code> if the item is a folder;<br>
	 *                               <code>false</code> otherwise
	 */
	public boolean isFolderPopulated(RemoteFileMetadataInterface itemNode) {
		// Any folder counts as populated whatever it contains; non-folders return false. itemNode
		// must not be null.
		if (itemNode.isFolder()) {
			return (true);
		} else {
			return (false);
		}
	}

	/**
	 * A call to this method should be made whenever the path of the RemoteFileServerModelInterface
	 * changes.
	 *
	 * @param  String path    the new path of the model
	 */
	public void setLocation(String path) {
		// Null is rejected here, which also means setRootLocation(null) throws while no current
		// path is set.
		if (path == null) {
			throw (new IllegalArgumentException("The path cannot be null."));
		}

		// The comparison is by reference, so an equal but distinct String still counts as a change
		// and fires refreshNeeded.
		if (currentPath != path) {
			currentPath = path;
			setRefreshNeeded(true);
		}

	}

	/**
	 * Returns the current path of the RemoteFileServerModelInterface.
	 *
	 * @return String           the current path
	 */
	public String getLocation() {
		return currentPath;
	}

	/**
	 * Sets the root location. If no current location is set, the root location becomes
	 * the current location. Fires a "path" property change.
	 *
	 * @param  String rootPath    the new root location
	 */
	public void setRootLocation(String rootPath) {
		rootLocation = rootPath;
		// The root becomes the current location only when none is set; an existing path is kept.
		if (currentPath == null || "".equals(currentPath)) {
			setLocation(rootLocation);
		}
		// The old value is null, so this event fires even when the path did not change.
		spcs.firePropertyChange("path", null, currentPath);

	}

	/**
	 * Returns the root path of the RemoteFileServerModelInterface.
	 *
	 * @return String           the root path
	 */
	public String getRootLocation() {
		return rootLocation;
	}

	/**
	 * Does nothing by default.
	 */
	public void cancelLoadFileInfo() {
	}

	/**
	 * A call to this method should be made whenever the contents of the RemoteFileServerModelInterface
	 * changes and the RemoteFileTreeModel needs to be refreshed.
	 *
	 * @param  boolean refresh - if true the model needs refresh
	 */
	public void setRefreshNeeded(boolean refresh) {
		modelNeedsRefresh = refresh;
		// Only a true value is announced; clearing the flag is silent. Old value false with new
		// value true makes sure the event fires.
		if (modelNeedsRefresh) {
			spcs.firePropertyChange("refreshNeeded", false, refresh);
		}
	}

	/**
	 * Returns whether the model's contents must be loaded again.
	 */
	public boolean isRefreshNeeded() {
		return modelNeedsRefresh;
	}

	/**
	 * Returns the int representing the row in the location's ComboBox
	 * that is the current path.
	 *
	 * @return int     The row index
	 */
	public int getLocationsCurrentPathIndex() {
		return 0;
	}

	/**
	 * The value List that will populate the pull-down menu at the top of RemoteFileBrowser.
	 *
	 * @return List       the List of locations that represent the path
	 */
	public List getLocations() {
		return null;
	}

	/**
	 * Returns value that represents the base location.
	 *
	 * @return String           the base path
	 */
	public String getBasePath() {
		return basePath;
	}

	/**
	 * Sets the value that represents the base location.
	 *
	 */
	public void setBasePath(String path) {
		basePath = path;
		// The old value is null, so the event fires even though currentPath is unchanged.
		spcs.firePropertyChange("path", null, currentPath);
	}

	/**
	 * Returns the RemoteFileMetadataInterface item node at the index location.
	 *
	 * @param int index
	 * @return RemoteFileMetadataInterface
	 */
	public RemoteFileMetadataInterface getNodeAt(int index) {
		// Out-of-range indexes return null rather than throwing. infoList must already be set,
		// unlike in getRowCount, which treats null as zero rows.
		if (index < infoList.size() && index >= 0) {
			return (RemoteFileMetadataInterface) infoList.get(index);
		} else {

			return null;
		}
	}

	/**
	 * Only the name column is editable, and only when the table is editable.
	 *
	 * @return boolean        <code>true</code> the cell "is" editable; <code>false</code> the cell "is not" editable
	 */
	public boolean isCellEditable(int row, int col) {
		// Column 0 is the only editable column, matching setValueAt, which only accepts column 0.
		if (isTableEditable() && col == 0) {
			return true;
		}

		return false;
	}

	/**
	 * Returns an indication of whether the fileList JTable is editable.
	 *
	 * @return boolean <code>true</code> if the table "is" editable;<br>
	 *                 <code>false</code> if the table "is not" editable.
	 */
	public boolean isTableEditable() {
		return tableEditable;
	}

	/**
	 * A call to this method should be made to update the editable status of the table.
	 * If tableEditable changes then this method will fire a change notification to all
	 * listeners.
	 *
	 * @param  boolean editable     whether the table is editable
	 */
	public void setTableEditable(boolean editable) {
		if (tableEditable != editable) {
			tableEditable = editable;
			// Fires only on an actual change; the old value is the negation of the new one.
			spcs.firePropertyChange("tableEditable", !editable, editable);
		}
	}

	/**
	 * Returns the number of rows in the RemoteFileServerModelInterface.
	 *
	 * @return int number of rows in the RemoteFileServerModelInterface.
	 */
	public int getRowCount() {
		if (infoList != null) {
			return (infoList.size());
		} else {
			return (0);
		}
	}

	/**
	 * Returns <code>true</code> if the model shows directories only.
	 *
	 * @return boolean          <code>true</code> directories only;
	 *                          <code>false</code> otherwise
	 */
	public boolean isDirectoriesOnly() {
		return directoriesOnly;
	}

	/**
	 * Specifies whether the model should show directories only.
	 *
	 * @param  boolean constrain     <code>true</code> directories only; <code>false</code> full mode.
	 */
	public void setDirectoriesOnly(boolean constrain) {
		directoriesOnly = constrain;
	}

	/**
	 * Returns an indication of wether the request is valid or not.
	 * This base implementation returns null.
	 *
	 * @return String status:
	 *		OK The name is a valid name to use.
	 *		RANGE_ERROR The length of the proposed name is greater (or shorter) than the maximum number of characeters allowed.
	 *		DUPLICATE_NAME The name requested is a duplicate of one of the existing items names.
	 *		RESERVED_WORD The word is reserved word to the operating system.
	 *		INVALID_CHARACTER One or more specified characters are not permitted (for example,'/,'\','*' ,'?').
	 */
	public String getValidNameStatus(String suggestedName) {
		return null;
	}

	/**
	 * Returns a valid name for the suggested name. This base implementation
	 * returns the suggested name unchanged.
	 *
	 * @return String the valid name
	 */
	public String getValidName(String suggestedName) {
		return suggestedName;
	}

	/**
	 * Returns whether an item with the given name and type is a duplicate in the parent path.
	 * This base implementation always returns false.
	 *
	 * @param  String parentPath     the path of the parent
	 * @param  String name           the name of the object
	 * @param  String type           the type of the object
	 * @return boolean <code>true</code>  the item "is" a duplicate;
	 *         boolean <code>false</code> the item "is not" a duplicate
	 */
	public boolean isFileDuplicate(String parentPath, String name, String type) {
		return false;
	}

	/**
	 *  Returns an info list of items.
	 *
	 * @param location and description of the item being checked.
	 *
	 * @return String returns array of values.
	 */
	public String[] getFileInfo(String path, String value, String type) { return null; }

	/**
	 * Sets the value of the row/column location to the Object represented by aValue and fires a TableCellUPdate event.
	 * @param aValue the object that will set the value
	 * @param rowIndex  the index of the row to be set
	 * @param columnIndex  the index of the column to be set
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// Null or empty names are ignored. Rows must hold RemoteFileMetadata2Interface nodes, and
		// rowIndex is not range-checked.
		if (columnIndex == 0 && aValue != null && !aValue.equals("")) {
			RemoteFileMetadata2Interface fileNode = (RemoteFileMetadata2Interface) infoList.get(rowIndex);
			fileNode.setName(aValue.toString());
			fireTableCellUpdated(rowIndex, columnIndex);

		}
	}

	/**
	 * Returns a location for the given folder's name.
	 */
	public String getLocationForFolderItem(String folderItem) {

		// Returns the location of the first item that is a folder and has exactly this name, or
		// null when none matches. folderItem and infoList must not be null.
		boolean folderNotFound = true;
		boolean hasMoreToProcess = true;

		//traverse file infoList
		Iterator allItemsInFileInfoList = infoList.iterator();
		while (folderNotFound && hasMoreToProcess) {
			if (allItemsInFileInfoList.hasNext()) {
				RemoteFileMetadataInterface itemInFileInfoList = (RemoteFileMetadataInterface) allItemsInFileInfoList.next();

				//check if folderItem equals name and item is folder
				if (folderItem.equals(itemInFileInfoList.getName()) && itemInFileInfoList.isFolder()) {
					folderNotFound = false;
					return itemInFileInfoList.getLocation();

				}
			} else {
				hasMoreToProcess = false;

			}
		}
		return null;
	}

}
