package com.ralnoro.graphics.components;

import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;

/**
 * The OLAP result a chart shows, wrapped: it answers for the result it wraps (the delegate model),
 * which the action filters of the charts are given.
 */
public class GraphOLAPDataSet implements OLAPDataSetInterface {
	private final OLAPDataSetInterface delegateModel;

	public GraphOLAPDataSet( OLAPDataSetInterface delegateModel ) {
		this.delegateModel = delegateModel;
	}

	public OLAPDataSetInterface getDelegateModel() {
		return delegateModel;
	}

	public ResultSetMetadataInterface getResultSetMetadata() throws OLAPException {
		return delegateModel.getResultSetMetadata();
	}

	public Object[] getFormattedCells( int start, int end ) throws OLAPException {
		return delegateModel.getFormattedCells( start, end );
	}
}
