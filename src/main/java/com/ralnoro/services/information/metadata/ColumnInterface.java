package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import com.ralnoro.services.ServiceException;

/**
 * A column of a data table.
 */
public interface ColumnInterface extends MetadataInterface {

	public ColumnAttributes getColumnAttributes() throws RemoteException, ServiceException;
}
