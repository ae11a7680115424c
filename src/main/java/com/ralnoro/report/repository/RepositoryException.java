/*
 * Base class of each repository failure type shown here. Both constructors pass the message, and
 * also the cause if there is one, to ChainedException.
 */
package com.ralnoro.report.repository;

import com.ralnoro.util.ChainedException;

/**
 * A failure of a report-repository operation.
 */
public class RepositoryException extends ChainedException
{
    public RepositoryException(String message)
    {
        super(message);
    }

    public RepositoryException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
