/*
 * Base for list sources that hold no values themselves and hand every read to a provider obtained
 * from a data provider. All getValues overloads end in the two forms that take a context; those
 * resolve the connected provider through getConnectedProvider and forward the call, passing the
 * context on when the connected provider is dynamic too. Overloads without a context pass null, so
 * only a data provider set on this object can serve them.
 */
package com.ralnoro.prompts.valueprovider.dynamic;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.StringType;
import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.DynamicPromptValueContextInterface;
import com.ralnoro.prompts.DynamicValueProviderInterface;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;
import com.ralnoro.storage.valueprovider.ValueType;
import java.util.Locale;

/**
 * A dynamic list: it only describes where its values come from. Its data provider (set here, or
 * the one of the prompt's context) hands back the provider that reads them from the server; with
 * none that can, reading fails with a ValueProviderException.
 */
public abstract class BasePromptDynamicValueProvider implements DynamicValueProviderInterface
    {
    private DataProviderInterface dataProvider;

    public DataProviderInterface getDataProvider()
        {
        return dataProvider;
        }

    public void setDataProvider(DataProviderInterface dataProvider)
        {
        this.dataProvider = dataProvider;
        }

    /** The provider that reads the values, from this provider's or the context's data provider. */
    protected ValueProviderInterface getConnectedProvider(DynamicPromptValueContextInterface context) throws ValueProviderException
        {
        // The data provider set on this object takes precedence over the context's; a null context
        // is allowed and simply skips that fallback.
        DataProviderInterface dp = dataProvider;
        if (dp == null && context != null)
            dp = context.getDataProvider();
        ValueProviderInterface connected = dp == null ? null : dp.getValueProvider(this);
        // Getting back this same object would make getValues call itself without end, so it is
        // treated like having no connection.
        if (connected == null || connected == this)
            throw new ValueProviderException("No server connection for the values of " + getClass().getName());
        return connected;
        }

    public Object getValues(Locale locale, DynamicPromptValueContextInterface context, ValueType returnType)
        throws ValueProviderException
        {
        ValueProviderInterface connected = getConnectedProvider(context);
        // A dynamic connected provider receives the same context; any other gets only the locale
        // and return type.
        if (connected instanceof DynamicValueProviderInterface)
            return ((DynamicValueProviderInterface) connected).getValues(locale, context, returnType);
        return connected.getValues(locale, returnType);
        }

    public Object getValues(Locale locale, DynamicPromptValueContextInterface context, ValueType returnType, int index, int count)
        throws ValueProviderException
        {
        ValueProviderInterface connected = getConnectedProvider(context);
        // Same resolution as the unpaged form; index and count are passed through unchanged.
        if (connected instanceof DynamicValueProviderInterface)
            return ((DynamicValueProviderInterface) connected).getValues(locale, context, returnType, index, count);
        return connected.getValues(locale, returnType, index, count);
        }

    /**
     * Defaults the return type to ValueType.LIST and the context to null.
     */
    public Object getValues(Locale locale) throws ValueProviderException
        {
        return getValues(locale, null, ValueType.LIST);
        }

    public Object getValues(Locale locale, int index, int count) throws ValueProviderException
        {
        return getValues(locale, null, ValueType.LIST, index, count);
        }

    public Object getValues(Locale locale, ValueType returnType) throws ValueProviderException
        {
        return getValues(locale, null, returnType);
        }

    public Object getValues(Locale locale, ValueType returnType, int index, int count) throws ValueProviderException
        {
        return getValues(locale, null, returnType, index, count);
        }

    /**
     * Fixed to StringType, whatever data type the connected provider reports.
     */
    public DataTypeInterface getDataType() throws ValueProviderException
        {
        return StringType.DEFAULT_INSTANCE;
        }

    /**
     * Always false here; subclasses may override it.
     */
    public boolean isValueDisplayed()
        {
        return false;
        }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same data provider reference.
     */
    public Object clone() throws CloneNotSupportedException
        {
        return super.clone();
        }
    }
