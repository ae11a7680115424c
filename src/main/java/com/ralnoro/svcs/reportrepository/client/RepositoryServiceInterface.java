/*
 * Declares the calls on one repository, each taking the repository name first. Directory and entry
 * lookups return path URLs as strings rather than objects, and failures arrive as holder
 * exceptions wrapping repository faults.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

/**
 * The report-repository web service for a repository, addressed by its name. Directories and
 * entries are answered by their path URLs.
 */
public interface RepositoryServiceInterface
{
    /**
     * Name, id, close and the service check declare no checked faults.
     */
    String getName(String reposName);

    String getRepositoryId(String reposName);

    void close(String reposName);

    /**
     * Root and home lookups declare only the not-found fault, unlike the path lookups below, which
     * also declare general and security faults.
     */
    String getRootDirectory(String reposName) throws RepositoryNotFoundExceptionHolder;

    String getHomeDirectory(String reposName) throws RepositoryNotFoundExceptionHolder;

    String getDirectoryFromName(String reposName, String name)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    String getDirectory(String reposName, String dirPathUrl)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    String getEntry(String reposName, String entryPathUrl)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    boolean hasReportRepositoryService(String reposName);

    /**
     * Returns a string, like the lookups; the ensure and refresh calls declare only the general
     * repository fault.
     */
    String ensurePath(String reposName, String dirPathUrl) throws RepositoryExceptionHolder;

    void ensureRepositoryContentExists(String reposName) throws RepositoryExceptionHolder;

    void ensureRepositoryContentExists(String reposName, String rootFolderName) throws RepositoryExceptionHolder;

    void refreshPathUrl(String reposName, String oldPathUrl, String urlChangeCode) throws RepositoryExceptionHolder;
}
