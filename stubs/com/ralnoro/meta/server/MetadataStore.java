/*
 * Keeps every object in an insertion-ordered map guarded by the instance lock. load parses the
 * seed, and read walks it recursively: it creates each object by tag and id, copies its
 * attributes, and turns each child element into an association list through setAssoc. setAssoc
 * looks up the other side's name, checking the typed table first through MetadataServer.isA and
 * then the plain one, and adds or removes the object's id there; for a single-valued side it keeps
 * only the new holder and takes the object out of the previous holder's list. When read gets an
 * idMap, it remaps ids and ObjRefs, ignores incoming MetadataCreated and MetadataUpdated, and
 * stamps MetadataUpdated itself; Append and Remove edit the existing list instead of replacing it.
 * delete and changeId go through every object's associations to drop or rename the id.
 */
package com.ralnoro.meta.server;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Stands in for the metadata server's repositories: the objects it keeps (type, id, attributes,
 * associations by name), filled from a seed XML file of objects written as the server writes them
 * (an element with an Id is an object, an element inside it an association holding objects or
 * ObjRef references). The server keeps both sides of the associations it knows the other side of.
 */
public class MetadataStore
{
    /** One object: its type, id, attributes and associations (lists of ids). */
    public static class Obj
    {
        public String type;
        public String id;
        public final Map attrs = new LinkedHashMap();
        public final Map assocs = new LinkedHashMap();

        Obj(String type, String id)
        {
            this.type = type;
            this.id = id;
        }

        public String attr(String name)
        {
            String v = (String) attrs.get(name);
            return v == null ? "" : v;
        }

        public List assoc(String name)
        {
            List l = (List) assocs.get(name);
            return l == null ? new ArrayList() : l;
        }
    }

    /** Association name -> the other side's name, both ways. */
    private static final Map INVERSE = new LinkedHashMap();
    /** Type.association -> the other side's name, for names whose other side depends on the type. */
    private static final Map TYPED_INVERSE = new LinkedHashMap();
    /** The other sides that hold one object. */
    private static final List SINGLE = new ArrayList();

    private static void inverse(String a, String b, boolean bSingle)
    {
        INVERSE.put(a, b);
        INVERSE.put(b, a);
        if (bSingle)
        {
            SINGLE.add(b);
        }
    }

    private static void typedInverse(String typeA, String a, String typeB, String b, boolean bSingle)
    {
        TYPED_INVERSE.put(typeA + "." + a, b);
        TYPED_INVERSE.put(typeB + "." + b, a);
        if (bSingle)
        {
            SINGLE.add(b);
        }
    }

    /** The other side of o's association name, or null when the server does not keep one. */
    private static String inverseOf(String type, String name)
    {
        for (Iterator it = TYPED_INVERSE.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            String key = (String) e.getKey();
            int dot = key.indexOf('.');
            if (key.substring(dot + 1).equals(name) && MetadataServer.isA(type, key.substring(0, dot)))
            {
                return (String) e.getValue();
            }
        }
        return (String) INVERSE.get(name);
    }

    static
    {
        inverse("Members", "Trees", false);
        inverse("SubTrees", "ParentTree", true);
        inverse("Persons", "Responsibilities", false);
        inverse("MemberIdentities", "IdentityGroups", false);
        inverse("UsedByComponents", "UsingComponents", false);
        inverse("UsedByPackages", "UsingPackages", false);
        inverse("JFJobs", "AssociatedJob", true);
        typedInverse("PSPortalPage", "LayoutComponents", "PSColumnLayoutComponent", "OwningPage", true);
        typedInverse("PSPortlet", "LayoutComponents", "PSColumnLayoutComponent", "Portlets", false);
        typedInverse("ResponsibleParty", "Objects", "Root", "ResponsibleParties", false);
        typedInverse("AccessControlEntry", "Objects", "Root", "AccessControls", false);
        typedInverse("Keyword", "Objects", "Root", "Keywords", false);
        typedInverse("Document", "Objects", "Root", "Documents", false);
        typedInverse("Identity", "Logins", "Login", "AssociatedIdentity", true);
        typedInverse("AuthenticationDomain", "Logins", "Login", "Domain", true);
        inverse("Successors", "PredecessorDependencies", false);
    }

    private final Map objects = new LinkedHashMap();
    private int next = 1;

    public synchronized Obj get(String id)
    {
        return (Obj) objects.get(id);
    }

    public synchronized List all()
    {
        return new ArrayList(objects.values());
    }

    /** A new id in the repository of reposPrefix (the 8 characters before the dot). */
    public synchronized String newId(String reposPrefix)
    {
        String n = String.valueOf(next++);
        while (n.length() < 8)
        {
            n = "0" + n;
        }
        return reposPrefix + "." + "B" + n.substring(1);
    }

    /** The server's time as it writes dates (GMT, e.g. 17Dec2026:03:47:00). */
    public static String now()
    {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("ddMMMyyyy:HH:mm:ss", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        return f.format(new java.util.Date());
    }

    public synchronized Obj create(String type, String id)
    {
        Obj o = new Obj(type, id);
        o.attrs.put("MetadataCreated", now());
        o.attrs.put("MetadataUpdated", o.attrs.get("MetadataCreated"));
        objects.put(id, o);
        return o;
    }

    public synchronized void delete(String id)
    {
        Obj o = (Obj) objects.remove(id);
        if (o == null)
        {
            return;
        }
        for (Iterator it = objects.values().iterator(); it.hasNext();)
        {
            Obj other = (Obj) it.next();
            for (Iterator li = other.assocs.values().iterator(); li.hasNext();)
            {
                ((List) li.next()).remove(id);
            }
        }
    }

    public synchronized void changeId(Obj o, String newId)
    {
        objects.remove(o.id);
        String old = o.id;
        o.id = newId;
        objects.put(newId, o);
        for (Iterator it = objects.values().iterator(); it.hasNext();)
        {
            Obj other = (Obj) it.next();
            for (Iterator li = other.assocs.values().iterator(); li.hasNext();)
            {
                List l = (List) li.next();
                int i = l.indexOf(old);
                if (i >= 0)
                {
                    l.set(i, newId);
                }
            }
        }
    }

    /** Sets o's association to ids, and the other side of each object added or removed. */
    public synchronized void setAssoc(Obj o, String name, List ids)
    {
        List old = new ArrayList(o.assoc(name));
        o.assocs.put(name, new ArrayList(ids));
        String inv = inverseOf(o.type, name);
        if (inv == null)
        {
            return;
        }
        for (Iterator it = old.iterator(); it.hasNext();)
        {
            Obj other = get((String) it.next());
            if (other != null && !ids.contains(other.id))
            {
                List l = new ArrayList(other.assoc(inv));
                l.remove(o.id);
                other.assocs.put(inv, l);
            }
        }
        for (Iterator it = ids.iterator(); it.hasNext();)
        {
            Obj other = get((String) it.next());
            if (other == null)
            {
                continue;
            }
            List l = SINGLE.contains(inv) ? new ArrayList() : new ArrayList(other.assoc(inv));
            if (SINGLE.contains(inv))
            {
                Obj previous = other.assoc(inv).isEmpty() ? null : get((String) other.assoc(inv).get(0));
                if (previous != null && previous != o)
                {
                    previous.assoc(name).remove(other.id);
                }
            }
            if (!l.contains(o.id))
            {
                l.add(o.id);
            }
            other.assocs.put(inv, l);
        }
    }

    /** Reads objects from the seed file. */
    public void load(File seed) throws Exception
    {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        Document doc = f.newDocumentBuilder().parse(seed);
        read(doc.getDocumentElement(), null);
    }

    /** Reads an element: an object (Id or ObjRef) or an element holding objects; returns the object's id. */
    public String read(Element e, Map idMap)
    {
        String id = e.getAttribute("Id");
        String ref = e.getAttribute("ObjRef");
        if (id.length() == 0 && ref.length() == 0)
        {
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (n instanceof Element)
                {
                    read((Element) n, idMap);
                }
            }
            return null;
        }
        if (ref.length() > 0)
        {
            return idMap != null && idMap.containsKey(ref) ? (String) idMap.get(ref) : ref;
        }
        if (idMap != null && idMap.containsKey(id))
        {
            id = (String) idMap.get(id);
        }
        Obj o = get(id);
        if (o == null)
        {
            o = create(e.getTagName(), id);
        }
        NamedNodeMap atts = e.getAttributes();
        for (int i = 0; i < atts.getLength(); i++)
        {
            Node a = atts.item(i);
            String name = a.getNodeName();
            boolean serverOwned = idMap != null && (name.equals("MetadataCreated") || name.equals("MetadataUpdated"));
            if (!"Id".equals(name) && !"ObjRef".equals(name) && !serverOwned)
            {
                o.attrs.put(name, a.getNodeValue());
            }
        }
        if (idMap != null)
        {
            o.attrs.put("MetadataUpdated", now());
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (!(n instanceof Element))
            {
                continue;
            }
            Element assoc = (Element) n;
            String function = assoc.getAttribute("Function");
            List ids = "Append".equalsIgnoreCase(function) || "Remove".equalsIgnoreCase(function)
                ? new ArrayList(o.assoc(assoc.getTagName())) : new ArrayList();
            for (Node m = assoc.getFirstChild(); m != null; m = m.getNextSibling())
            {
                if (m instanceof Element)
                {
                    String member = read((Element) m, idMap);
                    if ("Remove".equalsIgnoreCase(function))
                    {
                        ids.remove(member);
                    }
                    else if (member != null && !ids.contains(member))
                    {
                        ids.add(member);
                    }
                }
            }
            setAssoc(o, assoc.getTagName(), ids);
        }
        return o.id;
    }
}
