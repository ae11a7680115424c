package com.ralnoro.svcs.reportrepository.client.domain;

import com.ralnoro.report.repository.ContentNameNotFoundException;

/**
 * The fault of a report-repository web-service call that failed with a ContentNameNotFoundException; the
 * exception type tells its message.
 */
public class ContentNameNotFoundExceptionHolder extends Exception
{
    private final ContentNameNotFoundException exceptionType;

    public ContentNameNotFoundExceptionHolder(ContentNameNotFoundException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public ContentNameNotFoundException getExceptionType()
    {
        return exceptionType;
    }
}
