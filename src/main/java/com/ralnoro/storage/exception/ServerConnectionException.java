package com.ralnoro.storage.exception;

/**
 * Thrown when a server that a component needs cannot be reached.
 */
public class ServerConnectionException extends Exception
    {
    private static final long serialVersionUID = 1L;

    public ServerConnectionException(String message)
        {
        super(message);
        }

    public ServerConnectionException(String message, Throwable cause)
        {
        super(message, cause);
        }
    }
