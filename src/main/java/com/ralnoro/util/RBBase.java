package com.ralnoro.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of the resource classes: reads the strings of one properties bundle. The bundle is named
 * by a source (a base name such as <code>com.ralnoro.report.repository.RepositoryResource</code>);
 * without one it is the subclass's own name, so the file sits beside the class in its package.
 */
public abstract class RBBase
{
    private final String source;
    private ResourceBundle resources;

    protected RBBase()
    {
        this(null);
    }

    protected RBBase(String source)
    {
        this.source = (source == null) ? getClass().getName() : source;
    }

    /**
     * The bundle of this resource class for the default locale, loaded on first use; null if no
     * such bundle exists.
     */
    protected synchronized ResourceBundle _getResources()
    {
        if (resources == null)
            _getResources(Locale.getDefault());
        return resources;
    }

    /**
     * Loads the bundle for the given locale; later lookups of this instance read it. Returns null
     * if no such bundle exists.
     */
    protected synchronized ResourceBundle _getResources(Locale locale)
    {
        try
        {
            resources = ResourceBundle.getBundle(source, locale == null ? Locale.getDefault() : locale,
                                                 getClass().getClassLoader());
        }
        catch (MissingResourceException e)
        {
            resources = null;
        }
        return resources;
    }

    /**
     * The string stored under <code>key</code>, or null if the bundle or the key is missing.
     */
    protected String _getStringResource(String key)
    {
        ResourceBundle rb = _getResources();
        if (rb == null || key == null)
            return null;
        try
        {
            return rb.getString(key);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }
}
