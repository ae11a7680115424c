/*
 * Declares the calls on a project's content files: existence check, read, write, rename and
 * delete, each taking the project path URL first. Failures arrive as holder exceptions wrapping
 * the repository's content faults.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.ContentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentFileExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentMalformedNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentNameNotFoundExceptionHolder;

/**
 * The report-repository web service for the content files of a project, addressed by the
 * project's path URL and a file name.
 */
public interface ProjectContentServiceInterface
{
    void delete(String projectPathUrl, String fileName)
        throws ContentNameNotFoundExceptionHolder, ContentFileExceptionHolder, ContentExceptionHolder;

    /**
     * Declares only the general content fault, none for a missing name.
     */
    boolean exists(String projectPathUrl, String name) throws ContentExceptionHolder;

    byte[] get(String projectPathUrl, String fileName)
        throws ContentNameNotFoundExceptionHolder, ContentFileExceptionHolder, ContentExceptionHolder;

    /**
     * The only call that declares the malformed-name fault; unlike get, write and delete, it
     * declares no file fault.
     */
    void renameTo(String projectPathUrl, String oldName, String newName)
        throws ContentNameNotFoundExceptionHolder, ContentMalformedNameExceptionHolder, ContentExceptionHolder;

    void write(String projectPathUrl, String fileName, byte[] content)
        throws ContentNameNotFoundExceptionHolder, ContentFileExceptionHolder, ContentExceptionHolder;
}
