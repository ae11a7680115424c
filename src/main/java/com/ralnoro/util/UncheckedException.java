package com.ralnoro.util;

/**
 * A runtime exception that wraps a checked one, for code that cannot declare it.
 */
public class UncheckedException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public UncheckedException(Throwable cause, String message)
    {
        super(message, cause);
    }

    public UncheckedException(String message)
    {
        super(message);
    }
}
