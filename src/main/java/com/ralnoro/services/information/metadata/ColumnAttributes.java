package com.ralnoro.services.information.metadata;

import java.io.Serializable;

/**
 * The attributes of a table column that its smart object reads from the server.
 */
public class ColumnAttributes implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String _columnType;

	public ColumnAttributes(String columnType) {
		_columnType = columnType;
	}

	/** Returns the column's type, "N" for numeric or "C" for character. */
	public String getColumnType() {
		return _columnType;
	}
}
