package com.ralnoro.svcs.reportrepository.client.domain;

/**
 * The fault of a report-repository web-service call that failed with a UnsupportedOperationException; the
 * exception type tells its message.
 */
public class UnsupportedOperationExceptionHolder extends Exception
{
    private final UnsupportedOperationException exceptionType;

    public UnsupportedOperationExceptionHolder(UnsupportedOperationException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public UnsupportedOperationException getExceptionType()
    {
        return exceptionType;
    }
}
