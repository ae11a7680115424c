package com.ralnoro.report.repository;

import com.ralnoro.util.ChainedException;

/**
 * A failure of a content provider (file system or WebDAV store).
 */
public class ContentException extends ChainedException
{
    public ContentException(String message)
    {
        super(message);
    }

    public ContentException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
