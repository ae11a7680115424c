/*
 * Remote test type with no properties and five associations: associated mouse, male mates,
 * associated legs, female mates and owning cat. Associated mouse and owning cat also have
 * single-valued getters and setters, typed as TestMouse and TestCat; the mates and legs are lists
 * only. TestCat, TestLeg and TestMouse each declare a Fleas association, while this type declares
 * associations naming a mouse, legs and a cat.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TestFlea 
    extends TestRoot 
{
    
    /**
     * String names of the five associations, matching the accessor names below.
     */
    public static final String ASSOCIATION_ASSOCIATEDMOUSE_NAME = "AssociatedMouse";
    public static final String ASSOCIATION_MALEMATES_NAME = "MaleMates";
    public static final String ASSOCIATION_ASSOCIATEDLEGS_NAME = "AssociatedLegs";
    public static final String ASSOCIATION_FEMALEMATES_NAME = "FemaleMates";
    public static final String ASSOCIATION_OWNINGCAT_NAME = "OwningCat";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    public AssociationList getAssociatedMouses()
    throws RemoteException, MdException;
    public TestMouse getAssociatedMouse()
    throws RemoteException, MdException;
    /**
     * Male and female mates have list getters only, with no single-valued form.
     */
    public AssociationList getMaleMates()
    throws RemoteException, MdException;
    public AssociationList getAssociatedLegs()
    throws RemoteException, MdException;
    public AssociationList getFemaleMates()
    throws RemoteException, MdException;
    public AssociationList getOwningCats()
    throws RemoteException, MdException;
    /**
     * The owning cat as a single TestCat, alongside the list form just above.
     */
    public TestCat getOwningCat()
    throws RemoteException, MdException;
    /**
     * Force-flag overloads of the five list getters.
     */
    public AssociationList getAssociatedMouses(boolean force)
    throws RemoteException, MdException;
    public AssociationList getMaleMates(boolean force)
    throws RemoteException, MdException;
    public AssociationList getAssociatedLegs(boolean force)
    throws RemoteException, MdException;
    public AssociationList getFemaleMates(boolean force)
    throws RemoteException, MdException;
    public AssociationList getOwningCats(boolean force)
    throws RemoteException, MdException;
    public void setAssociatedMouses(AssociationList associatedMouses)
    throws RemoteException;
    public void setAssociatedMouses(AssociationList associatedMouses, int associationState)
    throws RemoteException;
    /**
     * Single-value setters exist only for the mouse and the cat, and they take no association
     * state.
     */
    public void setAssociatedMouse(TestMouse associatedMouse)
    throws RemoteException;
    public void setMaleMates(AssociationList maleMates)
    throws RemoteException;
    public void setMaleMates(AssociationList maleMates, int associationState)
    throws RemoteException;
    public void setAssociatedLegs(AssociationList associatedLegs)
    throws RemoteException;
    public void setAssociatedLegs(AssociationList associatedLegs, int associationState)
    throws RemoteException;
    public void setFemaleMates(AssociationList femaleMates)
    throws RemoteException;
    public void setFemaleMates(AssociationList femaleMates, int associationState)
    throws RemoteException;
    public void setOwningCats(AssociationList owningCats)
    throws RemoteException;
    public void setOwningCats(AssociationList owningCats, int associationState)
    throws RemoteException;
    public void setOwningCat(TestCat owningCat)
    throws RemoteException;

}
