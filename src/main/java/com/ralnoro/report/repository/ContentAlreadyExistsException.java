/*
 * Signals that a content path already exists; each constructor hands its message, and the cause
 * when given, to ContentException.
 */
package com.ralnoro.report.repository;

/**
 * The content path already exists.
 */
public class ContentAlreadyExistsException extends ContentException
{
    public ContentAlreadyExistsException(String message)
    {
        super(message);
    }

    public ContentAlreadyExistsException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
