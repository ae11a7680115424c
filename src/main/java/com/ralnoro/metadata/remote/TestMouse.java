/*
 * Remote test type with no properties and five associations: associated legs, husband, owning cat,
 * fleas and wife. Husband and wife are typed as TestMouse, so one mouse links to other mice, and
 * the owning cat is typed as TestCat. These three have single-valued getters and setters besides
 * their list forms; legs and fleas are lists only.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TestMouse 
    extends TestRoot 
{
    
    /**
     * Association names as strings, matching the accessor names below.
     */
    public static final String ASSOCIATION_ASSOCIATEDLEGS_NAME = "AssociatedLegs";
    public static final String ASSOCIATION_HUSBAND_NAME = "Husband";
    public static final String ASSOCIATION_OWNINGCAT_NAME = "OwningCat";
    public static final String ASSOCIATION_FLEAS_NAME = "Fleas";
    public static final String ASSOCIATION_WIFE_NAME = "Wife";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    public AssociationList getAssociatedLegs()
    throws RemoteException, MdException;
    public AssociationList getHusbands()
    throws RemoteException, MdException;
    /**
     * Single-valued husband, of the same TestMouse type as this object.
     */
    public TestMouse getHusband()
    throws RemoteException, MdException;
    public AssociationList getOwningCats()
    throws RemoteException, MdException;
    public TestCat getOwningCat()
    throws RemoteException, MdException;
    public AssociationList getFleas()
    throws RemoteException, MdException;
    public AssociationList getWifes()
    throws RemoteException, MdException;
    /**
     * Single-valued wife, also a TestMouse.
     */
    public TestMouse getWife()
    throws RemoteException, MdException;
    /**
     * Force-flag overloads of the five list getters; association reads declare MdException as well
     * as RemoteException.
     */
    public AssociationList getAssociatedLegs(boolean force)
    throws RemoteException, MdException;
    public AssociationList getHusbands(boolean force)
    throws RemoteException, MdException;
    public AssociationList getOwningCats(boolean force)
    throws RemoteException, MdException;
    public AssociationList getFleas(boolean force)
    throws RemoteException, MdException;
    public AssociationList getWifes(boolean force)
    throws RemoteException, MdException;
    public void setAssociatedLegs(AssociationList associatedLegs)
    throws RemoteException;
    public void setAssociatedLegs(AssociationList associatedLegs, int associationState)
    throws RemoteException;
    public void setHusbands(AssociationList husbands)
    throws RemoteException;
    public void setHusbands(AssociationList husbands, int associationState)
    throws RemoteException;
    /**
     * Single-value setters such as this one take no association state; only the list setters
     * accept one.
     */
    public void setHusband(TestMouse husband)
    throws RemoteException;
    public void setOwningCats(AssociationList owningCats)
    throws RemoteException;
    public void setOwningCats(AssociationList owningCats, int associationState)
    throws RemoteException;
    public void setOwningCat(TestCat owningCat)
    throws RemoteException;
    public void setFleas(AssociationList fleas)
    throws RemoteException;
    public void setFleas(AssociationList fleas, int associationState)
    throws RemoteException;
    public void setWifes(AssociationList wifes)
    throws RemoteException;
    public void setWifes(AssociationList wifes, int associationState)
    throws RemoteException;
    /**
     * Sets wife from one TestMouse, mirroring setHusband above.
     */
    public void setWife(TestMouse wife)
    throws RemoteException;

}
