/*
 * Declares the primary metadata type DeployedComponent. It has two string attributes,
 * ClassIdentifier and ProductName, and four association lists, which link components to one
 * another, to source connections and to data packages. Connection's getSource and setSource take
 * this type. Every method declares RemoteException, and the association getters also declare
 * MdException.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type DeployedComponent.
 */
public interface DeployedComponent extends PrimaryType
{
    /**
     * These constants are implicitly public static final. They name the two attributes and four
     * associations that the accessors below read and write.
     */
    String ATTRIBUTE_CLASSIDENTIFIER_NAME = "ClassIdentifier";
    String ATTRIBUTE_PRODUCTNAME_NAME = "ProductName";
    String ASSOCIATION_USEDBYCOMPONENTS_NAME = "UsedByComponents";
    String ASSOCIATION_USINGCOMPONENTS_NAME = "UsingComponents";
    String ASSOCIATION_SOURCECONNECTIONS_NAME = "SourceConnections";
    String ASSOCIATION_DATAPACKAGES_NAME = "DataPackages";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * Each attribute has a value getter, a state getter and a maximum length getter. Its setters
     * take the value, the value and a state, or the state alone.
     */
    String getClassIdentifier() throws java.rmi.RemoteException;
    int getClassIdentifierState() throws java.rmi.RemoteException;
    int getClassIdentifierMaxLength() throws java.rmi.RemoteException;
    void setClassIdentifier(String value) throws java.rmi.RemoteException;
    void setClassIdentifier(String value, int state) throws java.rmi.RemoteException;
    void setClassIdentifierState(int state) throws java.rmi.RemoteException;
    String getProductName() throws java.rmi.RemoteException;
    int getProductNameState() throws java.rmi.RemoteException;
    int getProductNameMaxLength() throws java.rmi.RemoteException;
    void setProductName(String value) throws java.rmi.RemoteException;
    void setProductName(String value, int state) throws java.rmi.RemoteException;
    void setProductNameState(int state) throws java.rmi.RemoteException;
    /**
     * UsedByComponents and UsingComponents are two separate lists, each read and written through
     * its own accessors.
     */
    AssociationList getUsedByComponents() throws java.rmi.RemoteException, MdException;
    AssociationList getUsedByComponents(boolean force) throws java.rmi.RemoteException, MdException;
    void setUsedByComponents(AssociationList list) throws java.rmi.RemoteException;
    void setUsedByComponents(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * These getters, like every association getter here, have a force overload, and the setters
     * have a form that takes an association state.
     */
    AssociationList getUsingComponents() throws java.rmi.RemoteException, MdException;
    AssociationList getUsingComponents(boolean force) throws java.rmi.RemoteException, MdException;
    void setUsingComponents(AssociationList list) throws java.rmi.RemoteException;
    void setUsingComponents(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * SourceConnections is the list form on the component side, while Connection reaches a
     * component through its Source association.
     */
    AssociationList getSourceConnections() throws java.rmi.RemoteException, MdException;
    AssociationList getSourceConnections(boolean force) throws java.rmi.RemoteException, MdException;
    void setSourceConnections(AssociationList list) throws java.rmi.RemoteException;
    void setSourceConnections(AssociationList list, int associationState) throws java.rmi.RemoteException;
    /**
     * DataPackages is the last association list and follows the same pattern of getters and
     * setters.
     */
    AssociationList getDataPackages() throws java.rmi.RemoteException, MdException;
    AssociationList getDataPackages(boolean force) throws java.rmi.RemoteException, MdException;
    void setDataPackages(AssociationList list) throws java.rmi.RemoteException;
    void setDataPackages(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
