/*
 * Remote test type with no properties and two associations: fleas, as a list only, and associated
 * mouse, as a list or a single TestMouse. Association reads declare MdException; setters declare
 * only RemoteException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TestLeg 
    extends TestRoot 
{
    
    public static final String ASSOCIATION_FLEAS_NAME = "Fleas";
    public static final String ASSOCIATION_ASSOCIATEDMOUSE_NAME = "AssociatedMouse";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    public AssociationList getFleas()
    throws RemoteException, MdException;
    public AssociationList getAssociatedMouses()
    throws RemoteException, MdException;
    /**
     * Single-valued view of the associated mouse association.
     */
    public TestMouse getAssociatedMouse()
    throws RemoteException, MdException;
    public AssociationList getFleas(boolean force)
    throws RemoteException, MdException;
    public AssociationList getAssociatedMouses(boolean force)
    throws RemoteException, MdException;
    /**
     * Each list setter has a form that takes an int association state; setAssociatedMouse below
     * has none.
     */
    public void setFleas(AssociationList fleas)
    throws RemoteException;
    public void setFleas(AssociationList fleas, int associationState)
    throws RemoteException;
    public void setAssociatedMouses(AssociationList associatedMouses)
    throws RemoteException;
    public void setAssociatedMouses(AssociationList associatedMouses, int associationState)
    throws RemoteException;
    public void setAssociatedMouse(TestMouse associatedMouse)
    throws RemoteException;

}
