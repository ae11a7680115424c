package com.ralnoro.util;

/**
 * Thrown when a password cannot be encoded, e.g. because the encoding is unknown.
 */
public class SasPasswordEncodingException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SasPasswordEncodingException(String message)
    {
        super(message);
    }
}
