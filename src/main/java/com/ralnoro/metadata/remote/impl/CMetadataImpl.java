package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdStore;

import com.ralnoro.metadata.remote.MapPool;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The base of every metadata type's client object, with the steps that the types' attribute and
 * association accessors share: recording a change, reading an association on first use, and
 * setting an association list.
 */
public class CMetadataImpl extends MdObjectBaseXMLImpl implements CMetadata
{
    static final long serialVersionUID = 1L;

    /** The longest value that a string attribute takes. */
    protected static final int MAX_LENGTH = 256;

    private transient boolean loadingAssociation = false;
    private transient boolean populating = false;

    public CMetadataImpl() throws RemoteException
    {
        super();
    }

    /**
     * Before an attribute is read: when it was never read (state 0) and the object is one the server
     * holds, in a store that reads from the server, the attributes not yet read are read from the
     * server; those the server has no value for count as read.
     */
    protected void populateAttributes(int attributeState) throws RemoteException
    {
        MdStore store = getObjectStore();
        if (attributeState != STATE_NOT_SET || populating || isNewObject() || store == null || !store.isGoToServerForMetadata()
            || store.getFactory().getConnection() == null || store.getFactory().getConnection().getCMRHandle() == null)
        {
            return;
        }
        populating = true;
        try
        {
            List unset = new ArrayList();
            Map states = getAttrsStates();
            for (Iterator it = states.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry e = (Map.Entry) it.next();
                if (((Integer) e.getValue()).intValue() == STATE_NOT_SET)
                {
                    unset.add(e.getKey());
                }
            }
            MapPool.returnMap(states);
            if (unset.isEmpty())
            {
                return;
            }
            store.getFactory().getOMIUtil().getMetadataAllDepths(store, getCMetadataType(), getFQID(), unset, null, "", 0);
            for (Iterator it = unset.iterator(); it.hasNext();)
            {
                String name = (String) it.next();
                if (attributeModifiedOrRead(name) == STATE_NOT_SET)
                {
                    setAttributeState(name);
                }
            }
        }
        catch (MdException e)
        {
            throw new RemoteException(e.getMessage(), e);
        }
        finally
        {
            populating = false;
        }
    }

    private int attributeModifiedOrRead(String name) throws RemoteException
    {
        Map states = getAttrsStates();
        Integer state = (Integer) states.get(name);
        MapPool.returnMap(states);
        return state == null ? -1 : state.intValue();
    }

    /** After an attribute got the state given: a state with bit 1 marks the object changed. */
    protected void attributeStateSet(int state) throws RemoteException
    {
        if ((state & STATE_MODIFIED) > 0)
        {
            setState(STATE_MODIFIED);
            addElementToChangeList(this);
        }
    }

    /**
     * The list of an association: the one held unless force; else read from the server when this
     * object's store reads from it and the object is there; else an empty list of this object.
     */
    protected AssociationList loadAssociation(AssociationList current, String name, boolean force)
        throws RemoteException, MdException
    {
        if (current != null && !force)
        {
            return current;
        }
        MdStore store = getObjectStore();
        if (!loadingAssociation && store != null && !isNewObject() && store.getFactory() != null
            && store.getFactory().getConnection() != null && store.getFactory().getConnection().getCMRHandle() != null)
        {
            loadingAssociation = true;
            try
            {
                AssociationList read = getAssociatedObjects(name);
                if (read != null)
                {
                    read.setParent(this);
                    return read;
                }
            }
            finally
            {
                loadingAssociation = false;
            }
        }
        if (current == null)
        {
            current = new AssociationList(name, Collections.EMPTY_LIST, this);
        }
        return current;
    }

    /**
     * Takes list as the association's list. A state of -1 keeps the list's state (a list read
     * from the server); any other state is added to it and marks this object changed.
     */
    protected AssociationList associationSet(AssociationList list, String name, int state) throws RemoteException
    {
        if (list == null)
        {
            return null;
        }
        list.setParent(this);
        if (state >= 0)
        {
            list.setState(state, state > LIST_FROM_SERVER);
            if (state > LIST_FROM_SERVER)
            {
                setState(STATE_MODIFIED);
                addElementToChangeList(this);
            }
        }
        return list;
    }

    /** The first object of list, or null for none. */
    protected static Object firstOf(AssociationList list)
    {
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /** A list of the one object given (none for null), to set a single-object association. */
    protected AssociationList singleList(Object object, String name)
    {
        return new AssociationList(name, object == null ? Collections.EMPTY_LIST : Collections.singletonList(object), this);
    }

    /** An integer attribute's value from its text; empty text is 0. */
    protected static int toInt(String value)
    {
        return (value == null || value.trim().length() == 0) ? 0 : (int) Double.parseDouble(value.trim());
    }

    /** A double attribute's value from its text; empty text is 0. */
    protected static double toDouble(String value)
    {
        return (value == null || value.trim().length() == 0) ? 0 : Double.parseDouble(value.trim());
    }
}
