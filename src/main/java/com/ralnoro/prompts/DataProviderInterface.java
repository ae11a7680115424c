package com.ralnoro.prompts;

import com.ralnoro.storage.valueprovider.ValueProviderInterface;

/**
 * Gives a value provider its connection to the servers it reads from (e.g. the provider of a
 * dynamic list gets its query server).
 */
public interface DataProviderInterface
    {
    /** The provider to read values from in place of valueProvider (valueProvider itself when it needs nothing). */
    public ValueProviderInterface getValueProvider(ValueProviderInterface valueProvider);
    }
