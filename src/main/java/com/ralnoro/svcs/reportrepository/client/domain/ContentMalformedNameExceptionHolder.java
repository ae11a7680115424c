package com.ralnoro.svcs.reportrepository.client.domain;

import com.ralnoro.report.repository.ContentMalformedNameException;

/**
 * The fault of a report-repository web-service call that failed with a ContentMalformedNameException; the
 * exception type tells its message.
 */
public class ContentMalformedNameExceptionHolder extends Exception
{
    private final ContentMalformedNameException exceptionType;

    public ContentMalformedNameExceptionHolder(ContentMalformedNameException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public ContentMalformedNameException getExceptionType()
    {
        return exceptionType;
    }
}
