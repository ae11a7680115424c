/*
 * Declares metadata lookups and access checks made for a user context: group and identity lookups
 * by name, entity key or location, home folder and location resolution, read and write checks on
 * Serializable data, and visible group and location queries. Methods that also take a SessionEntry
 * can reach the identity maps, permission cache and visible sets that SessionEntry exposes. Every
 * method except getLocation declares RemoteException, so callers must handle it.
 */
package com.ralnoro.portal.persistence.util.metadata;

import com.ralnoro.portal.persistence.PersistenceException;
import com.ralnoro.portal.persistence.session.SessionEntry;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.List;

public interface MetadataHelper {
	public void initMetadata(UserContextInterface userContext)
			throws RemoteException;

	public List<IdentityInterface> getOMRGroups(UserContextInterface userContext)
			throws RemoteException, ServiceException;

	/**
	 * Returns a List of MetadataInterface, while SessionEntry stores visible groups as a Set of
	 * that type, so duplicates collapse if the result is copied there.
	 */
	public List<MetadataInterface> getVisibleGroups(
			UserContextInterface userContext, SessionEntry sEntry)
			throws RemoteException, ServiceException;

	public IdentityInterface getGroupNamed(String groupName,
			UserContextInterface userContext) throws RemoteException;

	public IdentityInterface getIdentityNamed(String identityName,
			UserContextInterface userContext) throws RemoteException;

	public IdentityInterface getIdentityByEntityKey(String entityKey,
			UserContextInterface userContext) throws RemoteException,
			ServiceException;

	public IdentityInterface getIdentityByLocation(String identityName,
			UserContextInterface userContext, SessionEntry sEntry)
			throws RemoteException, ServiceException;

	public FolderInterface getHomeFolder(UserContextInterface userContext,
			String path, IdentityInterface identity, boolean throwException)
			throws ServiceException, RemoteException;

	public String getLocation(UserContextInterface userContext,
			SessionEntry sEntry, FolderInterface metadataObject,
			boolean IsUsersLocation) throws PersistenceException;

	/**
	 * Accepts any Serializable; final on an interface parameter does not bind implementations.
	 */
	public boolean canReadData(UserContextInterface userContext,
			SessionEntry sEntry, final Serializable data) throws RemoteException,
			ServiceException;

	public boolean canWriteData(UserContextInterface userContext,
			SessionEntry sEntry, final Serializable data) throws RemoteException,
			ServiceException;

	/**
	 * IllegalStateException is unchecked, so listing it here warns callers without forcing them to
	 * catch it.
	 */
	public List<String> getVisibleLocations(UserContextInterface userContext,
			SessionEntry sEntry) throws RemoteException,
			IllegalStateException, ServiceException;

	public void populateVisibleLocations(UserContextInterface userContext,
			SessionEntry sEntry) throws RemoteException,
			IllegalStateException, ServiceException;
}
