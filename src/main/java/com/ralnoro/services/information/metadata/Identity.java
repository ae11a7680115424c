package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.remote.CMetadata;

import java.rmi.RemoteException;

/**
 * The smart object of a person or group.
 */
public class Identity extends Metadata implements IdentityInterface {

	public Identity(CMetadata identity) throws RemoteException {
		super(identity);
	}
}
