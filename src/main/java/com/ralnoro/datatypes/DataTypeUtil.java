package com.ralnoro.datatypes;

/**
 * Helpers for data types.
 */
public final class DataTypeUtil
{
    private DataTypeUtil()
    {
    }

    /**
     * The type of the single values: the element type of a collection type, else the type itself.
     */
    public static DataTypeInterface getContainedDataType(DataTypeInterface dataType)
    {
        if (dataType instanceof CollectionType)
            return ((CollectionType)dataType).getContainedDataType();
        return dataType;
    }
}
