package com.ralnoro.report.repository;

/**
 * A failure of a report-repository operation.
 */
public class RepositoryException extends Exception
{
    public RepositoryException(String message)
    {
        super(message);
    }

    public RepositoryException(Throwable cause, String message)
    {
        super(message, cause);
    }
}
