package com.ralnoro.storage.iquery;

import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;

import java.util.List;

/**
 * An OLAP data set that is the result of a business query. Views that find one reach its query (by reflection, so
 * that the query classes are needed only at run time) to tell which data item a member or level comes from.
 */
public abstract class BusinessQueryToOLAPDataSetAdapter implements OLAPDataSetInterface {

    /** The business query whose result this data set is. */
    public abstract Object getBusinessQuery();

    /** Find the data item of a member: a measure by its unique name, another member by its level. */
    public static final int FIND_BY_MEMBER = 1;
    /** Find the data item of a level by the level's unique name. */
    public static final int FIND_BY_LEVEL = 3;

    /**
     * The data item of the query whose result set ID is the OLAP name of the key (a tuple element
     * with FIND_BY_MEMBER, a unique level name with FIND_BY_LEVEL), or null.
     */
    public static DataItem findDataItem(BusinessQuery businessQuery, OLAPDataSetInterface dataSet, Object key, int findBy)
        throws OLAPException, MetadataException
    {
        String name;
        if (findBy == FIND_BY_MEMBER && key instanceof TupleElementInterface)
        {
            TupleElementInterface element = (TupleElementInterface) key;
            name = element.getType() == TupleElementType.MEASURE ? element.getUniqueName() : element.getUniqueLevelName();
        }
        else if (findBy == FIND_BY_LEVEL && key instanceof String)
        {
            name = (String) key;
        }
        else
        {
            return null;
        }
        List items = businessQuery.getDataItems();
        for (int i = 0; i < items.size(); i++)
        {
            DataItem item = (DataItem) items.get(i);
            if (name.equalsIgnoreCase(item.getResultSetID()))
                return item;
        }
        return null;
    }
}
