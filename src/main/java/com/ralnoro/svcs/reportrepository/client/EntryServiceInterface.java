/*
 * Declares the remote operations on one repository entry, each addressed by the entry's path URL
 * string. They cover its attributes, its content bytes and where that content is kept, read and
 * write checks, its parent, and renaming, moving, copying and deleting. Operations that yield an
 * entry answer with a path URL, so a caller must use the URL that renameTo returns in place of the
 * old one.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

import java.util.Map;

/**
 * The report-repository web service for an entry (or a directory), addressed by its path URL.
 * Attribute values travel in the service's form (UtilAttrValueConverter); entries that an
 * operation yields are answered by their path URLs.
 */
public interface EntryServiceInterface
{
    Map getAttributes(String entryPathUrl) throws RepositoryExceptionHolder, SecurityExceptionHolder;

    /**
     * Of the attribute reads, only this one declares a not-found holder.
     */
    Object getAttribute(String entryPathUrl, String attributeName)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    void setAttribute(String entryPathUrl, String attributeName, Object value)
        throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    byte[] getContent(String entryPathUrl) throws RepositoryIOExceptionHolder, SecurityExceptionHolder;

    /**
     * Sends the new content whole; the deleteCaches flag is passed to the service along with it.
     */
    void setContent(String entryPathUrl, byte[] content, boolean deleteCaches)
        throws RepositoryIOExceptionHolder, SecurityExceptionHolder;

    String getContentLocation(String entryPathUrl) throws RepositoryExceptionHolder;

    /**
     * getSizeOfContent and isEmpty each take the path URL alone and declare only the repository
     * holder.
     */
    long getSizeOfContent(String entryPathUrl) throws RepositoryExceptionHolder;

    boolean isEmpty(String entryPathUrl) throws RepositoryExceptionHolder;

    /**
     * The permission checks declare only the security holder, not the repository one.
     */
    boolean canRead(String entryPathUrl) throws SecurityExceptionHolder;

    boolean canWrite(String entryPathUrl) throws SecurityExceptionHolder;

    String getParent(String entryPathUrl)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    /** @return the entry's new path URL */
    String renameTo(String entryPathUrl, String newName)
        throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder,
               RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    /**
     * moveTo and copyTo take a destination path URL rather than a name and return nothing. Besides
     * the naming, locking, repository and security holders, each also declares the not-found
     * holder.
     */
    void moveTo(String entryPathUrl, String destPathUrl)
        throws RepositoryIllegalNameExceptionHolder, RepositoryNotFoundExceptionHolder, RepositoryDuplicateNameExceptionHolder,
               RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    void copyTo(String entryPathUrl, String destPathUrl)
        throws RepositoryIllegalNameExceptionHolder, RepositoryNotFoundExceptionHolder, RepositoryDuplicateNameExceptionHolder,
               RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    void delete(String entryPathUrl) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

    /**
     * Unlike delete, this declares no security holder, only the locking and repository ones.
     */
    void deleteContent(String entryPathUrl) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder;
}
