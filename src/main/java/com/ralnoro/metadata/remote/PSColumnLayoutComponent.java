/*
 * A remote metadata type with two associations, OwningPage and Portlets, whose names the constants
 * hold. Each association has a getter, a getter with a force flag, and setters with and without an
 * int state; only the getters declare MdException.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type PSColumnLayoutComponent.
 */
public interface PSColumnLayoutComponent extends PrimaryType
{
    String ASSOCIATION_OWNINGPAGE_NAME = "OwningPage";
    String ASSOCIATION_PORTLETS_NAME = "Portlets";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    AssociationList getOwningPages() throws java.rmi.RemoteException, MdException;
    AssociationList getOwningPages(boolean force) throws java.rmi.RemoteException, MdException;
    void setOwningPages(AssociationList list) throws java.rmi.RemoteException;
    void setOwningPages(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * Unlike getOwningPages, these two are typed to a single PSPortalPage rather than an
     * AssociationList, and only this getter declares MdException.
     */
    PSPortalPage getOwningPage() throws java.rmi.RemoteException, MdException;
    void setOwningPage(PSPortalPage value) throws java.rmi.RemoteException;
    AssociationList getPortlets() throws java.rmi.RemoteException, MdException;
    AssociationList getPortlets(boolean force) throws java.rmi.RemoteException, MdException;
    void setPortlets(AssociationList list) throws java.rmi.RemoteException;
    void setPortlets(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
