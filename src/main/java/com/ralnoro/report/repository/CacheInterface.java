/*
 * Declares one named cache of an entry, whose items are made, tested, fetched, listed and deleted
 * by name. ArchiveDestFactory calls exists before get or create, because create declares
 * RepositoryDuplicateNameException.
 */
package com.ralnoro.report.repository;

import java.util.List;

/**
 * One named cache of an entry: a set of named cache items.
 */
public interface CacheInterface
{
    CacheItemInterface create(String cacheEntryName) throws RepositoryIllegalNameException, RepositoryDuplicateNameException, RepositoryException;
    void createTransactionEnd() throws IllegalStateException, RepositoryException;
    void createTransactionStart() throws IllegalStateException;
    void delete() throws RepositoryException;
    boolean exists(String cacheEntryName) throws RepositoryException;
    CacheItemInterface get(String cacheEntryName) throws RepositoryException;
    String getName() throws RepositoryException;
    EntryInterface getParentEntry() throws RepositoryException;
    /**
     * A CacheFilterAdapter subclass can override just the item test to choose which items come
     * back.
     */
    List list(CacheFilter filter) throws RepositoryException;
}
