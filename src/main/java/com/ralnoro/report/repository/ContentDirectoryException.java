package com.ralnoro.report.repository;

/**
 * The content path is not a directory or cannot be listed.
 */
public class ContentDirectoryException extends ContentException
{
    public ContentDirectoryException(String message)
    {
        super(message);
    }

    public ContentDirectoryException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
