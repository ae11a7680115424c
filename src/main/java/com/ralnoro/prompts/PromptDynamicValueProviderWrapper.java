/*
 * Wraps a prompt's value provider so that callers can use only the plain ValueProviderInterface
 * methods. Each getValues call goes to the context-taking overload when the wrapped provider is a
 * DynamicValueProviderInterface and a context was given, and to the provider's own overload
 * otherwise. The two overloads without a return type ask for ValueType.LIST. The data type,
 * display flag and user-value permission are read straight from the wrapped provider.
 */
package com.ralnoro.prompts;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.storage.valueprovider.AllowUserValuesInterface;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;
import com.ralnoro.storage.valueprovider.ValueType;
import java.util.Locale;

/**
 * Presents the value provider of a prompt as a plain provider: a dynamic provider is asked with
 * the prompt's context, so that value pickers need not know about contexts.
 */
public class PromptDynamicValueProviderWrapper implements ValueProviderInterface, AllowUserValuesInterface
    {
    private ValueProviderInterface valueProvider;
    private DynamicPromptValueContextInterface context;
    /**
     * Stored only to be returned by getPromptComponentModel; no value lookup here uses it.
     */
    private PromptComponentModelInterface component;

    public PromptDynamicValueProviderWrapper(ValueProviderInterface valueProvider, DynamicPromptValueContextInterface context,
        PromptComponentModelInterface component)
        {
        this.valueProvider = valueProvider;
        this.context = context;
        this.component = component;
        }

    public ValueProviderInterface getValueProvider()
        {
        return valueProvider;
        }

    public PromptComponentModelInterface getPromptComponentModel()
        {
        return component;
        }

    public Object getValues(Locale locale) throws ValueProviderException
        {
        return getValues(locale, ValueType.LIST);
        }

    public Object getValues(Locale locale, int index, int count) throws ValueProviderException
        {
        return getValues(locale, ValueType.LIST, index, count);
        }

    public Object getValues(Locale locale, ValueType returnType) throws ValueProviderException
        {
        // A null context makes even a dynamic provider answer as a plain one, without the other
        // prompts' values.
        if (valueProvider instanceof DynamicValueProviderInterface && context != null)
            return ((DynamicValueProviderInterface) valueProvider).getValues(locale, context, returnType);
        return valueProvider.getValues(locale, returnType);
        }

    public Object getValues(Locale locale, ValueType returnType, int index, int count) throws ValueProviderException
        {
        // Same routing as the unpaged overload; index and count are passed on unchanged on both
        // paths.
        if (valueProvider instanceof DynamicValueProviderInterface && context != null)
            return ((DynamicValueProviderInterface) valueProvider).getValues(locale, context, returnType, index, count);
        return valueProvider.getValues(locale, returnType, index, count);
        }

    public DataTypeInterface getDataType() throws ValueProviderException
        {
        return valueProvider.getDataType();
        }

    public boolean isValueDisplayed()
        {
        return valueProvider.isValueDisplayed();
        }

    public boolean isAllowUserValues()
        {
        // A provider that does not implement AllowUserValuesInterface counts as not allowing user
        // values.
        return valueProvider instanceof AllowUserValuesInterface && ((AllowUserValuesInterface) valueProvider).isAllowUserValues();
        }

    public Object clone() throws CloneNotSupportedException
        {
        // When it succeeds, the copy is shallow: the clone shares the provider, context and
        // component with this wrapper.
        return super.clone();
        }
    }
