package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;

/**
 * The root folder of a server: its children are the root folders of every repository.
 */
public interface RootFolderInterface extends FolderInterface {

	public List getSASFolders() throws RemoteException, ServiceException;

	public List getSASFolders(RepositoryInterface repository) throws RemoteException, ServiceException;
}
