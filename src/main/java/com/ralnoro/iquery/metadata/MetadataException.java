package com.ralnoro.iquery.metadata;

/**
 * A failure of the query metadata service (a map that cannot be read, an unknown item).
 */
public class MetadataException extends Exception
{
    public MetadataException(String message)
    {
        super(message);
    }

    public MetadataException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
