package com.ralnoro.report.repository;

/**
 * The operation would move or copy between two repositories.
 */
public class RepositoryBetweenRepositoriesException extends RepositoryException
{
    public RepositoryBetweenRepositoriesException(String message)
    {
        super(message);
    }

    public RepositoryBetweenRepositoriesException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
