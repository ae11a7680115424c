package com.ralnoro.util.transforms;

import java.util.Locale;

import com.ralnoro.datatypes.DataTypeInterface;

/**
 * Gives, for a value, the value of the data type that the object (e.g. edited text) stands for, as the data type makes it in the locale. A value the data type
 * rejects fails with a TransformException.
 */
public class DataTypeToObjectTransform implements TransformInterface
{
    private final DataTypeInterface dataType;
    private final Locale locale;

    public DataTypeToObjectTransform(DataTypeInterface dataType, Locale locale)
    {
        this.dataType = dataType;
        this.locale = locale;
    }

    public Object transform(Object object) throws TransformException
    {
        try
        {
            return dataType.coerceValue(object, locale);
        }
        catch (IllegalArgumentException e)
        {
            throw new TransformException(e.getMessage(), e);
        }
    }
}
