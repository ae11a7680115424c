/*
 * Declares the remote contract for an analytic column metadata object, a SecondaryType with ten
 * attributes and two associations. String attributes expose value, state and max-length getters.
 * The double attributes UpperLimit, LowerLimit and Price, and the int IsReport, expose value and
 * state getters only, and each can be set from its numeric type or from a String. Every setter has
 * an overload that adds a language argument, and every method declares RemoteException.
 * OwningColumn and TargetInformation can each be read as an AssociationList or as a single typed
 * object.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface AnalyticColumn extends SecondaryType
{
	/**
	 * Each constant holds the attribute or association name spelled exactly as in the matching
	 * accessors, for example "UpperLimit" for getUpperLimit and setUpperLimit.
	 */
	String ATTRIBUTE_ANALYTICCOLUMNROLE_NAME = "AnalyticColumnRole";

	String ATTRIBUTE_LEVEL_NAME = "Level";

	String ATTRIBUTE_ORDER_NAME = "Order";

	String ATTRIBUTE_FAMILY_NAME = "Family";

	String ATTRIBUTE_UPPERLIMIT_NAME = "UpperLimit";

	String ATTRIBUTE_LOWERLIMIT_NAME = "LowerLimit";

	String ATTRIBUTE_ISREPORT_NAME = "IsReport";

	String ATTRIBUTE_DISTRIBUTION_NAME = "Distribution";

	String ATTRIBUTE_CREATOR_NAME = "Creator";

	String ATTRIBUTE_PRICE_NAME = "Price";

	String ASSOCIATION_OWNINGCOLUMN_NAME = "OwningColumn";

	String ASSOCIATION_TARGETINFORMATION_NAME = "TargetInformation";

	void initializeRequiredObjects() throws RemoteException;

	void initializePredObjects() throws RemoteException;

	/**
	 * Each attribute getter is paired with a getter for its int state and a setter for that state,
	 * but this interface does not define the state codes.
	 */
	String getAnalyticColumnRole() throws RemoteException;

	int getAnalyticColumnRoleState() throws RemoteException;

	/**
	 * Max-length getters exist only for String-valued attributes, so there is no
	 * getUpperLimitMaxLength, getIsReportMaxLength or getPriceMaxLength.
	 */
	int getAnalyticColumnRoleMaxLength() throws RemoteException;

	String getLevel() throws RemoteException;

	int getLevelState() throws RemoteException;

	int getLevelMaxLength() throws RemoteException;

	String getOrder() throws RemoteException;

	int getOrderState() throws RemoteException;

	int getOrderMaxLength() throws RemoteException;

	String getFamily() throws RemoteException;

	int getFamilyState() throws RemoteException;

	int getFamilyMaxLength() throws RemoteException;

	double getUpperLimit() throws RemoteException;

	int getUpperLimitState() throws RemoteException;

	double getLowerLimit() throws RemoteException;

	int getLowerLimitState() throws RemoteException;

	/**
	 * IsReport is read as an int rather than a boolean, and its setters accept an int or a String.
	 */
	int getIsReport() throws RemoteException;

	int getIsReportState() throws RemoteException;

	String getDistribution() throws RemoteException;

	int getDistributionState() throws RemoteException;

	int getDistributionMaxLength() throws RemoteException;

	String getCreator() throws RemoteException;

	int getCreatorState() throws RemoteException;

	int getCreatorMaxLength() throws RemoteException;

	double getPrice() throws RemoteException;

	int getPriceState() throws RemoteException;

	/**
	 * The association getters are the only methods here that also declare MdException, so reads of
	 * OwningColumn and TargetInformation must handle it while their setters need not.
	 */
	AssociationList getOwningColumns() throws RemoteException, MdException;

	Column getOwningColumn() throws RemoteException, MdException;

	AssociationList getTargetInformations()
		throws RemoteException, MdException;

	/**
	 * The singular getter returns a Target, while the plural getter returns an AssociationList
	 * under the same TargetInformation name.
	 */
	Target getTargetInformation() throws RemoteException, MdException;

	AssociationList getOwningColumns(boolean bForceNew)
		throws RemoteException, MdException;

	AssociationList getTargetInformations(boolean bForceNew)
		throws RemoteException, MdException;

	void setAnalyticColumnRole(String strAnalyticColumnRole)
		throws RemoteException;

	void setAnalyticColumnRole(String strAnalyticColumnRole, int nLang)
		throws RemoteException;

	void setAnalyticColumnRoleState(int nState)
		throws RemoteException;

	void setLevel(String strLevel)
		throws RemoteException;

	void setLevel(String strLevel, int nLang)
		throws RemoteException;

	void setLevelState(int nState)
		throws RemoteException;

	void setOrder(String strOrder)
		throws RemoteException;

	void setOrder(String strOrder, int nLang)
		throws RemoteException;

	void setOrderState(int nState)
		throws RemoteException;

	void setFamily(String strFamily)
		throws RemoteException;

	void setFamily(String strFamily, int nLang)
		throws RemoteException;

	void setFamilyState(int nState)
		throws RemoteException;

	/**
	 * Each numeric attribute has four value setters: the number, the number with a language, text,
	 * and text with a language. Its state is set through a separate method.
	 */
	void setUpperLimit(double dUpperLimit)
		throws RemoteException;

	void setUpperLimit(double dUpperLimit, int nLang)
		throws RemoteException;

	void setUpperLimit(String strUpperLimit)
		throws RemoteException;

	void setUpperLimit(String strUpperLimit, int nLang)
		throws RemoteException;

	void setUpperLimitState(int nState)
		throws RemoteException;

	void setLowerLimit(double dLowerLimit)
		throws RemoteException;

	void setLowerLimit(double dLowerLimit, int nLang)
		throws RemoteException;

	void setLowerLimit(String strLowerLimit)
		throws RemoteException;

	void setLowerLimit(String strLowerLimit, int nLang)
		throws RemoteException;

	void setLowerLimitState(int nState)
		throws RemoteException;

	void setIsReport(int nIsReport)
		throws RemoteException;

	void setIsReport(int nIsReport, int nLang)
		throws RemoteException;

	void setIsReport(String strIsReport)
		throws RemoteException;

	void setIsReport(String strIsReport, int nLang)
		throws RemoteException;

	void setIsReportState(int nState)
		throws RemoteException;

	void setDistribution(String strDistribution)
		throws RemoteException;

	void setDistribution(String strDistribution, int nLang)
		throws RemoteException;

	void setDistributionState(int nState)
		throws RemoteException;

	void setCreator(String strCreator)
		throws RemoteException;

	void setCreator(String strCreator, int nLang)
		throws RemoteException;

	void setCreatorState(int nState)
		throws RemoteException;

	void setPrice(double dPrice)
		throws RemoteException;

	void setPrice(double dPrice, int nLang)
		throws RemoteException;

	void setPrice(String strPrice)
		throws RemoteException;

	void setPrice(String strPrice, int nLang)
		throws RemoteException;

	void setPriceState(int nState)
		throws RemoteException;

	/**
	 * List setters have a second overload that takes int flags, while the singular setters take
	 * only the typed object.
	 */
	void setOwningColumns(AssociationList owningColumnsList)
		throws RemoteException;

	void setOwningColumns(AssociationList owningColumnsList, int nFlags)
		throws RemoteException;

	void setOwningColumn(Column owningColumn)
		throws RemoteException;

	void setTargetInformations(AssociationList targetInformationsList)
		throws RemoteException;

	void setTargetInformations(AssociationList targetInformationsList, int nFlags)
		throws RemoteException;

	void setTargetInformation(Target targetInformation)
		throws RemoteException;

};
