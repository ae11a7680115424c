package com.ralnoro.services.connection;

/**
 * The server refused to sign the user in (unknown user or wrong password).
 */
public class LoginException extends ConnectionFactoryException
{
    private static final long serialVersionUID = 1L;

    public LoginException(String message)
    {
        super(message);
    }

    public LoginException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
