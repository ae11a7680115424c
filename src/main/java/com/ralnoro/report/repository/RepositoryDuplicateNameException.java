package com.ralnoro.report.repository;

/**
 * An entry or directory of that name already exists.
 */
public class RepositoryDuplicateNameException extends RepositoryException
{
    public RepositoryDuplicateNameException(String message)
    {
        super(message);
    }

    public RepositoryDuplicateNameException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
