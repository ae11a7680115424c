/*
 * Holds the business model a query runs over and the data items it selects, in the order they were
 * added. The model is checked only when it is read.
 */
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.MetadataException;

import java.util.ArrayList;
import java.util.List;

/**
 * A query over a business model: the data items it selects.
 */
public class BusinessQuery
{
    private final BusinessModel businessModel;
    private final List dataItems = new ArrayList();

    public BusinessQuery(BusinessModel businessModel)
    {
        this.businessModel = businessModel;
    }

    /**
     * A null model passed to the constructor comes out here as a MetadataException, not at
     * construction.
     */
    public BusinessModel getBusinessModel() throws MetadataException
    {
        if (businessModel == null)
        {
            throw new MetadataException("The query has no business model");
        }
        return businessModel;
    }

    public void addDataItem(DataItem item)
    {
        dataItems.add(item);
    }

    public List getDataItems()
    {
        // Returns a new list, so callers cannot change the query's own list, but the items in it
        // are shared.
        return new ArrayList(dataItems);
    }
}
