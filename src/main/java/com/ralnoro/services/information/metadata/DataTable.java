package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * The smart object of a data table: its columns are the objects of its Columns association.
 */
public class DataTable extends Metadata implements DataTableInterface {

	public DataTable(CMetadata table) throws RemoteException {
		super(table);
	}

	public List getColumns() throws RemoteException, ServiceException {
		List<ColumnInterface> columns = new ArrayList<ColumnInterface>();
		for (Object column : associated("Columns"))
			columns.add(new Column((CMetadata) column, getRepository()));
		return columns;
	}
}
