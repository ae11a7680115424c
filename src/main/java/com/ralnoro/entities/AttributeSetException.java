package com.ralnoro.entities;

/**
 * Thrown when an attribute cannot be set, e.g. because the value does not fit its type.
 */
public class AttributeSetException extends Exception
{
    private static final long serialVersionUID = 1L;

    public AttributeSetException(String message)
    {
        super(message);
    }

    public AttributeSetException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
