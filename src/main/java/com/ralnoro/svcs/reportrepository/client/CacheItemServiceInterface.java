/*
 * Declares the remote operations on one item of a named cache: deleting it, reading and writing
 * its bytes, and asking its size. Every call names the item by three strings (the entry's path
 * URL, the cache name and the item name), and failures come back as the exception holders declared
 * for each call.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.UnsupportedOperationExceptionHolder;

/**
 * The report-repository web service for cache items, addressed by the entry's path URL, the
 * cache name and the item name.
 */
public interface CacheItemServiceInterface
{
    void delete(String entryPathUrl, String cacheName, String cacheItemName)
        throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    byte[] getContent(String entryPathUrl, String cacheName, String cacheItemName)
        throws RepositoryIOExceptionHolder, SecurityExceptionHolder;

    /**
     * The content goes as one byte array, so the whole item passes in a single call, in the same
     * form that getContent returns it.
     */
    void setContent(String entryPathUrl, String cacheName, String cacheItemName, byte[] content)
        throws RepositoryIOExceptionHolder, SecurityExceptionHolder;

    long getSizeOfContents(String entryPathUrl, String cacheName, String cacheItemName)
        throws RepositoryExceptionHolder, UnsupportedOperationExceptionHolder;
}
