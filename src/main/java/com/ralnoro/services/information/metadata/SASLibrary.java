/*
 * Exposes a data library's libref, read from the Libref attribute of its CMetadata entity.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.remote.CMetadata;

import java.rmi.RemoteException;

/**
 * The smart object of a data library.
 */
public class SASLibrary extends Metadata implements SASLibraryInterface {

	public SASLibrary(CMetadata library) throws RemoteException {
		super(library);
	}

	public String getLibref() throws RemoteException {
		Object libref = ((CMetadata) getRepositoryEntity()).getAttrs().get("Libref");
		// A missing attribute gives null, not the text "null".
		return libref == null ? null : libref.toString();
	}
}
