package com.ralnoro.report.repository;

/**
 * An input or output failure while reading or writing repository content.
 */
public class RepositoryIOException extends RepositoryException
{
    public RepositoryIOException(String message)
    {
        super(message);
    }

    public RepositoryIOException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
