package com.ralnoro.report.repository;

/**
 * A name or path is not allowed in the repository.
 */
public class RepositoryIllegalNameException extends RepositoryException
{
    public RepositoryIllegalNameException(String message)
    {
        super(message);
    }

    public RepositoryIllegalNameException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
