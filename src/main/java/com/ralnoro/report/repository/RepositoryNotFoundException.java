package com.ralnoro.report.repository;

/**
 * The named repository, directory or entry does not exist.
 */
public class RepositoryNotFoundException extends RepositoryException
{
    public RepositoryNotFoundException(String message)
    {
        super(message);
    }

    public RepositoryNotFoundException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
