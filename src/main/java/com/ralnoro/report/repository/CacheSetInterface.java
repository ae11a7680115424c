/*
 * Declares the set of named caches that belongs to one entry, along with the number of versions it
 * keeps. ArchiveDestFactory tests exists, then calls get or create(name, false), and deletes old
 * caches that it finds through list.
 */
package com.ralnoro.report.repository;

import java.util.Date;
import java.util.List;

/**
 * The named caches of one entry: creates, lists and removes them.
 */
public interface CacheSetInterface
{
    int archivePDFs(String srcCacheName, Date archiveDate);
    CacheInterface create(String cacheName) throws RepositoryIllegalNameException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException;
    CacheInterface create(String cacheName, boolean transientCache) throws RepositoryIllegalNameException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException;
    void deleteAll() throws RepositoryException;
    void deleteTransient() throws RepositoryException;
    boolean exists(String cacheName) throws RepositoryException;
    CacheInterface get(String cacheName) throws RepositoryException, RepositoryNotFoundException;
    EntryInterface getEntryInterface();
    int getMaxNumberOfVersions();
    /**
     * list yields caches and listCacheItems yields items; ArchiveDestFactory passes null here and
     * casts each element to CacheInterface.
     */
    List list(CacheFilter filter) throws RepositoryException;
    List listCacheItems(CacheFilter filter) throws RepositoryException;
    void setMaxNumberOfVersions(int maxVersionsToKeep) throws RepositoryException, SecurityException;
}
