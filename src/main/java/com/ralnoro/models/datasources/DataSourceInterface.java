package com.ralnoro.models.datasources;

/**
 * A data source: its type (1 table, 2 cube, 4 relational information map, 8 OLAP information
 * map) and its location (path).
 */
public interface DataSourceInterface
{
    public long getDataSourceType();

    public String getDataSourceLocation();
}
