package com.ralnoro.report.repository;

/**
 * The metadata object is of a type the repository does not know.
 */
public class RepositoryUnknownTypeException extends RepositoryException
{
    public RepositoryUnknownTypeException(String message)
    {
        super(message);
    }

    public RepositoryUnknownTypeException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
