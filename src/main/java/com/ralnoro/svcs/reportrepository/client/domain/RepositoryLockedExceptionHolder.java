package com.ralnoro.svcs.reportrepository.client.domain;

import com.ralnoro.report.repository.RepositoryLockedException;

/**
 * The fault of a report-repository web-service call that failed with a RepositoryLockedException; the
 * exception type tells its message.
 */
public class RepositoryLockedExceptionHolder extends Exception
{
    private final RepositoryLockedException exceptionType;

    public RepositoryLockedExceptionHolder(RepositoryLockedException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public RepositoryLockedException getExceptionType()
    {
        return exceptionType;
    }
}
