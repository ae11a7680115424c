/*
 * An abstract Swing tree model that starts with an empty root node and keeps the settings its
 * subclasses use to fill the tree: a workspace and the file service taken from it, a base path, a
 * filter list and a directories-only flag. The setters only store values and fire no events, so
 * changing a setting does not change the tree by itself.
 */
package com.ralnoro.swing.models.remotefileselector2.ifileservice.tree;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IWorkspace;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Base tree model over a workspace's file service: holds the service, the base path the tree
 * starts at, the file type filter and the directories-only flag.
 */
public abstract class BaseIFileServiceTreeModel extends DefaultTreeModel {

	protected IWorkspace workspace;
	protected IFileService fileService;
	private String basePath = "";
	private List filterValues;
	private boolean directoriesOnly;

	public BaseIFileServiceTreeModel() {
		super(new DefaultMutableTreeNode());
	}

	public BaseIFileServiceTreeModel(IWorkspace workspace, int fileSystem) {
		this();
		this.workspace = workspace;
		// A null workspace leaves both the workspace and the file service null.
		this.fileService = workspace != null ? workspace.FileService() : null;
	}

	public IWorkspace getWorkspace() {
		return workspace;
	}

	public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	public List getFilterValues() {
		return filterValues;
	}

	public void setFilterValues(List filterValues) {
		this.filterValues = filterValues;
	}

	public boolean isDirectoriesOnly() {
		return directoriesOnly;
	}

	public void setDirectoriesOnly(boolean directoriesOnly) {
		this.directoriesOnly = directoriesOnly;
	}
}
