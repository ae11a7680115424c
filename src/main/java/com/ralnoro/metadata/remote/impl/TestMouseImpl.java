/*
 * Holds the client-side association lists of a TestMouse object, keyed "AssociatedLegs",
 * "Husband", "OwningCat", "Fleas" and "Wife", on top of what TestRootImpl keeps. Each list is read
 * through the inherited loadAssociation and written through associationSet, and the returned list
 * is cached in its field. Husband, OwningCat and Wife also have single-object accessors built on
 * firstOf and singleList. The map methods and by-name dispatchers add these five lists to the
 * superclass's, so generic code can reach them by association name.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TestMouse: its own attributes and associations, the rest
 * from TestRootImpl.
 */
public class TestMouseImpl extends TestRootImpl implements TestMouse
{
    /**
     * Cached association lists, null until first loaded or set; apart from AssociatedLegs and
     * Fleas, each field is the plural of its singular association key, for example Husbands under
     * "Husband".
     */
    protected AssociationList AssociatedLegs = null;
    protected AssociationList Husbands = null;
    protected AssociationList OwningCats = null;
    protected AssociationList Fleas = null;
    protected AssociationList Wifes = null;

    public TestMouseImpl() throws RemoteException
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

    public AssociationList getAssociatedLegs() throws RemoteException, MdException
    {
        // Passes the cached field, possibly null, to loadAssociation with force false and keeps
        // the result, so repeated calls return whatever list loadAssociation last produced.
        AssociatedLegs = loadAssociation(AssociatedLegs, "AssociatedLegs", false);
        return AssociatedLegs;
    }

    public AssociationList getHusbands() throws RemoteException, MdException
    {
        Husbands = loadAssociation(Husbands, "Husband", false);
        return Husbands;
    }

    public TestMouse getHusband() throws RemoteException, MdException
    {
        // Goes through getHusbands(false), then casts firstOf the list to TestMouse; getOwningCat
        // and getWife work the same way with their own lists and types.
        return (TestMouse) firstOf(getHusbands(false));
    }

    public AssociationList getOwningCats() throws RemoteException, MdException
    {
        OwningCats = loadAssociation(OwningCats, "OwningCat", false);
        return OwningCats;
    }

    public TestCat getOwningCat() throws RemoteException, MdException
    {
        return (TestCat) firstOf(getOwningCats(false));
    }

    public AssociationList getFleas() throws RemoteException, MdException
    {
        Fleas = loadAssociation(Fleas, "Fleas", false);
        return Fleas;
    }

    public AssociationList getWifes() throws RemoteException, MdException
    {
        Wifes = loadAssociation(Wifes, "Wife", false);
        return Wifes;
    }

    public TestMouse getWife() throws RemoteException, MdException
    {
        return (TestMouse) firstOf(getWifes(false));
    }

    public AssociationList getAssociatedLegs(boolean force) throws RemoteException, MdException
    {
        // Same as getAssociatedLegs() except that the caller chooses the force flag; each
        // no-argument getter is its overload with force false.
        AssociatedLegs = loadAssociation(AssociatedLegs, "AssociatedLegs", force);
        return AssociatedLegs;
    }

    public AssociationList getHusbands(boolean force) throws RemoteException, MdException
    {
        Husbands = loadAssociation(Husbands, "Husband", force);
        return Husbands;
    }

    public AssociationList getOwningCats(boolean force) throws RemoteException, MdException
    {
        OwningCats = loadAssociation(OwningCats, "OwningCat", force);
        return OwningCats;
    }

    public AssociationList getFleas(boolean force) throws RemoteException, MdException
    {
        Fleas = loadAssociation(Fleas, "Fleas", force);
        return Fleas;
    }

    public AssociationList getWifes(boolean force) throws RemoteException, MdException
    {
        Wifes = loadAssociation(Wifes, "Wife", force);
        return Wifes;
    }

    public void setAssociatedLegs(AssociationList value) throws RemoteException
    {
        AssociatedLegs = associationSet(value, "AssociatedLegs", LIST_REPLACED);
    }

    public void setAssociatedLegs(AssociationList value, int state) throws RemoteException
    {
        AssociatedLegs = associationSet(value, "AssociatedLegs", state);
    }

    public void setHusbands(AssociationList value) throws RemoteException
    {
        Husbands = associationSet(value, "Husband", LIST_REPLACED);
    }

    public void setHusbands(AssociationList value, int state) throws RemoteException
    {
        // The caller's state goes straight to associationSet; the one-argument setter uses
        // LIST_REPLACED instead.
        Husbands = associationSet(value, "Husband", state);
    }

    public void setHusband(TestMouse value) throws RemoteException
    {
        // Wraps one mouse in a list with singleList under the "Husband" name and replaces the
        // whole Husband list with it.
        Husbands = associationSet(singleList(value, "Husband"), "Husband", LIST_REPLACED);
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
        OwningCats = associationSet(singleList(value, "OwningCat"), "OwningCat", LIST_REPLACED);
    }

    public void setFleas(AssociationList value) throws RemoteException
    {
        Fleas = associationSet(value, "Fleas", LIST_REPLACED);
    }

    public void setFleas(AssociationList value, int state) throws RemoteException
    {
        Fleas = associationSet(value, "Fleas", state);
    }

    public void setWifes(AssociationList value) throws RemoteException
    {
        Wifes = associationSet(value, "Wife", LIST_REPLACED);
    }

    public void setWifes(AssociationList value, int state) throws RemoteException
    {
        Wifes = associationSet(value, "Wife", state);
    }

    public void setWife(TestMouse value) throws RemoteException
    {
        Wifes = associationSet(singleList(value, "Wife"), "Wife", LIST_REPLACED);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // Puts all five fields even while null, under their association keys rather than field
        // names; getPopulatedAssocs is the variant that skips null ones.
        map.put("AssociatedLegs", AssociatedLegs);
        map.put("Husband", Husbands);
        map.put("OwningCat", OwningCats);
        map.put("Fleas", Fleas);
        map.put("Wife", Wifes);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (AssociatedLegs != null)
            map.put("AssociatedLegs", AssociatedLegs);
        if (Husbands != null)
            map.put("Husband", Husbands);
        if (OwningCats != null)
            map.put("OwningCat", OwningCats);
        if (Fleas != null)
            map.put("Fleas", Fleas);
        if (Wifes != null)
            map.put("Wife", Wifes);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        // Adds the same five entries as getAssocs, on top of super.getAssocsWA().
        map.put("AssociatedLegs", AssociatedLegs);
        map.put("Husband", Husbands);
        map.put("OwningCat", OwningCats);
        map.put("Fleas", Fleas);
        map.put("Wife", Wifes);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // Dispatches on the incoming list's association name, with -1 as the state. A null list
        // throws NullPointerException on this line, and an unknown name is handed to TestRootImpl.
        String assocName = inList.getAssociationName();
        if (assocName.equals("AssociatedLegs"))
            AssociatedLegs = associationSet(inList, "AssociatedLegs", -1);
        else if (assocName.equals("Husband"))
            Husbands = associationSet(inList, "Husband", -1);
        else if (assocName.equals("OwningCat"))
            OwningCats = associationSet(inList, "OwningCat", -1);
        else if (assocName.equals("Fleas"))
            Fleas = associationSet(inList, "Fleas", -1);
        else if (assocName.equals("Wife"))
            Wifes = associationSet(inList, "Wife", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Each known name maps to its getter with force false, so a lookup by name does not force
        // a reload; other names go to the superclass, and a null name throws NullPointerException
        // at the first equals.
        if (assocName.equals("AssociatedLegs"))
            return getAssociatedLegs(false);
        if (assocName.equals("Husband"))
            return getHusbands(false);
        if (assocName.equals("OwningCat"))
            return getOwningCats(false);
        if (assocName.equals("Fleas"))
            return getFleas(false);
        if (assocName.equals("Wife"))
            return getWifes(false);
        return super.getMdObjectAssociation(assocName);
    }
}
