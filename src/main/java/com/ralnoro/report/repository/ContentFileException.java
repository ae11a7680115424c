package com.ralnoro.report.repository;

/**
 * The content path names a directory where a file is expected, or a file cannot be used.
 */
public class ContentFileException extends ContentException
{
    public ContentFileException(String message)
    {
        super(message);
    }

    public ContentFileException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
