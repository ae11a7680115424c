package com.ralnoro.iquery.metadata.business;

/**
 * An item of a business model: a data item, or a folder that groups items.
 */
public class BusinessItem
{
    private final String id;
    private String label;

    public BusinessItem(String id, String label)
    {
        this.id = id;
        this.label = label;
    }

    public String getID() throws com.ralnoro.iquery.metadata.InvalidIDException
    {
        if (id == null || id.length() == 0)
        {
            throw new com.ralnoro.iquery.metadata.InvalidIDException("item without an ID: " + label);
        }
        return id;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String toString()
    {
        return label;
    }
}
