package com.ralnoro.svcs.reportrepository.client.domain;

import com.ralnoro.report.repository.RepositoryIllegalNameException;

/**
 * The fault of a report-repository web-service call that failed with a RepositoryIllegalNameException; the
 * exception type tells its message.
 */
public class RepositoryIllegalNameExceptionHolder extends Exception
{
    private final RepositoryIllegalNameException exceptionType;

    public RepositoryIllegalNameExceptionHolder(RepositoryIllegalNameException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public RepositoryIllegalNameException getExceptionType()
    {
        return exceptionType;
    }
}
