package com.ralnoro.iquery.metadata.business;

/**
 * A data item of a business model: a column of the query result, a category or a measure, of a
 * data source column type (character, numeric, date ...).
 */
public class DataItem extends BusinessItem
{
    private final String resultSetID;
    private final boolean measure;
    private final long columnType;

    /**
     * @param columnType the data source column type of the item's values
     */
    public DataItem(String id, String label, String resultSetID, boolean measure, long columnType)
    {
        super(id, label);
        this.resultSetID = resultSetID;
        this.measure = measure;
        this.columnType = columnType;
    }

    /**
     * @return the name of the item's column in a query result
     */
    public String getResultSetID()
    {
        return resultSetID;
    }

    public boolean isMeasure()
    {
        return measure;
    }

    public long getColumnType()
    {
        return columnType;
    }
}
