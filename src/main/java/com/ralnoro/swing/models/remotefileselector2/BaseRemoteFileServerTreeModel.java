package com.ralnoro.swing.models.remotefileselector2;

import java.util.List;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * A base class for servers that want to implement their tree model base on something much
 * different then files.
 *
 */
public abstract class BaseRemoteFileServerTreeModel extends DefaultTreeModel {

	/**
	 * These settings are only stored here; none of the setters fire events or reload nodes.
	 */
	private boolean directoriesOnly;
	private List filterValues;
	private String basePath;
	private String rootLocation;

	public BaseRemoteFileServerTreeModel(TreeNode rootNode) {
		// asksAllowsChildren is false at construction and switched on right after. Leaf status
		// then comes from each node's getAllowsChildren, so a folder node with no children still
		// shows as expandable.
		super(rootNode, false);
		setAsksAllowsChildren(true);
	}

	/**
	 * Sets the List which will be used to determine which file types the
	 * RemoteFileServerTreeModel should filter.
	 *
	 * @param filterValues The List used to determine which files should be filtered.
	 */
	public void setFilterValues(List filterValues) {
		this.filterValues = filterValues;
	}

	/**
	 * Gets the List which will be used to determine which file types the
	 * RemoteFileServerTreeModel should filter.
	 *
	 * @return List  the list used to filter file types
	 */
	public List getFilterValues() {
		return filterValues;
	}

	/**
	 * Gets the String that represents the base path of the tree.
	 *
	 * @return String path value
	 */
	public String getBasePath() {
		return basePath;
	}

	/**
	 * Sets the String that represents the base path in the tree.
	 *
	 * @param basePath path value
	 */
	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	/**
	 * Sets the value that represents the root location.
	 *
	 */
	public void setRootLocation(String path) {
		rootLocation = path;
	}

	/**
	 * Returns value that represents the root location.
	 *
	 * @return String           the root location
	 */
	public String getRootLocation() {
		return rootLocation;
	}

	/**
	 * Returns <code>true</code> if the tree model shows directories only.
	 *
	 * @return boolean          <code>true</code>  directories only;
	 *                          <code>false</code> otherwise
	 */
	public boolean isDirectoriesOnly() {
		return directoriesOnly;
	}

	/**
	 * Specifies whether the tree model should show directories only.
	 *
	 * @param  boolean directoriesOnly     <code>true</code> directories only; <code>false</code> full mode.
	 */
	public void setDirectoriesOnly(boolean directoriesOnly) {
		this.directoriesOnly = directoriesOnly;
	}

}
