package com.ralnoro.storage.valueprovider;

/**
 * Implemented by providers (and definitions) whose list may be extended by values the user types.
 */
public interface AllowUserValuesInterface
    {
    public boolean isAllowUserValues();
    }
