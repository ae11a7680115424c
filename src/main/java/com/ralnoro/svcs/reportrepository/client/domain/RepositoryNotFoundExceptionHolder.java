package com.ralnoro.svcs.reportrepository.client.domain;

import com.ralnoro.report.repository.RepositoryNotFoundException;

/**
 * The fault of a report-repository web-service call that failed with a RepositoryNotFoundException; the
 * exception type tells its message.
 */
public class RepositoryNotFoundExceptionHolder extends Exception
{
    private final RepositoryNotFoundException exceptionType;

    public RepositoryNotFoundExceptionHolder(RepositoryNotFoundException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public RepositoryNotFoundException getExceptionType()
    {
        return exceptionType;
    }
}
