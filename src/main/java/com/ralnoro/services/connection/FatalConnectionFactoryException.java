package com.ralnoro.services.connection;

/**
 * A connection factory failed in a way that retrying will not mend (no server, bad settings).
 */
public class FatalConnectionFactoryException extends ConnectionFactoryException
{
    private static final long serialVersionUID = 1L;

    public FatalConnectionFactoryException(String message)
    {
        super(message);
    }

    public FatalConnectionFactoryException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
