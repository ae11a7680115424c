/*
 * Gives a logged-in user's view of one server: its repositories by name, its root folder, and
 * fetching and browsing of objects by entity key or path. Smart objects reach it through their
 * repository to build path URLs and to find the parent of a top-level tree.
 */
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.user.UserContextInterface;

/**
 * A server that a logged-in user is connected to, with its repositories.
 */
public interface ServerInterface {

	public String getName() throws RemoteException;

	public String getHost() throws RemoteException, ServiceException;

	public int getPort() throws RemoteException, ServiceException;

	public UserContextInterface getUserContext() throws RemoteException, ServiceException;

	public List getRepositoryNames() throws RemoteException, ServiceException;

	public RepositoryInterface getRepository(String name) throws RemoteException, ServiceException;

	public RepositoryInterface getFoundationRepository() throws RemoteException, ServiceException;

	/**
	 * Metadata.getParents returns this folder as the parent of a tree that has no ParentTree, and
	 * the walk up for path names stops at the first RootFolderInterface.
	 */
	public FolderInterface getRootFolder() throws RemoteException, ServiceException;

	public FolderInterface getHomeFolder(String user, String folderType, FilterInterface filter) throws RemoteException, ServiceException;

	public MetadataInterface fetch(String entityKey) throws RemoteException, ServiceException;

	public MetadataInterface getObjectByPath(PathUrl path) throws RemoteException, ServiceException;

	public BrowseMetadataInterface browseFetch(String entityKey, FilterInterface filter) throws RemoteException, ServiceException;

	public BrowseMetadataInterface browseFolder(String folderKey, FilterInterface filter) throws RemoteException, ServiceException;

	public BrowseMetadataInterface browseFolderRecursive(String folderKey, FilterInterface filter) throws RemoteException, ServiceException;

	public TypeDescriptorInterface getTypeDescriptor(String type) throws RemoteException, ServiceException;

	public void clearPendingChanges(boolean all) throws RemoteException, ServiceException;
}
