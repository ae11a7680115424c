package com.ralnoro.datatypes;

import java.util.Locale;

import com.ralnoro.models.datasources.BaseDataSource;
import com.ralnoro.models.datasources.DataSourceInterface;

/**
 * Data source values (DataSourceInterface). The text of a data source is its location; a
 * location read as text gives a data source of the type its "(Type)" suffix names (Table 1,
 * Cube 2, InformationMap 4, InformationMap.OLAP 8), else of the unknown type -1, which the
 * caller may set once it knows more.
 */
public class DataSourceType implements DataTypeInterface
{
    public static final DataSourceType DEFAULT_INSTANCE = new DataSourceType();

    public Object coerceValue(Object value, Locale locale)
    {
        if (value == null || value instanceof DataSourceInterface)
            return value;
        String location = value.toString().trim();
        if (location.length() == 0)
            throw new IllegalArgumentException(value.toString());
        long type = -1L;
        if (location.endsWith(")") && location.lastIndexOf('(') > location.lastIndexOf('/'))
        {
            String suffix = location.substring(location.lastIndexOf('(') + 1, location.length() - 1);
            if (suffix.equals("Table") || suffix.equals("PhysicalTable"))
                type = 1L;
            else if (suffix.equals("Cube"))
                type = 2L;
            else if (suffix.equals("InformationMap") || suffix.equals("InformationMap.Relational"))
                type = 4L;
            else if (suffix.equals("InformationMap.OLAP"))
                type = 8L;
        }
        return new BaseDataSource(type, location);
    }

    public String getDisplayString(Object value, Locale locale)
    {
        return getValueAsString(value, locale);
    }

    public String getValueAsString(Object value, Locale locale)
    {
        if (value == null)
            return "";
        return String.valueOf(((DataSourceInterface)coerceValue(value, locale)).getDataSourceLocation());
    }
}
