package com.ralnoro.prompts.definitions;

import com.ralnoro.storage.valueprovider.ValueProviderInterface;

/**
 * A definition whose values may come from a list (static or dynamic).
 */
public interface ValueProviderDefinitionInterface extends SelectableDefinitionInterface
    {
    /** The list of choices, or null when the user enters values. */
    public ValueProviderInterface getValueProvider();

    /** true when values outside the list may be entered. */
    public boolean isAllowUserValues();

    /** Number of values fetched per page; -1 fetches all. */
    public int getPageSize();
    }
