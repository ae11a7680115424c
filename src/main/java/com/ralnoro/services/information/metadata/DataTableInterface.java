package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;

/**
 * A data table; its columns are ColumnInterface smart objects.
 */
public interface DataTableInterface extends MetadataInterface {

	public List getColumns() throws RemoteException, ServiceException;
}
