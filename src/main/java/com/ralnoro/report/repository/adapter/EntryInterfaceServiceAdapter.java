/*
 * Adapts a report-repository entry to calls on remote report-repository services, keyed by the
 * path URL string held in the base class. Most methods send pathUrl to the entry, imported-entry
 * or cache-set services and turn the services' holder exceptions back into repository or security
 * exceptions, mostly through fault. Content is downloaded whole into memory, and uploaded from an
 * in-memory stream when that stream is closed; attribute writes and uploads fire modified events.
 * Keywords live in one attribute, so each keyword change reads the whole list, edits a copy and
 * writes it back. Rename and move replace pathUrl with the new location and reset the metadata
 * object.
 */
package com.ralnoro.report.repository.adapter;

import com.ralnoro.report.repository.AgingPolicy;
import com.ralnoro.report.repository.CacheSetInterface;
import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryAttributes;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.ImportedEntryInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.report.repository.RepositoryNotDirectoryException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.services.information.ServerInterface;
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
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * An entry of the report repository reached through the report-repository web services: each
 * call goes to the entry, imported-entry or cache services with the entry's path URL.
 */
public class EntryInterfaceServiceAdapter extends BaseMetadataAdapter implements ImportedEntryInterface {

   /**
    * Used by fault to log every service holder before it is unwrapped.
    */
   private static final Logger logger = Logger.getLogger(EntryInterfaceServiceAdapter.class);

   /**
    * The six service clients are handed unchanged to each entry, directory and cache set this
    * adapter creates, so all of them talk to the same services.
    */
   protected EntryServiceInterface entryService;
   protected ImportedEntryServiceInterface importedEntryService;
   protected DirectoryServiceInterface dirService;
   protected CacheSetServiceInterface cacheSetService;
   protected CacheServiceInterface cacheService;
   protected CacheItemServiceInterface cacheItemService;

   /**
    * entry() and directory() pass null as metadataObj for the adapters they build from path URLs
    * that a service answered.
    */
   public EntryInterfaceServiceAdapter(EntryServiceInterface entryService, ImportedEntryServiceInterface importedEntryService,
                                       DirectoryServiceInterface dirService, CacheSetServiceInterface cacheSetService,
                                       CacheServiceInterface cacheService, CacheItemServiceInterface cacheItemService,
                                       String pathUrl, ServerInterface server, MetadataInterface metadataObj) {
      super(pathUrl, server, metadataObj);
      this.entryService = entryService;
      this.importedEntryService = importedEntryService;
      this.dirService = dirService;
      this.cacheSetService = cacheSetService;
      this.cacheService = cacheService;
      this.cacheItemService = cacheItemService;
   }

   /** The entry of a path URL that a service answered, with the same services. */
   protected EntryInterface entry(String entryPathUrl) {
      // The same six services and server are passed on; only the path changes.
      return new EntryInterfaceServiceAdapter(entryService, importedEntryService, dirService, cacheSetService,
                                              cacheService, cacheItemService, entryPathUrl, server, null);
   }

   /** The directory of a path URL that a service answered, with the same services. */
   protected DirectoryInterface directory(String dirPathUrl) {
      // The directory adapter takes dirService first, so the argument order differs from this
      // class's own constructor.
      return new DirectoryInterfaceServiceAdapter(dirService, entryService, importedEntryService, cacheSetService,
                                                  cacheService, cacheItemService, dirPathUrl, server, null);
   }

   /**
    * Unwraps a service holder. A RepositoryException cause is returned as it is, so callers
    * rethrow the exact subtype, such as a locked or not-found exception. A runtime cause is thrown
    * at once. Any other cause is wrapped in a plain RepositoryException with the holder's message.
    * Returning instead of throwing lets callers write "throw fault(e)", which the compiler accepts
    * as ending the catch block.
    */
   protected static RepositoryException fault(Exception holder) {
      // Every holder is logged, including those whose cause is passed on unchanged.
      logger.error(holder);
      Throwable type = holder.getCause();
      if (type instanceof RepositoryException)
         return (RepositoryException) type;
      if (type instanceof RuntimeException)
         throw (RuntimeException) type;
      return new RepositoryException(holder, holder.getMessage());
   }

   public PathUrl getLocationUrl() throws RepositoryException {
      // A new PathUrl is built on each call, so it reflects pathUrl as updated by renameTo or
      // moveTo.
      return new PathUrl(pathUrl);
   }

   public String getName() {
      // Parsed from the current pathUrl each time, so after a rename or move the name follows the
      // new path.
      return new PathUrl(pathUrl).getName();
   }

   public int read(InputStream stream, byte[] buffer) throws RepositoryIOException {
      try {
         // Returns what InputStream.read returns: -1 at end of stream, otherwise the count read,
         // which may be less than buffer.length.
         return stream.read(buffer);
      } catch (IOException e) {
         throw new RepositoryIOException(e, e.getMessage());
      }
   }

   public int write(OutputStream stream, byte[] buffer, int len) throws RepositoryIOException {
      try {
         // Writes the first len bytes; OutputStream.write reports no count, so len is returned as
         // the number written.
         stream.write(buffer, 0, len);
         return len;
      } catch (IOException e) {
         throw new RepositoryIOException(e, e.getMessage());
      }
   }

   public void close(OutputStream stream) throws RepositoryIOException {
      try {
         // For a stream from getOutputStream, closing is what uploads the content, so an upload
         // failure surfaces here as RepositoryIOException.
         stream.close();
      } catch (IOException e) {
         throw new RepositoryIOException(e, e.getMessage());
      }
   }

   public OutputStream getOutputStream() throws SecurityException, RepositoryIOException {
      // By default, writing new content also deletes the entry's caches.
      return getOutputStream(true);
   }

   public boolean canRead() throws SecurityException {
      try {
         // The service's security holder is unwrapped to its SecurityException, a runtime
         // exception, so it needs no throws clause.
         return entryService.canRead(pathUrl);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public boolean canWrite() throws SecurityException {
      try {
         return entryService.canWrite(pathUrl);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public Iterator getAttributes() throws RepositoryException, SecurityException {
      try {
         // The service's map is copied into a new one, with each value converted from its service
         // form; the returned iterator walks this local copy.
         Map attributes = new HashMap();
         for (Iterator i = entryService.getAttributes(pathUrl).entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            attributes.put(e.getKey(), UtilAttrValueConverter.convertFromServiceAttrValue(e.getValue(), true));
         }
         return attributes.entrySet().iterator();
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public Object getAttribute(String attribName) throws RepositoryNotFoundException, RepositoryException, SecurityException {
      try {
         // The single value goes through the same conversion as in getAttributes.
         return UtilAttrValueConverter.convertFromServiceAttrValue(entryService.getAttribute(pathUrl, attribName), true);
      } catch (RepositoryNotFoundExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public void setAttributes(Map attributes) throws RepositoryException {
      // Each attribute is a separate service call. If one fails, the attributes before it stay
      // set, and a modified event has been fired for each of them.
      for (Iterator i = attributes.entrySet().iterator(); i.hasNext();) {
         Map.Entry e = (Map.Entry) i.next();
         setAttribute((String) e.getKey(), e.getValue());
      }
   }

   public void setAttribute(String attribName, Object value) throws RepositoryLockedException, RepositoryException, SecurityException {
      try {
         // The value is converted using its name and this entry's path. The modified event fires
         // only after the service has accepted the value.
         entryService.setAttribute(pathUrl, attribName, UtilAttrValueConverter.convertToServiceAttrValue(attribName, value, pathUrl));
         fireModifiedEvents(this);
      } catch (RepositoryLockedExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public AgingPolicy getAgingPolicy() throws SecurityException {
      throw new UnsupportedOperationException();
   }

   public void setAgingPolicy(AgingPolicy agingPolicy) throws SecurityException, RepositoryLockedException {
      throw new UnsupportedOperationException();
   }

   /**
    * Copies the keywords into a mutable ArrayList, so callers can add or remove items and write
    * the list back through setKeywords.
    */
   private List keywords() throws RepositoryException {
      List keywords = new ArrayList();
      for (Iterator i = getKeywords(); i.hasNext();)
         keywords.add(i.next());
      return keywords;
   }

   public Iterator getKeywords() throws RepositoryException, SecurityException {
      // The converted KEYWORDS value is handled either as an Iterator or as a List.
      Object keywords = getAttribute(EntryAttributes.KEYWORDS);
      return keywords instanceof Iterator ? (Iterator) keywords : ((List) keywords).iterator();
   }

   public boolean isKeyword(String keywordValue) throws RepositoryException, SecurityException {
      // Uses List.contains, so matching is by equals on the stored keyword values.
      return keywords().contains(keywordValue);
   }

   public void setKeywords(List keywords) throws RepositoryLockedException, RepositoryException, SecurityException {
      // Replaces the whole keywords attribute with the given list, through setAttribute, which
      // fires a modified event.
      setAttribute(EntryAttributes.KEYWORDS, keywords);
   }

   public void setKeyword(String keywordName, String keywordDescription) throws SecurityException, RepositoryLockedException, RepositoryException {
      // The description is not stored; only the name is used.
      setKeyword(keywordName);
   }

   public void setKeyword(String keyword) throws RepositoryLockedException, RepositoryException, SecurityException {
      // Replaces all keywords with this one: for example, stored ["a","b"] becomes ["x"] after
      // setKeyword("x").
      List keywords = new ArrayList();
      keywords.add(keyword);
      setKeywords(keywords);
   }

   public void addKeywords(List keywords) throws RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      // Every new keyword is checked before anything is written, so a duplicate leaves the stored
      // list unchanged. For example, with stored ["a"], adding ["b","a"] throws on "a" and "b" is
      // not added.
      List all = keywords();
      for (Iterator i = keywords.iterator(); i.hasNext();) {
         Object keyword = i.next();
         if (all.contains(keyword))
            throw new RepositoryDuplicateNameException(String.valueOf(keyword));
      }
      all.addAll(keywords);
      setKeywords(all);
   }

   public void addKeyword(String keywordName) throws RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      // The keywords are read, extended and written back as a whole list; a name already stored
      // throws before any write.
      List all = keywords();
      if (all.contains(keywordName))
         throw new RepositoryDuplicateNameException(keywordName);
      all.add(keywordName);
      setKeywords(all);
   }

   public void addKeyword(String keywordName, String keywordDescription) throws RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      addKeyword(keywordName);
   }

   public void removeKeyword(String keywordValue) throws RepositoryLockedException, RepositoryException, SecurityException {
      List all = keywords();
      // List.remove removes only the first equal item. A keyword that is absent still causes the
      // unchanged list to be written back.
      all.remove(keywordValue);
      setKeywords(all);
   }

   public void removeAllKeywords() throws RepositoryLockedException, RepositoryException, SecurityException {
      // An empty list clears every keyword in one write.
      setKeywords(new ArrayList());
   }

   public String getContentLocation() throws RepositoryException {
      try {
         return entryService.getContentLocation(pathUrl);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      }
   }

   public InputStream getInputStream() throws RepositoryIOException, SecurityException {
      try {
         // The whole content is fetched as a byte array on each call and served from memory.
         return new ByteArrayInputStream(entryService.getContent(pathUrl));
      } catch (RepositoryIOExceptionHolder e) {
         throw e.getExceptionType();
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   /** The bytes written go to the entry when the stream is closed. */
   public OutputStream getOutputStream(final boolean deleteCaches) throws RepositoryIOException, SecurityException {
      // The written bytes are buffered in memory and nothing reaches the entry until close() is
      // called; a stream that is never closed writes nothing. On close, the whole buffer is
      // uploaded with the deleteCaches flag and a modified event is fired.
      return new ByteArrayOutputStream() {
         public void close() throws IOException {
            try {
               entryService.setContent(pathUrl, toByteArray(), deleteCaches);
               fireModifiedEvents(EntryInterfaceServiceAdapter.this);
            } catch (RepositoryIOExceptionHolder e) {
               // The repository IO exception becomes an IOException, so close() keeps the
               // signature it inherits; the holder is kept as the cause.
               throw new IOException(e.getExceptionType().getMessage(), e);
            } catch (SecurityExceptionHolder e) {
               // SecurityException is unchecked, so it can leave close() as it is.
               throw e.getExceptionType();
            }
         }
      };
   }

   public EntryInterface getGeneration(long generation) throws RepositoryNotFoundException, SecurityException {
      throw new UnsupportedOperationException();
   }

   public void age(long generationIncrement) throws SecurityException {
      throw new UnsupportedOperationException();
   }

   public EntryInterface createEntry(String entryName) throws RepositoryIllegalNameException, RepositoryNotDirectoryException,
      RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      // An entry is not a directory, so creating a child fails with this entry's path.
      throw new RepositoryNotDirectoryException(pathUrl);
   }

   public EntryInterface createEntry(String entryName, AgingPolicy agingPolicy) throws RepositoryIllegalNameException,
      RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      // The aging policy is ignored; the call ends in the same not-a-directory exception.
      return createEntry(entryName);
   }

   public EntryInterface createEntry(Object entryMetadataObject) throws RepositoryIllegalNameException, RepositoryNotDirectoryException,
      RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      throw new RepositoryNotDirectoryException(pathUrl);
   }

   public boolean entryExists(String entryName) throws RepositoryIllegalNameException, RepositoryException, SecurityException {
      // The entry answers as if it held only itself. For example, an entry named "sales.rpt"
      // returns true only for "sales.rpt".
      return entryName.equals(getName());
   }

   public EntryInterface getEntry(String entryName) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException {
      // A name match returns this adapter itself, not a new one.
      if (entryExists(entryName))
         return this;
      throw new RepositoryNotFoundException(entryName);
   }

   public boolean isEmpty() throws RepositoryException {
      try {
         return entryService.isEmpty(pathUrl);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      }
   }

   public EntryInterface getEntry(String entryName, long generation) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException {
      // The generation is ignored; the result is the same as getEntry(entryName).
      return getEntry(entryName);
   }

   public void renameTo(String newName) throws RepositoryIllegalNameException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException {
      try {
         // The service returns the renamed entry's path URL. It is stored so that later calls
         // reach the renamed entry, and the metadata object is reset because it was tied to the
         // old path.
         pathUrl = entryService.renameTo(pathUrl, newName);
         resetMetadataObject();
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

   public void moveTo(EntryInterface destEntry) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException {
      try {
         // pathUrl changes only after the service reports success; if the move fails, this adapter
         // still points at the source.
         entryService.moveTo(pathUrl, destEntry.getLocationUrl().toString());
         // Into a directory the entry keeps its name and type; onto an entry it takes that entry's place.
         pathUrl = destEntry.isDirectory() ? new PathUrl(destEntry.getLocationUrl(), pathUrl.substring(pathUrl.lastIndexOf('/') + 1)).toString()
                                           : destEntry.getLocationUrl().toString();
         // Reset after pathUrl changes. For example, moving ".../a/x.rpt" into directory ".../b"
         // keeps the last segment "x.rpt" and builds the new path from ".../b" and "x.rpt".
         resetMetadataObject();
      } catch (RepositoryIllegalNameExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryNotFoundExceptionHolder e) {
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

   public void refresh() {
      // Only the metadata object is reset; pathUrl stays as it is.
      resetMetadataObject();
   }

   public void copyTo(EntryInterface destEntry) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException {
      try {
         // A copy leaves this adapter on the source path, so neither pathUrl nor the metadata
         // object changes.
         entryService.copyTo(pathUrl, destEntry.getLocationUrl().toString());
      } catch (RepositoryIllegalNameExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryNotFoundExceptionHolder e) {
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

   public void delete() throws RepositoryLockedException, RepositoryException, SecurityException {
      try {
         // pathUrl is kept after the delete, so later calls still send the deleted path to the
         // services.
         entryService.delete(pathUrl);
      } catch (RepositoryLockedExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public void deleteContent() throws RepositoryLockedException, RepositoryException {
      try {
         // Only the content is removed, not the entry. No security holder is caught on this call.
         entryService.deleteContent(pathUrl);
      } catch (RepositoryLockedExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      }
   }

   public void delete(long generation) throws RepositoryLockedException, RepositoryException, SecurityException {
      throw new UnsupportedOperationException();
   }

   public String getParent() throws RepositoryNotFoundException, RepositoryException, SecurityException {
      try {
         // The service answers the parent's path URL as a string.
         return entryService.getParent(pathUrl);
      } catch (RepositoryNotFoundExceptionHolder e) {
         throw fault(e);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      } catch (SecurityExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public EntryInterface getParentEntry() throws RepositoryNotFoundException, RepositoryException, SecurityException {
      // The parent is always wrapped as a directory adapter that shares this adapter's services.
      return directory(getParent());
   }

   public boolean isDirectory() {
      // This class stands for non-directory entries only; moveTo asks the destination this
      // question to decide how to build the new path.
      return false;
   }

   public CacheSetInterface getCacheSetInterface() throws RepositoryException {
      // A new cache-set adapter is built on each call, keyed by the current pathUrl and sharing
      // the three cache services.
      return new CacheSetInterfaceServiceAdapter(cacheSetService, cacheService, cacheItemService, pathUrl);
   }

   public long getSizeOfContent() throws RepositoryException {
      try {
         // The size comes from the service, without downloading the content.
         return entryService.getSizeOfContent(pathUrl);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      }
   }

   public void deleteTransientData() throws RepositoryIOException {
      try {
         // Goes to the imported-entry service; only an IO holder is unwrapped here.
         importedEntryService.deleteTransientData(pathUrl);
      } catch (RepositoryIOExceptionHolder e) {
         throw e.getExceptionType();
      }
   }

   public void copyWithoutCaches(EntryInterface destEntry) throws RepositoryIllegalNameException, RepositoryNotFoundException,
      RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException {
      // Not supported by this adapter.
      throw new UnsupportedOperationException();
   }

   public String getApplicationData(String applicationDataName) throws RepositoryException {
      try {
         // Read through the imported-entry service by name; service failures go through fault.
         return importedEntryService.getApplicationData(pathUrl, applicationDataName);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      }
   }

   public void setApplicationData(String applicationDataName, String value) throws RepositoryException {
      // Defaults: the data is not transient, and timestamps are updated.
      setApplicationData(applicationDataName, value, false, true);
   }

   public void setApplicationData(String applicationDataName, String value, boolean transientData, boolean updateTimestamps) throws RepositoryException {
      try {
         // Both flags are passed to the service as they are.
         importedEntryService.setApplicationData(pathUrl, applicationDataName, value, transientData, updateTimestamps);
      } catch (RepositoryExceptionHolder e) {
         throw fault(e);
      }
   }

   public String toString() {
      // The path URL stands for the entry, so the string changes after a rename or move.
      return pathUrl;
   }
}
