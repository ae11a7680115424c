package com.ralnoro.storage.iquery;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataService;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.StructureOfData;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers over information maps. The metadata of a map is kept per entity key and modify time, so
 * a map is read again only when it has changed.
 */
public class IQUeryUtil
{
    private static final Map cache = new HashMap();

    /**
     * Tells whether the information map with the entity key is relational or OLAP: from its
     * repository type ("InformationMap.Relational", "InformationMap.OLAP"), else from the map
     * itself as the query metadata service reads it.
     *
     * @param modifyTime the map's modify time, which identifies its version
     * @return the map's metadata, or null when the object is no information map or cannot be read
     */
    public static InformationMapMetaData getInfoMapMetaData(String entityKey, long modifyTime, ServerInterface server)
        throws ServiceException, RemoteException
    {
        if (entityKey == null || server == null)
        {
            return null;
        }
        synchronized (cache)
        {
            InformationMapMetaData cached = (InformationMapMetaData) cache.get(entityKey);
            if (cached != null && cached.getModifyTime() == modifyTime)
            {
                return cached;
            }
        }
        MetadataInterface mi = server.fetch(entityKey);
        if (mi == null)
        {
            return null;
        }
        StructureOfData structure = null;
        String type = mi.getType();
        if ("InformationMap.OLAP".equals(type))
        {
            structure = StructureOfData.OLAP;
        }
        else if ("InformationMap.Relational".equals(type))
        {
            structure = StructureOfData.RELATIONAL;
        }
        else if ("InformationMap".equals(type))
        {
            try
            {
                IntelligentQueryMetadataService service = (IntelligentQueryMetadataService) IntelligentQueryMetadataServiceFactory.newService();
                InformationMap map = service.getInformationMap(server.getUserContext().getSessionContext(), mi.getPathUrl());
                if (map != null)
                {
                    structure = map.getStructure();
                }
            }
            catch (MetadataException e)
            {
                return null;
            }
        }
        if (structure == null)
        {
            return null;
        }
        InformationMapMetaData metaData = new InformationMapMetaData(entityKey, modifyTime, structure);
        synchronized (cache)
        {
            cache.put(entityKey, metaData);
        }
        return metaData;
    }
}
