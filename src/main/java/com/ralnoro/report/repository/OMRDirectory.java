package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.Names;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * A directory backed by an OMR metadata folder and its content location.
 */
class OMRDirectory extends Directory {

    /**
     * One instance is shared by all delete() calls on this object; delete(filter) creates its own
     * handler per call.
     */
    OperationFailFastHandler FAIL_FAST_HANDLER = new OperationFailFastHandler();

    /**
     * Supplies the cache, the content mapping and the credentials for this directory and for every
     * directory it creates.
     */
    protected OMRID repositoryId = null;

    /**
     * Created lazily by getContent, cleared by renameTo and replaced by moveTo.
     */
    protected ContentInterface myContent = null;

    /**
     * Names compare with String.compareTo, which is case-sensitive and puts all uppercase letters
     * before lowercase ones, so "Zeta" sorts before "alpha". A null name throws.
     */
    private static final Comparator SORT_ASCENDING = new Comparator() {
        public int compare(Object obj1, Object obj2) {
            String name1 = ((EntryInterface) obj1).getName();
            String name2 = ((EntryInterface) obj2).getName();
            return name1.compareTo(name2);
        }
    };

    private static final Comparator SORT_DESCENDING = new Comparator() {
        public int compare(Object obj1, Object obj2) {
            String name1 = ((EntryInterface) obj1).getName();
            String name2 = ((EntryInterface) obj2).getName();
            return name2.compareTo(name1);
        }
    };

    /**
     * Trailing type markers that getEntry_p recognises in entry names. Matching is exact and
     * case-sensitive.
     */
    private static final String[] KNOWN_TYPE_SUFFIXES = new String[] { "(Report)", "(Folder)", };

    /**
     * Create a OMR Directory Entry object to be used to manipulate directories.
     * 
     * @param directoryObject
     *            Object Manager metadata object referred to by this Directory
     *            object.
     * 
     * @param omrRepositoryId
     *            OMRID object that references the Object Manager used by this
     *            Directory object.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception RemoteException
     *                if an error occurs while communicating with the repository
     *                service.
     * 
     */
    public OMRDirectory(FolderInterface directoryObject, OMRID omrRepositoryId)
            throws RepositoryException, RemoteException {
        log = omrRepositoryId.getRRLogInterface(this);

        repositoryId = omrRepositoryId;
        setMetadataObject(directoryObject);
    }

    /**
     * Create an object corresponding to the type of object referred to by
     * entryObject.
     * 
     * @param entryObject
     *            the Object Manager metadata object that will be used to create
     *            the entry object.
     * 
     * @param omrRepositoryId
     *            the repository the entry belongs to.
     * 
     * @param content
     *            the content of the containing directory.
     * 
     * @return The new Entry object
     * 
     * @exception RemoteException
     *                if a communication error occurs while communicating with
     *                the repository service.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @throws RepositoryUnknownTypeException
     */
    private Entry getEntryInstance(MetadataInterface entryObject,
            OMRID omrRepositoryId, ContentInterface content)
            throws RepositoryException, RemoteException {
        // No instantiator, so only the built-in types and the reflective fallback apply.
        return getEntryInstance(entryObject, omrRepositoryId, content, null);
    }

    private Entry getEntryInstance(MetadataInterface entryObject,
            OMRID omrRepositoryId, ContentInterface content,
            EntryInstantiatorInterface ei) throws RepositoryException,
            RemoteException {
        ReportManagementCache cache = repositoryId.getCache();
        try {
            PathUrl pathUrl = entryObject.getPathUrl();
            // The path URL string is the cache key, so an object without one cannot be resolved at
            // all.
            if (pathUrl == null) {
                throw new RepositoryException(RB
                        .getStringResource("OMRDirectorypathUrlNull.txt"));
            }
            String key = pathUrl.toString();
            // Entries are shared through the repository cache keyed by the path URL string, so
            // repeated lookups of one item return one instance. A new instance is stored under
            // e.getLocation() below.
            Entry e = (Entry) cache.get(key);
            if (e == null) {
                String type = entryObject.getType();
                if (type.equals("Report")) {
                    e = new OMREntry(entryObject, omrRepositoryId, content);
                } else if (type.equals("Report.Component")) {
                    e = new OMREntry(entryObject, omrRepositoryId, content);
                } else if (type.equals("Report.Image")) {
                    e = new OMREntry(entryObject, omrRepositoryId, content);
                } else if (type.equals("InformationMap")) {
                    // Information map and stored process entries are created without the directory
                    // content.
                    e = new OMRIQEntry(entryObject, omrRepositoryId, null);
                } else if (type.equals("InformationMap.OLAP")) {
                    e = new OMRIQEntry(entryObject, omrRepositoryId, null);
                } else if (type.equals("InformationMap.Relational")) {
                    e = new OMRIQEntry(entryObject, omrRepositoryId, null);
                } else if (type.equals("StoredProcess")) {
                    e = new OMRSPEntry(entryObject, omrRepositoryId, null);
                } else if (type.equals(EntryAttributes.TRANSFORMATION_TYPE)) {
                    // Only transformations whose role equals FILE_ROLE are mapped to an OMREntry.
                    String role = ((Transformation) entryObject.getRepositoryEntity())
                            .getTransformRole();
                    if (role.equals(EntryAttributes.FILE_ROLE)) {
                        e = new OMREntry(entryObject, omrRepositoryId, content);
                    } else {
                        throw new RepositoryUnknownTypeException(log
                                .getMessage("unknownType.txt", type));
                    }
                } else if (ei != null && ei.isValidType(type)) {
                    e = ei.get(type, entryObject, omrRepositoryId, content);
                } else {
                    // if we didn't find one of the known types ...
                    // look to see if the serviceObject class has
                    // implemented the EntryInstantiatorInterface
                    // to provide an instance for this type ...
                    boolean isKnownType = false;
                    // Fallback for any other type. The metadata object's runtime class must itself
                    // declare getServiceObjectClass, because getDeclaredMethod ignores inherited
                    // methods. The class it returns must have a public constructor taking OMRID
                    // and implement EntryInstantiatorInterface. Any failure along the way,
                    // including an exception thrown by that constructor or by get, is swallowed
                    // and ends as RepositoryUnknownTypeException.
                    try {
                        Method _getServiceObjectClassMethod = entryObject
                                .getClass().getDeclaredMethod(
                                        "getServiceObjectClass");
                        if (_getServiceObjectClassMethod != null) {
                            Class _getServiceObjectClass = (Class) _getServiceObjectClassMethod
                                    .invoke(entryObject);
                            Constructor _getServiceObjectConstructor = _getServiceObjectClass
                                    .getConstructor(OMRID.class);
                            if (_getServiceObjectConstructor != null) {
                                EntryInstantiatorInterface eii = (EntryInstantiatorInterface) _getServiceObjectConstructor
                                        .newInstance(omrRepositoryId);
                                if (eii != null) {
                                    e = eii.get(type, entryObject,
                                            omrRepositoryId, content);
                                    isKnownType = true;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ;
                    }
                    // listFiles relies on this exception to skip unsupported items, and
                    // deleteItems_p relies on it to delete them as raw metadata.
                    if (!isKnownType) {
                        throw new RepositoryUnknownTypeException(log
                                .getMessage("unknownType.txt", type));
                    }
                }
                cache.put(e.getLocation(), e);
            }
            return e;
        } catch (ServiceException ex) {
            log.debug("Error.notrans", ex);
            throw new RepositoryException(ex, ex.getMessage());
        }
    }

    /**
     * Get the Directory object that is a child of this Directory with the name
     * given by directoryName. An exception is thrown if the read operation
     * fails because the target directory cannot be found. The entity must
     * already exist within the particular repository. The directory name must
     * be of the form <code>[/][subdirectory/]*subdirectory</code>. The method
     * must traverse all parent directories to find the given directory.
     * 
     * @param directoryName
     *            name of the requested child directory.
     * 
     * @return the desired Directory object.
     * 
     * @exception RepositoryIllegalNameException
     *                if directoryName is not a legal format or is a non-existent
     *                repository or directory entry.
     * 
     * @exception RepositoryNotFoundException
     *                thrown if the Directory entry represented by the
     *                directoryname does not exist.
     * 
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     */
    public DirectoryInterface getDirectory(String directoryName)
            throws RepositoryException, RepositoryNotFoundException {
        // false makes a missing directory throw instead of returning null.
        return getDirectory_p(directoryName, false);
    }

    /**
     * Get the Directory object for the Folder object given by fi, using the
     * cached one if present.
     * 
     * @param fi
     *            the directory object for the requested child directory.
     * 
     * @return the desired Directory object.
     * 
     * @exception RepositoryNotFoundException
     *                if the desired directory cannot be found within this
     *                Directory.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     */
    public DirectoryInterface getDirectory(FolderInterface fi)
            throws RepositoryException, RepositoryNotFoundException {
        return getDirectory_p(fi, false);
    }

    /**
     * Create a new Directory object that is contained within this Directory
     * object.
     * 
     * @param directoryName
     *            the name of the new Directory object.
     * 
     * @return the created Directory object
     * 
     * @exception RepositoryCreateException
     *                if the create operation fails because the target entry
     *                already exists or a parent directory does not exist.
     * 
     * @exception RepositoryIllegalNameException
     *                if the entry name is illegal.
     * 
     * @exception RepositoryLockedException
     *                if the target repository is locked.
     * 
     * @exception RepositoryDuplicateNameException
     *                if the supplied name already exists in the current
     *                Directory.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     *                if the user does not have sufficient permission to create
     *                the directory.
     */
    public DirectoryInterface createDirectory(String directoryName)
            throws RepositoryCreateException, RepositoryIllegalNameException,
            RepositoryLockedException, RepositoryDuplicateNameException,
            RepositoryException, SecurityException {
        OMRDirectory newDirectory = null;
        Entry.validateName(directoryName);
        // parseDirName drops a trailing FOLDER_TYPE suffix in parentheses, so the duplicate check
        // and the new folder both use the bare name.
        directoryName = parseDirName(directoryName);

        boolean contentAlreadyExists = false;
        String serverName = null;

        // Check for duplicate sub-directories.
        log.debug("createDisplay.notrans", directoryName);
        // getDirectory never returns null here because it runs with favorNulls false. An existing
        // subfolder, matched case-insensitively, is a duplicate. RepositoryNotFoundException is
        // the normal path.
        try {
            newDirectory = (OMRDirectory) getDirectory(directoryName);
            if (newDirectory != null) {
                throw new RepositoryDuplicateNameException(log.getMessage(
                        "exists.txt", directoryName));
            }
        } catch (RepositoryNotFoundException e) {
            // success
            ContentInterface c = getContent(true); // parent dir
            if (c != null) {
                try {
                    if (c.exists(directoryName)) {
                        contentAlreadyExists = true;
                        log.warn("existsContent.txt", directoryName);
                    }
                } catch (ContentException ee) {
                    throw new RepositoryException(ee, ee.getMessage());
                }
            }
        }

        // ___________________________________________________
        // Add a new sub-directory.
        FolderInterface folderEntry = (FolderInterface) getMetadataObject();
        FolderInterface childFolderEntry = null;
        ContentInterface content = null;

        try {
            // The new folder is created in this folder's metadata repository and attached here.
            // Its metadata is written when setAttributes below calls updateMetadataAll.
            childFolderEntry = repositoryId.createReportFolderSmartObject(
                    directoryName, (OMIRepositoryInterface) folderEntry
                            .getRepository());
            folderEntry.addSubfolder(childFolderEntry);

            newDirectory = new OMRDirectory(childFolderEntry, repositoryId);
            PathUrl childPathUrl = childFolderEntry.getPathUrl();
            String childPathStr = childPathUrl.toString();
            serverName = childPathUrl.getServer();
            // Content not yet cached which is fine, will be lazy instantiated
            // when needed.

            if (!contentAlreadyExists) {
                // The child content path comes from the child's path URL, but the credentials come
                // from this folder's path URL.
                String childContentPath = repositoryId
                        .resolveName(childPathUrl);
                PathUrl pathUrl = folderEntry.getPathUrl();
                OMRID.ContentInfo contentInfo = repositoryId
                        .getContentInfo(pathUrl);
                String userId = contentInfo.getUserId();
                String pw = contentInfo.getPassword();
                content = ContentFactory.create(repositoryId, childContentPath,
                        userId, pw);
                content.createDirectory("");
            }

            // The new directory is cached only after its metadata and content were created, so a
            // failure above leaves no cache entry.
            repositoryId.getCache().put(childPathStr, newDirectory);
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (ContentException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }

        // Update timestamps and other properties before returning.
        Map attributeList = new HashMap();

        // One Date serves both timestamps, so a new folder has equal creation and last-modified
        // times.
        Date today = new Date();
        try {
            attributeList.put(EntryAttributes.CREATION_DATE, today);
            attributeList.put(EntryAttributes.LAST_MODIFIED, today);
            newDirectory.setAttributes(attributeList);
        } // end of try
        catch (RepositoryException e) {
            // Rollback asks the server of the new folder to clear its pending changes, then
            // deletes the content directory only if this call created it. The caller always gets
            // the attribute failure e: a remote or service error during rollback wraps it, and a
            // content delete failure is only logged.
            try {
                // if we fail to update the attritubes we need to back out
                // this operation.
                if (true != false) {
                    UserContextInterface uci = repositoryId
                            .getOMIRepository().getUserContext();
                    ServerInterface si = uci.getServer(serverName);
                    si.clearPendingChanges(true);
                }

                if (content != null) {
                    content.delete("");
                }
            } // end of try
            catch (ContentException e2) {
                log.warn("Error.notrans", e2);
            } catch (RemoteException e2) {
                throw new RepositoryException(e, e.getMessage());
            } catch (ServiceException e2) {
                log.debug("Error.notrans", e);
                throw new RepositoryException(e, e.getMessage());
            } // end of catch

            throw e; // re-throw attribute exception.
        } // end of catch

        return newDirectory;
    } // end of createDirectory method

    /**
     * Determine if the Directory object is empty. An empty Directory object
     * contains no reference to any Entry or Directory objects.
     * 
     * @return true is the Directory is empty; otherwise, returns false.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     */
    public boolean isEmpty() throws RepositoryException {
        FolderInterface dir = (FolderInterface) getMetadataObject();
        try {
            // Items are checked first, and subfolders are fetched only when there are no items.
            List l = dir.getItems();
            if (l.size() > 0) {
                return false;
            }
            l = dir.getSubfolders();
            if (l.size() > 0) {
                return false;
            }
            return true;
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /**
     * Returns an array of the names of all the entries of this Directory.
     * 
     * @return an array of Strings containing all the names of this object's
     *         entries.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     *                if the user does not have permission to get the name list.
     */
    public String[] list() throws RepositoryException, SecurityException {
        // Directories come first, then files, each group sorted on its own. The names are
        // therefore not in one overall order: a folder "b" precedes a file "a".
        List list = new ArrayList();
        list(list, null, SortOrder.ASCENDING);
        String[] l = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            EntryInterface e = (EntryInterface) list.get(i);
            l[i] = e.getName();
        }
        return l;
    }

    /**
     * Add the directories and then the files of this Directory, in ascending
     * name order, to the given list.
     * 
     * @param directoryV
     *            List to be filled with entries.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     *                if the user does not have permission to list all the
     *                entries.
     */
    public void list(List directoryV) throws RepositoryException,
            SecurityException {
        list(directoryV, null, SortOrder.ASCENDING);
    }

    /**
     * Returns the names of the entries accepted by the filter, in ascending
     * name order.
     * 
     * @param filter
     *            the filter applied to entries.
     * 
     * @return An array of entry names.
     * 
     * @exception RepositoryException
     * @throws SecurityException
     */
    public String[] list(RepositoryFilter filter) throws RepositoryException,
            SecurityException {
        Vector vec = new Vector();
        list(vec, filter, SortOrder.ASCENDING);
        String[] l = new String[vec.size()];
        for (int i = 0; i < vec.size(); i++) {
            EntryInterface e = (EntryInterface) vec.get(i);
            l[i] = e.getName();
        }
        return l;
    }

    /**
     * Add the directories and then the files of this Directory to the given
     * list. Each group is filtered and sorted separately.
     * 
     * @param dirList
     *            List to be filled with entries.
     * 
     * @param filter
     *            the filter applied to entries when generating name list.
     * 
     * @param order
     *            the order given to the entries.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     *                if the user does not have permission to list all the
     *                entries.
     */
    public void list(List dirList, RepositoryFilter filter, SortOrder order)
            throws RepositoryException, SecurityException {
        log.debug("listDisplay.notrans", getName());
        List dirs = listDirs(filter, order);
        List files = listFiles(filter, order);
        dirList.addAll(dirs);
        dirList.addAll(files);
    }

    /**
     * List the directories contained in this Directory.
     * 
     * @param filter
     *            the filter applied to entries when generating name list.
     * 
     * @param order
     *            the order given to the entries.
     * 
     * @return the filtered and sorted list of directories
     * 
     * @throws RepositoryException
     * @throws SecurityException
     */
    public List listDirs(RepositoryFilter filter, SortOrder order)
            throws RepositoryException, SecurityException {

        // Assemble the contained Directory list
        List dirList;
        FolderInterface dir = (FolderInterface) getMetadataObject();
        ReportManagementCache cache = repositoryId.getCache();
        try {
            List directories = dir.getSubfolders();
            dirList = new ArrayList(directories.size());
            Iterator directoryIterator = directories.iterator();
            while (directoryIterator.hasNext()) {
                FolderInterface dirMdObj = (FolderInterface) directoryIterator
                        .next();
                String key = dirMdObj.getPathUrl().toString();
                OMRDirectory newdir = (OMRDirectory) cache.get(key);
                // Directories are cached before the filter runs, so rejected ones are cached too.
                if (newdir == null) {
                    newdir = new OMRDirectory(dirMdObj, repositoryId);
                    cache.put(key, newdir);
                }
                if (filter == null || filter.accept(newdir) == true) {
                    log.debug("ListDirName.notrans", newdir.getName());
                    dirList.add(newdir);
                }
            }
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }

        sort(dirList, order);

        return dirList;
    }

    /**
     * List the files contained in this Directory. A file is defined as
     * anything that is not a directory. Entries of an unknown type are
     * skipped.
     * 
     * @param filter
     *            the filter applied to entries when generating file list.
     * 
     * @param order
     *            the order given to the entries.
     * 
     * @return the filtered and sorted list of entries
     * 
     * @throws RepositoryException
     * @throws SecurityException
     */
    public List listFiles(RepositoryFilter filter, SortOrder order)
            throws RepositoryException, SecurityException {

        // Assemble the contained Entry list
        List fileList;
        FolderInterface dir = (FolderInterface) getMetadataObject();

        try {
            List entries = dir.getItems();
            fileList = new ArrayList(entries.size());
            Iterator entryIterator = entries.iterator();
            while (entryIterator.hasNext()) {
                MetadataInterface entryMdObj = (MetadataInterface) entryIterator
                        .next();
                EntryInterface newEntry = null;
                // getContent(true) creates this directory's content directory on the first call if
                // it is missing, so listing can have that side effect.
                try {
                    newEntry = getEntryInstance(entryMdObj, repositoryId,
                            getContent(true));
                } catch (RepositoryUnknownTypeException e) {
                    // Items of unknown type are left out silently.
                    continue;
                }
                if (filter == null || filter.accept(newEntry) == true) {
                    log.debug("ListEntryName.notrans", newEntry.getName());
                    fileList.add(newEntry);
                }
            }
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }

        sort(fileList, order);

        return fileList;
    }

    /**
     * Sort the provided list based on the desired order.
     * 
     * @param list
     *            The list to be sorted.
     * 
     * @param order
     *            The order to sort by.
     */
    private void sort(List list, SortOrder order) {
        // A null or NONE order keeps the order returned by the server.
        if (order == null || order == SortOrder.NONE || list.isEmpty()) {
            return;
        }
        Comparator sortType = (order == SortOrder.ASCENDING) ? SORT_ASCENDING
                : SORT_DESCENDING;
        Collections.sort(list, sortType);
    }

    /**
     * Returns an iterator over the name value pairs describing this Directory
     * entry.
     * 
     * @return the iterator over this Directory's attributes.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     *                if the user lacks sufficient permissions to get the
     *                attribute.
     */
    public Iterator getAttributes() throws RepositoryException,
            SecurityException {
        return getAttributesAsMap().entrySet().iterator();
    }

    /**
     * Returns the standard and user defined attributes of this Directory.
     * 
     * @return a map of attribute names to values.
     * 
     * @throws RepositoryException
     * @throws SecurityException
     */
    public Map getAttributesAsMap() throws RepositoryException,
            SecurityException {
        Map attributeList = new HashMap();
        attributeList.put(EntryAttributes.DESCRIPTION,
                getAttribute(EntryAttributes.DESCRIPTION));

        attributeList.put(EntryAttributes.CREATION_DATE,
                getAttribute(EntryAttributes.CREATION_DATE));

        attributeList.put(EntryAttributes.LAST_MODIFIED,
                getAttribute(EntryAttributes.LAST_MODIFIED));

        MetadataInterface mdObj = (MetadataInterface) getMetadataObject();
        // Order matters here. Whatever addUserDefinedAttributesToMap puts under NAME, LOCATION or
        // TYPE is overwritten by the puts below. DESCRIPTION and the two dates are already in the
        // map before it runs.
        repositoryId.addUserDefinedAttributesToMap(attributeList, mdObj);

        attributeList.put(EntryAttributes.NAME,
                getAttribute(EntryAttributes.NAME));

        attributeList.put(EntryAttributes.LOCATION, getLocation());

        attributeList.put(EntryAttributes.TYPE,
                getAttribute(EntryAttributes.TYPE));

        return attributeList;
    }

    /**
     * Get a Repository attribute from a Directory object. Names other than the
     * standard attributes are looked up as user defined properties.
     * 
     * @param attribName
     *            attribute name.
     * 
     * @return the attribute value that corresponds to the given name.
     * 
     * @exception RepositoryNotFoundException
     *                if a user defined attribute has no value.
     * @exception RepositoryException
     * @exception SecurityException
     * 
     */
    public Object getAttribute(String attribName)
            throws RepositoryNotFoundException, RepositoryException,
            SecurityException {
        FolderInterface omDirectoryObject = (FolderInterface) getMetadataObject();
        try {
            String name = omDirectoryObject.getName();

            if (attribName.equals(EntryAttributes.NAME)) {
                log.debug("getAttribute.notrans", name, attribName, name);
                return name;
            } else if (attribName.equals(EntryAttributes.LOCATION)) {
                String location = getLocation();
                log.debug("getAttribute.notrans", name, attribName, location);
                return location;
            } else if (attribName.equals(EntryAttributes.TYPE)) {
                MetadataInterface mdObj = (MetadataInterface) getMetadataObject();
                String type = mdObj.getType();
                log.debug("getAttribute.notrans", name, attribName, type);
                return type;
            } else if (attribName.equals(EntryAttributes.DESCRIPTION)) {
                String description = omDirectoryObject.getDescription();
                log.debug("getAttribute.notrans", name, attribName, description);
                return description;
            } else if (attribName.equals(EntryAttributes.CREATION_DATE)) {
                Date d = repositoryId.getTimestampAsDate(omDirectoryObject,
                        EntryAttributes.CREATION_DATE);
                log.debug("getAttribute.notrans", name, attribName,
                        d.toString());
                return d;
            } else if (attribName.equals(EntryAttributes.LAST_MODIFIED)) {
                Date d = repositoryId.getTimestampAsDate(omDirectoryObject,
                        EntryAttributes.LAST_MODIFIED);
                log.debug("getAttribute.notrans", name, attribName,
                        d.toString());
                return d;
            } else {
                Object value = repositoryId.getUserDefinedProperty(
                        omDirectoryObject, attribName);

                // Only names outside the standard set can produce RepositoryNotFoundException.
                if (value == null) {
                    throw new RepositoryNotFoundException(log.getMessage(
                            "attributeNotFound.txt", attribName));
                } else {
                    return value;
                }
            }
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /**
     * Set several attributes of this Directory. The metadata is updated once
     * after all attributes have been applied, even if one of them fails.
     * NAME renames the directory, LOCATION and TYPE are read only, DESCRIPTION,
     * CREATION_DATE and LAST_MODIFIED set the corresponding metadata, and any
     * other name is stored as a user defined property.
     * 
     * @param attributes
     *            Map of name-pair values used to set Directory entry
     *            attributes.
     * 
     * @exception RepositoryLockedException
     * @exception RepositoryException
     * @exception SecurityException
     * 
     * 
     * @see #setAttribute
     */
    public void setAttributes(Map attributes) throws RepositoryLockedException,
            RepositoryException, SecurityException {
        Set attributeSet = attributes.entrySet();

        try {
            Iterator itor = attributeSet.iterator();
            while (itor.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) itor.next();
                setAttribute_p((String) mapEntry.getKey(), mapEntry.getValue());
            }

        } finally {
            // updateMetadataAll in finally writes whatever attributes were applied before a
            // failure. If the update itself throws, that exception replaces the attribute failure.
            // A NAME entry renames, with its own update, at whatever point the map's iteration
            // order reaches it.
            updateMetadataAll();
        }
    }

    /**
     * Set a repository attribute in a Directory entry and update the metadata.
     * Changing the name results in a renameTo(String) operation.
     * 
     * @param attribName
     *            attribute name.
     * 
     * @param value
     *            attribute value to set.
     * 
     * @exception RepositoryLockedException
     * @exception RepositoryException
     * @exception SecurityException
     * 
     * @see #setAttributes
     */
    public void setAttribute(String attribName, Object value)
            throws RepositoryLockedException, RepositoryException,
            SecurityException {
        setAttribute_p(attribName, value);
        updateMetadataAll();
    }

    /**
     * Aging policies are not supported for directories.
     * 
     * @return always null.
     * 
     * @exception SecurityException
     * 
     * @see #setAgingPolicy
     */
    public AgingPolicy getAgingPolicy() throws SecurityException {
        return null;
    }

    /**
     * Aging policies are not supported for directories; does nothing.
     * 
     * @param agingPolicy
     *            ignored.
     * 
     * @exception SecurityException
     * @exception RepositoryLockedException
     * 
     * @see #getAgingPolicy
     */
    public void setAgingPolicy(AgingPolicy agingPolicy)
            throws SecurityException, RepositoryLockedException {
    }

    /**
     * Keywords are not supported for directories.
     * 
     * @return always null.
     * 
     * @exception RepositoryException
     * @exception SecurityException
     */
    public Iterator getKeywords() throws RepositoryException, SecurityException {
        return null;
    }

    /**
     * Keywords are not supported for directories.
     * 
     * @param keywordValue
     *            ignored.
     * 
     * @return always false.
     * 
     * @exception RepositoryException
     * @exception SecurityException
     */
    public boolean isKeyword(String keywordValue) throws RepositoryException,
            SecurityException {
        return false;
    }

    /**
     * Keywords are not supported for directories; does nothing.
     * 
     * @param keywords
     *            ignored.
     * 
     * @exception RepositoryLockedException
     * @exception RepositoryException
     * @exception SecurityException
     */
    public void setKeywords(List keywords) throws RepositoryLockedException,
            RepositoryException, SecurityException {
    }

    /**
     * Keywords are not supported for directories; does nothing.
     * 
     * @param keywordName
     *            ignored.
     * 
     * @param keywordDescription
     *            ignored.
     * 
     * @exception SecurityException
     * @exception RepositoryException
     * @exception RepositoryLockedException
     */
    public void setKeyword(String keywordName, String keywordDescription)
            throws SecurityException, RepositoryException,
            RepositoryLockedException {
    }

    /**
     * Keywords are not supported for directories; does nothing.
     * 
     * @param keyword
     *            ignored.
     * 
     * @exception RepositoryLockedException
     * @exception RepositoryException
     * @exception SecurityException
     */
    public void setKeyword(String keyword) throws RepositoryLockedException,
            RepositoryException, SecurityException {
    }

    /**
     * Keywords are not supported for directories; does nothing.
     * 
     * @param keywords
     *            ignored.
     * 
     * @exception RepositoryLockedException
     * @exception RepositoryDuplicateNameException
     * @exception RepositoryException
     * @exception SecurityException
     */
    public void addKeywords(List keywords) throws RepositoryLockedException,
            RepositoryDuplicateNameException, RepositoryException,
            SecurityException {
    }

    /**
     * Keywords are not supported for directories; does nothing.
     * 
     * @param keyword
     *            ignored.
     * 
     * @exception RepositoryLockedException
     * @exception RepositoryDuplicateNameException
     * @exception RepositoryException
     * @exception SecurityException
     */
    public void addKeyword(String keyword) throws RepositoryLockedException,
            RepositoryDuplicateNameException, RepositoryException,
            SecurityException {
    }

    /**
     * Keywords are not supported for directories; does nothing.
     * 
     * @param keywordName
     *            ignored.
     * 
     * @param keywordDescription
     *            ignored.
     * 
     * @exception RepositoryLockedException
     * @exception RepositoryDuplicateNameException
     * @exception RepositoryException
     * @exception SecurityException
     */
    public void addKeyword(String keywordName, String keywordDescription)
            throws RepositoryLockedException,
            RepositoryDuplicateNameException, RepositoryException,
            SecurityException {
    }

    /**
     * Keywords are not supported for directories; does nothing.
     * 
     * @param keywordValue
     *            ignored.
     * 
     * @exception RepositoryLockedException
     * @exception RepositoryNotFoundException
     * @exception RepositoryException
     * @exception SecurityException
     */
    public void removeKeyword(String keywordValue)
            throws RepositoryLockedException, RepositoryNotFoundException,
            RepositoryException, SecurityException {
    }

    /**
     * Keywords are not supported for directories; does nothing.
     * 
     * @exception RepositoryLockedException
     * @exception RepositoryException
     * @exception SecurityException
     */
    public void removeAllKeywords() throws RepositoryLockedException,
            RepositoryException, SecurityException {
    }

    /**
     * A Directory entry has no content stream.
     * 
     * @return always null.
     * 
     * @exception RepositoryIOException
     * @exception SecurityException
     */
    public InputStream getInputStream() throws RepositoryIOException,
            SecurityException {
        return null;
    }

    /**
     * A Directory entry has no content stream.
     * 
     * @return always null.
     * 
     * @exception RepositoryIOException
     * @exception SecurityException
     */
    public OutputStream getOutputStream() throws RepositoryIOException,
            SecurityException {
        return null;
    }

    /**
     * A Directory entry has no content stream.
     * 
     * @param deleteCaches
     *            ignored.
     * 
     * @return always null.
     * 
     * @exception RepositoryIOException
     * @exception SecurityException
     */
    public OutputStream getOutputStream(boolean deleteCaches)
            throws RepositoryIOException, SecurityException {
        return null;
    }

    /**
     * Generations are not supported for directories.
     * 
     * @param generation
     *            ignored.
     * 
     * @return always null.
     * 
     * @throws RepositoryNotFoundException
     * @throws SecurityException
     */
    public EntryInterface getGeneration(long generation)
            throws RepositoryNotFoundException, SecurityException {
        return null;
    }

    public void age(long generationIncrement) throws SecurityException {
    }

    /**
     * Create a new Entry object that is contained within the Directory object.
     * 
     * @param entryName
     *            the name of the new Entry object.
     * 
     * @return the created Entry object.
     * 
     * @exception RepositoryIllegalNameException
     *                if the name is illegal.
     * 
     * @exception RepositoryNotDirectoryException
     * @exception RepositoryLockedException
     *                if the target repository is locked.
     * 
     * @exception RepositoryDuplicateNameException
     *                if the supplied name already exists in the current
     *                Directory.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     *                if the user does not have sufficient permission to create
     *                the entry.
     */
    public EntryInterface createEntry(String entryName)
            throws RepositoryIllegalNameException,
            RepositoryNotDirectoryException, RepositoryLockedException,
            RepositoryDuplicateNameException, RepositoryException,
            SecurityException {
        String serverName = null;
        // Validation runs on the untrimmed name; the trimmed name is what is checked for
        // duplicates and stored.
        validateName(entryName);
        entryName = entryName.trim();
        FolderInterface omDirectoryObject = (FolderInterface) getMetadataObject();

        // entryExists also matches subfolders, so an entry cannot take a subfolder's name.
        if (entryExists(entryName)) {
            throw new RepositoryDuplicateNameException(log.getMessage(
                    "exists.txt", entryName));
        }

        Entry entry = null; // Create the new Entry generically
        Interval is = null;
        try {
            is = Interval.start("new OMREntry");
            // The new entry is created in this folder's metadata repository.
            entry = new OMREntry(entryName, repositoryId, getContent(true),
                    (OMIRepositoryInterface) omDirectoryObject.getRepository());
            is.stop();
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        }

        MetadataInterface entryObject = (MetadataInterface) entry
                .getMetadataObject(); // Store the new Entry
        try {
            is = Interval.start("omDirectoryObject.addItem");
            omDirectoryObject.addItem(entryObject);
            is.stop();
            Interval i2 = Interval.start("getPathUrl");
            String key = entryObject.getPathUrl().toString();
            serverName = entryObject.getPathUrl().getServer();
            repositoryId.getCache().put(key, entry);
            i2.stop();
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        } // Update timestamps and other properties before returning.

        Map attributeList = new HashMap();

        Date today = new Date();
        attributeList.put(EntryAttributes.CREATION_DATE, today);
        attributeList.put(EntryAttributes.LAST_MODIFIED, today);
        attributeList.put(EntryAttributes.REFERENCE_DATE, today);
        // AUTHOR is set to a fixed marker string here, while the aging-policy overload and
        // createEntry(Object) use the repository user name.
        attributeList.put(EntryAttributes.AUTHOR, "##CURRENT USER##");
        // The JVM default locale as text, for example "en_US".
        attributeList.put(EntryAttributes.LOCALE, Locale.getDefault()
                .toString());
        try {
            is = Interval.start("entry.setAttributes");
            entry.setAttributes(attributeList);
            is.stop();
        } // end of try
        catch (RepositoryException e) {
            // Only the pending metadata changes on the entry's server are cleared; no content is
            // removed. The caller then gets the original attribute failure.
            try {
                // if we fail to update the attributes we need to back out
                // this operation.
                UserContextInterface uci = repositoryId.getOMIRepository()
                        .getUserContext();
                ServerInterface si = uci.getServer(serverName);
                si.clearPendingChanges(true);
            } catch (RemoteException e2) {
                throw new RepositoryException(e, e.getMessage());
            } catch (ServiceException e2) {
                log.debug("Error.notrans", e);
                throw new RepositoryException(e, e.getMessage());
            } // end of catch
            throw e; // re-throw attribute exception.
        } // end of catch

        return entry;
    }

    /**
     * Create a new Entry object of a specific type that is contained within the
     * Directory object.
     * 
     * 
     * @param entryName
     *            the name of the new Entry object.
     * @param ei
     *            the instantiator that creates the new Entry object.
     * 
     * 
     * @return the created Entry object.
     * 
     * @exception RepositoryIllegalNameException
     *                if the name is illegal.
     * 
     * @exception RepositoryNotDirectoryException
     * 
     * @exception RepositoryLockedException
     *                if the target repository is locked.
     * 
     * @exception RepositoryDuplicateNameException
     *                if the supplied name already exists in the current
     *                Directory.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     *                if the user does not have sufficient permission to create
     *                the entry.
     */
    public EntryInterface createEntry(String entryName,
            EntryInstantiatorInterface ei) throws RepositoryIllegalNameException,
            RepositoryNotDirectoryException, RepositoryLockedException,
            RepositoryDuplicateNameException, RepositoryException,
            SecurityException {
        String serverName = null;
        validateName(entryName);
        entryName = entryName.trim();
        FolderInterface omDirectoryObject = (FolderInterface) getMetadataObject();

        if (entryExists(entryName, ei)) {
            throw new RepositoryDuplicateNameException(log.getMessage(
                    "exists.txt", entryName));
        }

        Entry entry = null; // Create the new Entry generically
        Interval is = Interval.start("new OMRGeneralEntry");
        // The instantiator creates the entry and its metadata object. entryExists above also used
        // it to resolve custom types.
        entry = ei.create(entryName, repositoryId, getContent(true));
        is.stop();

        MetadataInterface entryObject = (MetadataInterface) entry
                .getMetadataObject(); // Store the new Entry
        try {
            is = Interval.start("omDirectoryObject.addItem");
            omDirectoryObject.addItem(entryObject);
            is.stop();
            Interval i2 = Interval.start("getPathUrl");
            String key = entryObject.getPathUrl().toString();
            serverName = entryObject.getPathUrl().getServer();
            repositoryId.getCache().put(key, entry);
            i2.stop();
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        } // Update timestamps and other properties before returning.

        Map attributeList = new HashMap();

        Date today = new Date();
        // Only LAST_MODIFIED is set here, with no creation or reference date.
        attributeList.put(EntryAttributes.LAST_MODIFIED, today);
        attributeList.put(EntryAttributes.AUTHOR, "##CURRENT USER##");
        attributeList.put(EntryAttributes.LOCALE, Locale.getDefault()
                .toString());
        try {
            is = Interval.start("entry.setAttributes");
            entry.setAttributes(attributeList);
            is.stop();
        } // end of try
        catch (RepositoryException e) {
            try {
                // if we fail to update the attributes we need to back out
                // this operation.
                UserContextInterface uci = repositoryId.getOMIRepository()
                        .getUserContext();
                ServerInterface si = uci.getServer(serverName);
                si.clearPendingChanges(true);
            } catch (RemoteException e2) {
                throw new RepositoryException(e, e.getMessage());
            } catch (ServiceException e2) {
                log.debug("Error.notrans", e);
                throw new RepositoryException(e, e.getMessage());
            } // end of catch
            throw e; // re-throw attribute exception.
        } // end of catch
        return entry;
    }

    /**
     * Create a new Entry object with the given aging policy that is contained
     * within the Directory object.
     * 
     * @param entryName
     *            the name of the new Entry object.
     * 
     * @param agingPolicy
     *            the aging policy of the new Entry object.
     * 
     * @return the created Entry object.
     * 
     * @exception RepositoryIllegalNameException
     *                if the name is empty.
     * 
     * @exception RepositoryNotDirectoryException
     * @exception RepositoryLockedException
     * @exception RepositoryDuplicateNameException
     *                if the supplied name already exists in the current
     *                Directory.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     */
    public EntryInterface createEntry(String entryName, AgingPolicy agingPolicy)
            throws RepositoryIllegalNameException,
            RepositoryNotDirectoryException, RepositoryLockedException,
            RepositoryDuplicateNameException, RepositoryException,
            SecurityException {
        String serverName = null;
        // This overload does not call validateName; only a null or blank name is rejected.
        if (entryName != null) {
            entryName = entryName.trim();
        }
        FolderInterface omDirectoryObject = (FolderInterface) getMetadataObject();

        if ((entryName == null) || (entryName.length() == 0)) {
            throw new RepositoryIllegalNameException(log
                    .getMessage("noName.txt"));
        }

        if (entryExists(entryName)) {
            throw new RepositoryDuplicateNameException(log.getMessage(
                    "exists.txt", entryName));
        }

        Entry entry = null; // Create the new Entry generically
        MetadataInterface entryObject = null;
        try {
            entry = new OMREntry(entryName, repositoryId, getContent(true));

            // Store the new Entry in the directory
            entryObject = (MetadataInterface) entry
                    .getMetadataObject();
            omDirectoryObject.addItem(entryObject);

            String key = entryObject.getPathUrl().toString();
            serverName = entryObject.getPathUrl().getServer();
            repositoryId.getCache().put(key, entry);
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        }
        // The aging policy is set before the attributes and is not undone by the rollback below.
        entry.setAgingPolicy(agingPolicy); // Set the aging policy
                                                // for this Entry object

        // Update timestamps and other properties before returning.
        Map attributeList = new HashMap();

        Date today = new Date();
        attributeList.put(EntryAttributes.CREATION_DATE, today);
        attributeList.put(EntryAttributes.LAST_MODIFIED, today);

        String userId = null;
        try {
            userId = repositoryId.getUserName();
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        }

        // AUTHOR is set only when the repository reports a user name.
        if (userId != null) {
            attributeList.put(EntryAttributes.AUTHOR, userId);
        }

        attributeList.put(EntryAttributes.LOCALE, Locale.getDefault()
                .toString());
        try {
            entry.setAttributes(attributeList);
        } // end of try
        catch (RepositoryException e) {
            try {
                // if we fail to update the attributes we need to back out
                // this operation.
                UserContextInterface uci = repositoryId.getOMIRepository()
                        .getUserContext();
                ServerInterface si = uci.getServer(serverName);
                si.clearPendingChanges(true);
            } catch (RemoteException e2) {
                throw new RepositoryException(e, e.getMessage());
            } catch (ServiceException e2) {
                log.debug("Error.notrans", e);
                throw new RepositoryException(e, e.getMessage());
            } // end of catch
            throw e; // re-throw attribute exception.
        } // end of catch

        return entry;
    }

    /**
     * Add the given metadata object to this Directory and create the Entry
     * object for it.
     * 
     * @param entryMetadataObject
     *            a MetadataInterface object for the new entry.
     * @return the Entry object associated with entryMetadataObject.
     * @throws RepositoryIllegalNameException
     *             if the name is empty or contains a slash.
     * @throws RepositoryLockedException
     * @throws RepositoryDuplicateNameException
     *             if the name already exists in this Directory.
     * @throws RepositoryException
     * @throws SecurityException
     */
    public EntryInterface createEntry(Object entryMetadataObject)
            throws RepositoryIllegalNameException, RepositoryLockedException,
            RepositoryDuplicateNameException, RepositoryException,
            SecurityException {
        // Bad arguments fail with the unchecked IllegalArgumentException.
        if (entryMetadataObject == null) {
            throw new IllegalArgumentException(log
                    .getMessage("MetadataObjNull.txt"));
        }

        if (!(entryMetadataObject instanceof MetadataInterface)) {
            throw new IllegalArgumentException(log
                    .getMessage("MetadataObjExpected.txt"));
        }

        FolderInterface omDirectoryObject = (FolderInterface) getMetadataObject();
        MetadataInterface entryObject = (MetadataInterface) entryMetadataObject;

        Entry entry = null;

        try {
            String entryName = entryObject.getName();
            // The trimmed name is used only for the checks; the metadata object keeps the name it
            // already has.
            if (entryName != null) {
                entryName = entryName.trim();
            }

            if ((entryName == null) || (entryName.length() == 0)) {
                throw new RepositoryIllegalNameException(log
                        .getMessage("noName.txt"));
            }

            if (entryName.indexOf('/') != -1) {
                throw new RepositoryIllegalNameException(log.getMessage(
                        "noSlash.txt", entryName));
            }

            if (entryExists(entryName)) {
                throw new RepositoryDuplicateNameException(log.getMessage(
                        "exists.txt", entryName));
            }

            omDirectoryObject.addItem(entryObject);

            // The folder is written before the Entry is built, and no rollback follows. If
            // anything below throws, the item stays in the folder.
            updateMetadataAll();

            entry = getEntryInstance(entryObject, repositoryId,
                    getContent(true));
        } // end of try
        catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } // end of catch
        catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } // end of catch
        Map attributeList = new HashMap();

        Date today = new Date();
        attributeList.put(EntryAttributes.CREATION_DATE, today);
        attributeList.put(EntryAttributes.LAST_MODIFIED, today);
        attributeList.put(EntryAttributes.REFERENCE_DATE, today);

        String userId = null;
        try {
            userId = repositoryId.getUserName();
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        }
        if (userId != null) {
            attributeList.put(EntryAttributes.AUTHOR, userId);
        }

        attributeList.put(EntryAttributes.LOCALE, Locale.getDefault()
                .toString());
        entry.setAttributes(attributeList);
        return entry;
    }

    private EntryInterface getEntry_p(String entryName)
            throws RepositoryIllegalNameException, RepositoryException,
            SecurityException {
        return getEntry_p(entryName, null);
    }

    private EntryInterface getEntry_p(String entryName,
            EntryInstantiatorInterface ei) throws RepositoryIllegalNameException,
            RepositoryException, SecurityException {

        if ((entryName == null) || (entryName.length() == 0)) {
            throw new RepositoryIllegalNameException(log
                    .getMessage("blankName.txt"));
        }
        // typeSuffix is the text inside a known suffix, or null, and narrows getItemByType. It
        // must be read before the suffix is stripped from entryName.
        String typeSuffix = null;
        typeSuffix = getKnownTypeSuffix(entryName);
        entryName = stripKnownTypeSuffix(entryName);

        EntryInterface retVal = null;
        OMRDirectory parentDir = null;
        String parentDirName = "";
        String simpleEntryName = entryName;
        // Splits the name into parent path and leaf. For "reports/q1/Sales(Report)" this gives
        // typeSuffix "Report", parentDirName "reports/q1" and simpleEntryName "Sales". With a
        // trailing slash ("reports/q1/") or a single leading slash ("/Sales"), parentDirName stays
        // "". getDirectory_p then returns null, and only the directory fallback below is tried.
        int lastPathSepNdx = entryName.lastIndexOf('/');
        if (lastPathSepNdx == -1) {
            parentDir = this;
        } else {
            if (lastPathSepNdx < (entryName.length() - 1)) {
                parentDirName = entryName.substring(0, lastPathSepNdx);
                simpleEntryName = entryName.substring(lastPathSepNdx + 1);
            }
            parentDir = (OMRDirectory) getDirectory_p(parentDirName, true);
        }
        if (parentDir != null) {
            FolderInterface entryFolder = (FolderInterface) parentDir
                    .getMetadataObject();
            try {
                MetadataInterface entryItem = entryFolder.getItemByType(
                        simpleEntryName, typeSuffix);
                // A subfolder found here is left to the directory lookup below.
                if (entryItem != null && !(entryItem instanceof FolderInterface)) {
                    retVal = getEntryInstance(entryItem, repositoryId, parentDir
                            .getContent(true), ei);
                }
            } catch (ServiceException e) {
                log.debug("Error.notrans", e);
                throw new RepositoryException(e, e.getMessage());
            } catch (RemoteException e) {
                throw new RepositoryException(e, e.getMessage());
            }
        }
        // No item or only a folder was found, or the path had no resolvable parent, so the whole
        // suffix-stripped name is tried as a directory path. The type suffix is ignored here, so
        // "Sales(Report)" can resolve to a folder called "Sales".
        if (retVal == null) {
            retVal = getDirectory_p(entryName, true);
        }
        return retVal;
    }

    /**
     * Each suffix is tried against the already shortened name. "A(Folder)(Report)" loses both and
     * becomes "A", whereas getKnownTypeSuffix reports only "Report" for it.
     */
    private String stripKnownTypeSuffix(String name) {
        if (name.endsWith(")")) {
            for (int i = 0; i < OMRDirectory.KNOWN_TYPE_SUFFIXES.length; i++) {
                String suffix = OMRDirectory.KNOWN_TYPE_SUFFIXES[i];
                if (name.endsWith(suffix)) {
                    name = name.substring(0, name.length() - suffix.length());
                }
            }
        }
        return name;
    }

    private String stripFilePath(String filePath) {
        String _entryName = null;
        int lastPathSepNdx = filePath.lastIndexOf(File.separatorChar);
        if (lastPathSepNdx == -1) {
            _entryName = filePath;
        } else if (lastPathSepNdx < filePath.length()) {
            _entryName = filePath.substring(lastPathSepNdx + 1);
        }
        return _entryName;
    }

    /**
     * Returns the type between the parentheses, so "Sales(Report)" gives "Report". A name without
     * a known suffix gives null. All suffixes are tested against the original name, and the last
     * match wins.
     */
    private String getKnownTypeSuffix(String name) {
        String typeSuffix = null;
        if (name.endsWith(")")) {
            for (int i = 0; i < OMRDirectory.KNOWN_TYPE_SUFFIXES.length; i++) {
                String suffix = OMRDirectory.KNOWN_TYPE_SUFFIXES[i];
                if (name.endsWith(suffix)) {
                    typeSuffix = OMRDirectory.KNOWN_TYPE_SUFFIXES[i];
                    int lenTypeSuffix = typeSuffix.length();
                    typeSuffix = typeSuffix.substring(1,
                            lenTypeSuffix - 1);
                }
            }
        }
        return typeSuffix;
    }

    /**
     * Takes any trailing parenthesized text, known or not. "x(Foo)" gives "Foo", and "x)" gives
     * null.
     */
    private String getTypeSuffix(String name) {
        String typeSuffix = null;
        if (name.endsWith(")")) {
            int openParenNdx = name.lastIndexOf("(");
            if (openParenNdx > -1) {
                int len = name.length();
                typeSuffix = name.substring(openParenNdx + 1, len - 1);
            }
        }
        return typeSuffix;
    }

    /**
     * Determine if the entry with the name given by entryName exists within the
     * current repository. An exception is thrown if a read operation fails
     * because the name or parent(s) is invalid.
     * 
     * @param entryName
     *            the name of the entry to find.
     * 
     * @return true if the entry exists, otherwise false.
     * 
     * @exception RepositoryIllegalNameException
     *                if the supplied name is blank.
     * @throws SecurityException
     */
    public boolean entryExists(String entryName)
            throws RepositoryIllegalNameException, RepositoryException,
            SecurityException {
        // stripFilePath splits on the platform's File.separatorChar. Where that is '/',
        // entryExists("reports/Sales") tests only "Sales" in this directory. Where it is '\\', the
        // slash path is passed on and resolved through subdirectories. Because getEntry_p falls
        // back to directories, a subfolder with the name (matched case-insensitively) also counts
        // as existing. A blank name throws instead of returning false.
        String _entryName = stripFilePath(entryName);
        EntryInterface entry = getEntry_p(_entryName, null);
        return entry != null;
    }

    public boolean entryExists(String entryName,
            EntryInstantiatorInterface ei) throws RepositoryIllegalNameException,
            RepositoryException, SecurityException {
        String _entryName = stripFilePath(entryName);
        EntryInterface entry = getEntry_p(_entryName, ei);
        return entry != null;
    }

    /**
     * Get a Entry object that is contained in this Directory object. An
     * exception is thrown if the read operation fails because the name is
     * invalid or the entity does not exist within the particular repository.
     * 
     * @param entryName
     *            the name of the entry to fetch.
     * 
     * @return the Entry object.
     * 
     * @exception RepositoryIllegalNameException
     *                if the name is blank.
     * 
     * @exception RepositoryNotFoundException
     *                if the entry is not found.
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     *                if the access is not allowed.
     */
    public EntryInterface getEntry(String entryName)
            throws RepositoryIllegalNameException, RepositoryNotFoundException,
            RepositoryException, SecurityException {
        EntryInterface entry = getEntry_p(entryName);
        if (entry == null) {
            throw new RepositoryNotFoundException(log.getMessage("notFound.txt",
                    entryName));
        }
        return entry;
    }

    public EntryInterface getEntry(String entryName,
            EntryInstantiatorInterface ei) throws RepositoryIllegalNameException,
            RepositoryNotFoundException, RepositoryException, SecurityException {
        EntryInterface entry = getEntry_p(entryName, ei);
        if (entry == null) {
            throw new RepositoryNotFoundException(log.getMessage("notFound.txt",
                    entryName));
        }
        return entry;
    }

    // Generations are not supported for directories.
    public EntryInterface getEntry(String entryName, long generation)
            throws RepositoryIllegalNameException, SecurityException {
        return null;
    }

    /**
     * Rename this directory. The metadata folder is renamed and, if the
     * mapped content location changes, the content directory is renamed too.
     * 
     * @param newName
     *            the new name of the current entry.
     * 
     * @exception RepositoryIllegalNameException
     *                if the name is illegal or this is a root folder.
     * 
     * @exception RepositoryDuplicateNameException
     *                if the name is already used in the parent Directory.
     * 
     * @exception RepositoryLockedException
     *                if the repository is locked and cannot be renamed.
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     *                if the user does not have permission to access the entry.
     */
    public void renameTo(String newName) throws RepositoryIllegalNameException,
            RepositoryDuplicateNameException, RepositoryLockedException,
            RepositoryException, SecurityException {
        Entry.validateName(newName);
        try {
            if (!canWrite()) {
                throw new RepositoryCreateException(RBUtil
                        .getStringResource("OMREntrynoWriteMetadata.txt"));
            }
        } catch (SecurityException e) {
            // A SecurityException from canWrite is converted into RepositoryCreateException.
            throw (RepositoryCreateException) new RepositoryCreateException(e
                    .getMessage()).initCause(e);
        }

        // checkDuplicateName compares case-sensitively against all siblings, folders and items
        // alike, including this folder itself. Renaming to the exact current name is therefore
        // rejected as a duplicate, while a case-only change such as "sales" to "Sales" passes.
        if (checkDuplicateName(newName)) {
            throw new RepositoryDuplicateNameException(log.getMessage(
                    "exists.txt", newName));
        }

        String oldName = getName();
        PathUrl oldLocationUrl = getLocationUrl();
        String oldLocation = getLocation();

        try {
            FolderInterface mdFolder = (FolderInterface) getMetadataObject();
            FolderInterface parentFolder = mdFolder.getParent();
            if (parentFolder == null) {
                throw new RepositoryIllegalNameException(log
                        .getMessage("noRenameRoot.txt"));
            }
            // The content is obtained, and created if missing, under the old name before the
            // metadata name changes.
            ContentInterface content = getContent(true);
            Names.validateOMRObjectName(newName, true);

            // An object may not refer to another object in a folder of the
            // same
            // type with the same name.
            if (!newName.equalsIgnoreCase(mdFolder.getName())) {
                String type = mdFolder.getType();
                List parentList = mdFolder.getParents();
                Iterator it = parentList.iterator();
                while (it.hasNext()) {
                    FolderInterface folder = (FolderInterface) it.next();
                    if (folder.hasDuplicate(newName, type)) {
                        throw new ServiceException(log.getMessage(
                                "dupItem.fmt.txt", newName, type));
                    }
                }
            }

            // From here on the in-memory name is changed. invalidatePathUrl makes getLocation and
            // getLocationUrl recompute with the new name, while oldLocation and oldLocationUrl
            // keep the values read above.
            CMetadata c = (CMetadata) mdFolder.getRepositoryEntity();
            c.setName(newName);

            invalidatePathUrl();
            String location = getLocation();
            PathUrl locationUrl = getLocationUrl();

            boolean contentRenamed = false;
            ContentInterface parentContent = null;
            String newDirName = null;
            String oldDirName = null;
            // The content directory is renamed only when it exists and the mapped content path
            // differs between old and new locations. getChildPath reduces both paths to their last
            // segment, so the rename happens within the parent content. myContent is cleared so
            // the next getContent builds it for the new path.
            if (content != null && content.exists("")) {
                String mappedLocation = repositoryId
                        .resolveName(locationUrl);
                String mappedOldLocation = repositoryId
                        .resolveName(oldLocationUrl);
                if (!mappedLocation.equals(mappedOldLocation)) {
                    parentContent = content.getParent();

                    newDirName = getChildPath(mappedLocation);
                    oldDirName = getChildPath(mappedOldLocation);

                    if (parentContent != null && newDirName != null
                            && oldDirName != null) {
                        parentContent.renameTo(oldDirName, newDirName);
                        myContent = null;
                        contentRenamed = true;
                    }
                }
            }

            try {
                updateMetadataAll();
            } catch (RepositoryException e) {
                log.debug("Error.notrans", e);
                if (contentRenamed) {
                    try {
                        parentContent.renameTo(newDirName, oldDirName);
                    } catch (ContentException ee) {
                        throw new RepositoryException(ee, ee.getMessage());
                    }
                }
                setName(oldName);
                invalidatePathUrl();
                throw e;
            }

            // Repair the Caches ...
            ReportManagementCache cache = repositoryId.getCache();
            cache.remove(oldLocation);
            cache.put(location, this);

        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        } catch (ContentException e) {
            try {
                setName(oldName);
                invalidatePathUrl();
            } catch (RemoteException ex) {
                ;
            }
            throw new RepositoryException(e, e.getMessage());
        }

        log.debug("renameMsg.notrans", oldName, newName);
    }

    /**
     * Move this directory into the directory destEntry, keeping its name.
     * Both directories must be in the same metadata repository. The content
     * is moved as well; if updating the metadata fails, the move is rolled
     * back.
     * 
     * @param destEntry
     *            the destination directory.
     * 
     * 
     * @exception RepositoryIllegalNameException
     *                if the source or destination location is empty.
     * 
     * @exception RepositoryNotFoundException
     *                if destEntry is not a directory.
     * 
     * @exception RepositoryDuplicateNameException
     * 
     * @exception RepositoryLockedException
     * 
     * @exception RepositoryException
     *                if an error occurs while retrieving data from the
     *                repository.
     * 
     * @exception SecurityException
     */
    public void moveTo(EntryInterface destEntry)
            throws RepositoryIllegalNameException, RepositoryNotFoundException,
            RepositoryDuplicateNameException, RepositoryLockedException,
            RepositoryException, SecurityException {

        // Refreshed first so the checks below see the server's current state.
        refresh();
        if (!destEntry.isDirectory()) { // Is the destination a valid
                                        // folder
            String msg = RBUtil.getStringResource("OMREntrynotDir.txt",
                    destEntry.getName());
            throw new RepositoryNotFoundException(msg);
        }

        FolderInterface destParentFolder = null;
        FolderInterface srcParentFolder = null;
        FolderInterface destEntryObject = (FolderInterface) destEntry
                .getMetadataObject();
        FolderInterface srcEntryObject = (FolderInterface) getMetadataObject();
        OMRDirectory destParentDirectory = null;
        OMRDirectory srcParentDirectory = null;
        PathUrl destPathUrl = null;
        PathUrl srcPathUrl = null;
        String destLocation = null;
        String destPathNameAndType = null;
        String srcLocation = null;
        String srcName = null;
        String srcPathNameAndType = null;

        try {
            srcName = srcEntryObject.getName();
            srcPathUrl = srcEntryObject.getPathUrl();
            if (srcPathUrl == null) {
                throw new RepositoryNotFoundException(RBUtil.getStringResource(
                        "OMREntryNullPathUrl.txt", srcName));
            }

            srcLocation = srcPathUrl.toString();
            srcPathNameAndType = getPathNameWithType(srcPathUrl);

            // The target URL combines the destination folder's path and name as the new path with
            // this folder's name and type. Moving into the current parent therefore yields the
            // source location, which is rejected below.
            destPathUrl = buildPathUrl(destEntryObject, srcName, srcPathUrl
                    .getType());
            destLocation = destPathUrl.toString();
            destLocation = destPathUrl.toString();
            destPathNameAndType = getPathNameWithType(destPathUrl);
        } catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }

        // getParentEntry throws RepositoryNotFoundException for the root folder, so the root
        // cannot be moved.
        srcParentDirectory = (OMRDirectory) getParentEntry();
        srcParentFolder = (FolderInterface) srcParentDirectory
                .getMetadataObject();

        if ((srcLocation == null) || (srcLocation.length() <= 0)) {
            throw new RepositoryIllegalNameException(log
                    .getMessage("sourceNull.txt"));
        }

        // destEntry must be an OMRDirectory, not just any directory.
        destParentDirectory = (OMRDirectory) destEntry;
        try {
            if (!destParentDirectory.canWrite()) {
                throw new RepositoryCreateException(log
                        .getMessage("noWriteMetadata.txt"));
            }
        } catch (SecurityException e) {
            RepositoryCreateException ex = new RepositoryCreateException(e
                    .getMessage());
            ex.initCause(e);
            throw ex;
        }

        destParentFolder = (FolderInterface) destParentDirectory
                .getMetadataObject();

        if ((destLocation == null) || (destLocation.length() <= 0)) {
            throw new RepositoryIllegalNameException(log
                    .getMessage("destNull.txt"));
        }

        // Check to be sure that old & new locs aren't the same.
        if (srcLocation.equals(destLocation)) {
            throw new RepositoryException(log.getMessage("destSourceSame.txt"));
        }

        // Both parent folders should be in the same metadata repository
        if (!RepositoryUtils.sameRepository(destParentFolder, srcParentFolder)) {
            throw new RepositoryBetweenRepositoriesException(log
                    .getMessage("moveTonotSupported.txt"));
        }

        try {
            // The metadata changes from here on stay pending until updateMetadataAll. If that
            // fails, they are reversed in the opposite order.
            srcParentFolder.removeSubfolder(srcName);

            // Move the content among file systems if necessary
            ContentInterface srcRoot = getRootContent(srcPathUrl);
            ContentInterface destRoot = destParentDirectory
                    .getRootContent(destPathUrl);

            boolean contentMoved = false;
            try {
                String srcPathName = getPathName(srcPathUrl);
                String destPathName = getPathName(destPathUrl);

                srcRoot.moveTo(srcPathName, destRoot, destPathName);
                contentMoved = true;
            } // Missing content is only logged.
            catch (ContentNameNotFoundException e) {
                log.debug("Error.notrans", e);
            }

            // Kept to restore myContent if the metadata update fails.
            ContentInterface oldContent = myContent;

            myContent = getNewContentInterface(destPathUrl);

            destParentFolder.addSubfolder(srcEntryObject);
            try {
                updateMetadataAll();
            } catch (RepositoryException e) {
                log.debug("Error.notrans", e);
                destParentFolder.removeSubfolder(srcName);
                srcParentFolder.addSubfolder(srcEntryObject);
                myContent = oldContent;

                // The content is moved back only if it was actually moved. Missing source content
                // leaves nothing to restore.
                if (contentMoved) {
                    try {
                        destRoot.moveTo(getPathName(destPathUrl), srcRoot,
                                getPathName(srcPathUrl));
                    } catch (ContentException ee) {
                        throw new RepositoryException(ee, ee.getMessage());
                    }
                }

                throw e;
            }
            // The path URL is recomputed for the new parent only after a successful update.
            invalidatePathUrl();
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (ContentException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }

        log.debug("moveTo.notrans", srcPathNameAndType, destPathNameAndType);
    }

    /**
     * Copy the entries and subdirectories of this directory into the
     * directory destEntry. Missing subdirectories are created in the
     * destination and copied recursively.
     * 
     * @param destEntry
     *            the destination directory.
     * 
     * 
     * @exception RepositoryIllegalNameException
     *                if the source or destination location is empty.
     * 
     * @exception RepositoryNotFoundException
     * 
     * @exception RepositoryDuplicateNameException
     * 
     * @exception RepositoryLockedException
     * 
     * @exception RepositoryException
     *                if destEntry is not a directory or an error occurs while
     *                retrieving data from the repository.
     * 
     * @exception SecurityException
     *                if the entry or directory cannot be accessed.
     */
    public void copyTo(EntryInterface destEntry)
            throws RepositoryIllegalNameException, RepositoryNotFoundException,
            RepositoryDuplicateNameException, RepositoryLockedException,
            RepositoryException, SecurityException {

        refresh();

        // Get the metadata objects for the folders ...
        MetadataInterface destEntryObject = (MetadataInterface) destEntry
                .getMetadataObject();
        MetadataInterface srcEntryObject = (MetadataInterface) getMetadataObject();
        OMRDirectory destParentDirectory = null;
        PathUrl destPathUrl = null;
        PathUrl srcPathUrl = null;
        String destLocation = null;
        String srcLocation = null;
        String srcName = null;

        try {
            srcPathUrl = srcEntryObject.getPathUrl();
            srcLocation = srcPathUrl.toString();
            srcName = srcEntryObject.getName();

            // Is the destination a valid folder
            boolean destIsADir = destEntry.isDirectory();
            // Unlike moveTo, a non-directory target fails with a plain RepositoryException.
            if (!destIsADir) {
                throw new RepositoryException(
                        "Target entry must be a directory, for a directory copy");
            }

            // destPathUrl serves only the same-location check. The copy goes directly into
            // destEntry, and no folder named after this directory is created there.
            destPathUrl = buildPathUrl(destEntryObject, srcName, srcPathUrl
                    .getType());
            destLocation = destPathUrl.toString();
        } // end of try
        catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } // end of catch
        catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } // end of catch

        if ((srcLocation == null) || (srcLocation.length() <= 0)) {
            throw new RepositoryIllegalNameException(log
                    .getMessage("sourceNull.txt"));
        }

        destParentDirectory = (OMRDirectory) destEntry; // Node for the
                                                        // destination
                                                        // parent.

        if ((destLocation == null) || (destLocation.length() <= 0)) {
            throw new RepositoryIllegalNameException(log
                    .getMessage("destNull.txt"));
        }

        if (srcLocation.equals(destLocation)) { // Check to be sure old
                                                    // & new locs aren't
                                                    // the same
            throw new RepositoryException(log.getMessage("destSourceSame.txt"));
        }

        // Copy each of the entries in this folder into the destination
        // directory.
        Iterator entries = listFiles(null, null).iterator();
        // Files are copied first, in server order because the sort order is null, each by its own
        // copyTo into destEntry.
        while (entries.hasNext()) {
            EntryInterface entry = (EntryInterface) entries.next();
            entry.copyTo(destEntry);
        }

        // Now do the same for each of the folders that are in the
        // source-folder (this OMRDirectory) ...
        Iterator dirs = listDirs(null, null).iterator();
        while (dirs.hasNext()) {
            DirectoryInterface dir = (DirectoryInterface) dirs.next();
            DirectoryInterface dest;
            try {
                // An existing destination subfolder, found case-insensitively, is reused, so the
                // copy merges into it.
                dest = ((DirectoryInterface) destEntry).getDirectory(dir
                        .getName());
            } catch (RepositoryNotFoundException e) {
                FolderInterface destFolderObjectNew = null;
                try {
                    // Otherwise the folder's metadata is cloned into the destination's repository
                    // and attached before recursing.
                    destFolderObjectNew = (FolderInterface) repositoryId
                            .cloneMetadataObject((MetadataInterface) dir
                                    .getMetadataObject(),
                                    (OMIRepositoryInterface) destEntryObject
                                            .getRepository());
                    // Add the cloned folder to the destination ...
                    ((FolderInterface) destEntry.getMetadataObject())
                            .addSubfolder(destFolderObjectNew);
                    dest = new OMRDirectory(destFolderObjectNew,
                            destParentDirectory.repositoryId);

                } catch (ServiceException e2) {
                    log.debug("Error.notrans", e2);
                    throw new RepositoryException(e2, e2.getMessage());
                } catch (RemoteException e2) {
                    log.debug("Error.notrans", e2);
                    throw new RepositoryException(e2, e2.getMessage());
                }
            }
            // The copy recurses, and nothing is undone if a later step fails, so an error leaves a
            // partial copy.
            dir.copyTo(dest);
        }
    }

    /**
     * Deletes the items, not the subfolders, of omEntryObject and returns false if any item was
     * kept. Each denial or failure goes to the handler and the loop continues; whether the handler
     * stops it by throwing depends on the handler.
     */
    private boolean deleteItems_p(OperationResultHandler handler,
            RepositoryMetadataFilter filter, FolderInterface omEntryObject,
            ContentInterface content) throws ServiceException, RemoteException,
            RepositoryException {
        boolean ableToDeleteAllItems = true;
        List children = omEntryObject.getItems();
        Iterator childIter = children.iterator();
        while (childIter.hasNext()) {
            MetadataInterface child = (MetadataInterface) childIter.next();

            // if the filter denies this metadata object then
            // there are some items that cannot be deleted and
            // go to the next item.
            if (filter != null && !filter.accept(child)) {
                ableToDeleteAllItems = false;
                PathUrl pathUrl = child.getPathUrl();
                handler.handle(new OperationResult(pathUrl.toString(),
                        OperationResult.FILTER_DENY));
                continue;
            }

            EntryInterface entry;
            try {
                entry = getEntryInstance(child, repositoryId, content);
                if (filter == null || filter.accept(entry) == true) {
                    log
                            .debug("deleteMsg.notrans", omEntryObject.getName(),
                                    child.getName());
                    try {
                        entry.delete();
                    } catch (Exception e) {
                        ableToDeleteAllItems = false;
                        PathUrl pathUrl = entry.getLocationUrl();
                        handler.handle(new OperationResult(pathUrl.toString(),
                                OperationResult.EXCEPTION, e));
                    }
                } else {
                    ableToDeleteAllItems = false;
                    PathUrl pathUrl = entry.getLocationUrl();
                    handler.handle(new OperationResult(pathUrl.toString(),
                            OperationResult.FILTER_DENY));
                }
            } catch (RepositoryUnknownTypeException e) {
                try {
                    child.delete();
                } catch (Exception e2) {
                    ableToDeleteAllItems = false;
                    PathUrl pathUrl = child.getPathUrl();
                    handler.handle(new OperationResult(pathUrl.toString(),
                            OperationResult.EXCEPTION, e2));
                }
            }
        }
        return ableToDeleteAllItems;
    }

    private boolean delete_p(OperationResultHandler handler,
            RepositoryMetadataFilter filter) throws RepositoryLockedException,
            RepositoryException, SecurityException {
        FolderInterface omEntryObject = (FolderInterface) getMetadataObject();

        // A directory already deleted has a null metadata object, set at the end of this method,
        // so deleting it again returns true.
        if (omEntryObject == null) {
            return true; // Nothing to delete.
        }
        try {
            if (!canWrite()) {
                throw new RepositoryDeleteException(RBUtil
                        .getStringResource("OMREntrynoWriteMetadata.txt"));
            }
        } catch (SecurityException e) {
            throw (RepositoryCreateException) new RepositoryCreateException(e
                    .getMessage()).initCause(e);
        }
        String pathUrlStr = getLocation();
        try {
            // getContent(false) avoids creating a missing content directory only to delete it.
            ContentInterface content = getContent(false);

            // delete the items if we subtree delete.
            boolean ableToDeleteAllItems = true;

            try {
                // Delete all children unless there are none
                ableToDeleteAllItems = deleteItems_p(handler, filter,
                        omEntryObject, content);

                ReportManagementCache cache = repositoryId.getCache();
                // Subfolders are deleted depth-first. If anything below could not be deleted, this
                // folder is kept and reported as NOT_EMPTY.
                List childSubDirs = omEntryObject.getSubfolders();
                Iterator subDirIter = childSubDirs.iterator();
                while (subDirIter.hasNext()) {
                    FolderInterface child = (FolderInterface) subDirIter.next();
                    String key = child.getPathUrl().toString();
                    OMRDirectory subdir = (OMRDirectory) cache.get(key);
                    if (subdir == null) {
                        subdir = new OMRDirectory(child, repositoryId);
                    }
                    log.debug("deleteMsg.notrans", omEntryObject.getName(),
                            child.getName());
                    if (subdir.delete_p(handler, filter) == false) {
                        ableToDeleteAllItems = false;
                    }
                }

                if (ableToDeleteAllItems == false) {
                    handler.handle(new OperationResult(pathUrlStr,
                            OperationResult.NOT_EMPTY));
                    return false;
                }

                // Now delete, use this directory and the metadata
                // entry
                if (filter != null
                        && (!filter.accept(this) || !filter
                                .accept((MetadataInterface) getMetadataObject()))) {
                    handler.handle(new OperationResult(pathUrlStr,
                            OperationResult.FILTER_DENY));
                    return false;
                }

                // Create a list of entities that needs to be deleted:
                // * the folder object
                // * additional objects associated with the folder object
                // i.e. timestamps, property associations
                List objectsToDelete = new ArrayList();
                // The folder is removed in one deleteEntities call together with its timestamps,
                // properties, their property types and its keywords.
                objectsToDelete.addAll(repositoryId
                        .getTimestamps(omEntryObject));

                AssociationList propList = repositoryId
                        .getProperties(omEntryObject);
                objectsToDelete.addAll(propList);

                Iterator propIter = propList.iterator();

                while (propIter.hasNext()) {
                    // Also delete the property types of each property.
                    Property property = (Property) propIter.next();
                    objectsToDelete.addAll(repositoryId
                            .getPropertyTypes(property));
                }

                objectsToDelete.addAll(repositoryId.getKeywords(
                        omEntryObject, false));

                Object jomaObject = omEntryObject.getRepositoryEntity();
                objectsToDelete.add(jomaObject);

                try {
                    RepositoryFactory.markForDeletion(omEntryObject
                            .getRepositoryEntity());

                } catch (Exception e) {
                    // A failure here is only logged; the delete goes on.
                    log.warn("markForDeletionFailed.txt", e);
                }

                OMIRepositoryInterface omiRepos = repositoryId
                        .getOMIRepository();
                omiRepos.deleteEntities(objectsToDelete);
            } // end of try
            catch (ServiceException e) {
                log.debug("Error.notrans", e);
                throw new RepositoryException(e, e.getMessage());
            } // end of catch
            catch (RemoteException e) {
                throw new RepositoryException(e, e.getMessage());
            } // end of catch

            // Remove this from the cache.
            repositoryId.getCache().remove(pathUrlStr);

            // The cache entry is already gone at this point. Missing content is ignored, and any
            // other content error fails the delete.
            if (content != null) {
                try {
                    content.delete("");
                } catch (ContentNameNotFoundException e) {
                    ;
                } // end of catch
                catch (ContentFileException e) {
                    throw new RepositoryException(e, e.getMessage());
                } // end of catch
                catch (ContentException e) {
                    throw new RepositoryException(e, e.getMessage());
                } // end of catch
            } // end of if()

        } // end of try()
        catch (Exception e) {
            OperationResult result = new OperationResult(pathUrlStr,
                    OperationResult.EXCEPTION, e);
            handler.handle(result);

            return false;
        }
        // Cleared only after a complete delete, which turns a second call into a no-op.
        setMetadataObject(null);
        return true;
    }

    /**
     * Delete this directory and everything it contains that the filter
     * accepts. Problems are collected and reported together.
     * 
     * @param filter
     *            the filter deciding which objects may be deleted, or null
     *            for all.
     * 
     * @throws RepositoryException
     *             with the collected results if anything could not be
     *             deleted.
     */
    public void delete(RepositoryMetadataFilter filter)
            throws RepositoryException {
        // A new best-effort handler per call collects every result. Any result at all, a filter
        // denial included, makes the call throw.
        OperationBestEffortHandler handler = new OperationBestEffortHandler();
        delete_p(handler, filter);
        if (handler.hasResults()) {
            throw new RepositoryDeleteException(handler.getResults());
        }
    }

    public void delete() throws RepositoryLockedException,
            RepositoryException, SecurityException {
        // Uses the shared fail-fast handler and no filter.
        delete_p(FAIL_FAST_HANDLER, null);
    }

    /**
     * Generations are not supported for directories, so this does nothing.
     */
    public void delete(long generation) throws RepositoryLockedException,
            SecurityException {
    }

    /**
     * Returns the string form of the parent Directory.
     * 
     * @return the parent Directory as a string.
     * 
     * @exception RepositoryNotFoundException
     *                if this directory has no parent.
     * @exception RepositoryException
     * @exception SecurityException
     */
    public String getParent() throws RepositoryNotFoundException,
            RepositoryException, SecurityException {
        EntryInterface parentEntry = getParentEntry();
        return parentEntry.toString();
    }

    /**
     * Fetch the Directory object that is the parent of this Directory, using
     * the cached one if present.
     * 
     * @return the parent of this current Directory.
     * 
     * @exception RepositoryNotFoundException
     *                if this directory has no parent.
     * @exception RepositoryException
     * @exception SecurityException
     */
    public EntryInterface getParentEntry() throws RepositoryNotFoundException,
            RepositoryException, SecurityException {
        FolderInterface parentFolder = null;
        DirectoryInterface parentEntry = null;
        FolderInterface omDirectoryObject = (FolderInterface) getMetadataObject();

        try {
            parentFolder = omDirectoryObject.getParent();
            // The root folder has no parent and fails here instead of returning null.
            if (parentFolder == null) {
                throw new RepositoryNotFoundException(log.getMessage(
                        "noParent.txt", getName()));
            }
            log
                    .debug("parentMsg.notrans", getName(), parentFolder
                            .getName());
            ReportManagementCache cache = repositoryId.getCache();
            String key = parentFolder.getPathUrl().toString();
            parentEntry = (DirectoryInterface) cache.get(key);
            // Parent directories are shared through the cache like every other directory.
            if (parentEntry == null) {
                parentEntry = new OMRDirectory(parentFolder, repositoryId);
                cache.put(key, parentEntry);
            }
            return parentEntry;
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        } // end of catch
    }

    /**
     * A Directory is always a directory.
     * 
     * @return true.
     */
    public boolean isDirectory() {
        return true;
    }

    /**
     * Not supported for directories.
     * 
     * @throws UnsupportedOperationException
     *             always.
     */
    public CacheSetInterface getCacheSetInterface() {
        throw new UnsupportedOperationException(log
                .getMessage("notSupported.txt"));
    }

    /**
     * Not supported for directories.
     * 
     * @throws UnsupportedOperationException
     *             always.
     */
    public void deleteContent() {
        throw new UnsupportedOperationException(log
                .getMessage("notSupported.txt"));
    }

    /**
     * Ensures that the required destination path exists (i.e. if any metadata
     * or the content dir aren't there then they are created also).
     * 
     * @return the directory entry for the destination path ...
     */
    public DirectoryInterface ensurePath(PathUrl dirPathUrl)
            throws RepositoryException {
        validatePath(dirPathUrl);

        String reqLocStr = dirPathUrl.toString();
        return ensurePath_p(reqLocStr);
    }

    /**
     * Walks down one level per call. Example: this directory is "X/Shared" without type and the
     * request is "X/Shared/A/B". locLen skips the slash, and subPath "A/B" is cut to "A", which is
     * fetched or created. The same request then goes to that child, which handles "B". A request
     * equal to this location, with or without type, or that ends right after it with a slash,
     * returns this.
     */
    private DirectoryInterface ensurePath_p(String reqLocStr)
            throws RepositoryException {
        String locStr = getLocation();
        if (reqLocStr.equals(locStr)) {
            return this;
        }

        String locWithoutType = getAddressWithoutType();
        if (reqLocStr.equals(locWithoutType)) {
            return this;
        }

        int locLen = locWithoutType.length() + 1;
        // A request that does not start with this location cannot be reached by going down, so it
        // is rejected.
        if (!reqLocStr.startsWith(locWithoutType)) {
            throw new RepositoryException(log.getMessage("cannotEnsure.txt",
                    reqLocStr, locStr));
        }

        String subPath = reqLocStr.substring(locLen);
        if (subPath.length() == 0) {
            return this;
        }

        int firstSlash = subPath.indexOf('/');
        if (firstSlash > 0) {
            subPath = subPath.substring(0, firstSlash);
        }

        OMRDirectory subdir = null;
        try {
            subdir = (OMRDirectory) getDirectory(subPath);
        } catch (RepositoryNotFoundException e) {
            subdir = (OMRDirectory) createDirectory(subPath);
        }

        return subdir.ensurePath_p(reqLocStr);
    }

    /**
     * Create the content directory if it does not exist, first making sure
     * the parent's content exists unless the parent is the root folder.
     * 
     * @param content
     *            the content of this directory.
     * 
     * @throws ContentException
     * @throws RepositoryException
     */
    protected void ensureContent(ContentInterface content)
            throws ContentException, RepositoryException {
        // Existing content needs no repair.
        if (content.exists("")) {
            return;
        }

        // Content directories are created top-down. Asking the parent for getContent(true) first
        // makes each ancestor below the root folder ensure its own directory, so
        // createDirectory("") below has an existing parent. Folders directly under the root folder
        // skip this step. A parent whose content is already cached is not checked again.
        if (!isRootFolder()) {
            OMRDirectory parentDir = (OMRDirectory) getParentEntry();

            if (parentDir == null) {
                throw new RuntimeException("parentDir == null");
            }

            parentDir.getContent(true);
        }

        content.createDirectory("");
    }

    /**
     * Checks whether the parent of this folder is the server's root folder.
     * 
     * @return <code>true</code> if the parent is the root folder, otherwise
     *         <code>false</code>.
     * 
     * @throws RepositoryException
     *             if this folder has no parent.
     */
    private boolean isRootFolder() throws RepositoryException {
        boolean retVal = false;
        try {
            FolderInterface mdObj = (FolderInterface) getMetadataObject();
            ServerInterface server = mdObj.getRepository().getServer();
            FolderInterface theRoot = server.getRootFolder();
            String rootId = theRoot.getReposId();
            FolderInterface _parent = mdObj.getParent();

            // A folder without a parent, the root folder itself included, is reported as an
            // exception rather than false.
            if (_parent == null) {
                throw new RepositoryException(log
                        .getMessage("IsRootFolderFoundOrphan.txt"));
            }

            if (_parent.getReposId().equals(rootId)) {
                retVal = true;
            }
            return retVal;
        } catch (ServiceException e) {
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /**
     * Get the location of where this entry's content should be saved.
     * 
     * @return the location for the entry. If no entry location exists, null is
     *         returned.
     */
    public String getContentLocation() throws RepositoryException {
        try {
            PathUrl sbipLocation = getLocationUrl();
            log.debug("srrpDisplay.notrans", sbipLocation);
            String contentLocation = null;
            // Without a location URL, null is returned, and getContent then creates nothing.
            if (sbipLocation != null) {
                contentLocation = repositoryId.resolveName(sbipLocation);
            }

            return contentLocation;
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /**
     * Returns the content of this directory, creating it on first use.
     * 
     * @param repairIfNeeded
     *            whether to create the content directory if it is missing.
     * 
     * @return the content, or null if there is no content location.
     * 
     * @throws RepositoryException
     */
    protected ContentInterface getContent(boolean repairIfNeeded)
            throws RepositoryException {
        // myContent is cached after the first successful creation, and repairIfNeeded only takes
        // effect on that first call. Once something has called getContent(false), as delete_p
        // does, a later getContent(true) returns the same object without creating a missing
        // content directory. A null or empty content location caches nothing, so every call
        // repeats the lookup.
        if (myContent != null) {
            return myContent;
        }
        try {
            String contentLocation = getContentLocation();
            log.debug("contentDisplay.notrans", contentLocation);
            if (contentLocation != null && contentLocation.length() != 0) {
                MetadataInterface mdObj = (MetadataInterface) getMetadataObject();
                PathUrl pathUrl = mdObj.getPathUrl();
                OMRID.ContentInfo contentInfo = repositoryId
                        .getContentInfo(pathUrl);
                String userId = contentInfo.getUserId();
                String pw = contentInfo.getPassword();
                // myContent is assigned before ensureContent runs. If the repair throws, the
                // unrepaired content stays cached and later calls return it without another
                // attempt.
                myContent = ContentFactory.create(repositoryId, contentLocation,
                        userId, pw);
                if (repairIfNeeded) {
                    ensureContent(myContent);
                }
            }
        } catch (ContentException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }
        return myContent;
    }

    /**
     * Checks whether a subfolder or item of the parent folder already has the
     * given name (case-sensitive).
     * 
     * @param name
     *            Name to test
     * 
     * @return <code>true</code> if the name is used in the parent folder;
     *         <code>false</code> otherwise or if there is no parent.
     * 
     * @throws RepositoryException
     */
    private boolean checkDuplicateName(String name) throws RepositoryException {
        FolderInterface parentFolder = null;
        FolderInterface omDirectoryObject = (FolderInterface) getMetadataObject();

        try {
            parentFolder = omDirectoryObject.getParent();
            if (parentFolder == null) {
                return false; // Must be root
            }
            List subtrees = parentFolder.getSubfolders();
            Iterator subtreeIterator = subtrees.iterator();
            while (subtreeIterator.hasNext()) {
                FolderInterface tree = (FolderInterface) subtreeIterator.next();
                // Names are compared case-sensitively, unlike the lookup in getDirectory_p.
                if (name.equals(tree.getName())) {
                    return true;
                }
            }
            List members = parentFolder.getItems();
            Iterator memberIterator = members.iterator();
            while (memberIterator.hasNext()) {
                MetadataInterface member = (MetadataInterface) memberIterator
                        .next();
                if (name.equals(member.getName())) {
                    return true;
                }
            }
            return false;
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /**
     * Returns the last path segment. "/data/reports/Sales/" and "\\data\\reports\\Sales" both give
     * "Sales". An empty path gives null, and a path without separators is returned unchanged.
     */
    private String getChildPath(String path) {
        String leaf;

        if (path.length() == 0) {
            return null;
        }
        path = path.replace('\\', '/');
        int lastCharPos = path.length() - 1;

        int lastSlash = path.lastIndexOf('/');

        if (lastSlash == lastCharPos) {
            path = path.substring(0, lastCharPos);

            lastSlash = path.lastIndexOf('/');
        }
        if (lastSlash < 0) {
            return path;
        }

        leaf = path.substring(lastSlash + 1);
        return leaf;
    }

    private void setAttribute_p(String attribName, Object value)
            throws RepositoryLockedException, RepositoryException,
            SecurityException {
        FolderInterface omDirectoryObject = (FolderInterface) getMetadataObject();

        try {
            // NAME goes through renameTo, which validates the name, checks for duplicates and
            // writes the metadata itself.
            if (attribName.equals(EntryAttributes.NAME)) {
                // The type is verified before the cast below.
                repositoryId.verifyStringType(attribName, value);
                String newName = (String) value;
                log.debug("attMsg.notrans", getName(), attribName, newName);
                renameTo(newName);
            } // end of if()
            else if (attribName.equals(EntryAttributes.LOCATION)) {
                // Read-only attributes fail with the unchecked IllegalArgumentException, not a
                // RepositoryException.
                throw new IllegalArgumentException(log.getMessage(
                        "readonlyAttribute.txt", attribName));
            } // end of else-if
            else if (attribName.equals(EntryAttributes.TYPE)) {
                throw new IllegalArgumentException(log.getMessage(
                        "readonlyAttribute.txt", attribName));
            } // end of else-if
            else if (attribName.equals(EntryAttributes.DESCRIPTION)) {
                repositoryId.verifyStringType(attribName, value);
                String newDescription = (String) value;
                log.debug("attMsg.notrans", getName(), attribName,
                        newDescription);
                omDirectoryObject.setDescription(newDescription);
            } // end of else-if
            else if (attribName.equals(EntryAttributes.CREATION_DATE)) {
                repositoryId.verifyDateType(attribName, value);
                Date d = (Date) value;
                log.debug("attMsg.notrans", getName(), attribName, d
                        .toString());
                repositoryId.setTimestamp(omDirectoryObject,
                        EntryAttributes.CREATION_DATE, d);
            } // end of else-if
            else if (attribName.equals(EntryAttributes.LAST_MODIFIED)) {
                repositoryId.verifyDateType(attribName, value);
                Date d = (Date) value;
                log.debug("attMsg.notrans", getName(), attribName, d
                        .toString());
                repositoryId.setTimestamp(omDirectoryObject,
                        EntryAttributes.LAST_MODIFIED, d);
            } // end of else-if
            else {
                // Any other name is stored as a user-defined property, and the value is passed on
                // without a type check here.
                repositoryId.setUserDefinedProperty(omDirectoryObject,
                        attribName, value);
            }
        } catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /**
     * Update all of my metadata objects.
     */
    private void updateMetadataAll() throws RepositoryException {
        MetadataInterface omEntryObject = (MetadataInterface) getMetadataObject();
        try {
            // Writes the pending changes of this folder's metadata object. Attribute setters,
            // rename and move all rely on this to persist.
            omEntryObject.update();
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /**
     * Only null or blank names fail, with IllegalArgumentException. A trailing FOLDER_TYPE suffix
     * in parentheses is dropped, as in "Sales(" + FOLDER_TYPE + ")" becoming "Sales". A trailing
     * group naming another type is kept and only logged. Surrounding whitespace is not removed.
     */
    private String parseDirName(String dirName) throws IllegalArgumentException {

        if (dirName == null) {
            throw new IllegalArgumentException(RBUtil
                    .getStringResource("EntryNameNull.txt"));
        }

        if (dirName.trim().length() == 0) {
            throw new IllegalArgumentException(RBUtil
                    .getStringResource("EntryNameZeroLength.txt"));
        }

        int len = dirName.length();
        int closeParenNdx = dirName.lastIndexOf(")");
        if (closeParenNdx == len - 1) {
            int openParenNdx = dirName.lastIndexOf("(");
            if (openParenNdx > -1) {
                log.info("parenInDirName.txt");
                String type = dirName.substring(openParenNdx + 1, len - 1);
                if (type.equals(EntryAttributes.FOLDER_TYPE)) {
                    dirName = dirName.substring(0, openParenNdx);
                }
            }
        }

        return dirName;
    }

    /**
     * favorNulls turns a blank name or a missing level into null instead of an exception. For
     * "/a/b", leading slashes are dropped, "a" is matched, then "b" under it. Each segment is
     * validated and matched case-insensitively, the first match wins, and every level is cached by
     * path URL.
     */
    private DirectoryInterface getDirectory_p(String directoryName,
            boolean favorNulls) throws RepositoryException,
            RepositoryNotFoundException {

        if ((directoryName == null) || (directoryName.length() == 0)) {
            if (favorNulls) {
                return null;
            } else {
                throw new IllegalArgumentException(log
                        .getMessage("blankName.txt"));
            }
        }

        // The suffix is stripped only from the end of the whole string, so it affects the last
        // segment only.
        String dirName = parseDirName(directoryName);

        OMRDirectory curDir = this;

        while ((dirName != null) && (dirName.length() > 0)) {
            String subDir = "";
            int idx = dirName.indexOf('/');
            if (idx == 0) {
                dirName = dirName.substring(1);
                idx = dirName.indexOf('/');
            }
            if (idx >= 0) {
                subDir = dirName.substring(0, idx);
                dirName = dirName.substring(idx);
            } else {
                subDir = dirName;
                dirName = "";
            }

            Entry.validateName(subDir);

            FolderInterface curDirFolder = (FolderInterface) curDir
                    .getMetadataObject();
            FolderInterface mdFolder = null;
            try {
                List subFolders = curDirFolder.getSubfolders();
                Iterator itor = subFolders.iterator();
                while ((mdFolder == null) && itor.hasNext()) {
                    FolderInterface subF = (FolderInterface) itor.next();
                    if (subDir.equalsIgnoreCase(subF.getName())) {
                        mdFolder = subF;
                    }
                }
            } catch (ServiceException e) {
                log.debug("Error.notrans", e);
                throw new RepositoryException(e, e.getMessage());
            } catch (RemoteException e) {
                throw new RepositoryException(e, e.getMessage());
            }

            if (mdFolder == null) {
                if (favorNulls) {
                    return null;
                } else {
                    throw new RepositoryNotFoundException(log.getMessage(
                            "notFound.txt", directoryName));
                }
            }

            try {
                ReportManagementCache cache = repositoryId.getCache();
                String key = mdFolder.getPathUrl().toString();
                curDir = (OMRDirectory) cache.get(key);
                if (curDir == null) {
                    // Create a new OMRDirectory
                    curDir = new OMRDirectory(mdFolder, repositoryId);
                    cache.put(key, curDir);
                }
            } catch (RemoteException e) {
                throw new RepositoryException(e, e.getMessage());
            } catch (ServiceException e) {
                log.debug("Error.notrans", e);
                throw new RepositoryException(e, e.getMessage());
            }
        }

        return curDir;
    }

    /**
     * The folder is looked up by its path URL alone; whether it lies below this directory is not
     * checked. A null folder gives null, or a not-found error with an empty name.
     */
    private DirectoryInterface getDirectory_p(FolderInterface fi,
            boolean favorNulls) throws RepositoryException,
            RepositoryNotFoundException {
        String key = "";
        OMRDirectory curDir = this;
        if (fi == null) {
            if (favorNulls) {
                return null;
            } else {
                throw new RepositoryNotFoundException(log.getMessage(
                        "notFound.txt", key));
            }
        }
        try {
            key = fi.getPathUrl().toString();
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        } catch (ServiceException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }

        try {
            ReportManagementCache cache = repositoryId.getCache();
            curDir = (OMRDirectory) cache.get(key);
            if (curDir == null) {
                // Create a new OMRDirectory
                curDir = new OMRDirectory(fi, repositoryId);
                cache.put(key, curDir);
            }
        } catch (RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
        }

        return curDir;
    }

    /**
     * Not supported for directories.
     * 
     * @throws UnsupportedOperationException
     *             always.
     */
    public long getSizeOfContent() throws UnsupportedOperationException {
        throw new UnsupportedOperationException(RB
                .getStringResource("OMRDirectorynotSupported.txt"));
    }

    /**
     * Closes the content of this directory, if it has been created.
     */
    protected void closeContentConnections() {
        if (myContent == null) {
            return;
        }

        myContent.close();
    }

    /**
     * Not supported for directories.
     * 
     * @param destEntry
     *            ignored.
     * 
     * @throws UnsupportedOperationException
     *             always.
     */
    public void copyWithoutCaches(EntryInterface destEntry)
            throws RepositoryIllegalNameException,
            RepositoryNotFoundException, RepositoryDuplicateNameException,
            RepositoryLockedException, RepositoryException, SecurityException {
        throw new UnsupportedOperationException(RB
                .getStringResource("OMRDirectorynotSupported.txt"));
    }

    /**
     * Not supported for directories.
     * 
     * @param applicationDataName
     *            ignored.
     * 
     * @throws UnsupportedOperationException
     *             always.
     */
    public String getApplicationData(String applicationDataName) {
        throw new UnsupportedOperationException(RB
                .getStringResource("OMRDirectorynotSupported.txt"));
    }

    /**
     * Not supported for directories.
     * 
     * @param applicationDataName
     *            ignored.
     * @param value
     *            ignored.
     * 
     * @throws UnsupportedOperationException
     *             always.
     */
    public void setApplicationData(String applicationDataName, String value) {
        throw new UnsupportedOperationException(RB
                .getStringResource("OMRDirectorynotSupported.txt"));
    }

    /**
     * Not supported for directories.
     * 
     * @param applicationDataName
     *            ignored.
     * @param value
     *            ignored.
     * @param transientData
     *            ignored.
     * @param updateTimestamps
     *            ignored.
     * 
     * @throws UnsupportedOperationException
     *             always.
     */
    public void setApplicationData(String applicationDataName, String value,
            boolean transientData, boolean updateTimestamps) {
        throw new UnsupportedOperationException(RB
                .getStringResource("OMRDirectorynotSupported.txt"));
    }

    /**
     * Failures are logged and otherwise ignored.
     */
    public void refresh() {
        FolderInterface mdObj = (FolderInterface) getMetadataObject();
        if (mdObj != null) {
            try {
                mdObj.refresh();
            } catch (Exception e) {
                log.warn("Error.txt", e);
            }
        }
    }

    /**
     * Two OMRDirectory objects are equal if they have the same location.
     * 
     * @param obj
     *            the Object to compare.
     * 
     * @return true if obj is equal to this Object; otherwise, returns false.
     */
    public boolean equals(Object obj) {
        // Equality follows the current location, so it changes after renameTo or moveTo. A failed
        // location lookup counts as not equal.
        try {
            if (obj == null) {
                return false;
            }

            if (!(obj instanceof OMRDirectory)) {
                return false;
            }

            OMRDirectory other = (OMRDirectory) obj;
            String otherLoc = other.getLocation();
            String loc = this.getLocation();

            return loc.equals(otherLoc);
        } catch (RepositoryException e) {
            log.debug("Error.notrans", e);
            return false;
        }
    }

    /**
     * Example: a folder with path "Shared" and name "Sales", given name "Q1", yields path
     * "Shared/Sales" and name "Q1". With a null path, the path becomes just "Sales". The URL is
     * cloned, so mdObj's own URL is unchanged.
     */
    private PathUrl buildPathUrl(MetadataInterface mdObj, String name,
            String type) throws RemoteException, ServiceException {

        PathUrl newPathUrl = (PathUrl) mdObj.getPathUrl().clone();
        String newPath = newPathUrl.getName();

        String oldPath = newPathUrl.getPath();
        if (oldPath != null) {
            StringBuffer buf = new StringBuffer();
            buf.append(oldPath).append("/").append(newPath);
            newPath = buf.toString();
        }

        newPathUrl.setPath(newPath);
        newPathUrl.setName(name);
        newPathUrl.setType(type);

        return newPathUrl;
    }

    /**
     * Clearing name, path and type leaves only the server part. The result is the content root for
     * that server, opened with its credentials. The clone leaves the caller's URL unchanged.
     */
    private ContentInterface getRootContent(PathUrl pathUrl)
            throws RepositoryException, ContentException, RemoteException {
        pathUrl = (PathUrl) pathUrl.clone();
        pathUrl.setName(null);
        pathUrl.setPath(null);
        pathUrl.setType(null);
        String rootPath = repositoryId.resolveName(pathUrl);
        OMRID.ContentInfo contentInfo = repositoryId.getContentInfo(pathUrl);
        String userId = contentInfo.getUserId();
        String pw = contentInfo.getPassword();
        return ContentFactory.create(repositoryId, rootPath, userId, pw);
    }

    private ContentInterface getNewContentInterface(PathUrl pathUrl)
            throws RepositoryException {
        try {
            String contentLocation = repositoryId.resolveName(pathUrl);
            // Unlike getContent, this neither caches the content nor creates the directory. An
            // empty mapping gives null.
            if (contentLocation == null || contentLocation.length() == 0) {
                return null;
            }
            OMRID.ContentInfo contentInfo = repositoryId.getContentInfo(pathUrl);
            String userId = contentInfo.getUserId();
            String pw = contentInfo.getPassword();
            return ContentFactory.create(repositoryId, contentLocation, userId,
                    pw);
        } catch (ContentException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        } catch (RemoteException e) {
            log.debug("Error.notrans", e);
            throw new RepositoryException(e, e.getMessage());
        }
    }

    /**
     * Example: path "Shared/Sales" and name "Q1" give "Shared/Sales/Q1". A null path gives just
     * "Q1".
     */
    protected String getPathName(PathUrl pathUrl) throws RepositoryException {
        String name = pathUrl.getName();
        String path = pathUrl.getPath();
        if (path == null) {
            return name;
        } else {
            return new StringBuffer().append(path).append("/").append(name)
                    .toString();
        }
    }

    public OMRID getOMRID() {
        return repositoryId;
    }

}
