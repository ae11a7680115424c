package com.ralnoro.swing.models.remotefileselector;

import com.ralnoro.swing.visuals.remotefileselector.RB;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The main model class for RemoteFileservers. Column values are produced by
 * applying the configured transforms to the file metadata. Instance methods are
 * provided to set the column names, specify whether table is editable or not,
 * set the path and base path, get the cache model, and enable or disable the
 * cache.
 * 
 * @see com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface
 * @see javax.swing.table.AbstractTableModel
 * 
 */
public class RemoteFileServerModel extends AbstractTableModel implements RemoteFileServerModelInterface, PropertyChangeListener {
	/**
	 * Constant containing the String used for all resource bundle keys in
	 * RemoteFileServerModel.
	 */
	public static final String RB_KEY = "RemoteFileSelector.";
	private RemoteFileServiceModelInterface serviceModel;
	private boolean showDirectoriesOnly;
	private List cacheList;
	private CacheModel cacheModel;
	private int originalPathSize;
	private String currentPath;
	private boolean readingFromCache;
	private SwingPropertyChangeSupport spcs;
	private boolean tableEditable;
	private String[] columnNames;
	private TransformInterface[] transforms;
	private boolean cacheEnabled;
	// BasePath is the part of the path that identifies the server.
	private String basePath;
	
	private List pasteBuffer;
	private int pasteBufferCommandType;

	/**
	 * Creates a new instance of RemoteFileServerModel based on specified RemoteFileservice
	 * creates a rootNode for an availble servers cache model based on a resource file
	 * and then adds that cache to the model.
	 */
	public RemoteFileServerModel(String path, RemoteFileServiceModelInterface serviceModel) {
		this(path, serviceModel, false, null, null);
	}

	/**
	 * Creates a new instance of RemoteFileServerModel based on specified
	 * RemoteFileservice and a boolean value of true or false. If the boolean value is
	 * true, only directories are kept and displayed in the model. It creates a
	 * rootNode for an availble servers cache model based on a resource file, and
	 * then adds that cache to the model.
	 * 
	 */
	public RemoteFileServerModel(String path, RemoteFileServiceModelInterface serviceModel, boolean showDirectoriesOnly) {
		this(path, serviceModel, showDirectoriesOnly, null, null);
	}
	

	/**
	 * Creates a new instance of RemoteFileServerModel based on a specified RemoteFileservice,
	 * a transform and the columnName to which it applies. Creates a rootNode for an
	 * availble servers cache model based on a resource file and the adds that
	 * cache to the model.
	 */
	public RemoteFileServerModel(String path, RemoteFileServiceModelInterface serviceModel, TransformInterface[] transforms, String[] columnNames) {
		this(path, serviceModel, false, transforms, columnNames);
	}
	
	/**
	 * Creates a new instance of RemoteFileServerModel based on a specified RemoteFileservice,
	 * a transform and the columnName to which it applies. Creates a rootNode for an
	 * availble servers cache model based on a resource file and the adds that
	 * cache to the model.
	 */
	public RemoteFileServerModel(String path, RemoteFileServiceModelInterface serviceModel, boolean showDirectoriesOnly, TransformInterface[] transforms, String[] columnNames) {
		this.showDirectoriesOnly = showDirectoriesOnly;
		this.cacheEnabled = true;
		this.readingFromCache = false;
		this.currentPath = path;
		this.serviceModel = serviceModel;
		//We don't want the handling of the servicemodel to mess up our path handling here.
		this.basePath = " ";
		// originalPathSize is the element count of the path the cache was last built from. setPath
		// serves only paths at least this deep from the cache.
		List originalPath = parseIntoPathElements(path);
		originalPathSize = originalPath.size();
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(RB.getStringResource(RemoteFileServerModel.RB_KEY, "availableservers.txt"));
		// The cache is seeded with the files of the starting path, so the first table reads need
		// no service call.
		cacheModel = new CacheModel(rootNode, true, this, this.showDirectoriesOnly);
		cacheModel.initialize(path);
		cacheModel.addToCacheModel(this.serviceModel.getFiles(path), path);
        // spcs must exist before the next two lines, because addPropertyChangeListener delegates
        // to it.
        this.spcs = new SwingPropertyChangeSupport(this);
        // A "serviceModel" event from the service model makes propertyChange rebuild the cache.
        serviceModel.addPropertyChangeListener(this);
        // The model listens to itself, so the "serviceModel" event fired by setModel also rebuilds
        // the cache from the new service model.
        addPropertyChangeListener(this);
        this.tableEditable = false;
        this.columnNames = columnNames;
        this.transforms = transforms;
	}
	
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		spcs.addPropertyChangeListener(listener);
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		spcs.removePropertyChangeListener(listener);
	}	
	
	/**
	 * Method reads the cacheList from the cache model, sets readingFromCache
	 * to true and then returns the list.
	 */
	private List getFiles() {
		//Use the new cacheList to avoid synch issues
		this.cacheList = this.cacheModel.readFromCacheModel(this.currentPath);
		this.readingFromCache = true;
		return this.cacheList;
	}

	/**
	 * This method returns a value of true or false depending on the current
	 * path within the model. If the current path is the top most server level
	 * where there are no further upward relative navigation available, then the
	 * model returns a value of true.
	 */
	public boolean isUpwardPathRestricted() {
		// if the path is empty then we are at the rootLevel
		// that shows the list of the servers
		if (currentPath.equals(""))
			return true;
		// if path exists but both parts of its split are empty
		// then the path is referring to the machine level that
		// shows the server nodes
		String[] testArray = splitDirectoryPathAndFileName(currentPath);
		// A null or empty part counts as empty. The path is at the machine level only when both
		// parts are empty.
		if (((testArray[0] == null) || (testArray[0].equals("")))
				&& ((testArray[1] == null) || (testArray[1].equals(""))))
			return true;
		return false;
	}
	/**
	 * get the BasePath of the server
	 */
	public String getBasePath() {
		return basePath;
	}

	/**
	 * set the BasePath of the remote server
	 */
	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	/**
	 * The setPath method will set the current path to the path that is
	 * specified. If the cache model is enabled, attempts to get cache from the
	 * cache model. if it exists it returns the cache, otherwise it creates a
	 * new cache list and provide it to the cache model.
	 */

	public void setPath(String path) throws IllegalArgumentException {
		setPath(path, false);
	}

	/**
	 * The setPath method will set the current path to the path that is
	 * specified. If the cache model is enabled, attempts to get cache from the
	 * cahche model. if it exists it returns the cache, otherwise it creates a
	 * new cache list and provide it to the cache model. In case of an
	 * exception, going back to the original path.
	 */	

	public void setPath(String path, boolean search) throws IllegalArgumentException {
		// The old path and list are kept so that an IllegalArgumentException from the service can
		// restore them.
		List oldCacheList = cacheList;
		String oldPath = this.currentPath;
		this.currentPath = path;
		// With the cache disabled, the null list forces a fresh fetch from the service below.
		cacheList = null;
		if (isCacheEnabled()) {
			// If this is a new search or a different search we want to fetch information about the current directory
			// even if it has a partial path of the original. (if info changes or uses a wilcard)
			List currentPathPieces = parseIntoPathElements(path);
			int currentPathSize = currentPathPieces.size();
			// For example, if the cache was built at "a/b" (2 elements), "a/b/c" (3) is read from
			// the cache. "a" (1), or any search, reinitializes the cache at that path and sets
			// originalPathSize to 1.
			if (currentPathSize >= originalPathSize && search == false) {
				this.cacheList = cacheModel.readFromCacheModel(path);
				readingFromCache = true;
			} else {
				this.cacheModel.initialize(path);
				originalPathSize = currentPathSize;
				if (cacheList != null) {
					cacheList.clear();				
				}
			}
		}
		// Nothing usable in the cache, so go to the service model.
		if (this.cacheList == null || this.cacheList.size() == 0) {
			readingFromCache = false;
			try {
				cacheList = serviceModel.getFiles(path);
				if (this.cacheList != null) {
					if (this.showDirectoriesOnly) {
						// The loop runs backwards so each removal leaves the indexes still to be
						// visited unchanged.
						for (int i = cacheList.size() - 1; i >= 0; i--) {
							if (!((RemoteFileMetadataInterface)cacheList.get(i)).isDrillable())
								this.cacheList.remove(i);
						}
					}	
					// The filtered list is what gets cached, so later cache reads also leave out
					// plain files.
					cacheModel.addToCacheModel(cacheList, path);
				}
			} catch (IllegalArgumentException iae) {
				// The path and list are restored before rethrowing, so the table keeps showing the
				// previous directory.
				currentPath = oldPath;
				cacheList = oldCacheList;
				throw iae;
			}
		}
		// Listeners are notified whether the list came from the cache or from the service.
		fireTableDataChanged();
	}

	/**
	 * Combine the path and file name.
	 * 
	 * @param path
	 *            The path to be combined.
	 * @param name
	 *            The filename to be appended to the path.
	 * @return String containing the result of the combination operation.
	 */
	public String combineDirectoryPathAndFileName(String path, String name) {
		return this.serviceModel.combineDirectoryPathAndFileName(path, name);
	}

	/**
	 * Split a string into its path and file name portions.
	 * 
	 * @param path
	 *            The path to be split.
	 * @return String Array containing the file elements of the path.
	 */
	public String[] splitDirectoryPathAndFileName(String path) {
		return this.serviceModel.splitDirectoryPathAndFileName(path);
	}

	/**
	 * Returns the name of the server, this is the top level name of the
	 * service model.
	 */
	public String getServerName() {
		return this.serviceModel.getTopLevelName();
	}

	/**
	 * This method allows the user to set a particular serviceModel for this
	 * RemoteFileServerModel and fires a "serviceModel" property change.
	 * 
	 */
	public void setModel(RemoteFileServiceModelInterface newServiceModel) {
		RemoteFileServiceModelInterface oldServiceModel = serviceModel;
		oldServiceModel.removePropertyChangeListener(this);
		this.serviceModel = newServiceModel;
		this.serviceModel.addPropertyChangeListener(this);
		spcs.firePropertyChange("serviceModel", oldServiceModel, this.serviceModel);
	}

	/**
	 * In coordination with the setModel method, getModel is the getter used to
	 * get the serviceModel.
	 */
	public RemoteFileServiceModelInterface getModel() {
		return this.serviceModel;
	}

	/**
	 * getPath passes back the currentPath that is being explored in the model.
	 */
	public String getPath() {
		return this.currentPath;
	}

	/**
	 * Splits a path into its elements, using the service model to separate
	 * each directory from the rest of the path.
	 * 
	 */
	public List parseIntoPathElements(String path) {
		List piecesList = new ArrayList();
		String fileName = null;
		// A null or empty path gives an empty list, so its size is 0.
		while (path != null && !path.equals("")) {
			String[] stringArray = splitDirectoryPathAndFileName(path);
			// Each pass adds element 0 of the split and goes on with element 1. When element 0 is
			// empty, a non-empty element 1 is the last piece.
			path = stringArray[1];
			fileName = stringArray[0];
			if (fileName.equals("")) {
				if (!path.equals("")) {
					piecesList.add(path);
				}
				// This is the last entry of the loop so
				// no need to remember it.
				path = null;
			} else {
				piecesList.add(fileName);
				// A remaining "." ends the parsing.
				if (path.equals(".")) {
					path = null;
				}
			}
		} // end While
		return piecesList;
	}

	/**
	 * Build a path by combining the names of the array in order.
	 */
	public String createPathFromArray(Object[] namesArray) {
		// The combining starts from an empty parent, so an empty array returns "". Every element
		// must be non-null because toString is called on it.
		String temp = "";
		String parent = "";
		for (int i = 0; i < namesArray.length; i++) {
			temp = namesArray[i].toString();
			parent = serviceModel.combineDirectoryPathAndFileName(parent, temp);
		}
		return parent;
	}

	public void updateFilteredValues(List newFilterValues) {
		// The filters are set before refetching, so the rebuilt cache already reflects them.
		this.serviceModel.setFilterValues(newFilterValues);
		cacheModel.initialize(this.currentPath);
		cacheModel.addToCacheModel(this.serviceModel.getFiles(this.currentPath),
				this.currentPath);
		List tempPath = parseIntoPathElements(this.currentPath);
		originalPathSize = tempPath.size();
		this.cacheList = null;
		fireTableDataChanged();
	}
	public void refresh() {
		// The cache is rebuilt at the current path, and originalPathSize is reset to that path's
		// depth.
		cacheModel.initialize(this.currentPath);
		cacheModel.addToCacheModel(this.serviceModel.getFiles(this.currentPath),
				this.currentPath);
		List tempPath = parseIntoPathElements(this.currentPath);
		originalPathSize = tempPath.size();
		// Clearing the list makes the next getRowCount or getValueAt reread it from the rebuilt
		// cache.
		this.cacheList = null;
		fireTableDataChanged();
	}

	/**
	 * Enables or disables the use of the cache model when setting the path.
	 */
	public void setCacheEnabled(boolean enabled) {
		this.cacheEnabled = enabled;
	}

	public boolean isCacheEnabled() {
		return this.cacheEnabled;
	}

	/**
	 * Retrieves the CachModel currently associated with the RemoteFileserver.
	 */
	public CacheModel getCacheModel() {
		return this.cacheModel;
	}

	public void propertyChange(PropertyChangeEvent e) {
		if (e.getPropertyName().equals("serviceModel")) {
			// This reloads from whichever service model is current. setModel swaps the field
			// before firing, so the new model is used.
			this.cacheModel.initialize(this.currentPath);
			cacheModel.addToCacheModel(this.serviceModel.getFiles(this.currentPath),
					this.currentPath);
			List tempPath = parseIntoPathElements(this.currentPath);
			originalPathSize = tempPath.size();
			// The old value is null, so the event always fires, even when the path is unchanged.
			spcs.firePropertyChange("path", null, this.currentPath);
		}
	}
	/**
	 * Retrieves the number of entries base upon the current path being used,
	 * reading from the cache model when the current list is empty.
	 */
	public int getRowCount() {
		// An empty list is treated like a missing one and reread from the cache for the current
		// path.
		if (this.cacheList == null || this.cacheList.size() == 0) {
			this.cacheList = this.cacheModel.readFromCacheModel(currentPath);
		}
		int tempSize = this.cacheList.size();
		this.readingFromCache = true;
		return tempSize;
	}

	public int getColumnCount() {
		return getColumnNames().length;
	}

	/**
	 * Returns a value for the current cache list object at specified row and
	 * column
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		// We move the cacheList check to each if block so that it is not
		// executed twice. When you either return values or transform values.
		Object returnObject = null;
		try {
			int transformsLength = getTransforms().length;
			// Columns covered by a transform show the transformed value. Any other column shows
			// the metadata object itself.
			if (transformsLength > 0 && columnIndex < transformsLength) {
				if (this.cacheList == null || this.cacheList.size() == 0) {
					this.cacheList = this.cacheModel.readFromCacheModel(currentPath);
				}
				RemoteFileMetadataInterface item = (RemoteFileMetadataInterface) this.cacheList.get(rowIndex);
				// With showDirectoriesOnly, a non-drillable row gives null in every column.
				if (!this.showDirectoriesOnly || (this.showDirectoriesOnly && item.isDrillable())) {
					returnObject = this.transforms[columnIndex].transform(item);
					this.readingFromCache = true;
				}
			} else {
				if (this.cacheList == null || this.cacheList.size() == 0) {
					this.cacheList = this.cacheModel.readFromCacheModel(currentPath);
				}
				RemoteFileMetadataInterface item = (RemoteFileMetadataInterface) cacheList.get(rowIndex);
				if (!this.showDirectoriesOnly || (this.showDirectoriesOnly && item.isDrillable())) {
					returnObject = cacheList.get(rowIndex);
					this.readingFromCache = true;
				}
			}
		} catch (TransformException te) {}
		return returnObject;
	}

	public RemoteFileMetadataInterface getNodeAt(int rowIndex) {
		RemoteFileMetadataInterface tempMeta = null;
		// A negative index, such as -1 for no selection, returns null. An index past the end
		// throws from List.get.
		if (rowIndex > -1) {
			if (this.cacheList == null || this.cacheList.size() == 0) {
				this.cacheList = this.cacheModel.readFromCacheModel(currentPath);
			}
			tempMeta = (RemoteFileMetadataInterface)this.cacheList.get(rowIndex);
			this.readingFromCache = true;
		}
		return tempMeta;
	}

	/**
	 * Sets the value for the specified row and column to the specified value.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// An empty string in column 0 is ignored, so a name cannot be blanked. In any column the
		// value becomes the entry's name and must be a String.
		if (columnIndex != 0 || (columnIndex == 0 && !aValue.equals(""))) {
			// The row is read straight from the cache for the current path, not from cacheList.
			RemoteFileMetadataInterface fileNode = (RemoteFileMetadataInterface)cacheModel.readFromCacheModel(currentPath).get(rowIndex);
			this.readingFromCache = true;
			fileNode.setName((String) aValue);
			fireTableCellUpdated(rowIndex, columnIndex);
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Only column 0 is ever editable, and only while tableEditable is true.
		if (isTableEditable() && columnIndex == 0) {
			return true;
		}
		return false;
	}

	/**
	 * set an array of Strings to be used as the column names for a given
	 * Component. Then call fireTableDataChanged which refreshes the Component
	 * with the newly applied data.
	 */
	public void setColumnNames(String[] columnNames) {
		this.columnNames = columnNames;
		fireTableDataChanged();
	}

	/**
	 * get the column names for a particular Component. If there are none,
	 * return an empty String array.
	 */
	public String[] getColumnNames() {
		// An empty array when unset makes getColumnCount return 0.
		return this.columnNames != null ? this.columnNames : new String[0];
	}
	
	// This method allows the user to only update one particular column name.
	/**
	 * set the column name for a particular columnIndex. Then call
	 * fireTableDataChanged() which refreshes the Component with the newly
	 * applied data.
	 */
	public void setColumnName(String columnName, int columnIndex) {
		String[] columnNameArray = getColumnNames();
		// The stored array is changed in place. With no names set, the temporary empty array fails
		// this check and nothing changes.
		if (columnIndex < columnNameArray.length) {
			String oldColumnName = columnNameArray[columnIndex];
			if ((com.ralnoro.util.Util.unequal(oldColumnName, columnName))) {
				columnNameArray[columnIndex] = columnName;
				fireTableDataChanged();
			}
		}
	}

	/**
	 * If the column name requested is greater than the number of names then
	 * return null. If that value is null then return the defaults name for that
	 * position.
	 */
	public String getColumnName(int columnIndex) {
		String columnName = null;
		String[] columnNameArray = getColumnNames();
		if (columnIndex < columnNameArray.length) {
			columnName = columnNameArray[columnIndex];
		}
		if (columnName == null) {
			// This falls back to AbstractTableModel's spreadsheet-style defaults ("A", "B", ...).
			columnName = super.getColumnName(columnIndex);
		}
		return columnName;
	}

	/**
	 * Applies an array of Transforms to the property of the RemoteFileserviceMetadataInterface
	 * class. Then call fireTableDataChanged which refreshes the Component with
	 * the newly applied data.
	 */
	public void setTransforms(TransformInterface[] transforms) {
		this.transforms = transforms;
		fireTableDataChanged();
	}

	/**
	 * Get the current transforms being applied to the
	 * RemoteFileserviceMetadataInterface.
	 */
	public TransformInterface[] getTransforms() {
		return this.transforms != null ? this.transforms : new TransformInterface[0];
	}

	/**
	 * Applies a particular Transform to a specified column if it is a valid
	 * column, then call fireTableDataChanged which refreshes the Component with
	 * the newly applied data.
	 */
	public void setTransform(TransformInterface transform, int columnIndex) {
		TransformInterface[] transformArray = getTransforms();
		// As with column names, the stored array is changed in place. With no transforms set,
		// nothing changes.
		if (columnIndex < transformArray.length) {
			TransformInterface oldTransform = transformArray[columnIndex];
			if ((com.ralnoro.util.Util.unequal(oldTransform, transform))) {
				transformArray[columnIndex] = transform;
				fireTableDataChanged();
			}
		}
	}

	/**
	 * Returns whether the Remote File Server Model should have editable files.
	 */
	public boolean isTableEditable() {
		return this.tableEditable;
	}

	public void setTableEditable(boolean editable) {
		if (this.tableEditable != editable) {
			this.tableEditable = editable;
			// Old and new differ here, so listeners always receive the event.
			spcs.firePropertyChange("tableEditable", !editable, editable);
		}
	}
	
	/**
	 * add a node to the paste buffer
	 */
	public void addToPasteBuffer(RemoteFileMetadataInterface node) {
		if (this.pasteBuffer == null) {
			this.pasteBuffer = new ArrayList();
		}
		this.pasteBuffer.add(node);
	}
	
	/**
	 * clear the paste buffer
	 */
	public void clearPasteBuffer() {
		// After a clear the buffer is always a non-null list. Before any add or clear,
		// getPasteBuffer returns null.
		if (this.pasteBuffer != null && this.pasteBuffer.size() > 0) {
			this.pasteBuffer.clear();
		}
		else {
			this.pasteBuffer = new ArrayList();
		}
	}
	
	/**
	 * get the list of all the paste buffer nodes
	 */
	public List getPasteBuffer() {
		return this.pasteBuffer;
	}
	
	/**
	 * set a value that describes the command type 
	 * for the paste action
	 */
	public void setPasteBufferCommandType(int commandType) {
		this.pasteBufferCommandType = commandType;
	}

	/**
	 * get the value that describes the command type 
	 * for the paste action
	 */
	public int getPasteBufferCommandType() {
		return this.pasteBufferCommandType;
	}	
}
