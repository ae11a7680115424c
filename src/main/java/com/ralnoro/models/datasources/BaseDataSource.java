/*
 * A mutable type-and-location pair whose equals and hashCode both use the two fields. Changing
 * either with a setter while the object is in a hash set or is a map key makes it unfindable
 * there.
 */
package com.ralnoro.models.datasources;

/**
 * A data source of a type at a location. Two data sources are equal if type and location are.
 */
public class BaseDataSource implements DataSourceInterface
{
    private long dataSourceType;
    private String dataSourceLocation;

    public BaseDataSource(long dataSourceType, String dataSourceLocation)
    {
        this.dataSourceType = dataSourceType;
        this.dataSourceLocation = dataSourceLocation;
    }

    public long getDataSourceType()
    {
        return dataSourceType;
    }

    public void setDataSourceType(long dataSourceType)
    {
        this.dataSourceType = dataSourceType;
    }

    public String getDataSourceLocation()
    {
        return dataSourceLocation;
    }

    public void setDataSourceLocation(String dataSourceLocation)
    {
        this.dataSourceLocation = dataSourceLocation;
    }

    public boolean equals(Object o)
    {
        // Locations compare through String.valueOf, so two null locations are equal. The other
        // side is read through DataSourceInterface getters, so any implementation can match.
        return o instanceof DataSourceInterface && ((DataSourceInterface) o).getDataSourceType() == dataSourceType
            && String.valueOf(dataSourceLocation).equals(String.valueOf(((DataSourceInterface) o).getDataSourceLocation()));
    }

    public int hashCode()
    {
        // Example: type 1 at location "a" gives 97 + 1 = 98; the long type is cast to int before
        // adding.
        return String.valueOf(dataSourceLocation).hashCode() + (int) dataSourceType;
    }

    public String toString()
    {
        return dataSourceLocation;
    }
}
