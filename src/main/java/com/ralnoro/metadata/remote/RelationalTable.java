/*
 * Declares the remote view of a relational table extending DataTable, with one string attribute,
 * MemberType, and four associations: XPaths, AnalyticTables, AssociatedXMLMap and ModelResults.
 * The attribute comes with a value getter, a state getter and a maximum length getter, plus
 * setters for value and state. Each association has a list reader, a reader taking a boolean
 * refresh flag, and setters with and without an int flags argument.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the Relational Table type.
 */
public interface RelationalTable extends DataTable {
    /**
     * Interface constants are implicitly public static final; these strings name the attribute and
     * associations this type exposes.
     */
    String ATTRIBUTE_MEMBERTYPE_NAME = "MemberType";
    String ASSOCIATION_XPATHS_NAME = "XPaths";
    String ASSOCIATION_ANALYTICTABLES_NAME = "AnalyticTables";
    String ASSOCIATION_ASSOCIATEDXMLMAP_NAME = "AssociatedXMLMap";
    String ASSOCIATION_MODELRESULTS_NAME = "ModelResults";

    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    String getMemberType() throws java.rmi.RemoteException;

    int getMemberTypeState() throws java.rmi.RemoteException;

    int getMemberTypeMaxLength() throws java.rmi.RemoteException;

    AssociationList getXPaths()throws java.rmi.RemoteException, MdException;

    AssociationList getAnalyticTables()throws java.rmi.RemoteException, MdException;

    AssociationList getAssociatedXMLMaps()throws java.rmi.RemoteException, MdException;

    /**
     * Only AssociatedXMLMap has a single-object reader, typed as SXLEMap; the other three
     * associations are read only as lists.
     */
    SXLEMap getAssociatedXMLMap()throws java.rmi.RemoteException, MdException;

    AssociationList getModelResults()throws java.rmi.RemoteException, MdException;

    AssociationList getXPaths(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getAnalyticTables(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getAssociatedXMLMaps(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getModelResults(boolean refresh)throws java.rmi.RemoteException, MdException;

    void setMemberType(String memberType) throws java.rmi.RemoteException;

    void setMemberType(String memberType, int xaflags) throws java.rmi.RemoteException;

    /**
     * Sets the state of MemberType separately from its value, which the two setMemberType
     * overloads change.
     */
    void setMemberTypeState(int xamemberTypeState) throws java.rmi.RemoteException;

    void setXPaths(AssociationList xPaths)throws java.rmi.RemoteException;

    void setXPaths(AssociationList xPaths, int xaflags)throws java.rmi.RemoteException;

    void setAnalyticTables(AssociationList analyticTables)throws java.rmi.RemoteException;

    void setAnalyticTables(AssociationList analyticTables, int xaflags)throws java.rmi.RemoteException;

    void setAssociatedXMLMaps(AssociationList associatedXMLMaps)throws java.rmi.RemoteException;

    void setAssociatedXMLMaps(AssociationList associatedXMLMaps, int xaflags)throws java.rmi.RemoteException;

    void setAssociatedXMLMap(SXLEMap associatedXMLMap)throws java.rmi.RemoteException;

    void setModelResults(AssociationList modelResults)throws java.rmi.RemoteException;

    void setModelResults(AssociationList modelResults, int xaflags)throws java.rmi.RemoteException;
}
