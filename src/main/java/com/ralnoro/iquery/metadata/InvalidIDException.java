package com.ralnoro.iquery.metadata;

/**
 * An item whose ID is not valid.
 */
public class InvalidIDException extends MetadataException
{
    public InvalidIDException(String message)
    {
        super(message);
    }
}
