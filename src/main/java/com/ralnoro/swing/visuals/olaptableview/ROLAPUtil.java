package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;

import java.util.List;

/**
 * Finds the data items of a relational business query that an OLAP view of its result shows:
 * there a level is a column of the query, named by the data item's label.
 */
public class ROLAPUtil
{
    private ROLAPUtil()
    {
    }

    /**
     * The data item of the member's level (of the measure itself), or null.
     */
    public static DataItem findDataItem(BusinessQuery businessQuery, TupleElementInterface tupleElement)
        throws OLAPException, MetadataException
    {
        String label = tupleElement.getType() == TupleElementType.MEASURE ? tupleElement.getLabel()
                                                                        : levelCaption(tupleElement.getUniqueLevelName());
        return findByLabel(businessQuery, label);
    }

    public static DataItem findDataItem(BusinessQuery businessQuery, OLAPDataSetInterface dataSet, String uniqueLevelName)
        throws OLAPException, MetadataException
    {
        return findByLabel(businessQuery, levelCaption(uniqueLevelName));
    }

    /**
     * The last part of a unique name: <code>Year</code> for <code>[Time].[Year]</code>.
     */
    static String levelCaption(String uniqueLevelName)
    {
        int start = uniqueLevelName.lastIndexOf('[');
        int end = uniqueLevelName.lastIndexOf(']');
        return start >= 0 && end > start ? uniqueLevelName.substring(start + 1, end) : uniqueLevelName;
    }

    private static DataItem findByLabel(BusinessQuery businessQuery, String label) throws MetadataException
    {
        List items = businessQuery.getDataItems();
        for (int i = 0; i < items.size(); i++)
        {
            DataItem item = (DataItem) items.get(i);
            if (label.equalsIgnoreCase(item.getLabel()))
                return item;
        }
        return null;
    }
}
