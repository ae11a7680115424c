package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * Makes the repository entries of the public types it knows: a new entry of a name, or the
 * entry of an existing metadata object.
 */
public interface EntryInstantiatorInterface
{
    boolean isValidType(String resourceType);

    OMREntry create(String entryName, OMRID omrRepositoryId, ContentInterface ci)
        throws RepositoryException;

    OMREntry get(String publicType, MetadataInterface entryObject, OMRID repositoryID, ContentInterface ci)
        throws RepositoryException;
}
