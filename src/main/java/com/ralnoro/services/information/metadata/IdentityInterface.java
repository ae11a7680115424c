package com.ralnoro.services.information.metadata;


/**
 * A person or group smart object.
 */
public interface IdentityInterface extends MetadataInterface {

}
