package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.InvalidIDException;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.StructureOfData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A set of business items over relational or OLAP data.
 */
public class BusinessModel
{
    private final StructureOfData structure;
    private final List items = new ArrayList();

    public BusinessModel(StructureOfData structure)
    {
        this.structure = structure;
    }

    public StructureOfData getStructure()
    {
        return structure;
    }

    public void addBusinessItem(BusinessItem item)
    {
        items.add(item);
    }

    /**
     * @return the business items in order
     */
    public List getBusinessItems()
    {
        return new ArrayList(items);
    }

    /**
     * @return the item with the ID
     * @throws MetadataException when the model has no such item
     */
    public BusinessItem getBusinessItemByID(String id) throws MetadataException
    {
        for (Iterator it = items.iterator(); it.hasNext();)
        {
            BusinessItem item = (BusinessItem) it.next();
            try
            {
                if (item.getID().equals(id))
                {
                    return item;
                }
            }
            catch (InvalidIDException e)
            {
                // items without an ID are not found by ID
            }
        }
        throw new MetadataException("No business item with the ID " + id);
    }
}
