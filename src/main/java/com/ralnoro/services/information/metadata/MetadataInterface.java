/*
 * Declares the remote view of one repository metadata object, which data libraries and published
 * packages extend. Every method may throw RemoteException. An object is found both by PathUrl and
 * by entity key, and ISUtility maps a key back to a path by fetching the object.
 */
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;

/**
 * A smart object: one metadata object of a repository, seen through the information service. Its repository entity is the metadata client object it wraps.
 */
public interface MetadataInterface {

	public String getName() throws RemoteException;

	public void setName(String name) throws RemoteException;

	public String getType() throws RemoteException;

	public String getDescription() throws RemoteException;

	public void setDescription(String description) throws RemoteException;

	/**
	 * ISUtility.getPathFromEntityKey passes this key to the information service's fetchEntityByKey
	 * to find the object again.
	 */
	public String getEntityKey() throws RemoteException, ServiceException;

	/**
	 * A read-only PathUrl throws IllegalStateException from its setters, so change a clone, which
	 * is always writable.
	 */
	public PathUrl getPathUrl() throws RemoteException, ServiceException;

	public String getParentPath(String rootFolder) throws RemoteException, ServiceException;

	public List getParents() throws RemoteException, ServiceException;

	/**
	 * Typed as Object; SASLibrary casts it to CMetadata to read attributes.
	 */
	public Object getRepositoryEntity() throws RemoteException;

	public RepositoryInterface getRepository() throws RemoteException;

	public Date getCreateDate() throws RemoteException, ServiceException;

	public Date getModifyDate() throws RemoteException, ServiceException;

	public List getKeywords() throws RemoteException;

	public void addKeyword(String keyword) throws RemoteException, ServiceException;

	public void removeKeyword(String keyword) throws RemoteException;

	public boolean isAuthorized(String permission) throws RemoteException, ServiceException;

	public void update() throws RemoteException, ServiceException;

	public void refresh() throws RemoteException, ServiceException;

	public void delete() throws RemoteException, ServiceException;

	public void moveTo(FolderInterface folder) throws RemoteException, ServiceException;

	public void copyTo(FolderInterface folder, String name) throws RemoteException, ServiceException;
}
