/*
 * Extends Identity with one association, MemberIdentities. A group thus has the display name and
 * associations of an identity plus its list of members, read through two getters and written
 * through two setters.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type IdentityGroup.
 */
public interface IdentityGroup extends Identity
{
    String ASSOCIATION_MEMBERIDENTITIES_NAME = "MemberIdentities";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    AssociationList getMemberIdentities() throws java.rmi.RemoteException, MdException;
    AssociationList getMemberIdentities(boolean force) throws java.rmi.RemoteException, MdException;
    void setMemberIdentities(AssociationList list) throws java.rmi.RemoteException;
    void setMemberIdentities(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
