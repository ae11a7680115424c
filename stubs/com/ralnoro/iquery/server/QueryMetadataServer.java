package com.ralnoro.iquery.server;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataService;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stands in for the query metadata server (the service that reads information maps, i.e. business
 * models with their data items, from the repository): it keeps the information maps published to
 * it in memory, by their absolute repository path (/Shared Data/Maps/Sales), and serves them to
 * every session, and stands in for the query server over them: a publisher may give the rows of a
 * map (each a Map from data item ID to value), from which it computes the distinct values of an
 * item. IntelligentQueryMetadataServiceFactory creates it by default.
 */
public class QueryMetadataServer implements IntelligentQueryMetadataService
{
    private static final Map maps = new HashMap();
    private static final Map rows = new HashMap();

    /**
     * Publishes an information map at an absolute repository path (replacing one already there).
     */
    public static void publish(String absolutePath, InformationMap map)
    {
        synchronized (maps)
        {
            maps.put(absolutePath, map);
            rows.remove(absolutePath);
        }
    }

    /**
     * Publishes an information map with its rows (each a Map from data item ID to value).
     */
    public static void publish(String absolutePath, InformationMap map, List mapRows)
    {
        synchronized (maps)
        {
            publish(absolutePath, map);
            rows.put(absolutePath, new ArrayList(mapRows));
        }
    }

    /** Removes every published map. */
    public static void clear()
    {
        synchronized (maps)
        {
            maps.clear();
            rows.clear();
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

    public List getDistinctValues(SessionContextInterface sessionContext, PathUrl path, String dataItemID, boolean ascending)
        throws MetadataException
    {
        InformationMap map = getInformationMap(sessionContext, path);
        if (map == null)
        {
            throw new MetadataException("No information map at " + path.getAbsolutePath());
        }
        map.getBusinessItemByID(dataItemID); // throws when the map has no such item
        TreeSet distinct = new TreeSet();
        synchronized (maps)
        {
            List mapRows = (List) rows.get(path.getAbsolutePath());
            for (Iterator it = mapRows == null ? Collections.EMPTY_LIST.iterator() : mapRows.iterator(); it.hasNext();)
            {
                Object value = ((Map) it.next()).get(dataItemID);
                if (value != null)
                {
                    distinct.add(value);
                }
            }
        }
        return new ArrayList(ascending ? distinct : distinct.descendingSet());
    }
}
