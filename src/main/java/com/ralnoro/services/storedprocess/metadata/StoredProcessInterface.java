package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * The smart object of a stored process.
 */
public interface StoredProcessInterface extends MetadataInterface {

}
