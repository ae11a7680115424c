package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.services.information.RepositoryInterface;

import java.rmi.RemoteException;

/**
 * The smart object of a table column; its SASColumnType (C or N) gives the data column type,
 * character (1) or numeric (2).
 */
public class Column extends Metadata implements ColumnInterface {

	public Column(CMetadata column, RepositoryInterface repository) throws RemoteException {
		super(column, repository);
	}

	public ColumnAttributes getColumnAttributes() throws RemoteException {
		Object type = ((CMetadata) getRepositoryEntity()).getAttrs().get("SASColumnType");
		if (type == null || type.toString().length() == 0)
			return null;
		return new ColumnAttributes("C".equals(type.toString()) ? 1L : 2L);
	}
}
