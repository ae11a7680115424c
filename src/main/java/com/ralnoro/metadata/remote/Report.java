/*
 * Declares the remote view of a report extending Classifier, with a ReportType string attribute
 * and two associations, ReportLocation and FileRefs. ReportType follows the value, state and
 * maximum length getter pattern. ReportLocation can be read or set as one ContentLocation as well
 * as a list, while FileRefs is handled only as an AssociationList.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the Report type.
 */
public interface Report extends Classifier {
    String ATTRIBUTE_REPORTTYPE_NAME = "ReportType";
    String ASSOCIATION_REPORTLOCATION_NAME = "ReportLocation";
    String ASSOCIATION_FILEREFS_NAME = "FileRefs";

    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    /**
     * The three ReportType getters are separate methods on a remote interface, so reading value,
     * state and limit may cost three remote calls.
     */
    String getReportType() throws java.rmi.RemoteException;

    int getReportTypeState() throws java.rmi.RemoteException;

    int getReportTypeMaxLength() throws java.rmi.RemoteException;

    AssociationList getReportLocations()throws java.rmi.RemoteException, MdException;

    ContentLocation getReportLocation()throws java.rmi.RemoteException, MdException;

    AssociationList getFileRefs()throws java.rmi.RemoteException, MdException;

    AssociationList getReportLocations(boolean refresh)throws java.rmi.RemoteException, MdException;

    AssociationList getFileRefs(boolean refresh)throws java.rmi.RemoteException, MdException;

    void setReportType(String reportType) throws java.rmi.RemoteException;

    void setReportType(String reportType, int xaflags) throws java.rmi.RemoteException;

    void setReportTypeState(int xareportTypeState) throws java.rmi.RemoteException;

    void setReportLocations(AssociationList reportLocations)throws java.rmi.RemoteException;

    void setReportLocations(AssociationList reportLocations, int xaflags)throws java.rmi.RemoteException;

    /**
     * Single-object setter for ReportLocation; FileRefs has none.
     */
    void setReportLocation(ContentLocation reportLocation)throws java.rmi.RemoteException;

    void setFileRefs(AssociationList fileRefs)throws java.rmi.RemoteException;

    void setFileRefs(AssociationList fileRefs, int xaflags)throws java.rmi.RemoteException;
}
