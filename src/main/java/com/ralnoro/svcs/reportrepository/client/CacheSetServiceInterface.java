package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;

import java.util.List;

/**
 * The report-repository web service for the caches of an entry.
 */
public interface CacheSetServiceInterface
{
    void createCache(String entryPathUrl, String cacheName)
        throws RepositoryIllegalNameExceptionHolder, RepositoryLockedExceptionHolder,
               RepositoryDuplicateNameExceptionHolder, RepositoryExceptionHolder;

    /**
     * @return the names of the entry's caches
     */
    List listCaches(String entryPathUrl) throws RepositoryExceptionHolder;
}
