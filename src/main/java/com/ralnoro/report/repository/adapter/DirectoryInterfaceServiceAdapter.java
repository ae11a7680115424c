/*
 * Implements a report-repository directory on top of the report-repository web services. Each call
 * sends this directory's pathUrl and a name or sort order to the directory service. Service
 * results are wrapped by the inherited directory and entry helpers. Failure holders coming back
 * from the service are turned into repository exceptions by fault, and a security holder is
 * unwrapped so that the SecurityException it holds is thrown. All the listing variants funnel into
 * list(List, RepositoryFilter, SortOrder), which lists directories first and then files, with
 * filtering done on the client.
 */
package com.ralnoro.report.repository.adapter;

import com.ralnoro.report.repository.AgingPolicy;
import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryInstantiatorInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryCreateException;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFilter;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.report.repository.RepositoryMetadataFilter;
import com.ralnoro.report.repository.RepositoryNotDirectoryException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.SortOrder;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.ImportedEntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A directory of the report repository reached through the report-repository web services:
 * listings and the entries and directories below it come from the directory service, the rest
 * as for an entry.
 */
public class DirectoryInterfaceServiceAdapter extends EntryInterfaceServiceAdapter implements DirectoryInterface {

   public DirectoryInterfaceServiceAdapter(DirectoryServiceInterface dirService, EntryServiceInterface entryService,
                                           ImportedEntryServiceInterface importedEntryService, CacheSetServiceInterface cacheSetService,
                                           CacheServiceInterface cacheService, CacheItemServiceInterface cacheItemService,
                                           String pathUrl, ServerInterface server, MetadataInterface metadataObj) {
      // The superclass takes the entry service first and the directory service third. The
      // arguments are passed in that order, not in this constructor's order.
      super(entryService, importedEntryService, dirService, cacheSetService, cacheService, cacheItemService, pathUrl, server, metadataObj);
   }

   public boolean isDirectory() {
      // Always true, so callers can tell this is a directory without a service call.
      return true;
   }

   public DirectoryInterface getDirectory(String directoryName) throws RepositoryException, RepositoryNotFoundException {
      try {
         // Looks up the child by name below this directory's pathUrl. Each holder type is caught
         // in its own clause, so fault is called with that holder's static type.
         return directory(dirService.getDirectory(pathUrl, directoryName));
      } catch (RepositoryNotFoundExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      }
   }

   public DirectoryInterface getDirectory(FolderInterface fi) throws RepositoryException, RepositoryNotFoundException {
      try {
         // Only the folder's name is used, and it is looked up as a child of this directory. A
         // folder named "Sales" leads to getDirectory("Sales") below this pathUrl. A
         // RemoteException from getName is wrapped in a RepositoryException.
         return getDirectory(fi.getName());
      } catch (java.rmi.RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
   }

   public DirectoryInterface createDirectory(String directoryName) throws RepositoryCreateException, RepositoryIllegalNameException,
      RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      try {
         return directory(dirService.createDirectory(pathUrl, directoryName));
      } catch (RepositoryIllegalNameExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryDuplicateNameExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryLockedExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      } catch (SecurityExceptionHolder e) {
         // The SecurityException held by the holder is thrown itself, so callers see the security
         // failure the service reported, not a repository exception.
         throw e.getExceptionType();
      }
   }

   public EntryInterface createEntry(String entryName) throws RepositoryIllegalNameException, RepositoryNotDirectoryException,
      RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      try {
         EntryInterface entry = entry(dirService.createEntry(pathUrl, entryName));
         // Listeners are told only after the service has created the entry. If the service fails,
         // no event fires.
         fireCreatedEvents(entry);
         return entry;
      } catch (RepositoryIllegalNameExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryDuplicateNameExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryLockedExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public EntryInterface createEntry(String entryName, AgingPolicy agingPolicy) throws RepositoryIllegalNameException,
      RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      // The aging policy is not used. The entry is created by name alone.
      return createEntry(entryName);
   }

   public EntryInterface createEntry(String entryName, EntryInstantiatorInterface ei) throws RepositoryIllegalNameException,
      RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      // The instantiator is not used either. The entry is made by the same service call as
      // createEntry(String).
      return createEntry(entryName);
   }

   public boolean entryExists(String entryName) throws RepositoryIllegalNameException, RepositoryException, SecurityException {
      try {
         // The answer comes from the service; no entry object is built.
         return dirService.entryExists(pathUrl, entryName);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      }
   }

   public boolean entryExists(String entryName, EntryInstantiatorInterface ei) throws RepositoryIllegalNameException, RepositoryException, SecurityException {
      // The instantiator plays no part in the check.
      return entryExists(entryName);
   }

   public EntryInterface getEntry(String entryName) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException {
      try {
         // The path the service returns is wrapped as an entry adapter. A not-found holder becomes
         // the exception made by fault.
         return entry(dirService.getEntry(pathUrl, entryName));
      } catch (RepositoryNotFoundExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public EntryInterface getEntry(String entryName, EntryInstantiatorInterface ei) throws RepositoryIllegalNameException,
      RepositoryNotFoundException, RepositoryException, SecurityException {
      return getEntry(entryName);
   }

   public String[] list() throws RepositoryException, SecurityException {
      // A null filter keeps every child. The names are those of the directories first and then the
      // files.
      return list((RepositoryFilter) null);
   }

   public void list(List directoryV) throws RepositoryException, SecurityException {
      // Appends to the caller's list without clearing it, so entries already in it stay at the
      // front.
      list(directoryV, null, SortOrder.ASCENDING);
   }

   public String[] list(RepositoryFilter filter) throws RepositoryException, SecurityException {
      List entries = new ArrayList();
      // Example: a directory holding subdirectory "b" and files "c" and "a" gives ["b", "a", "c"].
      // The directories come first, and the service lists each group in ascending order.
      list(entries, filter, SortOrder.ASCENDING);
      String[] names = new String[entries.size()];
      for (int i = 0; i < names.length; i++)
         names[i] = ((EntryInterface) entries.get(i)).getName();
      return names;
   }

   public void list(List dirList, RepositoryFilter filter, SortOrder order) throws RepositoryException, SecurityException {
      // Directories are added before files. If listing the files fails, the caller's list already
      // holds the directories added before the failure.
      dirList.addAll(listDirs(filter, order));
      dirList.addAll(listFiles(filter, order));
   }

   public List listDirs(RepositoryFilter filter, SortOrder order) throws RepositoryException, SecurityException {
      try {
         List dirs = new ArrayList();
         // The order is sent to the service as its String.valueOf text. Each returned path is
         // wrapped before the filter sees it, so filtering happens on the client, after the whole
         // listing has been fetched.
         for (Iterator i = dirService.listDirs(pathUrl, String.valueOf(order)).iterator(); i.hasNext();) {
            DirectoryInterface dir = directory((String) i.next());
            if (filter == null || filter.accept(dir))
               dirs.add(dir);
         }
         // A failure during the loop discards the partial list, because it is thrown before
         // anything is returned.
         return dirs;
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public List listFiles(RepositoryFilter filter, SortOrder order) throws RepositoryException, SecurityException {
      try {
         List files = new ArrayList();
         // Files are fetched and filtered in the same way as directories.
         for (Iterator i = dirService.listFiles(pathUrl, String.valueOf(order)).iterator(); i.hasNext();) {
            EntryInterface entry = entry((String) i.next());
            if (filter == null || filter.accept(entry))
               files.add(entry);
         }
         return files;
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public Map getAttributesAsMap() throws RepositoryException, SecurityException {
      Map attributes = new java.util.HashMap();
      // Each element from getAttributes is expected to be a Map.Entry, and the cast fails on any
      // other element. A fresh HashMap is built on every call. If a key appears twice, the later
      // value replaces the earlier one.
      for (Iterator i = getAttributes(); i.hasNext();) {
         Map.Entry e = (Map.Entry) i.next();
         attributes.put(e.getKey(), e.getValue());
      }
      return attributes;
   }

   public void delete(RepositoryMetadataFilter filter) throws RepositoryException {
      // Only this directory itself is passed to the filter. A null filter deletes unconditionally.
      // A rejected directory raises a RepositoryException whose message is its pathUrl, and
      // nothing is deleted.
      if (filter != null && !filter.accept(this))
         throw new RepositoryException(pathUrl);
      delete();
   }

   public DirectoryInterface ensurePath(PathUrl dirPathUrl) throws RepositoryException {
      throw new UnsupportedOperationException();
   }
}
