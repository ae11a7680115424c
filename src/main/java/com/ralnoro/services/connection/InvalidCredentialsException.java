package com.ralnoro.services.connection;

/**
 * The server refused the user name and password given for a connection.
 */
public class InvalidCredentialsException extends ConnectionFactoryException
{
    private static final long serialVersionUID = 1L;

    public InvalidCredentialsException(String message)
    {
        super(message);
    }

    public InvalidCredentialsException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
