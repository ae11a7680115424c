package com.ralnoro.prompts;

import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;
import com.ralnoro.storage.valueprovider.ValueType;
import java.util.Locale;

/**
 * A value provider whose values depend on the values of other prompts (a cascading list).
 */
public interface DynamicValueProviderInterface extends ValueProviderInterface
    {
    public Object getValues(Locale locale, DynamicPromptValueContextInterface context, ValueType returnType)
        throws ValueProviderException;

    public Object getValues(Locale locale, DynamicPromptValueContextInterface context, ValueType returnType, int index, int count)
        throws ValueProviderException;
    }
