package com.ralnoro.report.repository;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A generic implementation to facilitate reading properties from a file.
 * <p>
 *
 * This class can be used in two ways. First,
 * all message strings needing globalization can be retrieved
 * in a static manner by this class. Second, instances of this class
 * handle resources so that they can be configured for a particular locale.
 */

public class RepositoryResource extends RBBase
{
    // The default resource bundle.
    private static RepositoryResource defaultBundle = new RepositoryResource();
    private static final String EMPTY_STR = new String();
  
    /**
     * default ctor
     */
    protected RepositoryResource()
    {
        super();
    }

    /**
     * @param source String
     * This ctor instantiates the resources from the given source.
     */
    public RepositoryResource(String source)
    {
        super (source);
    }

    /**
     * @param source String
     * @param locale Locale
     * This ctor takes locale as input parameter
     */
    public RepositoryResource(String source, Locale locale)
    {
        // Reloads the resources for the given locale after the source-based construction.
        super (source);
        _getResources (locale);
    }

    /**
     * Given two strings, this method concatenates the two strings and tries
     * to retrieve a resource string from the defaultBundle.
     * 
     * @param classKey The first part of the resource key. 
     * @param subKey The second part of the resource key.
     * 
     * @return The resource string from the internal resource bundle, or an
     *  empty string if it cannot be found.
     */
    public static String getStringResource(String classKey, String subKey)
    {
        String result = null;

        // The parts are joined with no separator, so "Foo" and "Bar.txt" look up "FooBar.txt".
        // Exceptions from the lookup are not caught here.
        result = defaultBundle._getStringResource( classKey + subKey );

        if (result == null)
            result = EMPTY_STR;
        return result;
    }
  
    /**
     * Given a key string, this method tries
     * to retrieve a resource string from the defaultBundle.
     * 
     * @param key The key to the string to retrieve from the resources.
     *
     * @return The string associated with the specified key, or an empty
     *  string if it cannot be found.
     */
    public static String getStringResource(String key)
    {
        String result = null;

        // A missing key and any other lookup failure both end in the empty-string result. Only
        // unexpected exceptions print a stack trace, and every miss is logged to System.err with
        // its key.
        try
        {
            result = defaultBundle._getStringResource( key );
        }
        catch ( MissingResourceException e )
        { }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        if (result == null) {
            result = EMPTY_STR;
            System.err.println(
                "RepositoryResource.getStringResource(\"" + key + "\") == null");
        }
        return result;
    }

    /**
     * Given a resource string key, this method tries to read the value from 
     * the defaultBundle and converts it to an integer.
     * 
     * @param key The key to the string for locating the integer value.
     * 
     * @return The corresponding resource numerical value, or zero
     *         if it cannot be found or a conversion error occurs.
     */
    public static int getIntResource(String key)
    {
        return getIntResource( key, 0 );
    }

    /**
     * Given a resource string key, this method tries to read the value from 
     * the defaultBundle and converts it to an integer.
     *
     * @param key The key to the string for locating the integer value.
     * 
     * @param notFoundReturnValue A specified value to return if the 
     *   resource cannot be found or is not a number.
     * 
     * @return The corresponding resource numerical value, or <code>notFoundReturnValue</code>
     *         if the resource cannot be found or a conversion error occurs.
     */
    public static int getIntResource( String key, int notFoundReturnValue )
    {
        // A miss yields the empty string, whose parse throws NumberFormatException, so the default
        // is returned. "42" gives 42, while " 42" gives the default because parseInt does not
        // trim.
        int result = Integer.MIN_VALUE;
        try
        {
            String strValue = RepositoryResource.getStringResource( key );
            result = Integer.parseInt( strValue );
        }
        catch (java.lang.NumberFormatException nfe)
        {
            result = notFoundReturnValue;
        }

        return result;
    }

    /**
     * Gets the resources of the default bundle
     *
     * @return The resources of the default bundle.
     */
    public static ResourceBundle getResources()
    {
        return defaultBundle._getResources();
    }

    public static String getMessageString(String key, Object[] args)
    {
        String pattern = RepositoryResource.getStringResource( key);

        // The pattern uses MessageFormat syntax. For example, "{0} not found" with args {"x"}
        // gives "x not found". Single quotes in a pattern act as escapes.
        return MessageFormat.format (pattern, args);
    }

    /**
     * argsNumber must not exceed argString.length. Each argument is copied into a new String, so a
     * null element throws NullPointerException.
     */
    public static String getMessageString(String key, int argsNumber, String [] argString)
    {
        Object[] args = null;

        args = new Object[argsNumber];
        for (int _arg=0; _arg<argsNumber; _arg++) {
            args[_arg] = new String(argString[_arg]);
        }

        String pattern = RepositoryResource.getStringResource( key);
        return MessageFormat.format (pattern, args);
    }

    /*
     * Instance methods for callers that use instantiated
     * RepositoryResource objects.
     */
    public String getString( String classKey, String subKey )
    {
        String key = classKey + subKey;
        // This instance's bundle is tried first, then the default bundle. The default bundle
        // returns an empty string rather than null on a miss.
        String result = _getStringResource( key );
        if ( result == null )
            result = getStringResource( key );
        return result;
    }

    public String getString( String key )
    {
        String result = _getStringResource( key );
        if ( result == null )
            result = getStringResource( key );
        return result;
    }

    public int getInt( String key ) 
    {
        return getInt( key, 0 );
    }

    public int getInt( String key, int notFoundReturnValue )
    {
        int result = Integer.MIN_VALUE;
        try
        {
            String strValue = getString( key );
            // An empty string is treated as not found before any parse is attempted.
            if ( strValue.length() > 0 )
                result = Integer.parseInt(strValue);
            else
                result = notFoundReturnValue;
        }
        catch ( java.lang.NumberFormatException nfe )
        {
            result = notFoundReturnValue;
        }

        return result;
    }
  
    public ResourceBundle getResourceBundle()
    {
        return _getResources();
    }

    public String messageString( String key, Object[] args )
    {
        String result = RepositoryResource.getStringResource( key );
        result = MessageFormat.format( result, args );
        return result;
    }

}
