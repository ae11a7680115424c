/*
 * Remote test type with two associations: fleas, held only as a list, and dinner, which can be
 * read and written either as a list or as a single TestMouse. TestKitten extends this type.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TestCat 
    extends TestRoot 
{
    
    public static final String ASSOCIATION_FLEAS_NAME = "Fleas";
    public static final String ASSOCIATION_DINNER_NAME = "Dinner";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    public AssociationList getFleas()
    throws RemoteException, MdException;
    public AssociationList getDinners()
    throws RemoteException, MdException;
    /**
     * Single-valued view of the dinner association, typed as TestMouse.
     */
    public TestMouse getDinner()
    throws RemoteException, MdException;
    public AssociationList getFleas(boolean force)
    throws RemoteException, MdException;
    public AssociationList getDinners(boolean force)
    throws RemoteException, MdException;
    public void setFleas(AssociationList fleas)
    throws RemoteException;
    public void setFleas(AssociationList fleas, int associationState)
    throws RemoteException;
    public void setDinners(AssociationList dinners)
    throws RemoteException;
    public void setDinners(AssociationList dinners, int associationState)
    throws RemoteException;
    /**
     * Sets dinner from one TestMouse; only the list setters take an association state.
     */
    public void setDinner(TestMouse dinner)
    throws RemoteException;

}
