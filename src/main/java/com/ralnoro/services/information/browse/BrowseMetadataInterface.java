package com.ralnoro.services.information.browse;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;

/**
 * A light-weight, read-only view of a metadata object, got by browsing a folder: its attributes by name, and for a folder its members.
 */
public interface BrowseMetadataInterface {

	public String getName();

	public String getDescription();

	public String getISEntityKey();

	public String getNativeType();

	public String getSmartType();

	public boolean isAFolder();

	public Object get(String attribute);

	public long getCreateDate();

	public long getModifyDate();

	public List getKeywords();

	public List getMembers() throws RemoteException, ServiceException;

	public List getSubfolders() throws RemoteException, ServiceException;
}
