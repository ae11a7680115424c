package com.ralnoro.svcs.reportrepository.client.domain;

/**
 * The fault of a report-repository web-service call that failed with a SecurityException; the
 * exception type tells its message.
 */
public class SecurityExceptionHolder extends Exception
{
    private final SecurityException exceptionType;

    public SecurityExceptionHolder(SecurityException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public SecurityException getExceptionType()
    {
        return exceptionType;
    }
}
