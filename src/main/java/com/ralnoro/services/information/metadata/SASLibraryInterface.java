package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import com.ralnoro.services.ServiceException;

/**
 * A data library; its libref names it in generated code.
 */
public interface SASLibraryInterface extends MetadataInterface {

	public String getLibref() throws RemoteException, ServiceException;
}
