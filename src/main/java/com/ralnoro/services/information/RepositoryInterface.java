/*
 * Gives a logged-in user's view of one repository: fetching objects by key or path, listing its
 * root folders, searching and browsing. Smart objects keep it as their repository and reach their
 * server through getServer to work out paths and parents.
 */
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FilteredFolderInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;

/**
 * A repository of a server as a logged-in user sees it.
 */
public interface RepositoryInterface {

	public MetadataInterface factoryProcess(com.ralnoro.metadata.remote.CMetadata entity) throws RemoteException, ServiceException;

	public String getISName() throws RemoteException;

	public ServerInterface getServer() throws RemoteException, ServiceException;

	public UserContextInterface getUserContext() throws RemoteException;

	/**
	 * The key has the form OMSOBJ:type/id. Metadata.refresh calls this with an object's own key
	 * and leaves the object's entity as it was when the result is null.
	 */
	public MetadataInterface fetch(String entityKey) throws RemoteException, ServiceException;

	public MetadataInterface getObjectByPath(PathUrl path) throws RemoteException, ServiceException;

	/**
	 * Each element is used as a FolderInterface. A server's root folder lists these as its
	 * subfolders and keeps those of public type Folder as its SAS folders.
	 */
	public List getRootFolders() throws RemoteException, ServiceException;

	public FolderInterface getRootFolder(String name) throws RemoteException, ServiceException;

	public List search(FilterInterface filter) throws RemoteException, ServiceException;

	public FilteredFolderInterface searchTreeFromBaseWithScope(FolderInterface base, FilterInterface filter, int scope) throws RemoteException, ServiceException;

	public BrowseMetadataInterface browseFetch(String entityKey, FilterInterface filter) throws RemoteException, ServiceException;

	public List browseFolder(String folderKey, FilterInterface filter) throws RemoteException, ServiceException;

	public List browseFolderRecursive(String folderKey, FilterInterface filter) throws RemoteException, ServiceException;

	public BrowseMetadataInterface browseObjectByPath(PathUrl path, FilterInterface filter) throws RemoteException, ServiceException;
}
