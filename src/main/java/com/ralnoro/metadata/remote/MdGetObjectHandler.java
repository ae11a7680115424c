/*
 * Turns SAX events of metadata XML into metadata objects in a store, keeping the open elements on
 * one stack. startElement skips an element with no Id or ObjRef while no object is open, and
 * otherwise hands it to processMetadataObject. That method either finds or makes the object and
 * copies the XML attributes into it, or opens an association on the innermost open object.
 * endElement pops the top entry: an association goes to persistAssoc, which sets its collected
 * objects as the parent's list, and an object goes to the finishObject hook. Flags decide which
 * local values survive and what state the read values get.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads metadata objects from XML (a server reply or a store written as XML) into a store: an
 * element with an Id (or ObjRef) is an object of the element's type, an element inside an object
 * without one is an association of that object, holding the objects inside it. Elements around the
 * objects (reply wrappers) are passed over.
 */
public class MdGetObjectHandler extends MdAbstractHandler
{
    /** Associations set here are replaced by the ones read. */
    public static final int OVERRIDE_LOCALLYSET_ASSOCIATIONS = 1;
    /** Attributes set here are replaced by the ones read. */
    public static final int OVERRIDE_LOCALLYSET_ATTRIBUTES = 2;
    /** The objects are made as simple objects of the factory, with no store. */
    public static final int CREATE_SIMPLE_OBJECTS_ONLY = 4;
    /** The XML is a store written as XML, not a server reply. */
    public static final int MDSTORE_XML = 8;
    /** What is read counts as set here (to be written to the server), not as the server's. */
    public static final int LOCAL_STATE_ON = 16;

    protected MdStore store;
    protected int flags = 0;
    /**
     * Holds only the open association properties, in step with those in stackObjects; peek gives
     * the innermost one, which receives the objects read inside it.
     */
    protected Stack assocObjectStack = new Stack();
    /**
     * Every open object and association element, outermost first; when it is empty no object is
     * open and Id-less elements are wrappers.
     */
    protected List stackObjects = new ArrayList();
    /**
     * True while the innermost open element is an association, so that a new object goes into that
     * association's values instead of the root list.
     */
    protected boolean inAssoc = false;
    protected List objectsCreated = new ArrayList();
    /**
     * Objects not inside any association; like objectsCreated, each object is added once, by an
     * equals check.
     */
    protected List rootLevelObjects = new ArrayList();
    private int wrapperDepth = 0;

    public MdGetObjectHandler(MdStore store, SAXParserFactory factory) throws RemoteException
    {
        super(factory);
        this.store = store;
    }

    public MdGetObjectHandler(SAXParserFactory factory) throws RemoteException
    {
        this(null, factory);
    }

    public void setFlag(int flag)
    {
        flags |= flag;
    }

    protected boolean isFlag(int flag)
    {
        return (flags & flag) != 0;
    }

    public List getRootLevelCreatedObjects()
    {
        return rootLevelObjects;
    }

    public List getObjectCreatedList()
    {
        return objectsCreated;
    }

    protected void addObjectToStack(Map object)
    {
        stackObjects.add(object);
    }

    protected void addObjectToStack(MdSAXStackAssocProperty property)
    {
        stackObjects.add(property);
    }

    protected void addObjectToStack(CMetadata object)
    {
        stackObjects.add(object);
    }

    private static boolean hasId(Attributes atts)
    {
        return atts.getValue("Id") != null || atts.getValue("ObjRef") != null;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // Wrappers are recognised only while no object is open; once one is, every Id-less element
        // becomes an association.
        if (stackObjects.isEmpty() && !hasId(atts))
        {
            wrapperDepth++;
            return;
        }
        processMetadataObject(uri, localName, qName, atts);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        if (stackObjects.isEmpty())
        {
            wrapperDepth--;
            return;
        }
        level--;
        Object top = stackObjects.remove(stackObjects.size() - 1);
        if (top instanceof MdSAXStackAssocProperty)
        {
            persistAssoc((MdSAXStackAssocProperty) top);
        }
        else if (top instanceof CMetadata)
        {
            finishObject((CMetadata) top);
        }
        // Recomputed from the new top because processMetadataObject clears inAssoc when an object
        // opens. After the first object inside an association ends, the association is on top
        // again, so the next sibling object still joins it.
        inAssoc = !stackObjects.isEmpty() && stackObjects.get(stackObjects.size() - 1) instanceof MdSAXStackAssocProperty;
    }

    /** Reads an object element (makes or finds the object, sets its attributes) or an association element. */
    public void processMetadataObject(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        try
        {
            String id = atts.getValue("Id") != null ? atts.getValue("Id") : atts.getValue("ObjRef");
            if (id != null)
            {
                CMetadata object = makeObject(qName, id, atts.getValue("Name"));
                // Taken before setAttributes, so the reset below applies only to an object whose
                // bit 1 was clear before this element was read.
                boolean changedHere = (object.getState() & 1) != 0;
                setAttributes(object, atts);
                // Unless LOCAL_STATE_ON is set, reading does not leave the object marked as
                // changed here: bit 1 is reset and the object leaves the change list.
                if (!changedHere && !isFlag(LOCAL_STATE_ON))
                {
                    object.resetState(1);
                    object.removeElementFromChangeList(object);
                }
                addObjectToStack(object);
                if (inAssoc)
                {
                    ((MdSAXStackAssocProperty) assocObjectStack.peek()).getAssocValues().add(object);
                }
                else if (!rootLevelObjects.contains(object))
                {
                    rootLevelObjects.add(object);
                }
                if (!objectsCreated.contains(object))
                {
                    objectsCreated.add(object);
                }
                // The next child of this object is an association; a child with an Id directly
                // inside the object, with no association between, therefore lands in the root
                // list.
                inAssoc = false;
            }
            else
            {
                Object parent = stackObjects.get(stackObjects.size() - 1);
                // stackObjects is not empty here, because startElement only calls in without an Id
                // once an object is open. An Id-less element inside another association gets no
                // parent object, and persistAssoc then drops its values.
                MdSAXStackAssocProperty property = parent instanceof CMetadata
                    ? new MdSAXStackAssocProperty(qName, (CMetadata) parent, level)
                    : new MdSAXStackAssocProperty(qName, (Map) null, level);
                assocObjectStack.push(property);
                addObjectToStack(property);
                inAssoc = true;
            }
            level++;
        }
        catch (Exception e)
        {
            // Any failure, including MdException and RemoteException, is rethrown as a
            // SAXException so that the parse stops.
            throw new SAXException(e.toString(), e instanceof Exception ? e : null);
        }
    }

    private CMetadata makeObject(String type, String id, String name) throws RemoteException, MdException
    {
        // Without a store, the first object read creates one through a new factory and keeps it
        // for later calls.
        if (store == null)
        {
            store = new MdFactoryImpl(false).getStore();
        }
        MdFactory factory = store.getFactory();
        if (isFlag(CREATE_SIMPLE_OBJECTS_ONLY))
        {
            return factory.createSimpleMetadataObject(name == null ? "" : name, type, id);
        }
        if (store.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE)
        {
            return factory.createComplexMetadataObject((MdObjectStore) store, name == null ? "" : name, type, id);
        }
        return factory.createComplexMetadataObjectServerStoreOnly(name == null ? "" : name, type, id);
    }

    private void setAttributes(CMetadata object, Attributes atts) throws RemoteException
    {
        int state = isFlag(LOCAL_STATE_ON) ? 1 : 2;
        // With OVERRIDE_LOCALLYSET_ATTRIBUTES set, no states are looked up, so every attribute
        // read replaces the held one.
        Map states = isFlag(OVERRIDE_LOCALLYSET_ATTRIBUTES) ? null : object.getAttrsStates();
        Map attrs = new HashMap();
        for (int i = 0; i < atts.getLength(); i++)
        {
            String name = atts.getQName(i);
            if ("Id".equals(name) || "ObjRef".equals(name))
            {
                continue;
            }
            Integer current = states == null ? null : (Integer) states.get(name);
            // An attribute whose held state has bit 1 set keeps its value: a held state of 3 is
            // skipped, while a held state of 2 is replaced.
            if (current != null && (current.intValue() & 1) != 0)
            {
                continue;
            }
            attrs.put(name, new MdObjectAttribute(name, state, atts.getValue(i)));
        }
        if (states != null)
        {
            // Returned to MapPool, which clears it for reuse, so it must not be read after this.
            MapPool.returnMap(states);
        }
        if (!attrs.isEmpty())
        {
            object.setAttrs(attrs);
        }
    }

    /** Called when an object element ends. */
    protected void finishObject(CMetadata object) throws SAXException
    {
    }

    /** Gives the objects read inside an association element to the object holding it. */
    public void persistAssoc(MdSAXStackAssocProperty property)
    {
        // Popped before the parent check, so assocObjectStack stays in step with stackObjects even
        // when the association is dropped.
        assocObjectStack.pop();
        CMetadata parent = property.getParent();
        if (parent == null)
        {
            return;
        }
        try
        {
            String name = property.getAssociationName();
            if (!isFlag(OVERRIDE_LOCALLYSET_ASSOCIATIONS))
            {
                Map assocs = parent.getPopulatedAssocs();
                AssociationList held = (AssociationList) assocs.get(name);
                MapPool.returnMap(assocs);
                // A held list whose state is above LIST_FROM_SERVER is kept, and the objects read
                // here are dropped.
                if (held != null && held.getState() > MetadataState.LIST_FROM_SERVER)
                {
                    return;
                }
            }
            AssociationList list = new AssociationList(name, property.getAssocValues(), parent);
            list.setState(isFlag(LOCAL_STATE_ON) ? MetadataState.LIST_REPLACED : MetadataState.LIST_FROM_SERVER, false);
            parent.setMdObjectAssociation(list);
        }
        catch (RemoteException e)
        {
            // persistAssoc declares no checked exception; the RuntimeException leaves the parse,
            // and parseXML wraps it in a SAXException.
            throw new RuntimeException(e);
        }
    }

    public void dispose()
    {
        assocObjectStack.clear();
        stackObjects.clear();
        // New lists, so lists already returned by the getters keep their contents; flags, store
        // and level are not reset.
        objectsCreated = new ArrayList();
        rootLevelObjects = new ArrayList();
    }
}
