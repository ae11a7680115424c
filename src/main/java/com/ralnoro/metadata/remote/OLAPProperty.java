/*
 * Declares remote accessors for an OLAP property feature: the String attribute SASFormat and the
 * associations Hierarchies and AssociatedLevel. Every method throws RemoteException, and the
 * association getters also throw MdException, so callers reading associations must handle two
 * kinds of failure.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface OLAPProperty extends Feature
{
    public static final String ATTRIBUTE_SASFORMAT_NAME = "SASFormat";
    public static final String ASSOCIATION_HIERARCHIES_NAME = "Hierarchies";
    public static final String ASSOCIATION_ASSOCIATEDLEVEL_NAME = "AssociatedLevel";

    void initializeRequiredObjects() throws RemoteException;
    void initializePredObjects() throws RemoteException; 
    java.lang.String getSASFormat() throws RemoteException;
    int getSASFormatState() throws RemoteException;
    int getSASFormatMaxLength() throws RemoteException;
    com.ralnoro.metadata.remote.AssociationList getHierarchies() throws RemoteException, MdException;
    /**
     * AssociatedLevel has both a list form, getAssociatedLevels, and a single-object form that
     * returns Level. Hierarchies has only the list form.
     */
    com.ralnoro.metadata.remote.AssociationList getAssociatedLevels() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.Level getAssociatedLevel() throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getHierarchies(boolean required) throws RemoteException, MdException;
    com.ralnoro.metadata.remote.AssociationList getAssociatedLevels(boolean required) throws RemoteException, MdException;
    void setSASFormat(java.lang.String SASFormat) throws RemoteException;
    void setSASFormat(java.lang.String SASFormat, int state) throws RemoteException;
    void setSASFormatState(int SASFormatState) throws RemoteException;
    void setHierarchies(AssociationList hierarchies) throws RemoteException;
    void setHierarchies(AssociationList hierarchies, int state) throws RemoteException;
    void setAssociatedLevels(AssociationList associatedLevels) throws RemoteException;
    void setAssociatedLevels(AssociationList associatedLevels, int state) throws RemoteException;
    /**
     * This single-object setter takes a Level and, unlike the list setters, has no state overload.
     */
    void setAssociatedLevel(Level associatedLevel) throws RemoteException;
}
