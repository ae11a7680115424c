/*
 * Declares the remote contract for an action metadata object with three attributes and one
 * association, and every member is a remote call that can fail with RemoteException.
 * UniqueIdentifier and ActionType are strings with value, state and max-length getters, while the
 * integer InstanceVersion has value and state getters only. Each setter has a plain form and a
 * form taking a language argument. The ConditionActionSets association is read as an
 * AssociationList and replaced through a list setter that optionally takes flags.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Action extends PrimaryType
{
	/**
	 * Each constant holds the attribute or association name spelled exactly as in its accessors,
	 * such as "ActionType" for getActionType and setActionType.
	 */
	String ATTRIBUTE_UNIQUEIDENTIFIER_NAME = "UniqueIdentifier";

	String ATTRIBUTE_ACTIONTYPE_NAME = "ActionType";

	String ATTRIBUTE_INSTANCEVERSION_NAME = "InstanceVersion";

	String ASSOCIATION_CONDITIONACTIONSETS_NAME = "ConditionActionSets";

	void initializeRequiredObjects() throws RemoteException;

	void initializePredObjects() throws RemoteException;

	String getUniqueIdentifier() throws RemoteException;

	int getUniqueIdentifierState() throws RemoteException;

	int getUniqueIdentifierMaxLength() throws RemoteException;

	String getActionType() throws RemoteException;

	int getActionTypeState() throws RemoteException;

	int getActionTypeMaxLength() throws RemoteException;

	int getInstanceVersion() throws RemoteException;

	int getInstanceVersionState() throws RemoteException;

	/**
	 * Only the association getters add MdException to RemoteException, so callers handle that
	 * extra checked exception on reads but not on writes.
	 */
	AssociationList getConditionActionSets()
		throws RemoteException, MdException;

	AssociationList getConditionActionSets(boolean bForceNew)
		throws RemoteException, MdException;

	void setUniqueIdentifier(String strUniqueIdentifier)
		throws RemoteException;

	void setUniqueIdentifier(String strUniqueIdentifier, int nLang)
		throws RemoteException;

	void setUniqueIdentifierState(int nState)
		throws RemoteException;

	void setActionType(String strActionType)
		throws RemoteException;

	void setActionType(String strActionType, int nLang)
		throws RemoteException;

	void setActionTypeState(int nState)
		throws RemoteException;

	void setInstanceVersion(int nInstanceVersion)
		throws RemoteException;

	void setInstanceVersion(int nInstanceVersion, int nLang)
		throws RemoteException;

	/**
	 * InstanceVersion can also be set from a String, with or without a language argument, next to
	 * the int forms.
	 */
	void setInstanceVersion(String strInstanceVersion)
		throws RemoteException;

	void setInstanceVersion(String strInstanceVersion, int nLang)
		throws RemoteException;

	void setInstanceVersionState(int nState)
		throws RemoteException;

	void setConditionActionSets(AssociationList conditionActionSetsList)
		throws RemoteException;

	void setConditionActionSets(AssociationList conditionActionSetsList, int nFlags)
		throws RemoteException;

};
