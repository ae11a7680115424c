package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * A RepositoryFilter that also judges metadata objects that are no repository entries
 * (used when a directory tree is deleted).
 */
public interface RepositoryMetadataFilter extends RepositoryFilter
{
    boolean accept(MetadataInterface metadataObject);
}
