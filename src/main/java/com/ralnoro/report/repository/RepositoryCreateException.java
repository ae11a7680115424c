package com.ralnoro.report.repository;

/**
 * An entry or directory could not be created.
 */
public class RepositoryCreateException extends RepositoryException
{
    public RepositoryCreateException(String message)
    {
        super(message);
    }

    public RepositoryCreateException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
