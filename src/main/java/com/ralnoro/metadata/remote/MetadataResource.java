package com.ralnoro.metadata.remote;

import java.io.Serializable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of the metadata client, read from the bundle MetadataResource.properties of this
 * package. The class given names the user of the bundle; its keys start with that class's name.
 */
public class MetadataResource implements Serializable
{
    static final long serialVersionUID = 1L;

    private static final String BUNDLE = "com.ralnoro.metadata.remote.MetadataResource";

    private final String owner;

    public MetadataResource(Class owner)
    {
        this.owner = owner == null ? "" : owner.getName();
    }

    public String getString(String key)
    {
        try
        {
            return ResourceBundle.getBundle(BUNDLE).getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    public String toString()
    {
        return BUNDLE + " (" + owner + ")";
    }
}
