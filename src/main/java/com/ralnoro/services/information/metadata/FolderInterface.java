/*
 * Gives folder operations over a repository tree: reading its subfolders and items, looking up
 * children by name and type, and filing or unfiling them on both sides of the association.
 */
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;

/**
 * A folder smart object: a tree of the repository with its subfolders and items.
 */
public interface FolderInterface extends MetadataInterface {

	public String getPath() throws RemoteException, ServiceException;

	public String getReposId() throws RemoteException, ServiceException;

	public String getFolderType() throws RemoteException, ServiceException;

	public FolderInterface getParent() throws RemoteException, ServiceException;

	public List getSubfolders() throws RemoteException, ServiceException;

	public FolderInterface getSubfolder(String name) throws RemoteException, ServiceException;

	public List getItems() throws RemoteException, ServiceException;

	/**
	 * In Folder, subfolders come first and then items, and getTotalNumberOfItems is the size of
	 * this list, so it counts subfolders too.
	 */
	public List getChildren() throws RemoteException, ServiceException;

	public int getTotalNumberOfItems() throws RemoteException, ServiceException;

	public MetadataInterface getItemByType(String name, String type) throws RemoteException, ServiceException;

	public boolean hasDuplicate(String name, String type) throws RemoteException, ServiceException;

	public boolean hasDuplicateSubfolder(String name) throws RemoteException, ServiceException;

	public FolderInterface makeSubfolder(String name) throws RemoteException, ServiceException;

	/**
	 * In Folder, addSubfolder, removeSubfolder, addItem and removeItem only edit the association
	 * lists and call no update, while makeSubfolder writes its new tree itself.
	 */
	public void addSubfolder(FolderInterface folder) throws RemoteException, ServiceException;

	public void removeSubfolder(String name) throws RemoteException, ServiceException;

	public void deleteSubfolder(String name) throws RemoteException, ServiceException;

	public void addItem(MetadataInterface item) throws RemoteException, ServiceException;

	public void removeItem(MetadataInterface item) throws RemoteException, ServiceException;

	public Object newServiceObject() throws RemoteException, ServiceException;
}
