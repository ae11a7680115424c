package com.ralnoro;

/**
 * An unchecked exception of a component, wrapping the failure that caused it.
 */
public class ComponentException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ComponentException(String message)
    {
        super(message);
    }

    public ComponentException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
