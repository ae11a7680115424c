package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MapPool;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectBaseXML;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.MetadataState;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The XML that a metadata object writes for itself: the whole object (a store written as XML),
 * its update (changed attributes and associations), and the commit of its store's changes to the
 * server in one request, after which the server's ids replace the new ($) ids.
 */
public class MdObjectBaseXMLImpl extends MdObjectBaseUtilImpl implements MdObjectBaseXML, MetadataState
{
    static final long serialVersionUID = 1L;

    /** The flags of the update requests that a commit sends. */
    protected static final int UPDATE_FLAGS = 268435456;

    public MdObjectBaseXMLImpl() throws RemoteException
    {
        super();
    }

    protected static String xmlValue(String value)
    {
        if (value == null)
        {
            return "";
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\n': sb.append("&#10;"); break;
                case '\r': sb.append("&#13;"); break;
                case '\t': sb.append("&#9;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void appendAttributes(StringBuffer sb, Map attrs, boolean skipEmpty)
    {
        for (Iterator it = attrs.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            String key = (String) e.getKey();
            String value = (String) e.getValue();
            if ("Id".equals(key) || (skipEmpty && (value == null || value.length() == 0)))
            {
                continue;
            }
            sb.append(' ').append(key).append("=\"").append(xmlValue(value)).append('"');
        }
    }

    public String createObjectXML(CMetadata object) throws RemoteException
    {
        return createObjectXML(object, false);
    }

    /** The whole object: its attributes and the objects of each association it holds. */
    public String createObjectXML(CMetadata object, boolean beautify) throws RemoteException
    {
        StringBuffer sb = new StringBuffer("<");
        sb.append(object.getCMetadataType()).append(" Id=\"").append(object.getFQID()).append('"');
        Map attrs = object.getAttrs();
        appendAttributes(sb, attrs, true);
        MapPool.returnMap(attrs);
        sb.append('>');
        Map assocs = object.getPopulatedAssocs();
        for (Iterator it = assocs.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            AssociationList list = (AssociationList) e.getValue();
            sb.append('<').append(e.getKey()).append('>');
            for (int i = 0; i < list.size(); i++)
            {
                CMetadata member = (CMetadata) list.get(i);
                sb.append('<').append(member.getCMetadataType()).append(" Id=\"").append(member.getFQID())
                  .append("\" Name=\"").append(xmlValue(member.getName())).append("\"/>");
            }
            sb.append("</").append(e.getKey()).append('>');
        }
        MapPool.returnMap(assocs);
        sb.append("</").append(object.getCMetadataType()).append('>');
        if (beautify)
        {
            sb.append('\n');
        }
        return sb.toString();
    }

    /** The changed attributes as XML attribute text, e.g. ' Name="n"'. */
    public String getUpdateSimpleSubstring() throws RemoteException
    {
        StringBuffer sb = new StringBuffer();
        Map attrs = isNewObject() ? getAttrs() : getUpdatedAttrs();
        appendAttributes(sb, attrs, isNewObject());
        MapPool.returnMap(attrs);
        return sb.toString();
    }

    public String createUpdateSimpleXML() throws RemoteException
    {
        return "<" + getCMetadataType() + " Id=\"" + getFQID() + "\"" + getUpdateSimpleSubstring() + "/>";
    }

    public String createUpdateAssociationXML() throws MdException, RemoteException
    {
        StringBuffer sb = new StringBuffer();
        return createUpdateAssociationXML((CMetadata) this, sb);
    }

    /** Appends the associations of object that changed here, each as a whole replacing list. */
    public String createUpdateAssociationXML(CMetadata object, StringBuffer sb) throws MdException, RemoteException
    {
        Map assocs = object.getPopulatedAssocs();
        for (Iterator it = assocs.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            AssociationList list = (AssociationList) e.getValue();
            sb.append(list.generateAssociationXML(false, (String) e.getKey()));
        }
        MapPool.returnMap(assocs);
        return sb.toString();
    }

    public String createObjectRefreshXML(CMetadata object, boolean includeAssociations, boolean includeProperties) throws RemoteException
    {
        return getObjectStore().getFactory().getOMIUtil().createRefreshXML(object, includeAssociations, includeProperties);
    }

    /** The object's update: its changed attributes (all set ones for a new object) and associations. */
    public String doCreateUpdateXML(CMetadata object) throws MdException, RemoteException
    {
        StringBuffer sb = new StringBuffer("<");
        sb.append(object.getCMetadataType()).append(" Id=\"").append(object.getFQID()).append('"');
        sb.append(object.getUpdateSimpleSubstring()).append('>');
        createUpdateAssociationXML(object, sb);
        sb.append("</").append(object.getCMetadataType()).append('>');
        return sb.toString();
    }

    public String closeUpdateMetadataXML(String namespace, String options) throws RemoteException
    {
        return "</Metadata><NS>" + namespace + "</NS><Flags>" + UPDATE_FLAGS + "</Flags><Options>" + (options == null ? "" : options)
            + "</Options></UpdateMetadata>";
    }

    public String createEmptyXML() throws RemoteException
    {
        return "<" + getCMetadataType() + " Id=\"" + getFQID() + "\"/>";
    }

    /**
     * Commits the changes of this object's store: the changed and new objects in one UpdateMetadata
     * request and the deleted ones in a DeleteMetadata request, together with the changed and
     * deleted objects of other object stores that objects here hold in their associations; the
     * server's ids then replace the new ids, the objects and lists count as read from the server
     * again, and each store hands its committed objects on through flushUpdates, so that its
     * owning stores, the stores beside it, their listeners and the factory hear they were modified.
     */
    public void updateMetadataAll() throws MdException, RemoteException
    {
        MdStore store = getObjectStore();
        if (store == null || store.getStoreType() != MdStore.MDSTORETYPE_OBJECTSTORE)
        {
            throw new MdException(getObjectStore() == null ? "The object is in no store."
                : store.getFactory().getBundle().getString("MdServerStore.NoUpdatedMetadataAll.txt"));
        }
        MdObjectStore objectStore = (MdObjectStore) store;
        List changed = new ArrayList(objectStore.getChangeList());
        Map deleted = objectStore.getDeletedObjects();
        List heldObjects = new ArrayList();
        List heldLists = new ArrayList();
        carryOtherStores(objectStore, changed, heldObjects, heldLists);
        String ns = store.getFactory().getOMIUtil().getNamespace();
        StringBuffer request = new StringBuffer("<Multiple_Requests>");
        if (!changed.isEmpty())
        {
            request.append("<UpdateMetadata><Metadata>");
            for (Iterator it = changed.iterator(); it.hasNext();)
            {
                CMetadata object = (CMetadata) it.next();
                request.append(object.doCreateUpdateXML(object));
            }
            request.append(closeUpdateMetadataXML(ns, ""));
        }
        Collection deletes = new LinkedHashSet(deleted.values());
        deletes.addAll(heldObjects);
        if (!deletes.isEmpty())
        {
            request.append("<DeleteMetadata><Metadata>");
            for (Iterator it = deletes.iterator(); it.hasNext();)
            {
                CMetadata object = (CMetadata) it.next();
                if (!object.isNewObject())
                {
                    request.append(object.createEmptyXML());
                }
            }
            request.append("</Metadata><NS>").append(ns).append("</NS><Flags>").append(UPDATE_FLAGS)
                   .append("</Flags><Options/></DeleteMetadata>");
        }
        request.append("</Multiple_Requests>");
        if (changed.isEmpty() && deletes.isEmpty())
        {
            return;
        }
        store.getFactory().getOMIUtil().DoRequestNoReturn(request.toString(), true);
        for (int i = 0; i < heldObjects.size(); i++)
        {
            CMetadata object = (CMetadata) heldObjects.get(i);
            ((AssociationList) heldLists.get(i)).removeElement(object, false);
            ((MdObjectStore) object.getObjectStore()).getDeletedObjects().remove(object.getFQID());
        }
        Map committed = new LinkedHashMap();
        for (Iterator it = changed.iterator(); it.hasNext();)
        {
            CMetadata object = (CMetadata) it.next();
            object.resetObject();
            Map assocs = object.getPopulatedAssocs();
            for (Iterator li = assocs.values().iterator(); li.hasNext();)
            {
                AssociationList list = (AssociationList) li.next();
                list.setState(LIST_FROM_SERVER, false);
                list.resetState(0, true);
            }
            MapPool.returnMap(assocs);
            MdStore owner = object.getObjectStore();
            ((MdObjectStore) owner).removeElementFromChangeList(object);
            if (!committed.containsKey(owner))
            {
                committed.put(owner, new ArrayList());
            }
            ((List) committed.get(owner)).add(object);
        }
        objectStore.clearChangeList();
        deleted.clear();
        for (Iterator it = committed.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            ((MdObjectStore) e.getKey()).flushUpdates((List) e.getValue());
        }
    }

    /**
     * Adds to changed the changed objects of other object stores that the objects of store hold
     * in their associations, those that these hold in turn, and the changed objects of the
     * factory's other stores that hold an object to commit; a deleted one that an object holds
     * goes to heldObjects, with the list that holds it in heldLists.
     */
    private static void carryOtherStores(MdObjectStore store, List changed, List heldObjects, List heldLists)
        throws RemoteException
    {
        Map objects = store.getDetailObjectMap();
        List walk;
        synchronized (objects)
        {
            walk = new ArrayList(objects.values());
        }
        List stores = store.getFactory().getStore().getChildStores();
        for (int i = 0; i < walk.size(); i++)
        {
            List lists = new ArrayList();
            List members = members((CMetadata) walk.get(i), lists);
            for (int j = 0; j < members.size(); j++)
            {
                CMetadata member = (CMetadata) members.get(j);
                MdStore other = member.getObjectStore();
                if (other == null || other == store || other.getStoreType() != MdStore.MDSTORETYPE_OBJECTSTORE)
                {
                    continue;
                }
                if (((MdObjectStore) other).getChangeList().contains(member))
                {
                    if (!changed.contains(member))
                    {
                        changed.add(member);
                        walk.add(member);
                    }
                }
                else if (((MdObjectStore) other).isDeletedObject(member.getFQID()))
                {
                    heldObjects.add(member);
                    heldLists.add(lists.get(j));
                }
            }
            for (int s = 0; i == walk.size() - 1 && s < stores.size(); s++)
            {
                MdStore other = (MdStore) stores.get(s);
                if (other == store || other.getStoreType() != MdStore.MDSTORETYPE_OBJECTSTORE)
                {
                    continue;
                }
                for (Iterator it = new ArrayList(((MdObjectStore) other).getChangeList()).iterator(); it.hasNext();)
                {
                    CMetadata holder = (CMetadata) it.next();
                    List held = members(holder, new ArrayList());
                    held.retainAll(changed);
                    if (!changed.contains(holder) && !held.isEmpty())
                    {
                        changed.add(holder);
                        walk.add(holder);
                    }
                }
            }
        }
    }

    /** The objects that object holds in its associations; lists gets the list of each. */
    private static List members(CMetadata object, List lists) throws RemoteException
    {
        List members = new ArrayList();
        Map assocs = object.getPopulatedAssocs();
        for (Iterator li = assocs.values().iterator(); li.hasNext();)
        {
            AssociationList list = (AssociationList) li.next();
            for (int j = 0; j < list.size(); j++)
            {
                if (list.get(j) instanceof CMetadata)
                {
                    members.add(list.get(j));
                    lists.add(list);
                }
            }
        }
        MapPool.returnMap(assocs);
        return members;
    }
}
