package com.ralnoro.report.repository;

/**
 * The object named is not a directory.
 */
public class RepositoryNotDirectoryException extends RepositoryException
{
    public RepositoryNotDirectoryException(String message)
    {
        super(message);
    }

    public RepositoryNotDirectoryException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
