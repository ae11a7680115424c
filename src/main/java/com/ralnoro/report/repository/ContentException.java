package com.ralnoro.report.repository;

/**
 * A failure of a content provider (file system or WebDAV store).
 */
public class ContentException extends Exception
{
    public ContentException(String message)
    {
        super(message);
    }

    public ContentException(Throwable cause, String message)
    {
        super(message, cause);
    }
}
