package com.ralnoro.services.information.metadata;

import java.io.Serializable;

/**
 * The attributes of a table column that its smart object reads from the server.
 */
public class ColumnAttributes implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long _columnType;

	public ColumnAttributes(long columnType) {
		_columnType = columnType;
	}

	/** Returns the column's data column type. */
	public long getColumnType() {
		return _columnType;
	}
}
