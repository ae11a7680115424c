package com.ralnoro.services.information.util;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.services.information.metadata.Metadata;

import java.rmi.RemoteException;

/**
 * The entity key of a metadata object (OMSOBJ:type/id), by which a repository fetches its smart
 * object.
 */
public class OMRRepositoryKey {

	private final String _key;

	public OMRRepositoryKey(CMetadata entity) throws RemoteException {
		_key = Metadata.getEntityKey(entity);
	}

	public String toString() {
		return _key;
	}
}
