package com.ralnoro.storage.valueprovider;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.util.ValueItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A value provider over fixed lists of ValueItems, one list per locale. A locale without a list of
 * its own gets the list of its language, then the list set with a null locale, then the first list
 * that was set.
 */
public class StaticValueProvider implements ValueProviderInterface
    {
    private Map valuesByLocale = new HashMap();
    private Locale firstLocale;
    private boolean firstSet;
    private DataTypeInterface dataType;
    private boolean valueDisplayed;

    public StaticValueProvider()
        {
        }

    /** Sets the ValueItems shown for a locale (null: the default list). */
    public void setValues(List values, Locale locale)
        {
        if (!firstSet)
            {
            firstLocale = locale;
            firstSet = true;
            }
        valuesByLocale.put(locale, values == null ? new ArrayList() : new ArrayList(values));
        }

    public List getValueList(Locale locale)
        {
        List list = (List) valuesByLocale.get(locale);
        if (list == null && locale != null)
            list = (List) valuesByLocale.get(new Locale(locale.getLanguage()));
        if (list == null)
            list = (List) valuesByLocale.get(null);
        if (list == null && firstSet)
            list = (List) valuesByLocale.get(firstLocale);
        return list == null ? Collections.EMPTY_LIST : list;
        }

    /** The locales that have a list of their own. */
    public List getLocales()
        {
        return new ArrayList(valuesByLocale.keySet());
        }

    public Object getValues(Locale locale)
        {
        return new ArrayList(getValueList(locale));
        }

    public Object getValues(Locale locale, int index, int count)
        {
        return new ArrayList(ValueProviderUtil.subList(getValueList(locale), index, count));
        }

    public Object getValues(Locale locale, ValueType returnType)
        {
        return getValues(locale);
        }

    public Object getValues(Locale locale, ValueType returnType, int index, int count)
        {
        return getValues(locale, index, count);
        }

    public void setDataType(DataTypeInterface dataType)
        {
        this.dataType = dataType;
        }

    public DataTypeInterface getDataType()
        {
        return dataType;
        }

    public boolean isValueDisplayed()
        {
        return valueDisplayed;
        }

    public void setValueDisplayed(boolean valueDisplayed)
        {
        this.valueDisplayed = valueDisplayed;
        }

    /** The label of the item holding value in the list of a locale, or null. */
    public String getLabel(Object value, Locale locale)
        {
        for (Iterator iter = getValueList(locale).iterator(); iter.hasNext();)
            {
            ValueItem item = (ValueItem) iter.next();
            Object v = item.getValue();
            if (v == null ? value == null : v.equals(value))
                return item.getLabel();
            }
        return null;
        }

    public Object clone() throws CloneNotSupportedException
        {
        StaticValueProvider copy = (StaticValueProvider) super.clone();
        copy.valuesByLocale = new HashMap();
        for (Iterator iter = valuesByLocale.entrySet().iterator(); iter.hasNext();)
            {
            Map.Entry e = (Map.Entry) iter.next();
            copy.valuesByLocale.put(e.getKey(), new ArrayList((List) e.getValue()));
            }
        return copy;
        }
    }
