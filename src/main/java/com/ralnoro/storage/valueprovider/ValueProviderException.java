package com.ralnoro.storage.valueprovider;

/**
 * Thrown when a value provider cannot deliver its values.
 */
public class ValueProviderException extends Exception
    {
    private static final long serialVersionUID = 1L;

    public ValueProviderException(String message)
        {
        super(message);
        }

    public ValueProviderException(Throwable cause, String message)
        {
        super(message, cause);
        }
    }
