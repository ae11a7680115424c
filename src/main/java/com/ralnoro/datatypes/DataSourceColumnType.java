package com.ralnoro.datatypes;

import java.util.Locale;

import com.ralnoro.models.datasources.DataSourceColumnInterface;
import com.ralnoro.util.ValueItem;

/**
 * Values that are columns of a data source (DataSourceColumnInterface), e.g. from a column value
 * provider. A column is shown by its label (its name if it has none) and stored by its name.
 * A column cannot be made from text alone, since its data source would be unknown.
 */
public class DataSourceColumnType implements DataTypeInterface
{
    public static final DataSourceColumnType DEFAULT_INSTANCE = new DataSourceColumnType();

    public Object coerceValue(Object value, Locale locale)
    {
        if (value == null || value instanceof DataSourceColumnInterface)
            return value;
        if (value instanceof ValueItem && ((ValueItem)value).getValue() instanceof DataSourceColumnInterface)
            return ((ValueItem)value).getValue();
        throw new IllegalArgumentException(value.toString());
    }

    public String getDisplayString(Object value, Locale locale)
    {
        if (value == null)
            return "";
        DataSourceColumnInterface column = (DataSourceColumnInterface)coerceValue(value, locale);
        String label = column.getColumnLabel();
        return (label == null || label.length() == 0) ? String.valueOf(column.getColumnName()) : label;
    }

    public String getValueAsString(Object value, Locale locale)
    {
        if (value == null)
            return "";
        return String.valueOf(((DataSourceColumnInterface)coerceValue(value, locale)).getColumnName());
    }
}
