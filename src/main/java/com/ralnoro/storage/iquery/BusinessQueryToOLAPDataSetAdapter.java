package com.ralnoro.storage.iquery;

import com.ralnoro.storage.olap.OLAPDataSetInterface;

/**
 * An OLAP data set that is the result of a business query. Views that find one reach its query (by reflection, so
 * that the query classes are needed only at run time) to tell which data item a member or level comes from.
 */
public abstract class BusinessQueryToOLAPDataSetAdapter implements OLAPDataSetInterface {

    /** The business query whose result this data set is. */
    public abstract Object getBusinessQuery();
}
