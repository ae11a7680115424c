/*
 * Turns a repository entity into a MetadataInterface by casting it to CMetadata and handing it,
 * with its repository, to the shared Factory instance.
 */
package com.ralnoro.preferences;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Factory;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;

/**
 * Makes smart objects from the metadata objects of a repository.
 */
public class SASFactory {

	public static MetadataInterface getSmartObject(Object entity, RepositoryInterface repository)
			throws RemoteException, ServiceException {
		// A non-CMetadata entity fails the cast with ClassCastException before the factory is
		// reached, while a null entity passes the cast unchanged.
		return Factory.getInstance().processWithRepository((CMetadata) entity, repository);
	}

	private SASFactory() {
	}
}
