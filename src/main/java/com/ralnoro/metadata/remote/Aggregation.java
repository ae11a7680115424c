/*
 * Declares the remote contract for an aggregation metadata object with a string Type, an integer
 * Nway, and associations to levels, aggregation tables and an owning cube. Every method declares
 * RemoteException, and the association getters also declare MdException. Type has value, state and
 * max-length getters, while Nway has no max-length getter. Both attributes have plain and
 * language-tagged setters. Associations are read as an AssociationList, optionally with a
 * bForceNew flag, and are written through list setters that can take flags.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Aggregation extends PrimaryType
{
	String ATTRIBUTE_TYPE_NAME = "Type";

	String ATTRIBUTE_NWAY_NAME = "Nway";

	String ASSOCIATION_LEVELS_NAME = "Levels";

	String ASSOCIATION_AGGREGATIONTABLES_NAME = "AggregationTables";

	String ASSOCIATION_OWNINGCUBE_NAME = "OwningCube";

	void initializeRequiredObjects() throws RemoteException;

	void initializePredObjects() throws RemoteException;

	String getType() throws RemoteException;

	int getTypeState() throws RemoteException;

	int getTypeMaxLength() throws RemoteException;

	int getNway() throws RemoteException;

	int getNwayState() throws RemoteException;

	AssociationList getLevels() throws RemoteException, MdException;

	AssociationList getAggregationTables() throws RemoteException, MdException;

	/**
	 * OwningCube has a single name constant but two read forms, the plural AssociationList and a
	 * single Cube, and the setters mirror both forms.
	 */
	AssociationList getOwningCubes() throws RemoteException, MdException;

	Cube getOwningCube() throws RemoteException, MdException;

	AssociationList getLevels(boolean bForceNew)
		throws RemoteException, MdException;

	AssociationList getAggregationTables(boolean bForceNew)
		throws RemoteException, MdException;

	AssociationList getOwningCubes(boolean bForceNew)
		throws RemoteException, MdException;

	void setType(String strType)
		throws RemoteException;

	void setType(String strType, int nLang)
		throws RemoteException;

	void setTypeState(int nState)
		throws RemoteException;

	void setNway(int nNway)
		throws RemoteException;

	void setNway(int nNway, int nLang)
		throws RemoteException;

	/**
	 * Nway is settable from an int or from a String, and each form has an optional language
	 * argument.
	 */
	void setNway(String strNway)
		throws RemoteException;

	void setNway(String strNway, int nLang)
		throws RemoteException;

	void setNwayState(int nState)
		throws RemoteException;

	void setLevels(AssociationList levelsList)
		throws RemoteException;

	void setLevels(AssociationList levelsList, int nFlags)
		throws RemoteException;

	void setAggregationTables(AssociationList aggregationTablesList)
		throws RemoteException;

	void setAggregationTables(AssociationList aggregationTablesList, int nFlags)
		throws RemoteException;

	void setOwningCubes(AssociationList owningCubesList)
		throws RemoteException;

	void setOwningCubes(AssociationList owningCubesList, int nFlags)
		throws RemoteException;

	void setOwningCube(Cube owningCube)
		throws RemoteException;

};
