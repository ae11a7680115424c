/*
 * Declares the remote contract for an archive file, a File subtype that adds no attributes and
 * three associations: archive entries, an associated mining result and an owning channel. Each
 * association is read as an AssociationList, optionally with a bForceNew flag. Each is replaced
 * through a list setter with an optional nFlags argument.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ArchiveFile extends File
{
	String ASSOCIATION_ARCHIVEENTRIES_NAME = "ArchiveEntries";

	String ASSOCIATION_ASSOCIATEDMININGRESULT_NAME = "AssociatedMiningResult";

	String ASSOCIATION_OWNINGCHANNEL_NAME = "OwningChannel";

	void initializeRequiredObjects() throws RemoteException;

	void initializePredObjects() throws RemoteException;

	/**
	 * ArchiveEntries has no singular getter or setter, while AssociatedMiningResult and
	 * OwningChannel also offer single-object forms typed as MiningResult and ITChannel.
	 */
	AssociationList getArchiveEntries() throws RemoteException, MdException;

	AssociationList getAssociatedMiningResults() throws RemoteException, MdException;

	MiningResult getAssociatedMiningResult() throws RemoteException, MdException;

	AssociationList getOwningChannels() throws RemoteException, MdException;

	ITChannel getOwningChannel() throws RemoteException, MdException;

	/**
	 * Every association getter, with or without bForceNew, declares MdException in addition to
	 * RemoteException.
	 */
	AssociationList getArchiveEntries(boolean bForceNew)
		throws RemoteException, MdException;

	AssociationList getAssociatedMiningResults(boolean bForceNew)
		throws RemoteException, MdException;

	AssociationList getOwningChannels(boolean bForceNew)
		throws RemoteException, MdException;

	void setArchiveEntries(AssociationList archiveEntriesList)
		throws RemoteException;

	void setArchiveEntries(AssociationList archiveEntriesList, int nFlags)
		throws RemoteException;

	void setAssociatedMiningResults(AssociationList associatedMiningResultsList)
		throws RemoteException;

	void setAssociatedMiningResults(AssociationList associatedMiningResultsList, int nFlags)
		throws RemoteException;

	void setAssociatedMiningResult(MiningResult associatedMiningResult)
		throws RemoteException;

	void setOwningChannels(AssociationList owningChannelsList)
		throws RemoteException;

	void setOwningChannels(AssociationList owningChannelsList, int nFlags)
		throws RemoteException;

	void setOwningChannel(ITChannel owningChannel)
		throws RemoteException;

};
