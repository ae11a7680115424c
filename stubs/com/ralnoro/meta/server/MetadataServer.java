/*
 * Answers the calls that MetadataConnection sends, one request per accepted socket, from an
 * in-memory MetadataStore under a single lock. Only the request forms that this code parses are
 * understood, a subset of what a real metadata server accepts.
 */
package com.ralnoro.meta.server;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import com.ralnoro.meta.server.MetadataStore.Obj;

/**
 * Stands in for the metadata server: it keeps objects in memory (MetadataStore, seeded from an XML
 * file) and answers, on 127.0.0.1 and the port given, the XML requests of the server interface
 * (GetMetadata, GetMetadataObjects with XMLSelect and templates, AddMetadata, UpdateMetadata,
 * DeleteMetadata, GetTypes, GetSubtypes, GetRepositories, DoRequest with several requests or the
 * user-folder requests), the security calls (identity, authorization from the access control
 * entries it keeps, counts) and the status call. A user signs in with the UserID and Password of
 * a Login object. Start: MetadataServer <port> <seed.xml>; tests call start(port, seed).
 */
public class MetadataServer
{
    /** The repository-manager prefix of repository ids (A0000001.xxxxxxxx). */
    static final String MANAGER = "A0000001";
    /** The flags of UpdateMetadata that unlock the objects named. */
    static final int UNLOCK = 131072;
    static final int UNLOCK_FORCE = 262144;

    private final MetadataStore store = new MetadataStore();
    private ServerSocket socket;
    private volatile boolean paused = false;

    public static void main(String[] args) throws Exception
    {
        if (args.length < 2)
        {
            System.err.println("usage: MetadataServer <port> <seed.xml>");
            System.exit(2);
        }
        MetadataServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("metadata server on 127.0.0.1:" + server.getPort() + ", " + server.store.all().size() + " objects");
        Thread.currentThread().join();
    }

    /** Loads seed and listens on 127.0.0.1:port (0: any free port) in a thread of its own. */
    public static MetadataServer start(int port, File seed) throws Exception
    {
        final MetadataServer server = new MetadataServer();
        server.store.load(seed);
        // Binds to the loopback address only, so unlike a real server it cannot be reached from
        // another host.
        server.socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread("metadata-server")
        {
            public void run()
            {
                server.serve();
            }
        };
        t.setDaemon(true);
        t.start();
        return server;
    }

    public int getPort()
    {
        return socket.getLocalPort();
    }

    public MetadataStore getStore()
    {
        return store;
    }

    public void stop() throws Exception
    {
        socket.close();
    }

    private void serve()
    {
        while (!socket.isClosed())
        {
            try (Socket s = socket.accept())
            {
                ObjectInputStream in = new ObjectInputStream(s.getInputStream());
                Object[] request = (Object[]) in.readObject();
                Object[] reply;
                try
                {
                    reply = answer((String) request[0], (String) request[1], (String) request[2], (Object[]) request[3]);
                }
                catch (Exception e)
                {
                    reply = new Object[] {"ERROR", e.getMessage() == null ? e.toString() : e.getMessage()};
                }
                ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
                out.writeObject(reply);
                out.flush();
            }
            catch (java.io.EOFException e)
            {
                // a connection that sent nothing (e.g. a probe whether the server listens)
            }
            catch (Exception e)
            {
                if (!socket.isClosed())
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The Login of user, when password is its password. */
    private Obj signIn(String user, String password) throws Exception
    {
        for (Iterator it = store.all().iterator(); it.hasNext();)
        {
            Obj o = (Obj) it.next();
            if ("Login".equals(o.type) && o.attr("UserID").equals(user) && o.attr("Password").equals(password))
            {
                return o;
            }
        }
        throw new Exception("The user " + user + " cannot sign in: unknown user or wrong password.");
    }

    private static Object[] xml(String out)
    {
        return new Object[] {Integer.valueOf(0), out};
    }

    Object[] answer(String user, String password, String call, Object[] a) throws Exception
    {
        // Every call checks the user and password against the Login objects again, because the
        // stub keeps no sessions; a wrong pair fails the call with an ERROR reply.
        Obj login = signIn(user, password);
        synchronized (store)
        {
            if ("Connect".equals(call))
            {
                return new Object[] {Integer.valueOf(0)};
            }
            if ("Status".equals(call))
            {
                // The server state follows the paused field, but the versions are fixed and inXML
                // and options are ignored, unlike a real server, which reports its own state and
                // versions.
                return xml("<Status><ServerState>" + (paused ? "PAUSED" : "ONLINE") + "</ServerState><Version>9.4</Version>"
                    + "<ModelVersion>12.04</ModelVersion><PlatformVersion>940</PlatformVersion></Status>");
            }
            if ("GetIdentity".equals(call))
            {
                Obj person = identityOf(login);
                return xml(person == null ? "UNKNOWN:" + user : "OMSOBJ:" + person.type + "/" + person.id);
            }
            if ("IsAuthorized".equals(call))
            {
                String resource = (String) a[1];
                String id = resource.substring(resource.lastIndexOf('/') + 1);
                // The condition is always empty, and only the text after the last slash of the
                // resource is looked up as an object id; an unknown id gives a null object, which
                // authorized grants.
                return new Object[] {Integer.valueOf(0), "", Boolean.valueOf(authorized(identityOf(login), store.get(id), (String) a[2]))};
            }
            if ("GetAuthorizations".equals(call))
            {
                Element req = parse((String) a[2]);
                int count = count(text(req, "Reposid"), text(req, "Type"), innerXML(req, "options"));
                // Only a single Count row comes back, computed from the request XML passed as
                // resource; kind, credHandle and permissions are not read.
                return new Object[] {Integer.valueOf(0), new String[][] {{"Count", String.valueOf(count)}}};
            }
            if ("GetMetadata".equals(call))
            {
                return xml(getMetadata(parse("<Metadata>" + a[0] + "</Metadata>"), ((Integer) a[2]).intValue(), (String) a[3]));
            }
            if ("GetMetadataObjects".equals(call))
            {
                return xml(getMetadataObjects((String) a[0], (String) a[1], ((Integer) a[3]).intValue(), (String) a[4]));
            }
            if ("CopyMetadata".equals(call))
            {
                return xml(copy((String) a[0], (String) a[1]));
            }
            if ("UpdateMetadata".equals(call) || "AddMetadata".equals(call))
            {
                String in = (String) a[0];
                String repos = "UpdateMetadata".equals(call) ? null : (String) a[1];
                int flags = ((Integer) a["UpdateMetadata".equals(call) ? 2 : 3]).intValue();
                String out = update(in, repos);
                if ((flags & (UNLOCK | UNLOCK_FORCE)) != 0)
                {
                    unlock(in);
                }
                return xml(out);
            }
            if ("DeleteMetadata".equals(call))
            {
                return xml(delete((String) a[0]));
            }
            if ("GetTypes".equals(call))
            {
                // The ns, flags and options arguments are ignored, and only the types of objects
                // now in the store are listed, each with HasSubtypes 0, unlike a real server,
                // which lists its whole model.
                return xml(types(null));
            }
            if ("GetSubtypes".equals(call))
            {
                return xml(types((String) a[0]));
            }
            if ("GetTypeProperties".equals(call))
            {
                return xml(typeProperties((String) a[0]));
            }
            if ("GetRepositories".equals(call))
            {
                StringBuffer sb = new StringBuffer("<Repositories>");
                for (Iterator it = objectsOf(MANAGER, "RepositoryBase", false).iterator(); it.hasNext();)
                {
                    Obj r = (Obj) it.next();
                    sb.append("<Repository Id=\"").append(r.id).append("\" Name=\"").append(esc(r.attr("Name")))
                      .append("\" Desc=\"").append(esc(r.attr("Desc"))).append("\" DefaultNS=\"SAS\"/>");
                }
                return xml(sb.append("</Repositories>").toString());
            }
            if ("DoRequest".equals(call))
            {
                return xml(doRequest(parse((String) a[0]), login));
            }
        }
        throw new Exception("The server does not answer " + call);
    }

    /* ---------------- XML helpers ---------------- */

    static Element parse(String xml) throws Exception
    {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }

    static String esc(String v)
    {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Element child(Element e, String name)
    {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && ((Element) n).getTagName().equalsIgnoreCase(name))
            {
                return (Element) n;
            }
        }
        return null;
    }

    static List children(Element e)
    {
        List l = new ArrayList();
        if (e != null)
        {
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (n instanceof Element)
                {
                    l.add(n);
                }
            }
        }
        return l;
    }

    static String text(Element e, String name)
    {
        Element c = child(e, name);
        return c == null ? "" : c.getTextContent().trim();
    }

    /** The XML text inside the child element name of e (its markup as written). */
    static String innerXML(Element e, String name) throws Exception
    {
        Element c = child(e, name);
        if (c == null)
        {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Iterator it = children(c).iterator(); it.hasNext();)
        {
            sb.append(write((Element) it.next()));
        }
        return sb.toString();
    }

    static String write(Element e)
    {
        StringBuffer sb = new StringBuffer("<").append(e.getTagName());
        for (int i = 0; i < e.getAttributes().getLength(); i++)
        {
            Node a = e.getAttributes().item(i);
            sb.append(' ').append(a.getNodeName()).append("=\"").append(esc(a.getNodeValue())).append('"');
        }
        sb.append('>');
        for (Iterator it = children(e).iterator(); it.hasNext();)
        {
            sb.append(write((Element) it.next()));
        }
        return sb.append("</").append(e.getTagName()).append('>').toString();
    }

    /* ---------------- types ---------------- */

    private static final String MODEL = "com.ralnoro.metadata.remote.";

    /** True when type is sup or one of its subtypes (as the model's interfaces extend each other). */
    static boolean isA(String type, String sup)
    {
        if (type.equals(sup))
        {
            return true;
        }
        try
        {
            // Subtyping is read from the model interfaces on the classpath; a type that has no
            // such interface is a subtype of nothing but itself.
            return Class.forName(MODEL + sup).isAssignableFrom(Class.forName(MODEL + type));
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /** The types of the objects kept (sup given: its subtypes), as GetTypes writes them. */
    private String types(String sup)
    {
        Set names = new java.util.TreeSet();
        for (Iterator it = store.all().iterator(); it.hasNext();)
        {
            names.add(((Obj) it.next()).type);
        }
        StringBuffer sb = new StringBuffer(sup == null ? "<Types>" : "<Subtypes>");
        for (Iterator it = names.iterator(); it.hasNext();)
        {
            String t = (String) it.next();
            if (sup == null || (!t.equals(sup) && isA(t, sup)))
            {
                sb.append("<Type Id=\"").append(t).append("\" Desc=\"").append(t).append("\" HasSubtypes=\"0\"/>");
            }
        }
        return sb.append(sup == null ? "</Types>" : "</Subtypes>").toString();
    }

    /**
     * The attributes and associations of type, read from the constants ATTRIBUTE_x_NAME and
     * ASSOCIATION_x_NAME of the model's interface of that name (with the attribute's value type).
     */
    private static String typeProperties(String type) throws Exception
    {
        Class model;
        try
        {
            model = Class.forName(MODEL + type);
        }
        catch (ClassNotFoundException e)
        {
            throw new Exception("The type " + type + " is not known.");
        }
        StringBuffer attributes = new StringBuffer("<Attributes>");
        StringBuffer associations = new StringBuffer("<Associations>");
        Set seen = new HashSet();
        for (java.lang.reflect.Field f : model.getFields())
        {
            String constant = f.getName();
            if (!constant.endsWith("_NAME") || !(f.get(null) instanceof String) || !seen.add(constant))
            {
                continue;
            }
            String name = (String) f.get(null);
            if (constant.startsWith("ATTRIBUTE_"))
            {
                String kind = "string";
                try
                {
                    Class c = model.getMethod("get" + name).getReturnType();
                    // Any value type other than int or double is reported as string.
                    kind = c == int.class ? "int" : (c == double.class ? "double" : "string");
                }
                catch (NoSuchMethodException e)
                {
                    // an attribute without a getter of its own name is text
                }
                attributes.append('<').append(name).append(" Type=\"").append(kind).append("\"/>");
            }
            else if (constant.startsWith("ASSOCIATION_"))
            {
                associations.append('<').append(name).append(" Name=\"").append(name).append("\"/>");
            }
        }
        return "<" + type + ">" + attributes + "</Attributes>" + associations + "</Associations></" + type + ">";
    }

    /* ---------------- reading ---------------- */

    private static final Pattern SELECT = Pattern.compile("search\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** The objects of type (and its subtypes when subtypes) in the repository reposPrefix. */
    private List objectsOf(String reposPrefix, String type, boolean subtypes)
    {
        List l = new ArrayList();
        for (Iterator it = store.all().iterator(); it.hasNext();)
        {
            Obj o = (Obj) it.next();
            boolean inRepos = reposPrefix == null || o.id.startsWith(reposPrefix + ".");
            boolean ofType = type == null || o.type.equals(type) || (subtypes && isA(o.type, type));
            if (inRepos && ofType)
            {
                l.add(o);
            }
        }
        return l;
    }

    private static String reposPrefix(String reposId)
    {
        int dot = reposId.indexOf('.');
        return dot < 0 ? reposId : reposId.substring(dot + 1);
    }

    /** The objects that an XMLSelect search picks among list: Type[cond][cond] or conditions alone. */
    List select(List list, String search)
    {
        String s = search.trim();
        String type = null;
        int bracket = s.indexOf('[');
        if (!s.startsWith("@") && bracket != 0)
        {
            type = bracket < 0 ? s : s.substring(0, bracket).trim();
            s = bracket < 0 ? "" : s.substring(bracket);
        }
        List conditions = new ArrayList();
        if (s.startsWith("@"))
        {
            conditions.add(s);
        }
        int depth = 0, start = -1;
        for (int i = 0; i < s.length() && !s.startsWith("@"); i++)
        {
            char c = s.charAt(i);
            if (c == '[' && depth++ == 0)
            {
                start = i + 1;
            }
            else if (c == ']' && --depth == 0)
            {
                conditions.add(s.substring(start, i));
            }
        }
        List out = new ArrayList();
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            Obj o = (Obj) it.next();
            if (type != null && !"*".equals(type) && !isA(o.type, type))
            {
                continue;
            }
            boolean ok = true;
            for (Iterator ci = conditions.iterator(); ci.hasNext() && ok;)
            {
                ok = matches(o, (String) ci.next());
            }
            if (ok)
            {
                out.add(o);
            }
        }
        return out;
    }

    private static final Pattern FUNCTION = Pattern.compile("@(\\w+)\\s+(contains|beginsWith|endsWith)\\s+['\"]([^'\"]*)['\"]",
        Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("@(\\w+)\\s*=\\s*(?:'([^']*)'|\"([^\"]*)\")");

    /** One condition: @Attr='v' or @Attr contains / beginsWith / endsWith 'v' (joined by and / or), or Assoc/Type[...]. */
    private boolean matches(Obj o, String condition)
    {
        String c = condition.trim();
        // Splitting on or before and makes and bind more tightly than or; parentheses are not
        // parsed.
        if (c.contains(" or "))
        {
            for (String part : c.split(" or "))
            {
                if (matches(o, part))
                {
                    return true;
                }
            }
            return false;
        }
        if (c.contains(" and "))
        {
            for (String part : c.split(" and "))
            {
                if (!matches(o, part))
                {
                    return false;
                }
            }
            return true;
        }
        Matcher f = FUNCTION.matcher(c);
        if (f.matches())
        {
            String value = "Id".equals(f.group(1)) ? o.id : o.attr(f.group(1));
            String op = f.group(2).toLowerCase();
            return op.equals("contains") ? value.contains(f.group(3))
                : op.equals("beginswith") ? value.startsWith(f.group(3)) : value.endsWith(f.group(3));
        }
        Matcher m = ATTR.matcher(c);
        if (c.startsWith("@") && m.matches())
        {
            return ("Id".equals(m.group(1)) ? o.id : o.attr(m.group(1))).equals(m.group(2) != null ? m.group(2) : m.group(3));
        }
        int slash = c.indexOf('/');
        if (slash > 0)
        {
            List members = new ArrayList();
            for (Iterator it = o.assoc(c.substring(0, slash)).iterator(); it.hasNext();)
            {
                Obj member = store.get((String) it.next());
                if (member != null)
                {
                    members.add(member);
                }
            }
            return !select(members, c.substring(slash + 1)).isEmpty();
        }
        return !o.assoc(c).isEmpty();
    }

    /** The templates of options by type: the element naming the attributes and associations to write. */
    static Map templates(String options) throws Exception
    {
        Map t = new HashMap();
        int i = options == null ? -1 : options.toLowerCase().indexOf("<templates>");
        if (i >= 0)
        {
            int j = options.toLowerCase().indexOf("</templates>");
            Element e = parse(options.substring(i, j + "</templates>".length()));
            for (Iterator it = children(e).iterator(); it.hasNext();)
            {
                Element te = (Element) it.next();
                t.put(te.getTagName(), te);
            }
        }
        return t;
    }

    /**
     * Writes o: all its attributes (those the request element names and o lacks as empty); the
     * associations asked for (by the request element, the template of its type, or all with flag
     * 1), each member with its attributes and, through its own type's template, its associations.
     */
    void writeObject(StringBuffer sb, Obj o, Element request, Map templates, int flags, Set path)
    {
        sb.append('<').append(o.type).append(" Id=\"").append(o.id).append('"');
        for (Iterator it = o.attrs.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            if (!"Password".equals(e.getKey()) || "Login".equals(o.type))
            {
                sb.append(' ').append(e.getKey()).append("=\"").append(esc((String) e.getValue())).append('"');
            }
        }
        for (int i = 0; request != null && i < request.getAttributes().getLength(); i++)
        {
            String name = request.getAttributes().item(i).getNodeName();
            if (!o.attrs.containsKey(name) && !"Id".equals(name))
            {
                sb.append(' ').append(name).append("=\"\"");
            }
        }
        sb.append('>');
        List names = new ArrayList();
        if ((flags & 1) != 0)
        {
            names.addAll(o.assocs.keySet());
        }
        Element template = null;
        for (Iterator it = templates.entrySet().iterator(); it.hasNext() && template == null;)
        {
            Map.Entry e = (Map.Entry) it.next();
            if (isA(o.type, (String) e.getKey()))
            {
                template = (Element) e.getValue();
            }
        }
        for (Element from : new Element[] {request, template})
        {
            for (Iterator it = children(from).iterator(); it.hasNext();)
            {
                String name = ((Element) it.next()).getTagName();
                if (!names.contains(name))
                {
                    names.add(name);
                }
            }
        }
        path.add(o.id);
        for (Iterator it = names.iterator(); it.hasNext();)
        {
            String name = (String) it.next();
            sb.append('<').append(name).append('>');
            for (Iterator mi = o.assoc(name).iterator(); mi.hasNext();)
            {
                Obj member = store.get((String) mi.next());
                if (member == null)
                {
                    continue;
                }
                if (path.contains(member.id))
                {
                    sb.append('<').append(member.type).append(" Id=\"").append(member.id).append("\" Name=\"")
                      .append(esc(member.attr("Name"))).append("\"/>");
                }
                else
                {
                    writeObject(sb, member, null, templates, flags & ~1, path);
                }
            }
            sb.append("</").append(name).append('>');
        }
        path.remove(o.id);
        sb.append("</").append(o.type).append('>');
    }

    private String getMetadata(Element request, int flags, String options) throws Exception
    {
        Map templates = templates(options);
        List requests = request.getAttribute("Id").length() > 0 ? java.util.Collections.singletonList(request) : children(request);
        if (requests.size() == 1 && ((Element) requests.get(0)).getAttribute("Id").length() == 0)
        {
            return getMetadata((Element) requests.get(0), flags, options);
        }
        StringBuffer sb = new StringBuffer();
        for (Iterator it = requests.iterator(); it.hasNext();)
        {
            Element e = (Element) it.next();
            Obj o = store.get(e.getAttribute("Id"));
            if (o == null)
            {
                throw new Exception("The object " + e.getAttribute("Id") + " of type " + e.getTagName() + " was not found.");
            }
            writeObject(sb, o, e, templates, flags, new HashSet());
        }
        return requests.size() > 1 ? "<Metadata>" + sb + "</Metadata>" : sb.toString();
    }

    private List find(String reposId, String type, int flags, String options)
    {
        List list = objectsOf(reposPrefix(reposId), type, (flags & 16) != 0 || "RepositoryBase".equals(type));
        Matcher m = SELECT.matcher(options == null ? "" : options);
        // Only the search attribute of an XMLSelect option is honoured, and only the attribute,
        // association and contains, beginsWith or endsWith forms that select and matches parse.
        if (m.find() && options.toLowerCase().contains("<xmlselect"))
        {
            list = select(list, m.group(1).replace("&apos;", "'").replace("&quot;", "\"").replace("&amp;", "&"));
        }
        return list;
    }

    private String getMetadataObjects(String reposId, String type, int flags, String options) throws Exception
    {
        Map templates = templates(options);
        StringBuffer sb = new StringBuffer("<Objects>");
        for (Iterator it = find(reposId, type, flags, options).iterator(); it.hasNext();)
        {
            writeObject(sb, (Obj) it.next(), null, templates, flags, new HashSet());
        }
        return sb.append("</Objects>").toString();
    }

    /** How many objects the request finds; when the template names associations, how many objects those hold. */
    private int count(String reposId, String type, String options) throws Exception
    {
        List found = find(reposId, type, 128, options);
        Element template = (Element) templates(options).get(type);
        if (template == null || children(template).isEmpty())
        {
            return found.size();
        }
        int n = 0;
        for (Iterator it = found.iterator(); it.hasNext();)
        {
            Obj o = (Obj) it.next();
            for (Iterator ai = children(template).iterator(); ai.hasNext();)
            {
                n += o.assoc(((Element) ai.next()).getTagName()).size();
            }
        }
        return n;
    }

    /* ---------------- writing ---------------- */

    /** The repository prefix of a new object: its own id's, else the given repository's, else the foundation's. */
    private String prefixFor(String id, String reposId)
    {
        int dot = id.indexOf('.');
        if (dot > 0 && id.charAt(dot + 1) == '$')
        {
            return id.substring(0, dot);
        }
        if (reposId != null && reposId.length() > 0)
        {
            return reposPrefix(reposId);
        }
        List f = select(objectsOf(MANAGER, "RepositoryBase", true), "@RepositoryType='FOUNDATION'");
        // When no repository is given and the store holds no FOUNDATION repository, new ids fall
        // back to a fixed prefix.
        return f.isEmpty() ? "A5000001" : reposPrefix(((Obj) f.get(0)).id);
    }

    private void collectNew(Element e, String reposId, Map idMap)
    {
        String id = e.getAttribute("Id");
        if (id.length() > 0 && (id.indexOf('$') >= 0 || reposId != null) && store.get(id) == null && !idMap.containsKey(id))
        {
            idMap.put(id, store.newId(prefixFor(id, reposId)));
        }
        for (Iterator it = children(e).iterator(); it.hasNext();)
        {
            collectNew((Element) it.next(), reposId, idMap);
        }
    }

    /** Applies the objects of the request (new ones get ids) and answers with them, their new ids in place. */
    private String update(String in, String reposId) throws Exception
    {
        Element e = parse("<Metadata>" + in + "</Metadata>");
        Element metadata = children(e).size() == 1 && "Metadata".equals(((Element) children(e).get(0)).getTagName())
            ? (Element) children(e).get(0) : e;
        Map idMap = new HashMap();
        collectNew(metadata, reposId, idMap);
        for (Iterator it = children(metadata).iterator(); it.hasNext();)
        {
            Element o = (Element) it.next();
            if (store.get(o.getAttribute("Id")) == null && !idMap.containsKey(o.getAttribute("Id")))
            {
                throw new Exception("The object " + o.getAttribute("Id") + " was not found.");
            }
            store.read(o, idMap);
        }
        String out = in;
        for (Iterator it = idMap.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry m = (Map.Entry) it.next();
            out = out.replace("\"" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
        }
        return out;
    }

    /** Copies the objects named into the repository reposId (attributes and associations); answers with the copies. */
    private String copy(String in, String reposId) throws Exception
    {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = children(parse("<Metadata>" + in + "</Metadata>")).iterator(); it.hasNext();)
        {
            Element e = (Element) it.next();
            Obj source = store.get(e.getAttribute("Id"));
            if (source == null)
            {
                throw new Exception("The object " + e.getAttribute("Id") + " was not found.");
            }
            Obj copy = store.create(source.type, store.newId(reposPrefix(reposId)));
            copy.attrs.putAll(source.attrs);
            // A copy never keeps the source's LockedBy, and its associations name the same member
            // ids as the source, so the members themselves are not copied.
            copy.attrs.remove("LockedBy");
            for (Iterator ai = source.assocs.entrySet().iterator(); ai.hasNext();)
            {
                Map.Entry assoc = (Map.Entry) ai.next();
                store.setAssoc(copy, (String) assoc.getKey(), (List) assoc.getValue());
            }
            sb.append('<').append(copy.type).append(" Id=\"").append(copy.id).append("\" Name=\"").append(esc(copy.attr("Name"))).append("\"/>");
        }
        return sb.toString();
    }

    /** Clears LockedBy of the objects of the request. */
    private void unlock(String in) throws Exception
    {
        for (Iterator it = children(parse("<Metadata>" + in + "</Metadata>")).iterator(); it.hasNext();)
        {
            Obj o = store.get(((Element) it.next()).getAttribute("Id"));
            if (o != null)
            {
                o.attrs.remove("LockedBy");
            }
        }
    }

    private String delete(String in) throws Exception
    {
        Element e = parse("<Metadata>" + in + "</Metadata>");
        Element metadata = children(e).size() == 1 && "Metadata".equals(((Element) children(e).get(0)).getTagName())
            ? (Element) children(e).get(0) : e;
        for (Iterator it = children(metadata).iterator(); it.hasNext();)
        {
            store.delete(((Element) it.next()).getAttribute("Id"));
        }
        return in;
    }

    private String doRequest(Element request, Obj login) throws Exception
    {
        String name = request.getTagName();
        if ("Multiple_Requests".equalsIgnoreCase(name))
        {
            StringBuffer sb = new StringBuffer("<Multiple_Requests>");
            for (Iterator it = children(request).iterator(); it.hasNext();)
            {
                sb.append(doRequest((Element) it.next(), login));
            }
            return sb.append("</Multiple_Requests>").toString();
        }
        int flags = text(request, "Flags").length() == 0 ? 0 : Integer.parseInt(text(request, "Flags"));
        String options = innerXML(request, "Options");
        String metadata = innerXML(request, "Metadata");
        String result;
        if ("UpdateMetadata".equalsIgnoreCase(name))
        {
            result = "<Metadata>" + update(metadata, null) + "</Metadata>";
        }
        else if ("AddMetadata".equalsIgnoreCase(name))
        {
            result = "<Metadata>" + update(metadata, text(request, "Reposid")) + "</Metadata>";
        }
        else if ("DeleteMetadata".equalsIgnoreCase(name))
        {
            result = "<Metadata>" + delete(metadata) + "</Metadata>";
        }
        else if ("GetMetadata".equalsIgnoreCase(name))
        {
            result = "<Metadata>" + getMetadata(child(request, "Metadata"), flags, options) + "</Metadata>";
        }
        else if ("GetMetadataObjects".equalsIgnoreCase(name))
        {
            result = getMetadataObjects(text(request, "Reposid"), text(request, "Type"), flags, options);
        }
        else if ("GetUserFolders".equalsIgnoreCase(name) || "AddUserFolders".equalsIgnoreCase(name))
        {
            Element t = (Element) children(request).get(0);
            Obj folder = userFolder(t.getAttribute("PersonName"), t.getAttribute("FolderName"), "AddUserFolders".equalsIgnoreCase(name));
            result = folder == null ? "" : "<Tree Id=\"" + folder.id + "\" Name=\"" + esc(folder.attr("Name")) + "\"/>";
        }
        else
        {
            // Only these request kinds and the two user-folder requests are answered; any other
            // request fails the whole call.
            throw new Exception("The server does not answer the request " + name);
        }
        return "<" + name + ">" + result + "</" + name + ">";
    }

    /** The folder folderName of the user's folder (/Users/personName/folderName), made when create. */
    private Obj userFolder(String personName, String folderName, boolean create)
    {
        Obj users = null, personFolder = null, folder = null;
        for (Iterator it = objectsOf(null, "Tree", false).iterator(); it.hasNext();)
        {
            Obj t = (Obj) it.next();
            if ("Users".equals(t.attr("Name")) && t.assoc("ParentTree").isEmpty())
            {
                users = t;
            }
        }
        if (users == null && !create)
        {
            return null;
        }
        if (users == null)
        {
            users = newTree("Users", null);
        }
        personFolder = subTree(users, personName);
        if (personFolder == null && create)
        {
            personFolder = newTree(personName, users);
        }
        folder = personFolder == null ? null : subTree(personFolder, folderName);
        if (folder == null && create)
        {
            folder = newTree(folderName, personFolder);
        }
        return folder;
    }

    private Obj subTree(Obj parent, String name)
    {
        for (Iterator it = parent.assoc("SubTrees").iterator(); it.hasNext();)
        {
            Obj t = store.get((String) it.next());
            if (t != null && name.equals(t.attr("Name")))
            {
                return t;
            }
        }
        return null;
    }

    private Obj newTree(String name, Obj parent)
    {
        // New folders get fixed Folder attributes and the prefix chosen for an object without an
        // id; they get no ParentTree association back to their parent, only an entry in the
        // parent's SubTrees.
        Obj t = store.create("Tree", store.newId(prefixFor("", null)));
        t.attrs.put("Name", name);
        t.attrs.put("PublicType", "Folder");
        t.attrs.put("TreeType", "BIP Folder");
        if (parent != null)
        {
            List l = new ArrayList(parent.assoc("SubTrees"));
            l.add(t.id);
            store.setAssoc(parent, "SubTrees", l);
        }
        return t;
    }

    /* ---------------- security ---------------- */

    private Obj identityOf(Obj login)
    {
        for (Iterator it = store.all().iterator(); it.hasNext();)
        {
            Obj o = (Obj) it.next();
            if (isA(o.type, "Identity") && o.assoc("Logins").contains(login.id))
            {
                return o;
            }
        }
        return null;
    }

    /** The identity and the groups it is a member of (directly or through groups). */
    private Set identities(Obj identity)
    {
        Set ids = new HashSet();
        List todo = new ArrayList();
        if (identity != null)
        {
            todo.add(identity.id);
        }
        while (!todo.isEmpty())
        {
            String id = (String) todo.remove(0);
            if (ids.add(id) && store.get(id) != null)
            {
                todo.addAll(store.get(id).assoc("IdentityGroups"));
            }
        }
        return ids;
    }

    /**
     * Whether identity has permission on o: the access control entries of o that name the identity
     * (or one of its groups) and the permission decide (a Deny wins); with none, o's folder decides
     * (ParentTree, or the first of Trees); with no folder, it is granted.
     */
    boolean authorized(Obj identity, Obj o, String permission)
    {
        Set who = identities(identity);
        Set seen = new HashSet();
        while (o != null && seen.add(o.id))
        {
            Boolean decided = null;
            for (Iterator it = o.assoc("AccessControls").iterator(); it.hasNext();)
            {
                Obj ace = store.get((String) it.next());
                if (ace == null || java.util.Collections.disjoint(who, ace.assoc("Identities")))
                {
                    continue;
                }
                for (Iterator pi = ace.assoc("Permissions").iterator(); pi.hasNext();)
                {
                    Obj p = store.get((String) pi.next());
                    if (p != null && permission.equals(p.attr("Name")))
                    {
                        boolean grant = !"Deny".equalsIgnoreCase(p.attr("Type"));
                        // Several matching entries on the same object combine so that any Deny
                        // wins over the grants at that level.
                        decided = (decided == null) ? Boolean.valueOf(grant) : Boolean.valueOf(decided.booleanValue() && grant);
                    }
                }
            }
            if (decided != null)
            {
                return decided.booleanValue();
            }
            List parents = o.assoc("ParentTree").isEmpty() ? o.assoc("Trees") : o.assoc("ParentTree");
            o = parents.isEmpty() ? null : store.get((String) parents.get(0));
        }
        // When no entry on the object or on any folder above it decides, the stub grants the
        // permission.
        return true;
    }
}
