package com.ralnoro.storage.editableproperties;

/**
 * Reading or writing the localizable properties of an object failed.
 */
public class UnexpectedLocalizationException extends RuntimeException
{
    public UnexpectedLocalizationException(Throwable cause)
    {
        super(cause);
    }
}
