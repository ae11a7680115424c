/*
 * Client-side object that adds five association lists to what TestRootImpl holds: AssociatedMouse,
 * MaleMates, AssociatedLegs, FemaleMates and OwningCat. Each list is cached in a field that
 * getters refresh through loadAssociation and setters overwrite with the result of associationSet.
 * AssociatedMouse and OwningCat also have single-object accessors that read the first element of
 * their list or replace the list with one entry. The map builders and the two name-based methods
 * use association names, which for AssociatedMouses and OwningCats are the singular forms rather
 * than the field names.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TestFlea: its own attributes and associations, the rest
 * from TestRootImpl.
 */
public class TestFleaImpl extends TestRootImpl implements TestFlea
{
    /**
     * Cache for the association named AssociatedMouse; getAssociatedMouse and setAssociatedMouse
     * treat it as holding one TestMouse.
     */
    protected AssociationList AssociatedMouses = null;
    protected AssociationList MaleMates = null;
    protected AssociationList AssociatedLegs = null;
    protected AssociationList FemaleMates = null;
    /**
     * Cache for the association named OwningCat, read and replaced as a single TestCat by
     * getOwningCat and setOwningCat.
     */
    protected AssociationList OwningCats = null;

    public TestFleaImpl() throws RemoteException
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

    public AssociationList getAssociatedMouses() throws RemoteException, MdException
    {
        // The cached field, the name and false go to loadAssociation, and its result replaces the
        // field, so a null result clears the cache.
        AssociatedMouses = loadAssociation(AssociatedMouses, "AssociatedMouse", false);
        return AssociatedMouses;
    }

    public TestMouse getAssociatedMouse() throws RemoteException, MdException
    {
        // Goes through the list getter without forcing a reload and casts whatever firstOf returns
        // to TestMouse.
        return (TestMouse) firstOf(getAssociatedMouses(false));
    }

    public AssociationList getMaleMates() throws RemoteException, MdException
    {
        MaleMates = loadAssociation(MaleMates, "MaleMates", false);
        return MaleMates;
    }

    public AssociationList getAssociatedLegs() throws RemoteException, MdException
    {
        AssociatedLegs = loadAssociation(AssociatedLegs, "AssociatedLegs", false);
        return AssociatedLegs;
    }

    public AssociationList getFemaleMates() throws RemoteException, MdException
    {
        FemaleMates = loadAssociation(FemaleMates, "FemaleMates", false);
        return FemaleMates;
    }

    public AssociationList getOwningCats() throws RemoteException, MdException
    {
        OwningCats = loadAssociation(OwningCats, "OwningCat", false);
        return OwningCats;
    }

    public TestCat getOwningCat() throws RemoteException, MdException
    {
        // Same pattern as getAssociatedMouse with a cast to TestCat; an element of another type
        // raises ClassCastException.
        return (TestCat) firstOf(getOwningCats(false));
    }

    public AssociationList getAssociatedMouses(boolean force) throws RemoteException, MdException
    {
        // Unlike the no-argument getter, this one lets the caller choose the force flag passed to
        // loadAssociation.
        AssociatedMouses = loadAssociation(AssociatedMouses, "AssociatedMouse", force);
        return AssociatedMouses;
    }

    public AssociationList getMaleMates(boolean force) throws RemoteException, MdException
    {
        MaleMates = loadAssociation(MaleMates, "MaleMates", force);
        return MaleMates;
    }

    public AssociationList getAssociatedLegs(boolean force) throws RemoteException, MdException
    {
        AssociatedLegs = loadAssociation(AssociatedLegs, "AssociatedLegs", force);
        return AssociatedLegs;
    }

    public AssociationList getFemaleMates(boolean force) throws RemoteException, MdException
    {
        FemaleMates = loadAssociation(FemaleMates, "FemaleMates", force);
        return FemaleMates;
    }

    public AssociationList getOwningCats(boolean force) throws RemoteException, MdException
    {
        OwningCats = loadAssociation(OwningCats, "OwningCat", force);
        return OwningCats;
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
        // Replaces the whole AssociatedMouse list with a one-entry list built by singleList and
        // marked LIST_REPLACED.
        AssociatedMouses = associationSet(singleList(value, "AssociatedMouse"), "AssociatedMouse", LIST_REPLACED);
    }

    public void setMaleMates(AssociationList value) throws RemoteException
    {
        // LIST_REPLACED is fixed here; use the two-argument form to store the list with another
        // state.
        MaleMates = associationSet(value, "MaleMates", LIST_REPLACED);
    }

    public void setMaleMates(AssociationList value, int state) throws RemoteException
    {
        MaleMates = associationSet(value, "MaleMates", state);
    }

    public void setAssociatedLegs(AssociationList value) throws RemoteException
    {
        AssociatedLegs = associationSet(value, "AssociatedLegs", LIST_REPLACED);
    }

    public void setAssociatedLegs(AssociationList value, int state) throws RemoteException
    {
        AssociatedLegs = associationSet(value, "AssociatedLegs", state);
    }

    public void setFemaleMates(AssociationList value) throws RemoteException
    {
        FemaleMates = associationSet(value, "FemaleMates", LIST_REPLACED);
    }

    public void setFemaleMates(AssociationList value, int state) throws RemoteException
    {
        FemaleMates = associationSet(value, "FemaleMates", state);
    }

    public void setOwningCats(AssociationList value) throws RemoteException
    {
        OwningCats = associationSet(value, "OwningCat", LIST_REPLACED);
    }

    public void setOwningCats(AssociationList value, int state) throws RemoteException
    {
        OwningCats = associationSet(value, "OwningCat", state);
    }

    public void setOwningCat(TestCat value) throws RemoteException
    {
        // Same as setAssociatedMouse: the one cat becomes the entire OwningCat list.
        OwningCats = associationSet(singleList(value, "OwningCat"), "OwningCat", LIST_REPLACED);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // Every key is put even when its list is null, and the keys are the singular names
        // AssociatedMouse and OwningCat, not the field names.
        map.put("AssociatedMouse", AssociatedMouses);
        map.put("MaleMates", MaleMates);
        map.put("AssociatedLegs", AssociatedLegs);
        map.put("FemaleMates", FemaleMates);
        map.put("OwningCat", OwningCats);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Only non-null lists are added; with nothing loaded or set, the map holds just the
        // superclass entries.
        if (AssociatedMouses != null)
            map.put("AssociatedMouse", AssociatedMouses);
        if (MaleMates != null)
            map.put("MaleMates", MaleMates);
        if (AssociatedLegs != null)
            map.put("AssociatedLegs", AssociatedLegs);
        if (FemaleMates != null)
            map.put("FemaleMates", FemaleMates);
        if (OwningCats != null)
            map.put("OwningCat", OwningCats);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        // Builds the same five entries as getAssocs, on top of the superclass's getAssocsWA
        // result.
        Map map = super.getAssocsWA();
        map.put("AssociatedMouse", AssociatedMouses);
        map.put("MaleMates", MaleMates);
        map.put("AssociatedLegs", AssociatedLegs);
        map.put("FemaleMates", FemaleMates);
        map.put("OwningCat", OwningCats);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // A null list throws NullPointerException here, before any name is compared.
        String assocName = inList.getAssociationName();
        // Names are matched case-sensitively, and each branch stores with state -1; a name
        // matching none of the five goes to TestRootImpl.
        if (assocName.equals("AssociatedMouse"))
            AssociatedMouses = associationSet(inList, "AssociatedMouse", -1);
        else if (assocName.equals("MaleMates"))
            MaleMates = associationSet(inList, "MaleMates", -1);
        else if (assocName.equals("AssociatedLegs"))
            AssociatedLegs = associationSet(inList, "AssociatedLegs", -1);
        else if (assocName.equals("FemaleMates"))
            FemaleMates = associationSet(inList, "FemaleMates", -1);
        else if (assocName.equals("OwningCat"))
            OwningCats = associationSet(inList, "OwningCat", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // All branches pass false, so a lookup by name never forces a reload from this class.
        if (assocName.equals("AssociatedMouse"))
            return getAssociatedMouses(false);
        if (assocName.equals("MaleMates"))
            return getMaleMates(false);
        if (assocName.equals("AssociatedLegs"))
            return getAssociatedLegs(false);
        if (assocName.equals("FemaleMates"))
            return getFemaleMates(false);
        if (assocName.equals("OwningCat"))
            return getOwningCats(false);
        return super.getMdObjectAssociation(assocName);
    }
}
