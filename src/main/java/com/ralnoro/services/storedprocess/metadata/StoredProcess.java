package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.services.information.metadata.Metadata;

import java.rmi.RemoteException;

/**
 * The smart object of a stored process (a metadata object of public type StoredProcess).
 */
public class StoredProcess extends Metadata implements StoredProcessInterface {

	public StoredProcess(CMetadata storedProcess) throws RemoteException {
		super(storedProcess);
	}
}
