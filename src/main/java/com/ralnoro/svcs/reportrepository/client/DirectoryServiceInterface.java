package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

import java.util.List;

/**
 * The report-repository web service for a directory, addressed by its path URL; the directories
 * and entries it yields are answered by their path URLs.
 */
public interface DirectoryServiceInterface
{
    /** @return the path URLs of the subdirectories, in the sort order (SortOrder's name) */
    List listDirs(String dirPathUrl, String sortOrder) throws RepositoryExceptionHolder, SecurityExceptionHolder;

    /** @return the path URLs of the entries, in the sort order (SortOrder's name) */
    List listFiles(String dirPathUrl, String sortOrder) throws RepositoryExceptionHolder, SecurityExceptionHolder;

    String getDirectory(String dirPathUrl, String directoryName)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder;

    String getEntry(String dirPathUrl, String entryName)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    boolean entryExists(String dirPathUrl, String entryName) throws RepositoryExceptionHolder;

    String createDirectory(String dirPathUrl, String directoryName)
        throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder,
               RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    String createEntry(String dirPathUrl, String entryName)
        throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder,
               RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;
}
