/*
 * Declares the remote contract for an analytic table metadata object, a SecondaryType with five
 * attributes and one association to a training table. The int UseExternalData and the double
 * SamplingRate expose value and state getters and can be set from a number or a String. The three
 * String attributes also have max-length getters. Every method declares RemoteException, and the
 * association getters also declare MdException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface AnalyticTable extends SecondaryType
{
	String ATTRIBUTE_USEEXTERNALDATA_NAME = "UseExternalData";

	String ATTRIBUTE_SAMPLINGRATE_NAME = "SamplingRate";

	String ATTRIBUTE_SEGMENT_NAME = "Segment";

	String ATTRIBUTE_ANALYTICTABLEROLE_NAME = "AnalyticTableRole";

	String ATTRIBUTE_ANALYTICTABLETYPE_NAME = "AnalyticTableType";

	String ASSOCIATION_ANALYTICTRAININGTABLE_NAME = "AnalyticTrainingTable";

	void initializeRequiredObjects() throws RemoteException;

	void initializePredObjects() throws RemoteException;

	/**
	 * UseExternalData is typed as int rather than boolean for both reading and writing.
	 */
	int getUseExternalData() throws RemoteException;

	int getUseExternalDataState() throws RemoteException;

	double getSamplingRate() throws RemoteException;

	int getSamplingRateState() throws RemoteException;

	String getSegment() throws RemoteException;

	int getSegmentState() throws RemoteException;

	int getSegmentMaxLength() throws RemoteException;

	String getAnalyticTableRole() throws RemoteException;

	int getAnalyticTableRoleState() throws RemoteException;

	int getAnalyticTableRoleMaxLength() throws RemoteException;

	String getAnalyticTableType() throws RemoteException;

	int getAnalyticTableTypeState() throws RemoteException;

	int getAnalyticTableTypeMaxLength() throws RemoteException;

	/**
	 * The AnalyticTrainingTable association is read either as an AssociationList or, through the
	 * singular getter, as a RelationalTable.
	 */
	AssociationList getAnalyticTrainingTables()
		throws RemoteException, MdException;

	RelationalTable getAnalyticTrainingTable() throws RemoteException, MdException;

	AssociationList getAnalyticTrainingTables(boolean bForceNew)
		throws RemoteException, MdException;

	void setUseExternalData(int nUseExternalData)
		throws RemoteException;

	void setUseExternalData(int nUseExternalData, int nLang)
		throws RemoteException;

	void setUseExternalData(String strUseExternalData)
		throws RemoteException;

	void setUseExternalData(String strUseExternalData, int nLang)
		throws RemoteException;

	void setUseExternalDataState(int nState)
		throws RemoteException;

	/**
	 * SamplingRate can be set as a double or as text, and each form has an optional language
	 * argument.
	 */
	void setSamplingRate(double dSamplingRate)
		throws RemoteException;

	void setSamplingRate(double dSamplingRate, int nLang)
		throws RemoteException;

	void setSamplingRate(String strSamplingRate)
		throws RemoteException;

	void setSamplingRate(String strSamplingRate, int nLang)
		throws RemoteException;

	void setSamplingRateState(int nState)
		throws RemoteException;

	void setSegment(String strSegment)
		throws RemoteException;

	void setSegment(String strSegment, int nLang)
		throws RemoteException;

	void setSegmentState(int nState)
		throws RemoteException;

	void setAnalyticTableRole(String strAnalyticTableRole)
		throws RemoteException;

	void setAnalyticTableRole(String strAnalyticTableRole, int nLang)
		throws RemoteException;

	void setAnalyticTableRoleState(int nState)
		throws RemoteException;

	void setAnalyticTableType(String strAnalyticTableType)
		throws RemoteException;

	void setAnalyticTableType(String strAnalyticTableType, int nLang)
		throws RemoteException;

	void setAnalyticTableTypeState(int nState)
		throws RemoteException;

	/**
	 * The list setter has an overload that takes flags, while setAnalyticTrainingTable takes a
	 * single RelationalTable.
	 */
	void setAnalyticTrainingTables(AssociationList analyticTrainingTablesList)
		throws RemoteException;

	void setAnalyticTrainingTables(AssociationList analyticTrainingTablesList, int nFlags)
		throws RemoteException;

	void setAnalyticTrainingTable(RelationalTable analyticTrainingTable)
		throws RemoteException;

};
