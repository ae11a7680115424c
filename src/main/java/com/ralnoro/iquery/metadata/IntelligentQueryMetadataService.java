package com.ralnoro.iquery.metadata;

import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;

/**
 * Reads information maps (business models over relational or OLAP data) for a session.
 */
public interface IntelligentQueryMetadataService
{
    /**
     * @return the information map at the path, or null when there is none
     */
    public InformationMap getInformationMap(SessionContextInterface sessionContext, PathUrl path) throws MetadataException;
}
