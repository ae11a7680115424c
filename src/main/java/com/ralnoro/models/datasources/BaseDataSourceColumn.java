/*
 * Describes one column of a data source with final fields. Equality uses only the data source and
 * the column name, so label and type do not affect equals or hashCode.
 */
package com.ralnoro.models.datasources;

/**
 * A column of a data source. Two columns are equal if data source and name are.
 */
public class BaseDataSourceColumn implements DataSourceColumnInterface
{
    private final DataSourceInterface dataSource;
    private final String columnName;
    private final String columnLabel;
    private final long columnType;

    public BaseDataSourceColumn(DataSourceInterface dataSource, String columnName, String columnLabel, long columnType)
    {
        this.dataSource = dataSource;
        this.columnName = columnName;
        this.columnLabel = columnLabel;
        this.columnType = columnType;
    }

    public DataSourceInterface getDataSource()
    {
        return dataSource;
    }

    public String getColumnName()
    {
        return columnName;
    }

    public String getColumnLabel()
    {
        return columnLabel;
    }

    public long getColumnType()
    {
        return columnType;
    }

    public boolean equals(Object o)
    {
        // Data sources are compared by their string forms, which for a BaseDataSource is its
        // location; null data sources or null names compare equal to each other.
        return o instanceof DataSourceColumnInterface
            && String.valueOf(dataSource).equals(String.valueOf(((DataSourceColumnInterface) o).getDataSource()))
            && String.valueOf(columnName).equals(String.valueOf(((DataSourceColumnInterface) o).getColumnName()));
    }

    public int hashCode()
    {
        // Hashing on the name alone agrees with equals, since equal columns always have equal
        // names.
        return String.valueOf(columnName).hashCode();
    }

    public String toString()
    {
        return columnLabel;
    }
}
