package com.ralnoro.svcs.reportrepository.client.domain;

import com.ralnoro.report.repository.ContentFileException;

/**
 * The fault of a report-repository web-service call that failed with a ContentFileException; the
 * exception type tells its message.
 */
public class ContentFileExceptionHolder extends Exception
{
    private final ContentFileException exceptionType;

    public ContentFileExceptionHolder(ContentFileException exceptionType)
    {
        super(exceptionType.getMessage(), exceptionType);
        this.exceptionType = exceptionType;
    }

    public ContentFileException getExceptionType()
    {
        return exceptionType;
    }
}
