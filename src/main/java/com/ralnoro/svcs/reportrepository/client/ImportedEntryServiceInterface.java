package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;

/**
 * The report-repository web service for the application data of an imported entry, addressed
 * by the entry's path URL.
 */
public interface ImportedEntryServiceInterface
{
    String getApplicationData(String entryPathUrl, String applicationDataName) throws RepositoryExceptionHolder;

    void setApplicationData(String entryPathUrl, String applicationDataName, String value, boolean transientData,
                            boolean updateTimestamps) throws RepositoryExceptionHolder;

    void deleteTransientData(String entryPathUrl) throws RepositoryIOExceptionHolder;
}
