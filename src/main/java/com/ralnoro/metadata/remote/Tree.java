/*
 * Declares the remote metadata type Tree: a string TreeType attribute and three associations,
 * Members, ParentTree and SubTrees. TreeType has value, state and maximum-length getters and
 * setters with or without a state. The parent link is exposed twice: as the AssociationList
 * through getParentTrees and setParentTrees, and as a single Tree through getParentTree and
 * setParentTree.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type Tree.
 */
public interface Tree extends PrimaryType
{
    /**
     * The association constant is ParentTree while the list accessors are named ParentTrees.
     */
    String ATTRIBUTE_TREETYPE_NAME = "TreeType";
    String ASSOCIATION_MEMBERS_NAME = "Members";
    String ASSOCIATION_PARENTTREE_NAME = "ParentTree";
    String ASSOCIATION_SUBTREES_NAME = "SubTrees";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    String getTreeType() throws java.rmi.RemoteException;
    int getTreeTypeState() throws java.rmi.RemoteException;
    int getTreeTypeMaxLength() throws java.rmi.RemoteException;
    void setTreeType(String value) throws java.rmi.RemoteException;
    void setTreeType(String value, int state) throws java.rmi.RemoteException;
    void setTreeTypeState(int state) throws java.rmi.RemoteException;
    AssociationList getMembers() throws java.rmi.RemoteException, MdException;
    AssociationList getMembers(boolean force) throws java.rmi.RemoteException, MdException;
    void setMembers(AssociationList list) throws java.rmi.RemoteException;
    void setMembers(AssociationList list, int associationState) throws java.rmi.RemoteException;
    AssociationList getParentTrees() throws java.rmi.RemoteException, MdException;
    AssociationList getParentTrees(boolean force) throws java.rmi.RemoteException, MdException;
    void setParentTrees(AssociationList list) throws java.rmi.RemoteException;
    void setParentTrees(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * Single-value view of the ParentTree association; unlike the list getters it takes no force
     * flag.
     */
    Tree getParentTree() throws java.rmi.RemoteException, MdException;
    void setParentTree(Tree value) throws java.rmi.RemoteException;
    AssociationList getSubTrees() throws java.rmi.RemoteException, MdException;
    AssociationList getSubTrees(boolean force) throws java.rmi.RemoteException, MdException;
    void setSubTrees(AssociationList list) throws java.rmi.RemoteException;
    void setSubTrees(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
