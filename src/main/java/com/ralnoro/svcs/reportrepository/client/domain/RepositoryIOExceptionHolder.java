package com.ralnoro.svcs.reportrepository.client.domain;

import com.ralnoro.report.repository.RepositoryIOException;

/**
 * The fault of a report-repository web-service call that failed with a RepositoryIOException; the
 * exception type tells its message.
 */
public class RepositoryIOExceptionHolder extends Exception
{
    private final RepositoryIOException exceptionType;

    public RepositoryIOExceptionHolder(RepositoryIOException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public RepositoryIOException getExceptionType()
    {
        return exceptionType;
    }
}
