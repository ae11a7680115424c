package com.ralnoro.portal.data.model;

import java.io.Serializable;

/**
 * Marks the portal data objects that the persistence manager stores, fetches and deletes.
 */
public interface PortalDataInterface extends Serializable {
}
