package com.ralnoro.report.repository;

/**
 * An entry whose content was imported into the repository: besides the entry's own calls it
 * keeps named application data (persisted or transient) and can be copied without its caches.
 */
public interface ImportedEntryInterface extends EntryInterface
{
    void deleteTransientData() throws RepositoryIOException;
    void copyWithoutCaches(EntryInterface destEntry) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException;
    String getApplicationData(String applicationDataName) throws RepositoryException;
    void setApplicationData(String applicationDataName, String value) throws RepositoryException;
    void setApplicationData(String applicationDataName, String value, boolean transientData, boolean updateTimestamps) throws RepositoryException;
}
