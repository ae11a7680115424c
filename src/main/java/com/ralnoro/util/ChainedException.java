package com.ralnoro.util;

/**
 * A checked exception that carries the exception that caused it, with helpers that walk such
 * chains of causes.
 */
public class ChainedException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ChainedException()
    {
        super();
    }

    public ChainedException(String message)
    {
        super(message);
    }

    public ChainedException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public ChainedException(Throwable cause, String message)
    {
        super(message, cause);
    }

    /**
     * The innermost exception of the chain of causes that starts at <code>t</code> (t itself if
     * it has no cause).
     */
    public static Throwable getRootException(Throwable t)
    {
        if (t == null)
            return null;
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root)
            root = root.getCause();
        return root;
    }

    /**
     * True if <code>t</code> or one of its causes is an instance of <code>type</code>.
     */
    public static boolean chainContains(Throwable t, Class type)
    {
        Throwable current = t;
        while (current != null)
        {
            if (type.isInstance(current))
                return true;
            if (current.getCause() == current)
                break;
            current = current.getCause();
        }
        return false;
    }
}
