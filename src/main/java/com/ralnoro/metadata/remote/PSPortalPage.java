/*
 * A remote metadata type with one association, LayoutComponents, whose name the constant holds.
 * Its two getters may throw MdException, and it has two setters, one of which also takes an int
 * state.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type PSPortalPage.
 */
public interface PSPortalPage extends PrimaryType
{
    String ASSOCIATION_LAYOUTCOMPONENTS_NAME = "LayoutComponents";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    AssociationList getLayoutComponents() throws java.rmi.RemoteException, MdException;
    AssociationList getLayoutComponents(boolean force) throws java.rmi.RemoteException, MdException;
    void setLayoutComponents(AssociationList list) throws java.rmi.RemoteException;
    void setLayoutComponents(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
