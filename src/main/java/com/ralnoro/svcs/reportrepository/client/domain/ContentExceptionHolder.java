package com.ralnoro.svcs.reportrepository.client.domain;

import com.ralnoro.report.repository.ContentException;

/**
 * The fault of a report-repository web-service call that failed with a ContentException; the
 * exception type tells its message.
 */
public class ContentExceptionHolder extends Exception
{
    private final ContentException exceptionType;

    public ContentExceptionHolder(ContentException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public ContentException getExceptionType()
    {
        return exceptionType;
    }
}
