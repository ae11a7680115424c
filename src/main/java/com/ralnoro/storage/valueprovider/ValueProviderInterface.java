package com.ralnoro.storage.valueprovider;

import com.ralnoro.datatypes.DataTypeInterface;
import java.util.Locale;

/**
 * A source of values (ValueItems) for lists, e.g. the choices of a prompt.
 */
public interface ValueProviderInterface extends Cloneable
    {
    /** All values, as a List of ValueItems. */
    public Object getValues(Locale locale) throws ValueProviderException;

    /** count values from index; a negative count means up to the end. */
    public Object getValues(Locale locale, int index, int count) throws ValueProviderException;

    public Object getValues(Locale locale, ValueType returnType) throws ValueProviderException;

    public Object getValues(Locale locale, ValueType returnType, int index, int count) throws ValueProviderException;

    /** The data type of the values. */
    public DataTypeInterface getDataType() throws ValueProviderException;

    /** true when the raw value rather than the label is shown to the user. */
    public boolean isValueDisplayed();

    public Object clone() throws CloneNotSupportedException;
    }
