package com.ralnoro.report.repository;

/**
 * The entry or directory is locked or may not be changed.
 */
public class RepositoryLockedException extends RepositoryException
{
    public RepositoryLockedException(String message)
    {
        super(message);
    }

    public RepositoryLockedException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
