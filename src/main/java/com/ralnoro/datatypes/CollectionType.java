/*
 * Wraps an element data type so that its values become lists. coerceValue turns a collection or a
 * single value into a new ArrayList of coerced elements. Both text methods coerce first, then join
 * each element's text (display or value string) with ", ".
 */
package com.ralnoro.datatypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Lists of values of one element type. A single value stands for a list of one; the text of a
 * list is the texts of its elements joined by ", ".
 */
public class CollectionType implements DataTypeInterface
{
    public static final CollectionType DEFAULT_INSTANCE_STRING = new CollectionType(StringType.DEFAULT_INSTANCE);

    private final DataTypeInterface containedDataType;

    public CollectionType(DataTypeInterface containedDataType)
    {
        this.containedDataType = containedDataType;
    }

    public DataTypeInterface getContainedDataType()
    {
        return containedDataType;
    }

    public Object coerceValue(Object value, Locale locale)
    {
        if (value == null)
            return null;
        List result = new ArrayList();
        // Any Collection, a Set as well, is copied element by element in iteration order. Anything
        // else, a String included, becomes a one-element list, so the text "a, b" is not split
        // here.
        if (value instanceof Collection)
        {
            for (Iterator it = ((Collection)value).iterator(); it.hasNext();)
                result.add(containedDataType.coerceValue(it.next(), locale));
        }
        else
            result.add(containedDataType.coerceValue(value, locale));
        return result;
    }

    public String getDisplayString(Object value, Locale locale)
    {
        return join(value, locale, true);
    }

    public String getValueAsString(Object value, Locale locale)
    {
        return join(value, locale, false);
    }

    private String join(Object value, Locale locale, boolean display)
    {
        if (value == null)
            return "";
        StringBuilder sb = new StringBuilder();
        // Coercing first means a single value prints as a list of one: 5 with an IntegerType
        // element gives "5", and an empty collection gives "".
        for (Iterator it = ((List)coerceValue(value, locale)).iterator(); it.hasNext();)
        {
            Object element = it.next();
            sb.append(display ? containedDataType.getDisplayString(element, locale)
                              : containedDataType.getValueAsString(element, locale));
            if (it.hasNext())
                sb.append(", ");
        }
        return sb.toString();
    }
}
