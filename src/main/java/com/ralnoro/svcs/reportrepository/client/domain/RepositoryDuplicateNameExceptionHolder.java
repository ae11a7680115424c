package com.ralnoro.svcs.reportrepository.client.domain;

import com.ralnoro.report.repository.RepositoryDuplicateNameException;

/**
 * The fault of a report-repository web-service call that failed with a RepositoryDuplicateNameException; the
 * exception type tells its message.
 */
public class RepositoryDuplicateNameExceptionHolder extends Exception
{
    private final RepositoryDuplicateNameException exceptionType;

    public RepositoryDuplicateNameExceptionHolder(RepositoryDuplicateNameException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public RepositoryDuplicateNameException getExceptionType()
    {
        return exceptionType;
    }
}
