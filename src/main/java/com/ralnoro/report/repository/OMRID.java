package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.Identity;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectAttribute;
import com.ralnoro.metadata.remote.MetadataState;
import com.ralnoro.metadata.remote.Person;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.ResponsibleParty;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.Timestamp;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Factory;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The context of one report repository in one session: the metadata repository and the
 * platform services of the session, the log of each repository object, the cache of its
 * entries and directories, the content location of each path (the documents of the BIP
 * service's root trees), the pooled WebDAV resource, and the metadata helpers the entries use
 * (properties, notes, timestamps, keywords, responsible parties, new and cloned objects).
 */
public class OMRID implements RRIDInterface
{
    /** The session attribute under which the OMRIDs of a session are kept, by repository. */
    public static final String SESSION_CONTEXT_MAP_KEY = "com.ralnoro.report.repository.OMRID";

    /** The name of the software component that serves the report repository. */
    static final String BIP_SERVICE_NAME = "BIP Service";

    /** The system property that turns the debug log of the repository classes on. */
    static final String DEBUG_PROPERTY = "report.repository.debug";

    /** The system property that says this process runs as the secured (trusted) user. */
    static final String SECURED_USER_PROPERTY = "report.repository.securedUser";

    /** The property role of the attributes that users define themselves. */
    static final String USER_DEFINED_ROLE = "UserDefined";

    /** The property role of the entry properties the repository keeps (type, locale). */
    static final String ENTRY_PROPERTY_ROLE = "EntryProperty";

    /** The names of the Document properties that hold the content server's credentials. */
    static final String USERID_PROPERTY = "UserId";
    static final String PASSWORD_PROPERTY = "Password";

    private static final String FOLDER_TYPE = "Folder";

    private final OMIRepositoryInterface omiRepository;
    private final PFServices pfs;
    private final String repositoryId;
    private final ReportManagementCache cache = new ReportManagementCache();

    private SoftwareComponent bipService;
    private final Map contentRoots = new HashMap();
    private Object contentResource;

    public OMRID(OMIRepositoryInterface omiRepository, PFServices pfs)
        throws RepositoryException, RemoteException
    {
        if (omiRepository == null || pfs == null)
            throw new IllegalArgumentException(RBUtil.getStringResource("OMRIDnullArgument.txt"));
        this.omiRepository = omiRepository;
        this.pfs = pfs;
        try
        {
            this.repositoryId = omiRepository.getDefaultRepositoryId();
        }
        catch (ServiceException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    //---------------------------------------------------------------- logs

    /**
     * The log of a repository object: the debug log when the platform services or the system
     * property report.repository.debug ask for debugging, else the info log.
     */
    public static RRLogInterface getRRLogInterface(Object owner, PFServices pfs)
    {
        if (Boolean.getBoolean(DEBUG_PROPERTY) || pfs.isDebugEnabled())
            return new RRLogDebug(owner, pfs);
        return new RRLogInfo(owner, pfs);
    }

    public RRLogInterface getRRLogInterface(Object owner)
    {
        return getRRLogInterface(owner, pfs);
    }

    public void debug(String text)
    {
        pfs.setLogMessage("D", text);
    }

    public void debug(String text, Throwable exception)
    {
        pfs.setLogMessage("D", text, exception);
    }

    public void info(String text)
    {
        pfs.setLogMessage("I", text);
    }

    public void warn(String text)
    {
        pfs.setLogMessage("W", text);
    }

    public void warn(String text, Throwable exception)
    {
        pfs.setLogMessage("W", text, exception);
    }

    public void error(String text)
    {
        pfs.setLogMessage("E", text);
    }

    public void error(String text, Throwable exception)
    {
        pfs.setLogMessage("E", text, exception);
    }

    public void fatal(String text)
    {
        pfs.setLogMessage("F", text);
    }

    public void fatal(String text, Throwable exception)
    {
        pfs.setLogMessage("F", text, exception);
    }

    //---------------------------------------------------------------- context

    /**
     * Whether this process runs as the secured user, which may read the content servers'
     * credentials itself (system property report.repository.securedUser).
     */
    public static boolean securedUserAvailable()
    {
        return Boolean.getBoolean(SECURED_USER_PROPERTY);
    }

    public ReportManagementCache getCache()
    {
        return cache;
    }

    public OMIRepositoryInterface getOMIRepository()
    {
        return omiRepository;
    }

    /** The id of the metadata repository. */
    public String getRepositoryId()
    {
        return repositoryId;
    }

    public PFServices getPFServices()
    {
        return pfs;
    }

    public String getUserName() throws RepositoryException, RemoteException
    {
        return pfs.getUserName();
    }

    public List getRootFolders() throws RepositoryException, RemoteException
    {
        try
        {
            return omiRepository.getRootFolders();
        }
        catch (ServiceException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /**
     * The directory of a root folder of the repository, from the cache or made anew.
     */
    public OMRDirectory getRootOMRDirectory(String rootFolderName) throws RepositoryException, RemoteException
    {
        try
        {
            for (Iterator i = getRootFolders().iterator(); i.hasNext();)
            {
                FolderInterface folder = (FolderInterface) i.next();
                if (folder.getName().equals(rootFolderName))
                {
                    String key = folder.getPathUrl().toString();
                    OMRDirectory dir = (OMRDirectory) cache.get(key);
                    if (dir == null)
                    {
                        dir = new OMRDirectory(folder, this);
                        cache.put(key, dir);
                    }
                    return dir;
                }
            }
        }
        catch (ServiceException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
        throw new RepositoryNotFoundException(RBUtil.getStringResource("OMRIDrootNotFound.txt", rootFolderName));
    }

    /** Ends the use of the repository: forgets its cached entries, content roots and pooled resource. */
    public void close()
    {
        cache.clearCache();
        clearContentRootCache();
        checkoutContentResource();
    }

    //---------------------------------------------------------------- content locations

    /**
     * The software component of the repository that serves reports: its documents are the
     * content providers, its software trees the root folders that hold reports.
     */
    public SoftwareComponent findBIPService() throws RepositoryException, RemoteException
    {
        if (bipService == null)
        {
            MetadataInterface md = findObject("SoftwareComponent", "Name", BIP_SERVICE_NAME);
            if (md == null)
                throw new RepositoryNotFoundException(RBUtil.getStringResource("OMRIDnoBIPService.txt", BIP_SERVICE_NAME));
            bipService = (SoftwareComponent) md.getRepositoryEntity();
        }
        return bipService;
    }

    /** Forgets the content roots read so far, so that the next lookup reads them again. */
    public void clearContentRootCache()
    {
        synchronized (contentRoots)
        {
            contentRoots.clear();
        }
        bipService = null;
    }

    /**
     * The content provider (Document) of a root folder: a document of the root tree the BIP
     * service serves.
     *
     * @throws IllegalStateException if the root folder has no content provider
     */
    private Document getContentDocument(String rootTree) throws RepositoryException, RemoteException
    {
        synchronized (contentRoots)
        {
            Document doc = (Document) contentRoots.get(rootTree);
            if (doc != null)
                return doc;
            try
            {
                for (Iterator i = findBIPService().getSoftwareTrees().iterator(); i.hasNext();)
                {
                    Object tree = i.next();
                    if (tree instanceof Tree && rootTree.equals(((Tree) tree).getName()))
                    {
                        for (Iterator d = ((Tree) tree).getDocuments().iterator(); d.hasNext();)
                        {
                            Object o = d.next();
                            if (o instanceof Document)
                            {
                                contentRoots.put(rootTree, o);
                                return (Document) o;
                            }
                        }
                    }
                }
            }
            catch (MdException e)
            {
                throw new RepositoryException(e, e.getMessage());
            }
        }
        throw new IllegalStateException(RBUtil.getStringResource("OMRIDnoContentMapping.txt", rootTree));
    }

    /**
     * The content location of a path: the content location of its root folder, then its
     * folders and its name with the type in parentheses ("report(Report)"; folders have none).
     */
    public String resolveName(PathUrl pathUrl) throws RepositoryException, RemoteException
    {
        StringBuffer location = new StringBuffer(getContentDocument(pathUrl.getRootTree()).getURI());
        if (pathUrl.getPath() != null)
            append(location, pathUrl.getPath());
        if (pathUrl.getName() != null)
        {
            append(location, pathUrl.getName());
            String type = pathUrl.getType();
            if (type != null && !type.equals(FOLDER_TYPE))
                location.append('(').append(type).append(')');
        }
        return location.toString();
    }

    private static void append(StringBuffer location, String part)
    {
        if (location.length() > 0 && location.charAt(location.length() - 1) != '/')
            location.append('/');
        location.append(part);
    }

    /**
     * The credentials of the content server that holds a path ("" when none are kept).
     *
     * @throws IllegalStateException if the path's root folder has no content provider
     */
    public ContentInfo getContentInfo(PathUrl pathUrl) throws RepositoryException
    {
        try
        {
            Document doc = getContentDocument(pathUrl.getRootTree());
            return new ContentInfo(documentProperty(doc, USERID_PROPERTY), documentProperty(doc, PASSWORD_PROPERTY));
        }
        catch (RemoteException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    private static String documentProperty(Document doc, String name) throws RemoteException, RepositoryException
    {
        try
        {
            for (Iterator i = doc.getProperties().iterator(); i.hasNext();)
            {
                Property p = (Property) i.next();
                if (name.equals(p.getPropertyName()))
                    return p.getDefaultValue() == null ? "" : p.getDefaultValue();
            }
            return "";
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /**
     * The server part (scheme, host and port) of the first WebDAV content provider of the
     * repository; a pooled WebDAV resource serves the paths below it. "" if there is none.
     */
    public String getContentBasePath()
    {
        try
        {
            for (Iterator i = findBIPService().getDocuments().iterator(); i.hasNext();)
            {
                Object o = i.next();
                String uri = o instanceof Document ? ((Document) o).getURI() : null;
                if (uri != null && uri.regionMatches(true, 0, "http", 0, 4))
                {
                    URL url = new URL(uri);
                    return url.getProtocol() + "://" + url.getAuthority();
                }
            }
        }
        catch (Exception e)
        {
            debug(e.getMessage(), e);
        }
        return "";
    }

    /** Takes the pooled content resource (null if none); the pool is empty until checked in. */
    public synchronized Object checkoutContentResource()
    {
        Object resource = contentResource;
        contentResource = null;
        return resource;
    }

    /**
     * Puts a content resource (or null) into the pool.
     *
     * @return the resource it replaces, which the caller closes; null if the pool was empty
     */
    public synchronized Object checkinContentResource(Object resource)
    {
        Object old = contentResource;
        contentResource = resource;
        return old == resource ? null : old;
    }

    /** The user name and password of a content server. */
    public static class ContentInfo
    {
        private final String userId;
        private final String password;

        ContentInfo(String userId, String password)
        {
            this.userId = userId;
            this.password = password;
        }

        public String getUserId()
        {
            return userId;
        }

        public String getPassword()
        {
            return password;
        }
    }

    //---------------------------------------------------------------- new objects

    private MdFactory factory() throws RemoteException, RepositoryException
    {
        try
        {
            List roots = getRootFolders();
            if (roots.isEmpty())
                throw new RepositoryNotFoundException(RBUtil.getStringResource("OMRIDrootNotFound.txt", repositoryId));
            CMetadata root = (CMetadata) ((FolderInterface) roots.get(0)).getRepositoryEntity();
            return root.getObjectStore().getFactory();
        }
        catch (ClassCastException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    private static String reposId(OMIRepositoryInterface repository) throws RemoteException, RepositoryException
    {
        try
        {
            return repository.getDefaultRepositoryId();
        }
        catch (ServiceException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    private CMetadata newObject(String name, String type, OMIRepositoryInterface repository)
        throws RemoteException, RepositoryException
    {
        MdFactory f = factory();
        CMetadata obj = f.createComplexMetadataObject(null, name, type, f.makeID(reposId(repository)));
        if (obj == null)
            throw new RepositoryCreateException(RBUtil.getStringResource("OMRIDcannotCreate.txt", name, type));
        return obj;
    }

    private static MetadataInterface smart(CMetadata obj, OMIRepositoryInterface repository)
        throws RemoteException, RepositoryException
    {
        try
        {
            return Factory.getInstance().processWithRepository(obj, repository);
        }
        catch (ServiceException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /** A new metadata object of a type (its smart object), in this repository. */
    public MetadataInterface createMetadataObject(String name, String type) throws RemoteException, RepositoryException
    {
        return smart(newObject(name, type, omiRepository), omiRepository);
    }

    /** A new metadata object with the type, name and attributes of src, in another repository. */
    public MetadataInterface createMetadataObject(CMetadata src, OMIRepositoryInterface destRepository)
        throws RemoteException, RepositoryException
    {
        CMetadata copy = newObject(src.getName(), src.getCMetadataType(), destRepository);
        Map attrs = new HashMap();
        for (Iterator i = src.getAttrs().entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            if (!"Id".equals(e.getKey()) && e.getValue() != null)
                attrs.put(e.getKey(), new MdObjectAttribute((String) e.getKey(), MetadataState.STATE_MODIFIED,
                                                            e.getValue().toString()));
        }
        copy.setAttrs(attrs);
        return smart(copy, destRepository);
    }

    /** A copy of a metadata object (its attributes, not its associations) in a repository. */
    public MetadataInterface cloneMetadataObject(MetadataInterface src, OMIRepositoryInterface destRepository)
        throws RemoteException, RepositoryException
    {
        return createMetadataObject((CMetadata) src.getRepositoryEntity(), destRepository);
    }

    /** A new report: a Transformation of the file role and the report type, as its smart object. */
    public MetadataInterface createReportSmartObject(String entryName) throws RemoteException, ServiceException, RepositoryException
    {
        return createReportSmartObject(entryName, omiRepository);
    }

    public MetadataInterface createReportSmartObject(String entryName, OMIRepositoryInterface repository)
        throws RemoteException, ServiceException, RepositoryException
    {
        return createSmartObject(entryName, repository, EntryAttributes.REPORT_TYPE, EntryAttributes.FILE_ROLE, 0.0);
    }

    /** A new Transformation of a public type and role, as its smart object. */
    public MetadataInterface createSmartObject(String entryName, OMIRepositoryInterface repository, String publicType,
                                               String transformRole, double usageVersion)
        throws RemoteException, ServiceException, RepositoryException
    {
        Transformation trans = (Transformation) newObject(entryName, "Transformation", repository);
        trans.setTransformRole(transformRole == null ? EntryAttributes.FILE_ROLE : transformRole);
        if (publicType != null)
            trans.setPublicType(publicType);
        trans.setUsageVersion(usageVersion);
        return Factory.getInstance().processWithRepository(trans, repository);
    }

    /** A new report folder (a Tree), as its smart object. */
    public FolderInterface createReportFolderSmartObject(String folderName, OMIRepositoryInterface repository)
        throws RemoteException, ServiceException, RepositoryException
    {
        Tree tree = (Tree) newObject(folderName, "Tree", repository);
        tree.setTreeType("BIP Folder");
        tree.setPublicType("Folder");
        return (FolderInterface) Factory.getInstance().processWithRepository(tree, repository);
    }

    //---------------------------------------------------------------- finding objects

    private MetadataInterface findObject(String type, String attribute, String value)
        throws RemoteException, RepositoryException
    {
        Filter filter = new Filter(attribute, FilterComponent.EQUALS, value);
        filter.setType(type);
        try
        {
            List found = omiRepository.search(filter);
            return found.isEmpty() ? null : (MetadataInterface) found.get(0);
        }
        catch (ServiceException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /** The person of that name, or null. */
    public MetadataInterface findPerson(String name) throws RemoteException, RepositoryException
    {
        return findObject("Person", "Name", name);
    }

    /** The person of the session's user: the identity of the user's login, else the person of that name. */
    public Person getCurrentPersonObject() throws RemoteException, RepositoryException
    {
        String user = getUserName();
        MetadataInterface login = findObject("Login", "UserID", user);
        if (login != null)
        {
            Identity identity;
            try
            {
                identity = ((Login) login.getRepositoryEntity()).getAssociatedIdentity();
            }
            catch (MdException e)
            {
                throw new RepositoryException(e, e.getMessage());
            }
            if (identity instanceof Person)
                return (Person) identity;
        }
        MetadataInterface person = findPerson(user);
        return person == null ? null : (Person) person.getRepositoryEntity();
    }

    /** Reads the report's associations from the server, so that a delete finds all of them. */
    public void findTransformationAndAssociations(MetadataInterface md) throws RemoteException, RepositoryException
    {
        Root root = root(md);
        try
        {
            root.getNotes(true);
            root.getTimestamps(true);
            root.getProperties(true);
            root.getKeywords(true);
            root.getResponsibleParties(true);
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    //---------------------------------------------------------------- associations

    private static Root root(MetadataInterface md) throws RemoteException
    {
        return (Root) md.getRepositoryEntity();
    }

    public AssociationList getNotes(MetadataInterface md) throws RemoteException, RepositoryException
    {
        return getNotes(md, false);
    }

    public AssociationList getNotes(MetadataInterface md, boolean force) throws RemoteException, RepositoryException
    {
        try
        {
            return root(md).getNotes(force);
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    public AssociationList getTimestamps(MetadataInterface md) throws RemoteException, RepositoryException
    {
        try
        {
            return root(md).getTimestamps();
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    public AssociationList getProperties(MetadataInterface md) throws RemoteException, RepositoryException
    {
        try
        {
            return root(md).getProperties();
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    public AssociationList getPropertyTypes(Property property) throws RemoteException, RepositoryException
    {
        try
        {
            return property.getOwningTypes();
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    public AssociationList getKeywords(MetadataInterface md, boolean force) throws RemoteException, RepositoryException
    {
        try
        {
            return root(md).getKeywords(force);
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    public AssociationList getResponsibleParties(MetadataInterface md) throws RemoteException, RepositoryException
    {
        try
        {
            return root(md).getResponsibleParties();
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    public AssociationList getPersons(ResponsibleParty party) throws RemoteException, RepositoryException
    {
        try
        {
            return party.getPersons();
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    public AssociationList getLogins(Person person) throws RemoteException, RepositoryException
    {
        try
        {
            return person.getLogins();
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    public AssociationList getResponsibilitiesForPerson(Person person) throws RemoteException, RepositoryException
    {
        try
        {
            return person.getResponsibilities();
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    public AssociationList getReportsForResponsibleParty(ResponsibleParty party) throws RemoteException, RepositoryException
    {
        try
        {
            return party.getObjects();
        }
        catch (MdException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    //---------------------------------------------------------------- properties

    private Property findProperty(MetadataInterface md, String name, String role) throws RemoteException, RepositoryException
    {
        for (Iterator i = getProperties(md).iterator(); i.hasNext();)
        {
            Property p = (Property) i.next();
            if (name.equals(p.getPropertyName()) && role.equals(p.getPropertyRole()))
                return p;
        }
        return null;
    }

    private void putProperty(MetadataInterface md, String name, String role, String value)
        throws RemoteException, RepositoryException
    {
        Property p = findProperty(md, name, role);
        if (p == null)
        {
            p = (Property) newObject(name, "Property", omiRepository);
            p.setPropertyName(name);
            p.setPropertyRole(role);
            getProperties(md).add(p);
        }
        p.setDefaultValue(value);
    }

    /** The value of an entry property (type, locale), or null. */
    public String getProperty(MetadataInterface md, String name) throws RemoteException, RepositoryException
    {
        Property p = findProperty(md, name, ENTRY_PROPERTY_ROLE);
        return p == null ? null : p.getDefaultValue();
    }

    public void setProperty(MetadataInterface md, String name, String value) throws RemoteException, RepositoryException
    {
        putProperty(md, name, ENTRY_PROPERTY_ROLE, value);
    }

    /** The value of a user-defined attribute, or null if the object has none of that name. */
    public Object getUserDefinedProperty(MetadataInterface md, String name) throws RemoteException, RepositoryException
    {
        Property p = findProperty(md, name, USER_DEFINED_ROLE);
        return p == null ? null : p.getDefaultValue();
    }

    /** Keeps a user-defined attribute (as its text). */
    public void setUserDefinedProperty(MetadataInterface md, String name, Object value)
        throws RemoteException, RepositoryException
    {
        putProperty(md, name, USER_DEFINED_ROLE, value == null ? null : value.toString());
    }

    /** Puts every user-defined attribute of the object into the map, by name. */
    public void addUserDefinedAttributesToMap(Map attributes, MetadataInterface md) throws RepositoryException
    {
        try
        {
            for (Iterator i = getProperties(md).iterator(); i.hasNext();)
            {
                Property p = (Property) i.next();
                if (USER_DEFINED_ROLE.equals(p.getPropertyRole()))
                    attributes.put(p.getPropertyName(), p.getDefaultValue());
            }
        }
        catch (RemoteException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    //---------------------------------------------------------------- timestamps

    /** The timestamp of a role (creation, last modified, reference), or null. */
    public Timestamp getTimestamp(MetadataInterface md, String role) throws RemoteException, RepositoryException
    {
        for (Iterator i = getTimestamps(md).iterator(); i.hasNext();)
        {
            Timestamp t = (Timestamp) i.next();
            if (role.equals(t.getName()))
                return t;
        }
        return null;
    }

    /** Sets the timestamp of a role, making it when the object has none. */
    public Timestamp setTimestamp(MetadataInterface md, String role, Date date) throws RemoteException, RepositoryException
    {
        Timestamp t = getTimestamp(md, role);
        if (t == null)
        {
            t = (Timestamp) newObject(role, "Timestamp", omiRepository);
            getTimestamps(md).add(t);
        }
        t.setDateandTime((double) date.getTime());
        return t;
    }

    /**
     * The date of a role's timestamp; without one, the metadata object's own creation date (for
     * the creation role) or update date. The dates are read from the metadata object itself, not
     * from the smart object, whose dates may come from here.
     */
    public Date getTimestampAsDate(MetadataInterface md, String role) throws RemoteException, RepositoryException
    {
        Timestamp t = getTimestamp(md, role);
        if (t != null)
            return RepositoryRepairUtil.toDate(t);
        try
        {
            Metadata plain = new Metadata((CMetadata) md.getRepositoryEntity());
            Date d = role.equals(EntryAttributes.CREATION_DATE) ? plain.getCreateDate() : plain.getModifyDate();
            return d == null ? new Date(0) : d;
        }
        catch (ServiceException e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    //---------------------------------------------------------------- attribute checks

    public void verifyStringType(String attribName, Object value)
    {
        if (!(value instanceof String))
            throw new IllegalArgumentException(RBUtil.getStringResource("OMRIDnotString.txt", attribName));
    }

    public void verifyDateType(String attribName, Object value)
    {
        if (!(value instanceof Date))
            throw new IllegalArgumentException(RBUtil.getStringResource("OMRIDnotDate.txt", attribName));
    }

    public void verifyListType(String attribName, Object value)
    {
        if (!(value instanceof List))
            throw new IllegalArgumentException(RBUtil.getStringResource("OMRIDnotList.txt", attribName));
    }
}
