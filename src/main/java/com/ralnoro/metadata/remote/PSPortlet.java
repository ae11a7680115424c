/*
 * A remote metadata type with a string attribute, PortletType, and an association,
 * LayoutComponents, both named by the constants. The attribute has getters for its value, state
 * and maximum length, and setters for value, value with state, and state alone.
 */
package com.ralnoro.metadata.remote;

/**
 * The metadata type PSPortlet.
 */
public interface PSPortlet extends PrimaryType
{
    String ATTRIBUTE_PORTLETTYPE_NAME = "PortletType";
    String ASSOCIATION_LAYOUTCOMPONENTS_NAME = "LayoutComponents";

    void initializeRequiredObjects() throws java.rmi.RemoteException;
    void initializePredObjects() throws java.rmi.RemoteException;
    /**
     * None of the attribute methods declare MdException; only the association getters below do.
     */
    String getPortletType() throws java.rmi.RemoteException;
    int getPortletTypeState() throws java.rmi.RemoteException;
    int getPortletTypeMaxLength() throws java.rmi.RemoteException;
    void setPortletType(String value) throws java.rmi.RemoteException;
    void setPortletType(String value, int state) throws java.rmi.RemoteException;
    void setPortletTypeState(int state) throws java.rmi.RemoteException;
    AssociationList getLayoutComponents() throws java.rmi.RemoteException, MdException;
    AssociationList getLayoutComponents(boolean force) throws java.rmi.RemoteException, MdException;
    void setLayoutComponents(AssociationList list) throws java.rmi.RemoteException;
    void setLayoutComponents(AssociationList list, int associationState) throws java.rmi.RemoteException;
}
