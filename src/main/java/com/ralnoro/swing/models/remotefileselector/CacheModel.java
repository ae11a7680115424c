package com.ralnoro.swing.models.remotefileselector;

import com.ralnoro.swing.visuals.remotefileselector.RB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The folders of a remote file server model seen so far, as a tree: the root (the label of the
 * available servers), one node for the server, then a node per folder of a path, whose children
 * are the entries listed for it. Every node carries a RemoteFileMetadataInterface; a node allows
 * children when its entry is drillable. The tree view shows this model.
 */
public class CacheModel extends DefaultTreeModel {
	public static final String RB_KEY = "RemoteFileSelector.";

	private RemoteFileServerModel serverModel;
	private boolean showDirectoriesOnly;
	private DefaultMutableTreeNode serverNode;

	public CacheModel(DefaultMutableTreeNode rootNode, boolean asksAllowsChildren, RemoteFileServerModel serverModel,
			boolean showDirectoriesOnly) {
		super(rootNode, asksAllowsChildren);
		this.serverModel = serverModel;
		this.showDirectoriesOnly = showDirectoriesOnly;
		rootNode.setUserObject(new BaseRemoteFileMetadata(String.valueOf(rootNode.getUserObject()), folderIcon(), true, ""));
	}

	private static String folderIcon() {
		return RB.getStringResource(RB_KEY, "folderImage.image");
	}

	/**
	 * Empties the cache and builds the folder nodes from the server down to the path.
	 */
	public void initialize(String path) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
		root.removeAllChildren();
		serverNode = new DefaultMutableTreeNode(new BaseRemoteFileMetadata(serverModel.getServerName(), folderIcon(), true, ""), true);
		root.add(serverNode);
		nodeStructureChanged(root);
		findNode(path, true);
	}

	/**
	 * The node of the path, or null if the cache holds no node for it.
	 */
	public DefaultMutableTreeNode findCurrentCacheNode(String path) {
		return findNode(path, false);
	}

	/**
	 * The node of the path; missing folder nodes are made when create is set.
	 */
	private DefaultMutableTreeNode findNode(String path, boolean create) {
		if (serverNode == null) {
			return null;
		}
		List names = serverModel.parseIntoPathElements(path);
		Collections.reverse(names);
		DefaultMutableTreeNode node = serverNode;
		String nodePath = "";
		for (int i = 0; i < names.size(); i++) {
			String name = (String) names.get(i);
			DefaultMutableTreeNode child = null;
			for (int c = 0; c < node.getChildCount() && child == null; c++) {
				DefaultMutableTreeNode candidate = (DefaultMutableTreeNode) node.getChildAt(c);
				if (name.equals(((RemoteFileMetadataInterface) candidate.getUserObject()).getName())) {
					child = candidate;
				}
			}
			if (child == null) {
				if (!create) {
					return null;
				}
				child = new DefaultMutableTreeNode(new BaseRemoteFileMetadata(name, folderIcon(), true, nodePath), true);
				insertNodeInto(child, node, node.getChildCount());
			}
			nodePath = serverModel.combineDirectoryPathAndFileName(nodePath, name);
			node = child;
		}
		return node;
	}

	/**
	 * Puts the listed entries under the node of the path in place of what it held (only the
	 * drillable ones when only directories are shown).
	 */
	public void addToCacheModel(List files, String path) {
		DefaultMutableTreeNode node = findNode(path, true);
		if (node == null) {
			return;
		}
		node.removeAllChildren();
		if (files != null) {
			for (int i = 0; i < files.size(); i++) {
				RemoteFileMetadataInterface entry = (RemoteFileMetadataInterface) files.get(i);
				if (!showDirectoriesOnly || entry.isDrillable()) {
					node.add(new DefaultMutableTreeNode(entry, entry.isDrillable()));
				}
			}
		}
		nodeStructureChanged(node);
	}

	/**
	 * The entries cached under the node of the path (an empty list if there is none).
	 */
	public List readFromCacheModel(String path) {
		List entries = new ArrayList();
		DefaultMutableTreeNode node = findCurrentCacheNode(path);
		if (node != null) {
			for (int i = 0; i < node.getChildCount(); i++) {
				entries.add(((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject());
			}
		}
		return entries;
	}

	/**
	 * The tree path of the node of the server model's current path.
	 */
	public TreePath getCurrentTreePath() {
		DefaultMutableTreeNode node = findCurrentCacheNode(serverModel.getPath());
		return new TreePath((node != null ? node : (DefaultMutableTreeNode) getRoot()).getPath());
	}
}
