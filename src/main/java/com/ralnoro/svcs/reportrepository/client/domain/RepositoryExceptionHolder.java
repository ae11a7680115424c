package com.ralnoro.svcs.reportrepository.client.domain;

import com.ralnoro.report.repository.RepositoryException;

/**
 * The fault of a report-repository web-service call that failed with a RepositoryException; the
 * exception type tells its message.
 */
public class RepositoryExceptionHolder extends Exception
{
    private final RepositoryException exceptionType;

    public RepositoryExceptionHolder(RepositoryException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public RepositoryException getExceptionType()
    {
        return exceptionType;
    }
}
