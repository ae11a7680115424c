/*
 * Client-side object that adds two association lists, Fleas and Dinner, to what TestRootImpl
 * holds. The Dinners field is stored and looked up under the singular name Dinner, and getDinner
 * and setDinner treat that list as holding one TestMouse. Getters and setters overwrite the cached
 * field with what loadAssociation or associationSet returns. The map builders and the name-based
 * methods expose the two lists by association name and hand other names to TestRootImpl.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TestCat: its own attributes and associations, the rest
 * from TestRootImpl.
 */
public class TestCatImpl extends TestRootImpl implements TestCat
{
    /**
     * Cache for the Fleas association; it stays null until a getter or setter stores a result.
     */
    protected AssociationList Fleas = null;
    /**
     * Cache for the association named Dinner, not Dinners.
     */
    protected AssociationList Dinners = null;

    public TestCatImpl() throws RemoteException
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
        Fleas = loadAssociation(Fleas, "Fleas", false);
        return Fleas;
    }

    public AssociationList getDinners() throws RemoteException, MdException
    {
        // The result replaces the field, so the next call hands loadAssociation whatever this one
        // returned.
        Dinners = loadAssociation(Dinners, "Dinner", false);
        return Dinners;
    }

    public TestMouse getDinner() throws RemoteException, MdException
    {
        // Reads the list without forcing a reload and casts the element firstOf returns to
        // TestMouse; an element of another type raises ClassCastException.
        return (TestMouse) firstOf(getDinners(false));
    }

    public AssociationList getFleas(boolean force) throws RemoteException, MdException
    {
        Fleas = loadAssociation(Fleas, "Fleas", force);
        return Fleas;
    }

    public AssociationList getDinners(boolean force) throws RemoteException, MdException
    {
        Dinners = loadAssociation(Dinners, "Dinner", force);
        return Dinners;
    }

    public void setFleas(AssociationList value) throws RemoteException
    {
        Fleas = associationSet(value, "Fleas", LIST_REPLACED);
    }

    public void setFleas(AssociationList value, int state) throws RemoteException
    {
        Fleas = associationSet(value, "Fleas", state);
    }

    public void setDinners(AssociationList value) throws RemoteException
    {
        Dinners = associationSet(value, "Dinner", LIST_REPLACED);
    }

    public void setDinners(AssociationList value, int state) throws RemoteException
    {
        Dinners = associationSet(value, "Dinner", state);
    }

    public void setDinner(TestMouse value) throws RemoteException
    {
        // A single mouse becomes a one-entry list through singleList and replaces the whole Dinner
        // list with LIST_REPLACED.
        Dinners = associationSet(singleList(value, "Dinner"), "Dinner", LIST_REPLACED);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Fleas", Fleas);
        // Both entries are put even when null, and the key is Dinner, matching the name-based
        // methods.
        map.put("Dinner", Dinners);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        // Lists still null are left out, so only associations already loaded or set appear.
        Map map = super.getPopulatedAssocs();
        if (Fleas != null)
            map.put("Fleas", Fleas);
        if (Dinners != null)
            map.put("Dinner", Dinners);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Fleas", Fleas);
        map.put("Dinner", Dinners);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Names are matched case-sensitively and stored with state -1; any other name goes to
        // TestRootImpl.
        if (assocName.equals("Fleas"))
            Fleas = associationSet(inList, "Fleas", -1);
        else if (assocName.equals("Dinner"))
            Dinners = associationSet(inList, "Dinner", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Both branches pass false, so lookups by name never force a reload.
        if (assocName.equals("Fleas"))
            return getFleas(false);
        if (assocName.equals("Dinner"))
            return getDinners(false);
        return super.getMdObjectAssociation(assocName);
    }
}
