package com.ralnoro.models.datasources;

/**
 * A column of a data source: name, label and column type.
 */
public interface DataSourceColumnInterface
{
    public DataSourceInterface getDataSource();

    public String getColumnName();

    public String getColumnLabel();

    public long getColumnType();
}
