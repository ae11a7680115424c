package com.ralnoro.report.repository;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Formats localized messages from {@link RB} that may contain runtime
 * arguments. When a key has no resource, a placeholder pattern naming
 * the key and listing the arguments is formatted instead.
 */
class RBUtil {
     /**
     * Returns the string identified by <code>resKey</code>, formatted
     * with the supplied message parameters for the specified
     * <code>Locale</code>.
     *
     * @param    resKey            identifier of resource
     * @param    args              parameters to the messages
     * @param    locale            the desired <code>Locale</code>
     * @return                     the string with placeholders replaced
     */
    public static String getStringResource(String resKey, Object[] args, Locale locale) {

        // If key exists in original repository, go and get it "normally"
        String pattern = getStringResourceForLocale(resKey, locale);

        // However... if we got back a special message, it means that
        // the key was *not* found in a resource bundle.
        
        if (pattern.startsWith("RBUtil.getStringResource") && pattern.contains("== null") )
        {
          //-- Remove the .notrans to get an entry which translators understand
          resKey=resKey.replace(".notrans","");
        
          //-- Make a pattern string with the right number of {n}s added to the resource key.
          // Start off with the Key name:
          pattern = "(RBUtil.MessageNotFound) " + resKey + " ";
          // add one {n} for each provided argument
          for (int i=0; i < args.length; i++)
          {
             // Each argument gets its own placeholder after the key. Key "Foo.notrans" with args
             // {"a", "b"} yields the pattern "(RBUtil.MessageNotFound) Foo  {0} {1}" and the text
             // "(RBUtil.MessageNotFound) Foo  a b". The double space comes from the key's trailing
             // blank plus the first placeholder's leading one. Every ".notrans" in the key is
             // removed, not only a trailing one.
             pattern += " {" + i + "}";
          }
        }
        //---------------Create result string from pattern ----------
        String result = MessageFormat.format(pattern, args);

        // Found resources also pass through MessageFormat, even with no arguments, so an
        // apostrophe or brace in the text is read as quoting or a placeholder. A literal
        // apostrophe must be written as two.
        return result;
    }

    /**
     * Returns the string identified by <code>resKey</code>, formatted
     * with the supplied message parameters for the default
     * <code>Locale</code>.  Uses {@link #getStringResource(String, Object[], Locale)}.
     *
     * @param    resKey            identifier of resource
     * @param    args              parameters to the messages
     * @return                     the string with placeholders replaced
     */
    public static String getStringResource(String resKey, Object[] args) {

        // The default locale is read on every call, so changing it affects later messages.
        return RBUtil.getStringResource(resKey, args, Locale.getDefault());
    }

    /**
     * Returns the string identified by <code>resKey</code> for the supplied
     * <code>Locale</code> with no message arguments.
     *
     * @param    resKey            identifier of resource
     * @param    locale            the desired <code>Locale</code>
     * @return                     the string in the specified language
     * @see #getStringResource(String, Object[], Locale)
     */
    public static String getStringResource(String resKey, Locale locale)

    {

        // An empty array makes the fallback pattern the bare key with no placeholders.
        Object[] paramArray = new Object[0];
        return RBUtil.getStringResource(resKey, paramArray, locale);
    }
    /**
     * Returns the string identified by <code>resKey</code> for the default locale,
     * with no message arguments.
     *
     * @param    resKey            identifier of resource
     * @return                     the string in the system locale
     * @see #getStringResource(String, Object[])
     */
    public static String getStringResource(String resKey)

    {

        return RBUtil.getStringResource(resKey, Locale.getDefault());
    }

    /**
     * Returns the string identified by <code>resKey</code> for the supplied
     * <code>Locale</code> using one message argument.
     *
     * @param    resKey            identifier of resource
     * @param    arg               parameter to the message
     * @param    locale            the desired <code>Locale</code>
     * @return                     the string with placeholders replaced
     * @see #getStringResource(String, Object[], Locale)
     */
    public static String getStringResource(String resKey, Object arg,
            Locale locale)

    {

        // A single argument, even null, becomes a one-element array, so the fallback pattern gets
        // one placeholder.
        Object[] paramArray = new Object[1];
        paramArray[0] = arg;
        return RBUtil.getStringResource(resKey, paramArray, locale);
    }
    /**
     * Returns the string identified by <code>resKey</code> for the system default
     * <code>Locale</code> using one message argument.
     *
     * @param    resKey            identifier of resource
     * @param    arg               parameter to the message
     * @return                     the string with placeholders replaced
     * @see #getStringResource(String, Object[])
     */
    public static String getStringResource(String resKey, Object arg)

    {

        return RBUtil.getStringResource(resKey, arg, Locale.getDefault());
    }
    /**
     * Returns the string identified by <code>resKey</code> for the system default
     * <code>Locale</code> using two message arguments.
     *
     * @param    resKey            identifier of resource
     * @param    arg1              first parameter to the message
     * @param    arg2              second parameter to the message
     * @return                     the string with placeholders replaced
     * @see #getStringResource(String, Object[])
     */
    public static String getStringResource(String resKey, Object arg1,
            Object arg2)

    {

        return RBUtil.getStringResource(resKey, arg1, arg2, Locale.getDefault());
    }
    /**
     * Returns the string identified by <code>resKey</code> for the supplied
     * <code>Locale</code> using two message arguments.
     *
     * @param    resKey            identifier of resource
     * @param    arg1              first parameter to the message
     * @param    arg2              second parameter to the message
     * @param    locale            the desired <code>Locale</code>
     * @return                     the string with placeholders replaced
     * @see #getStringResource(String, Object[], Locale)
     */
    public static String getStringResource(String resKey, Object arg1,
            Object arg2, Locale locale)

    {

        Object[] paramArray = new Object[2];
        paramArray[0] = arg1;
        paramArray[1] = arg2;
        return RBUtil.getStringResource(resKey, paramArray, locale);
    }
    /**
     * Returns the string identified by <code>resKey</code> for the system default
     * <code>Locale</code> using three message arguments.
     *
     * @param    resKey            identifier of resource
     * @param    arg1              first parameter to the message
     * @param    arg2              second parameter to the message
     * @param    arg3              third parameter to the message
     * @return                     the string with placeholders replaced
     * @see #getStringResource(String, Object[])
     */
    public static String getStringResource(String resKey, Object arg1,
            Object arg2, Object arg3)

    {

        return RBUtil.getStringResource(resKey, arg1, arg2, arg3, Locale
                .getDefault());
    }
    /**
     * Returns the string identified by <code>resKey</code> for the supplied
     * <code>Locale</code> using three message arguments.
     *
     * @param    resKey            identifier of resource
     * @param    arg1              first parameter to the message
     * @param    arg2              second parameter to the message
     * @param    arg3              third parameter to the message
     * @param    locale            the desired <code>Locale</code>
     * @return                     the string with placeholders replaced
     * @see #getStringResource(String, Object[], Locale)
     */
    public static String getStringResource(String resKey, Object arg1,
            Object arg2, Object arg3, Locale locale)

    {

        Object[] paramArray = new Object[3];
        paramArray[0] = arg1;
        paramArray[1] = arg2;
        paramArray[2] = arg3;
        return RBUtil.getStringResource(resKey, paramArray, locale);
    }

    
    /**
     * Do not call this!
     */
    private RBUtil()
    { 
    }
    //----------------------------------- private support -----------------------
    private static final String NOTRANS = ".notrans";
    private static final String EMPTY_STR = "";

    
    /**
     * Retrieves the resource string associated with the specified key
     * for the given locale.  If no resource associated with the key exists
     * or an exception occurs during retrieval, a marker message of the form
     * (for a ".notrans" key; any other missing key throws MissingResourceException)
     * <tt>RBUtil.getStringResource("key") == null</tt> is returned.
     *
     * @param key specifies which key to retrieve the string from
     * @param locale specifies the locale to use for retrieving the string
     * @return the resource string or the marker message if no string corresponding to
     * key and locale could be retrieved
     * @see #getStringResource(String, Object[], Locale)
     */
    private static String getStringResourceForLocale(String key, Locale locale)
    {
    	String result = null;

        try
        {
           // A missing ".notrans" key yields the marker text; any other missing key is thrown.
           result = RB.getStringResource(key, locale);
        }
        // A MissingResourceException is expected at times for
        // strings explicitly labeled as not needing localization
        catch (MissingResourceException e1)
        {
           // Leave 'result' set to null so that the following code handles it
           if (key == null || !key.endsWith(NOTRANS))
              throw e1;
        }
        catch (Exception e)
        {
           // Unexpected failures are printed and then treated like a missing key.
           e.printStackTrace();
        }
        if (null == result)
        {
            String msg = "RBUtil.getStringResource(\"" + key
                            + "\") == null";

            // The caller detects this marker by its prefix and the "== null" text. A real resource
            // starting with "RBUtil.getStringResource" and containing "== null" would also be
            // treated as missing.
            result = msg;
        }
        return result;
    }

} // end class RBUtil
