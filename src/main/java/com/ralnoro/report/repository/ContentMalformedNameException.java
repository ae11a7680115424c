package com.ralnoro.report.repository;

/**
 * The content location or path is not well formed.
 */
public class ContentMalformedNameException extends ContentException
{
    public ContentMalformedNameException(String message)
    {
        super(message);
    }

    public ContentMalformedNameException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
