/*
 * Declares the remote operations on one named cache of an entry: creating, checking and listing
 * its items, and deleting the cache itself. Each call names the cache by the entry's path URL and
 * the cache name.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;

import java.util.List;

/**
 * The report-repository web service for one named cache of an entry.
 */
public interface CacheServiceInterface
{
    /**
     * Failures are split into three declared holders: an illegal name, a duplicate name, and any
     * other repository error.
     */
    void createCacheItem(String entryPathUrl, String cacheName, String cacheItemName)
        throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryExceptionHolder;

    void delete(String entryPathUrl, String cacheName) throws RepositoryExceptionHolder;

    boolean existsCacheItem(String entryPathUrl, String cacheName, String cacheItemName)
        throws RepositoryExceptionHolder;

    /**
     * @return the names of the cache's items
     */
    List listCacheItems(String entryPathUrl, String cacheName) throws RepositoryExceptionHolder;
}
