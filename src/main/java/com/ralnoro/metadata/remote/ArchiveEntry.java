/*
 * Declares the remote contract for an archive entry, a Text subtype with the String attributes
 * EntryName and Path and an OwningArchive association. Each attribute offers value, state and
 * max-length getters with plain and language-tagged setters. The association can be read as an
 * AssociationList or as a single ArchiveFile.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ArchiveEntry extends Text
{
	String ATTRIBUTE_ENTRYNAME_NAME = "EntryName";

	String ATTRIBUTE_PATH_NAME = "Path";

	String ASSOCIATION_OWNINGARCHIVE_NAME = "OwningArchive";

	void initializeRequiredObjects() throws RemoteException;

	void initializePredObjects() throws RemoteException;

	String getEntryName() throws RemoteException;

	int getEntryNameState() throws RemoteException;

	int getEntryNameMaxLength() throws RemoteException;

	String getPath() throws RemoteException;

	int getPathState() throws RemoteException;

	int getPathMaxLength() throws RemoteException;

	/**
	 * Only the association getters declare MdException in addition to RemoteException.
	 */
	AssociationList getOwningArchives() throws RemoteException, MdException;

	ArchiveFile getOwningArchive() throws RemoteException, MdException;

	AssociationList getOwningArchives(boolean bForceNew)
		throws RemoteException, MdException;

	void setEntryName(String strEntryName)
		throws RemoteException;

	void setEntryName(String strEntryName, int nLang)
		throws RemoteException;

	void setEntryNameState(int nState)
		throws RemoteException;

	void setPath(String strPath)
		throws RemoteException;

	void setPath(String strPath, int nLang)
		throws RemoteException;

	void setPathState(int nState)
		throws RemoteException;

	void setOwningArchives(AssociationList owningArchivesList)
		throws RemoteException;

	void setOwningArchives(AssociationList owningArchivesList, int nFlags)
		throws RemoteException;

	/**
	 * The singular setter takes an ArchiveFile, matching the return type of the singular getter.
	 */
	void setOwningArchive(ArchiveFile owningArchive)
		throws RemoteException;

};
