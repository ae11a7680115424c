/*
 * Holds the client-side association lists of a TestLeg object, keyed "Fleas" and
 * "AssociatedMouse", on top of what TestRootImpl keeps. Getters pass the cached list to the
 * inherited loadAssociation and cache its result. Setters pass new lists to associationSet and
 * cache that result. The single-mouse accessors are built on firstOf and singleList, and the map
 * methods and by-name dispatchers add these two lists to the superclass's.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TestLeg: its own attributes and associations, the rest
 * from TestRootImpl.
 */
public class TestLegImpl extends TestRootImpl implements TestLeg
{
    /**
     * Cached "Fleas" list; null until a getter or setter stores what loadAssociation or
     * associationSet returned.
     */
    protected AssociationList Fleas = null;
    /**
     * Cached list for the association named "AssociatedMouse" in the singular; map keys and
     * lookups use that name, not the field name.
     */
    protected AssociationList AssociatedMouses = null;

    public TestLegImpl() throws RemoteException
    {
        super();
    }

    public void initializeRequiredObjects() throws RemoteException
    {
        super.initializeRequiredObjects();
    }

    public void initializePredObjects() throws RemoteException
    {
        super.initializePredObjects();
    }

    public AssociationList getFleas() throws RemoteException, MdException
    {
        // The current field, null or not, goes in and the result replaces it, so the field holds
        // what loadAssociation last returned; force is false here and caller-chosen in
        // getFleas(boolean).
        Fleas = loadAssociation(Fleas, "Fleas", false);
        return Fleas;
    }

    public AssociationList getAssociatedMouses() throws RemoteException, MdException
    {
        AssociatedMouses = loadAssociation(AssociatedMouses, "AssociatedMouse", false);
        return AssociatedMouses;
    }

    public TestMouse getAssociatedMouse() throws RemoteException, MdException
    {
        // Refreshes the list through getAssociatedMouses(false), then casts firstOf it to
        // TestMouse.
        return (TestMouse) firstOf(getAssociatedMouses(false));
    }

    public AssociationList getFleas(boolean force) throws RemoteException, MdException
    {
        Fleas = loadAssociation(Fleas, "Fleas", force);
        return Fleas;
    }

    public AssociationList getAssociatedMouses(boolean force) throws RemoteException, MdException
    {
        AssociatedMouses = loadAssociation(AssociatedMouses, "AssociatedMouse", force);
        return AssociatedMouses;
    }

    public void setFleas(AssociationList value) throws RemoteException
    {
        Fleas = associationSet(value, "Fleas", LIST_REPLACED);
    }

    public void setFleas(AssociationList value, int state) throws RemoteException
    {
        Fleas = associationSet(value, "Fleas", state);
    }

    public void setAssociatedMouses(AssociationList value) throws RemoteException
    {
        AssociatedMouses = associationSet(value, "AssociatedMouse", LIST_REPLACED);
    }

    public void setAssociatedMouses(AssociationList value, int state) throws RemoteException
    {
        AssociatedMouses = associationSet(value, "AssociatedMouse", state);
    }

    public void setAssociatedMouse(TestMouse value) throws RemoteException
    {
        // Wraps one mouse with singleList under the same name and replaces the list with
        // LIST_REPLACED, as setAssociatedMouses(list) does.
        AssociatedMouses = associationSet(singleList(value, "AssociatedMouse"), "AssociatedMouse", LIST_REPLACED);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // Both fields are put even while null.
        map.put("Fleas", Fleas);
        map.put("AssociatedMouse", AssociatedMouses);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Unlike getAssocs, lists that were never loaded or set are left out.
        if (Fleas != null)
            map.put("Fleas", Fleas);
        if (AssociatedMouses != null)
            map.put("AssociatedMouse", AssociatedMouses);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Fleas", Fleas);
        map.put("AssociatedMouse", AssociatedMouses);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // A null list throws NullPointerException here; names other than these two go to
        // TestRootImpl, and the state passed on is -1.
        String assocName = inList.getAssociationName();
        if (assocName.equals("Fleas"))
            Fleas = associationSet(inList, "Fleas", -1);
        else if (assocName.equals("AssociatedMouse"))
            AssociatedMouses = associationSet(inList, "AssociatedMouse", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Lookups by name call the getters with force false; any other name goes to the
        // superclass.
        if (assocName.equals("Fleas"))
            return getFleas(false);
        if (assocName.equals("AssociatedMouse"))
            return getAssociatedMouses(false);
        return super.getMdObjectAssociation(assocName);
    }
}
