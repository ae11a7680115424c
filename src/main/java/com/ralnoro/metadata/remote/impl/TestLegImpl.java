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
    protected AssociationList Fleas = null;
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
        return (TestMouse) firstOf(getAssociatedMouses(false));
    }

    public AssociationList getFleas(boolean p0) throws RemoteException, MdException
    {
        Fleas = loadAssociation(Fleas, "Fleas", p0);
        return Fleas;
    }

    public AssociationList getAssociatedMouses(boolean p0) throws RemoteException, MdException
    {
        AssociatedMouses = loadAssociation(AssociatedMouses, "AssociatedMouse", p0);
        return AssociatedMouses;
    }

    public void setFleas(AssociationList p0) throws RemoteException
    {
        Fleas = associationSet(p0, "Fleas", LIST_REPLACED);
    }

    public void setFleas(AssociationList p0, int p1) throws RemoteException
    {
        Fleas = associationSet(p0, "Fleas", p1);
    }

    public void setAssociatedMouses(AssociationList p0) throws RemoteException
    {
        AssociatedMouses = associationSet(p0, "AssociatedMouse", LIST_REPLACED);
    }

    public void setAssociatedMouses(AssociationList p0, int p1) throws RemoteException
    {
        AssociatedMouses = associationSet(p0, "AssociatedMouse", p1);
    }

    public void setAssociatedMouse(TestMouse p0) throws RemoteException
    {
        AssociatedMouses = associationSet(singleList(p0, "AssociatedMouse"), "AssociatedMouse", LIST_REPLACED);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Fleas", Fleas);
        map.put("AssociatedMouse", AssociatedMouses);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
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
        if (assocName.equals("Fleas"))
            return getFleas(false);
        if (assocName.equals("AssociatedMouse"))
            return getAssociatedMouses(false);
        return super.getMdObjectAssociation(assocName);
    }
}
