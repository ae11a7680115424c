package com.ralnoro.iquery.metadata.business;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * The repository object of an information map (its name, path and type), as the metadata
 * services give it; the map's business items are read through the query metadata service.
 */
public interface BriefInformationMap extends MetadataInterface
{
}
