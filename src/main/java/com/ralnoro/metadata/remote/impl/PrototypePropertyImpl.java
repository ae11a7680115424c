/*
 * Keeps the OwningPrototype association of a PrototypeProperty on the client in one list field,
 * offered both as a list and as a single Prototype. The single-value getter reads the list through
 * the non-forcing getter and casts its first entry, and the single-value setter wraps its argument
 * with singleList before storing it with LIST_REPLACED. The map methods and the by-name dispatch
 * call the parent first, or fall back to it, and add this one key.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type PrototypeProperty: its own attributes and associations, the rest
 * from AbstractPropertyImpl.
 */
public class PrototypePropertyImpl extends AbstractPropertyImpl implements PrototypeProperty
{
    /**
     * The association name is the singular "OwningPrototype" while the field and accessors are
     * plural; every load, set, map key and lookup here uses the singular string.
     */
    protected AssociationList m_OwningPrototypes = null;

    public PrototypePropertyImpl() throws RemoteException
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

    public AssociationList getOwningPrototypes() throws RemoteException, MdException
    {
        // Same as getOwningPrototypes(false): the field is replaced by whatever loadAssociation
        // returns.
        m_OwningPrototypes = loadAssociation(m_OwningPrototypes, "OwningPrototype", false);
        return m_OwningPrototypes;
    }

    public Prototype getOwningPrototype() throws RemoteException, MdException
    {
        // Goes through getOwningPrototypes(false), so the field is refreshed first; the first
        // entry is cast to Prototype, and an entry of another type throws ClassCastException.
        return (Prototype) firstOf(getOwningPrototypes(false));
    }

    public AssociationList getOwningPrototypes(boolean force) throws RemoteException, MdException
    {
        m_OwningPrototypes = loadAssociation(m_OwningPrototypes, "OwningPrototype", force);
        return m_OwningPrototypes;
    }

    public void setOwningPrototypes(AssociationList value) throws RemoteException
    {
        m_OwningPrototypes = associationSet(value, "OwningPrototype", LIST_REPLACED);
    }

    public void setOwningPrototypes(AssociationList value, int state) throws RemoteException
    {
        m_OwningPrototypes = associationSet(value, "OwningPrototype", state);
    }

    public void setOwningPrototype(Prototype value) throws RemoteException
    {
        // The stored list becomes whatever associationSet returns for the list singleList builds
        // from value, marked LIST_REPLACED like the one-argument list setter.
        m_OwningPrototypes = associationSet(singleList(value, "OwningPrototype"), "OwningPrototype", LIST_REPLACED);
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("OwningPrototype", m_OwningPrototypes);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // A null field is left out here but still keyed in getAssocs and getAssocsWA.
        if (m_OwningPrototypes != null)
            map.put("OwningPrototype", m_OwningPrototypes);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("OwningPrototype", m_OwningPrototypes);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Only a list named exactly "OwningPrototype" is stored, with state -1; any other name is
        // handed to the parent.
        if (assocName.equals("OwningPrototype"))
            m_OwningPrototypes = associationSet(inList, "OwningPrototype", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // A lookup by name behaves like getOwningPrototypes(false); other names go to the parent.
        if (assocName.equals("OwningPrototype"))
            return getOwningPrototypes(false);
        return super.getMdObjectAssociation(assocName);
    }
}
