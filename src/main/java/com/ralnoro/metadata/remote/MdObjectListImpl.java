package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The list behind an AssociationList: the objects of one association of its parent object (or
 * their ids, looked up in the parent's store on first use), the list's state (see MetadataState)
 * and the objects removed from it since it was read. Changes made
 * through it mark the list and its parent as changed, so that the parent writes the association.
 * As a Vector, get on an index past the end throws ArrayIndexOutOfBoundsException.
 */
public class MdObjectListImpl extends Vector implements MdObjectList, MetadataState
{
    static final long serialVersionUID = 1L;

    private String associationName;
    private String associationType = "";
    private boolean isPredAssoc = false;
    private String properties = "";
    private transient CMetadata parent;
    private int state = LIST_NOT_READ;
    private List deletedItems = new ArrayList();

    public MdObjectListImpl(String associationName, int initialCapacity, int capacityIncrement) throws RemoteException
    {
        super(initialCapacity, capacityIncrement);
        this.associationName = associationName;
    }

    public MdObjectListImpl(String associationName, int initialCapacity, boolean remoteEnvironment) throws RemoteException
    {
        super(initialCapacity);
        this.associationName = associationName;
        if (remoteEnvironment)
        {
            UnicastRemoteObject.exportObject(this, 0);
        }
    }

    public MdObjectListImpl(String associationType, String associationName, boolean isPredAssoc, String properties, CMetadata parent)
        throws RemoteException
    {
        super(10);
        this.associationType = associationType;
        this.associationName = associationName;
        this.isPredAssoc = isPredAssoc;
        this.properties = properties;
        this.parent = parent;
    }

    /** srcObject is the parent object, or a collection of the list's first objects. */
    public MdObjectListImpl(String associationName, Object srcObject) throws RemoteException
    {
        super(10);
        this.associationName = associationName;
        if (srcObject instanceof CMetadata)
        {
            parent = (CMetadata) srcObject;
        }
        else if (srcObject instanceof Collection)
        {
            super.addAll((Collection) srcObject);
        }
    }

    public MdObjectListImpl(String associationName, Collection collection, CMetadata parent) throws RemoteException
    {
        super(collection == null ? 10 : Math.max(10, collection.size()));
        this.associationName = associationName;
        this.parent = parent;
        if (collection != null)
        {
            super.addAll(collection);
        }
    }

    /* ---- change tracking ---- */

    private void changed(int bit)
    {
        state |= bit;
        if (parent != null)
        {
            try
            {
                parent.setState(STATE_MODIFIED);
                parent.addElementToChangeList(parent);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
    }

    private void removed(Object obj)
    {
        if (obj != null && !deletedItems.contains(obj))
        {
            deletedItems.add(obj);
        }
        changed(LIST_REMOVED);
    }

    /* ---- XML ---- */

    private static String objRef(Object obj) throws RemoteException
    {
        CMetadata meta = (CMetadata) obj;
        StringBuffer sb = new StringBuffer("<");
        sb.append(meta.getCMetadataType());
        if (meta.isNewObject())
        {
            // a new object is written whole, so that the server creates it with the association
            try
            {
                return meta.doCreateUpdateXML(meta);
            }
            catch (MdException e)
            {
                throw new RemoteException(e.getMessage(), e);
            }
        }
        sb.append(" ObjRef=\"").append(meta.getFQID()).append("\"/>");
        return sb.toString();
    }

    private String listXML(String assocName, String function, boolean includeAll) throws RemoteException
    {
        String name = (assocName == null || assocName.length() == 0) ? associationName : assocName;
        StringBuffer sb = new StringBuffer("<").append(name);
        if (function != null)
        {
            sb.append(" Function=\"").append(function).append("\"");
        }
        sb.append(">");
        if (includeAll)
        {
            for (int i = 0; i < size(); i++)
            {
                sb.append(objRef(get(i)));
            }
        }
        sb.append("</").append(name).append(">");
        return sb.toString();
    }

    /** The association as the update request writes it: the whole list, replacing the server's. */
    public String generateAssociationXML(boolean fromserver, String assocname) throws RemoteException
    {
        if (!fromserver && (state == LIST_NOT_READ || state == LIST_FROM_SERVER))
        {
            return "";
        }
        return listXML(assocname, "Replace", true);
    }

    public String generateAssociationAllXML(boolean fromserver, String assocname) throws RemoteException
    {
        return listXML(assocname, null, true);
    }

    public String generateEmptyReplaceXML() throws RemoteException
    {
        return listXML(associationName, "Replace", false);
    }

    public String generateAssociationWriteXML(boolean fromserver, String assocname) throws RemoteException
    {
        return generateAssociationXML(fromserver, assocname);
    }

    /** The removed objects, as a DeleteMetadata request lists them. */
    public String generateObjectAndAssociationRemoveXML() throws RemoteException
    {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = deletedItems.iterator(); it.hasNext();)
        {
            CMetadata meta = (CMetadata) it.next();
            if (!meta.isNewObject())
            {
                sb.append("<").append(meta.getCMetadataType()).append(" Id=\"").append(meta.getFQID()).append("\"/>");
            }
        }
        return sb.toString();
    }

    /** Replaces the id oldid that the list holds (not yet looked up) by newid; objects carry their own ids. */
    public synchronized void updateObjectID(String oldid, String newid) throws RemoteException
    {
        for (int i = 0; i < elementCount; i++)
        {
            if (oldid.equals(elementData[i]))
            {
                elementData[i] = newid;
            }
        }
    }

    /** The object at index: an id that setObjectIDs left is looked up in the parent's store. */
    private Object resolve(int index)
    {
        Object e = elementData[index];
        if (e instanceof String && parent != null)
        {
            try
            {
                MdStore store = parent.getObjectStore();
                CMetadata found = store == null ? null : store.getObject((String) e);
                if (found != null)
                {
                    elementData[index] = found;
                    return found;
                }
            }
            catch (RemoteException ex)
            {
                ex.printStackTrace();
            }
        }
        return e;
    }

    private void resolveAll()
    {
        for (int i = 0; i < elementCount; i++)
        {
            resolve(i);
        }
    }

    public synchronized Object get(int index)
    {
        super.get(index);
        return resolve(index);
    }

    public synchronized Object elementAt(int index)
    {
        super.elementAt(index);
        return resolve(index);
    }

    public synchronized Object firstElement()
    {
        super.firstElement();
        return resolve(0);
    }

    public synchronized Object lastElement()
    {
        super.lastElement();
        return resolve(elementCount - 1);
    }

    public synchronized int indexOf(Object o, int index)
    {
        resolveAll();
        return super.indexOf(o, index);
    }

    public synchronized int lastIndexOf(Object o, int index)
    {
        resolveAll();
        return super.lastIndexOf(o, index);
    }

    public synchronized Object[] toArray()
    {
        resolveAll();
        return super.toArray();
    }

    public synchronized Object[] toArray(Object[] a)
    {
        resolveAll();
        return super.toArray(a);
    }

    public synchronized Iterator iterator()
    {
        resolveAll();
        return super.iterator();
    }

    public synchronized java.util.ListIterator listIterator()
    {
        resolveAll();
        return super.listIterator();
    }

    public synchronized java.util.ListIterator listIterator(int index)
    {
        resolveAll();
        return super.listIterator(index);
    }

    public synchronized java.util.Enumeration elements()
    {
        resolveAll();
        return super.elements();
    }

    public synchronized List subList(int fromIndex, int toIndex)
    {
        resolveAll();
        return super.subList(fromIndex, toIndex);
    }

    public synchronized void copyInto(Object[] anArray)
    {
        resolveAll();
        super.copyInto(anArray);
    }

    /** The server keeps both sides of an association, so the other side is read back from it. */
    public void updateOppositeSideAssn() throws RemoteException
    {
    }

    /**
     * The list of the object with the given id (one of this list's objects) that holds this list's
     * parent: the other side of the association, or null when that object holds none.
     */
    public AssociationList getOppositeAssn(String id) throws RemoteException
    {
        for (int i = 0; i < size(); i++)
        {
            CMetadata member = (CMetadata) get(i);
            if (!id.equals(member.getFQID()))
            {
                continue;
            }
            java.util.Map assocs = member.getPopulatedAssocs();
            try
            {
                for (Iterator it = assocs.values().iterator(); it.hasNext();)
                {
                    AssociationList list = (AssociationList) it.next();
                    if (parent != null && list.contains(parent))
                    {
                        return list;
                    }
                }
            }
            finally
            {
                MapPool.returnMap(assocs);
            }
        }
        return null;
    }

    public Vector getObjectIDs() throws RemoteException
    {
        Vector ids = new Vector();
        for (int i = 0; i < elementCount; i++)
        {
            Object e = elementData[i];
            ids.add(e instanceof String ? e : ((CMetadata) e).getFQID());
        }
        return ids;
    }

    /**
     * Sets the list to the objects with the ids given, in that order: an object the list holds is
     * kept, any other id is looked up in the parent's store when first used. The list's state and
     * its parent's are left as they are (the caller copies a list from another store).
     */
    public synchronized void setObjectIDs(List cmdids) throws RemoteException
    {
        Vector entries = new Vector();
        for (Iterator it = cmdids.iterator(); it.hasNext();)
        {
            String id = (String) it.next();
            Object entry = id;
            for (int i = 0; i < elementCount; i++)
            {
                Object e = elementData[i];
                if (id.equals(e) || (e instanceof CMetadata && id.equals(((CMetadata) e).getFQID())))
                {
                    entry = e;
                }
            }
            entries.add(entry);
        }
        super.removeAllElements();
        super.addAll(entries);
    }

    public CMetadata getParent() throws RemoteException
    {
        return parent;
    }

    public void setParent(CMetadata newparent) throws RemoteException
    {
        parent = newparent;
    }

    public void setProperties(String properties) throws RemoteException
    {
        this.properties = properties;
    }

    public String getProperties() throws RemoteException
    {
        return properties;
    }

    public String getAssociationName() throws RemoteException
    {
        return associationName;
    }

    public String getAssociationType() throws RemoteException
    {
        return associationType;
    }

    public void setAssociationType(String associationType) throws RemoteException
    {
        this.associationType = associationType;
    }

    public void setIsPredAssoc(boolean isPredAssoc) throws RemoteException
    {
        this.isPredAssoc = isPredAssoc;
    }

    public boolean getIsPredAssoc() throws RemoteException
    {
        return isPredAssoc;
    }

    public String getMinCardinality() throws RemoteException
    {
        return isPredAssoc ? "1" : "0";
    }

    public String getMaxCardinality() throws RemoteException
    {
        return "*";
    }

    public boolean getIsRequired() throws RemoteException
    {
        return isPredAssoc;
    }

    public List getDeletedItems() throws RemoteException
    {
        return deletedItems;
    }

    public int getState() throws RemoteException
    {
        return state;
    }

    public void setState(int state) throws RemoteException
    {
        setState(state, true);
    }

    /** flag_base false sets the state as given; true adds the bits of a change to the state. */
    public void setState(int state, boolean flag_base) throws RemoteException
    {
        if (flag_base && state > LIST_FROM_SERVER)
        {
            this.state |= state;
        }
        else
        {
            this.state = state;
        }
    }

    public void resetState(int state) throws RemoteException
    {
        resetState(state, true);
    }

    /** Clears the given bits; with flag_base the removed objects are forgotten as well. */
    public void resetState(int state, boolean flag_base) throws RemoteException
    {
        this.state &= ~state;
        if (flag_base)
        {
            deletedItems.clear();
        }
    }

    /** True while the list was never read and its parent is an object the server holds. */
    public boolean isGoToServerForAssoc() throws RemoteException
    {
        return state == LIST_NOT_READ && parent != null && !parent.isNewObject();
    }

    /* ---- list changes (flag_base false: a change that is not to be written, e.g. a read) ---- */

    public synchronized void setElementAt(Object obj, int index)
    {
        Object old = get(index);
        super.setElementAt(obj, index);
        if (old != obj)
        {
            removed(old);
            deletedItems.remove(obj);
            changed(LIST_ADDED);
        }
    }

    public synchronized void removeElementAt(int index)
    {
        Object old = get(index);
        super.removeElementAt(index);
        removed(old);
    }

    public synchronized void insertElementAt(Object obj, int index)
    {
        insertElementAt(obj, index, true);
    }

    public synchronized void insertElementAt(Object obj, int index, boolean flag_base)
    {
        super.insertElementAt(obj, index);
        deletedItems.remove(obj);
        if (flag_base)
        {
            changed(LIST_ADDED);
        }
    }

    public synchronized void addElement(Object obj)
    {
        insertElementAt(obj, size(), true);
    }

    public synchronized boolean removeElement(Object obj)
    {
        return removeElement(obj, true);
    }

    public synchronized boolean removeElement(Object obj, boolean flag_base)
    {
        int index = indexOf(obj);
        boolean found = index >= 0;
        if (found)
        {
            super.removeElementAt(index);
        }
        if (found && flag_base)
        {
            removed(obj);
        }
        return found;
    }

    public synchronized void removeAllElements()
    {
        for (int i = 0; i < size(); i++)
        {
            removed(get(i));
        }
        super.removeAllElements();
        changed(LIST_REPLACED);
    }

    /** Empties the list; with flag_base false the removed objects are not kept to be deleted. */
    public synchronized void removeAllElements(boolean flag_base) throws MdException
    {
        if (flag_base)
        {
            removeAllElements();
        }
        else
        {
            super.removeAllElements();
            changed(LIST_REPLACED);
        }
    }

    public synchronized Object set(int index, Object obj)
    {
        Object old = get(index);
        setElementAt(obj, index);
        return old;
    }

    public synchronized boolean add(Object b)
    {
        insertElementAt(b, size(), true);
        return true;
    }

    public boolean remove(Object obj)
    {
        return removeElement(obj, true);
    }

    public void add(int index, Object obj)
    {
        insertElementAt(obj, index, true);
    }

    public synchronized boolean add(Object obj, int index, boolean flag_base)
    {
        insertElementAt(obj, index < 0 ? size() : index, flag_base);
        return true;
    }

    public synchronized Object remove(int index)
    {
        Object old = get(index);
        removeElementAt(index);
        return old;
    }

    public void clear()
    {
        removeAllElements();
    }

    public synchronized boolean addAll(Collection c)
    {
        for (Iterator it = c.iterator(); it.hasNext();)
        {
            add(it.next());
        }
        return !c.isEmpty();
    }

    public synchronized boolean removeAll(Collection c)
    {
        boolean any = false;
        for (Iterator it = c.iterator(); it.hasNext();)
        {
            any |= removeElement(it.next(), true);
        }
        return any;
    }

    public synchronized boolean retainAll(Collection c)
    {
        boolean any = false;
        for (int i = size() - 1; i >= 0; i--)
        {
            if (!c.contains(get(i)))
            {
                removeElementAt(i);
                any = true;
            }
        }
        return any;
    }

    public synchronized boolean addAll(int index, Collection c)
    {
        int i = index;
        for (Iterator it = c.iterator(); it.hasNext();)
        {
            insertElementAt(it.next(), i++, true);
        }
        return !c.isEmpty();
    }

    /** Empties the list without recording a change (the list is read again). */
    public synchronized void flushAll()
    {
        super.removeAllElements();
        deletedItems.clear();
        state = LIST_NOT_READ;
    }

    public void dispose()
    {
        super.removeAllElements();
        deletedItems.clear();
        parent = null;
    }

    public void _addDeletedItem(Object elementData_base)
    {
        _addDeletedItem(elementData_base, false);
    }

    /** Records an object as removed; unless doNotCheckLocalList, only when the list no longer holds it. */
    public void _addDeletedItem(Object elementData_base, boolean doNotCheckLocalList)
    {
        if (doNotCheckLocalList || !contains(elementData_base))
        {
            removed(elementData_base);
        }
    }
}
