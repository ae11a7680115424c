/*
 * Declares the remote contract for an application action metadata object with two String
 * attributes, ActionIdentifier and ActionType. Each has value, state and max-length getters and
 * plain or language-tagged setters, and every method declares RemoteException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ApplicationAction extends PrimaryType
{
	String ATTRIBUTE_ACTIONIDENTIFIER_NAME = "ActionIdentifier";

	/**
	 * Unlike Action, this interface declares no association, so it has no AssociationList
	 * accessors.
	 */
	String ATTRIBUTE_ACTIONTYPE_NAME = "ActionType";

	void initializeRequiredObjects() throws RemoteException;

	void initializePredObjects() throws RemoteException;

	String getActionIdentifier() throws RemoteException;

	int getActionIdentifierState() throws RemoteException;

	int getActionIdentifierMaxLength() throws RemoteException;

	String getActionType() throws RemoteException;

	int getActionTypeState() throws RemoteException;

	int getActionTypeMaxLength() throws RemoteException;

	void setActionIdentifier(String strActionIdentifier)
		throws RemoteException;

	void setActionIdentifier(String strActionIdentifier, int nLang)
		throws RemoteException;

	void setActionIdentifierState(int nState)
		throws RemoteException;

	void setActionType(String strActionType)
		throws RemoteException;

	void setActionType(String strActionType, int nLang)
		throws RemoteException;

	void setActionTypeState(int nState)
		throws RemoteException;

};
