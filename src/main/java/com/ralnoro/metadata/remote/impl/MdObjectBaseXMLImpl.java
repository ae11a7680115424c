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
import java.util.Iterator;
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
     * request and the deleted ones in a DeleteMetadata request; the server's ids then replace the
     * new ids, and the objects and lists count as read from the server again.
     */
    public void updateMetadataAll() throws MdException, RemoteException
    {
        MdStore store = getObjectStore();
        if (store == null || store.getStoreType() != 1)
        {
            throw new MdException(getObjectStore() == null ? "The object is in no store."
                : store.getFactory().getBundle().getString("MdServerStore.NoUpdatedMetadataAll.txt"));
        }
        MdObjectStore objectStore = (MdObjectStore) store;
        List changed = new ArrayList(objectStore.getChangeList());
        Map deleted = objectStore.getDeletedObjects();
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
        if (deleted != null && !deleted.isEmpty())
        {
            request.append("<DeleteMetadata><Metadata>");
            for (Iterator it = deleted.values().iterator(); it.hasNext();)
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
        if (changed.isEmpty() && (deleted == null || deleted.isEmpty()))
        {
            return;
        }
        store.getFactory().getOMIUtil().DoRequestNoReturn(request.toString(), true);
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
        }
        objectStore.clearChangeList();
        if (deleted != null)
        {
            deleted.clear();
        }
    }
}
