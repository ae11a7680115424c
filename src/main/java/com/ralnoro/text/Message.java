package com.ralnoro.text;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A message to show to the user: a {@link MessageFormat} pattern and its arguments. The text is
 * made when it is asked for, so a message can be handed to an error handler before anything is
 * formatted. The static <code>format</code> methods format a pattern (or a bundle entry) at once.
 */
public class Message implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final String pattern;
    private final Object[] args;

    /** A message whose text is the pattern (single quotes in it must be doubled). */
    public Message(String pattern)
    {
        this(pattern, (Object[])null);
    }

    public Message(String pattern, Object... args)
    {
        this.pattern = pattern;
        this.args = args;
    }

    public String getPattern()
    {
        return pattern;
    }

    public Object[] getArguments()
    {
        return args;
    }

    /** The formatted text of the message. */
    public String getText()
    {
        return format(pattern, args);
    }

    public String toString()
    {
        return getText();
    }

    /** Formats a MessageFormat pattern with the arguments; a null pattern gives "". */
    public static String format(String pattern, Object... args)
    {
        if (pattern == null)
            return "";
        return MessageFormat.format(pattern, args == null ? new Object[0] : args);
    }

    /** Formats the pattern stored under <code>key</code> in the bundle with the arguments. */
    public static String format(ResourceBundle bundle, String key, Object... args)
    {
        return format(bundle.getString(key), args);
    }
}
