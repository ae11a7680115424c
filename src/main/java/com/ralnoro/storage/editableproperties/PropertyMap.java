/*
 * Translated texts by key for setLocalizableProperties; setting a key again replaces its text.
 */
package com.ralnoro.storage.editableproperties;

import java.util.HashMap;
import java.util.Map;

/**
 * Translated texts of localizable properties, by key.
 */
public class PropertyMap
{
    private final Map map = new HashMap();

    public void setProperty(String key, String value)
    {
        map.put(key, value);
    }

    public boolean containsProperty(String key)
    {
        // Separates a key set to null from an absent one, which getProperty cannot.
        return map.containsKey(key);
    }

    public String getProperty(String key)
    {
        return (String) map.get(key);
    }
}
