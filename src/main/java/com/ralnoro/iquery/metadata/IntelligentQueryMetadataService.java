package com.ralnoro.iquery.metadata;

import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.List;

/**
 * Reads information maps (business models over relational or OLAP data) for a session, and the
 * values of their data items.
 */
public interface IntelligentQueryMetadataService
{
    /**
     * @return the information map at the path, or null when there is none
     */
    public InformationMap getInformationMap(SessionContextInterface sessionContext, PathUrl path) throws MetadataException;

    /**
     * Runs a query on the information map at the path for the distinct values of one of its data
     * items.
     *
     * @return the values, none missing, sorted ascending or descending
     */
    public List getDistinctValues(SessionContextInterface sessionContext, PathUrl path, String dataItemID, boolean ascending)
        throws MetadataException;
}
