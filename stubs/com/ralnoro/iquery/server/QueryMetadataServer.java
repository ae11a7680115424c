package com.ralnoro.iquery.server;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataService;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the query metadata server (the service that reads information maps, i.e. business
 * models with their data items, from the repository): it keeps the information maps published to
 * it in memory, by their absolute repository path (/Shared Data/Maps/Sales), and serves them to
 * every session. IntelligentQueryMetadataServiceFactory creates it by default.
 */
public class QueryMetadataServer implements IntelligentQueryMetadataService
{
    private static final Map maps = new HashMap();

    /**
     * Publishes an information map at an absolute repository path (replacing one already there).
     */
    public static void publish(String absolutePath, InformationMap map)
    {
        synchronized (maps)
        {
            maps.put(absolutePath, map);
        }
    }

    /** Removes every published map. */
    public static void clear()
    {
        synchronized (maps)
        {
            maps.clear();
        }
    }

    public InformationMap getInformationMap(SessionContextInterface sessionContext, PathUrl path) throws MetadataException
    {
        if (path == null)
        {
            throw new MetadataException("No information map path given");
        }
        synchronized (maps)
        {
            return (InformationMap) maps.get(path.getAbsolutePath());
        }
    }
}
