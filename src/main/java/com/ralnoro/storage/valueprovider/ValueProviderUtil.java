package com.ralnoro.storage.valueprovider;

import java.util.List;
import java.util.Locale;

/**
 * Helpers for value providers.
 */
public class ValueProviderUtil
    {
    private ValueProviderUtil()
        {
        }

    /**
     * The label of an OLAP-style unique name: its last bracketed part, e.g. "[Geo].[All].[Europe]"
     * gives "Europe". A name without brackets is its own label.
     */
    public static String getLabelFor(String uniqueName)
        {
        if (uniqueName == null)
            return null;
        String name = uniqueName.trim();
        if (name.endsWith("]"))
            {
            int start = name.lastIndexOf('[');
            if (start >= 0)
                return name.substring(start + 1, name.length() - 1).replace("]]", "]");
            }
        return name;
        }

    /** The part [index, index+count) of a list; a negative count means up to the end. */
    public static List subList(List values, int index, int count)
        {
        int size = values.size();
        if (index > size)
            index = size;
        int end = count < 0 ? size : Math.min(size, index + count);
        return values.subList(index, end);
        }

    /** The list for a locale from a provider, or null. */
    public static List getList(ValueProviderInterface provider, Locale locale) throws ValueProviderException
        {
        Object values = provider.getValues(locale, ValueType.LIST);
        return (List) values;
        }
    }
