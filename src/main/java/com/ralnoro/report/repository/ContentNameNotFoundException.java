/*
 * Signals a content path that does not exist; each constructor passes its message, and any cause,
 * up to ContentException.
 */
package com.ralnoro.report.repository;

/**
 * The content path does not exist.
 */
public class ContentNameNotFoundException extends ContentException
{
    public ContentNameNotFoundException(String message)
    {
        super(message);
    }

    public ContentNameNotFoundException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
