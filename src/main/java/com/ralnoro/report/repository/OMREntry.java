package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.Person;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.ResponsibleParty;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Factory;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class OMREntry extends Entry implements ImportedEntryInterface { 

   private static final long ONE_MINUTE_IN_MILLIS = 60000;
   /**
    * Name of the TextStore note that holds the COMMENTS attribute. deleteTransientApplicationData
    * always keeps a note with this name, even though its text carries no NOT_TRANSIENT_PREFIX.
    */
   private static final String COMMENT_TEXT_STORE_NAME = "###-COMMENT-ATTRIBUTE-###";
   
   /**
    * Application data stored with this prefix counts as non-transient, and
    * deleteTransientApplicationData keeps it. getApplicationData strips the prefix again. For
    * example, setApplicationData("x", "abc", false, false) stores the prefix followed by "abc",
    * and getApplicationData("x") returns "abc".
    */
   private static final String NOT_TRANSIENT_PREFIX = "###-NOT-TRANSIENT-###";
   /**
    * Cached length of the prefix, used by getApplicationData to cut the marker off the stored note
    * text.
    */
   private static final int NOT_TRANSIENT_PREFIX_LENGTH = NOT_TRANSIENT_PREFIX.length();
   
   private CacheSetInterface myCacheSet;
   private RepositoryInputStream myEntryInputStream;
   private RepositoryOutputStream myEntryOutputStream;
   private long myLastModifiedUpdate;
   protected OMRID repositoryId;
   protected ContentInterface myContent;

   /**
    * Accepts a null OMRID. The log is then not set, so this form is meant for subclasses that set
    * things up later.
    */
   protected OMREntry(OMRID omrRepositoryId) {
      if(omrRepositoryId != null) {
         this.log = omrRepositoryId.getRRLogInterface(this);
      }
      setOMRID(omrRepositoryId);
   }
   
   //---------------------------------------------------------------------------
   // Creates a report entry that is saved to the repository.
   // @param entryName Report entry's name
   // @param omrRepositoryId Object that contains the connection info for 
   //   the repository
   // @param content Object that handles locating the file for this entry in
   //   a file system or a database
   public OMREntry(String entryName, OMRID omrRepositoryId, ContentInterface content) 
      throws RepositoryException, RemoteException
   {
      this.log = omrRepositoryId.getRRLogInterface(this);
      setOMRID(omrRepositoryId);
      this.myContent = content;
      this.log.debug("getName.notrans", entryName, this.repositoryId.getRepositoryId());

      try {
         // RemoteException is logged as an error and ServiceException only at debug level. Both
         // are thrown as RepositoryException with the original cause.
         MetadataInterface smartObj = this.repositoryId.createReportSmartObject(entryName);
         setMetadataObject(smartObj);
      }
      catch (RemoteException e) {
         log.error("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
      catch (ServiceException e) {
         log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
   }
   
   //---------------------------------------------------------------------------
   // Creates a report entry that is saved to the repository.
   // @param entryName Report entry's name
   // @param omrRepositoryId Object that contains the connection info for 
   //   the repository
   // @param content Object that handles locating the file for this entry in
   //   a file system or a database
   public OMREntry(String entryName, OMRID omrRepositoryId, ContentInterface content, OMIRepositoryInterface omiRepository) 
      throws RepositoryException, RemoteException
   {
      this.log = omrRepositoryId.getRRLogInterface(this);
      setOMRID(omrRepositoryId);
      this.myContent = content;
      this.log.debug("getName.notrans", entryName, this.repositoryId.getRepositoryId());

      try {
         MetadataInterface smartObj = this.repositoryId.createReportSmartObject(entryName, omiRepository);
         setMetadataObject(smartObj);
      }
      catch (RemoteException e) {
         log.error("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
      catch (ServiceException e) {
         log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
   }
   //-----------------------------------------------------------------------------------
   // Constructs an OMR entry object based on an existing MetadataInterface entry object. 
   //    Note: If the entry object is a transformation, then it should have its location 
   //       set from the creatation point of the object.  This routine will created the 
   //       appropriate smart object for it. 
   // @param entryObject Metadata object for the report
   // @param omrRepositoryId Object that contains the connection info for the repository
   // @param content Object that handles locating the file for this entry in a file 
   //    system or a database
   public OMREntry(MetadataInterface entryObject, OMRID omrRepositoryId, ContentInterface content)
      throws RepositoryException, RemoteException
   {
      this.log = omrRepositoryId.getRRLogInterface(this);
      setOMRID(omrRepositoryId);
      this.myContent = content;
      
      // Check if the type of the object is a report or a report extension.  If it
      //    is either, then this object already has the correct smart object.  Do 
      //    not run the code below, because it will recreate the smart object from 
      //    a Transformation as it is being retrieved.
      if(entryObject instanceof OMRReportEntry) {
         // Set the metadata object and keep the smart object for use.   
         setMetadataObject(entryObject);
      } else {

         // If the entry is a transformation/stored process that represents a file entry,
         // then convert it to a smart object.
         Transformation omEntryObject = (Transformation)entryObject.getRepositoryEntity();
         String role = omEntryObject.getTransformRole();
         if (role.equals(EntryAttributes.FILE_ROLE)) {
            try {
               setMetadataObject(createReportEntrySmartObject(omEntryObject));      
            }
            catch(RemoteException e) {
               this.log.error("Error.txt", e);
               throw new RepositoryException(e, e.getMessage());
            }   
            catch(ServiceException e) {
               this.log.debug("Error.notrans", e);
               throw new RepositoryException(e, e.getMessage());
            }   
         } else {
            // Keep the metadata object used in the constructor for default behavior, 
            //    but, be aware the object may not have the correct information like 
            //    deriving from an OMR object when it should.
            setMetadataObject(entryObject);
         }
      }
      this.log.debug("getName.notrans", getName(), this.repositoryId.getRepositoryId());
   }
   
   //--------------------------------------------------------------------------------------------------
   // Create a MetaDataInterface object for a OMRReportEntry
   private MetadataInterface createReportEntrySmartObject(Transformation trans) 
      throws RemoteException, ServiceException, RepositoryException
   {
      try {
         // The factory chooses the smart object class for the Transformation. If the result is not
         // an OMRReportEntry, the ClassCastException is reported as RepositoryException with a
         // readable message.
         OMRReportEntry report = (OMRReportEntry) Factory.getInstance().processWithRepository(trans, this.repositoryId.getOMIRepository());
         // OMRReport might be a report or some OMR extension, like a report document, package, etc.
         // the SmartObject will need to have the root entity that is required for the persisted transformation.
         // Passing the current object and OMRID will facilitate reading the appropriate plug-in to the object.
         report.setEntryInterface(this, this.repositoryId);
         return report;
      }
      catch (ClassCastException e) {
         throw new RepositoryException(e, log.getMessage("noSmartObject.txt"));
      }     
   }

   //------------------------------------
   // Sets the repository connection info 
   private void setOMRID(OMRID repositoryId) {
      this.repositoryId = repositoryId;
   }

   //---------------------------------------------------------------------------
   // Gets all the attributes for the report entry.
   // @return Iterator of attributes. 
   public Iterator getAttributes() throws RepositoryException, SecurityException {
      return getAttributesAsMap().entrySet().iterator();
   }

   //---------------------------------------------------------------------------
   // @return Map of all the entry attributes
   Map getAttributesAsMap() throws RepositoryException, SecurityException {
      // The standard attributes go in first, then user-defined ones. LOCATION and NAME are put
      // last, so a user-defined attribute with the same key cannot replace them. KEYWORDS is not
      // included.
      Map attributeMap = new HashMap();
      attributeMap.put(EntryAttributes.TYPE, getAttribute(EntryAttributes.TYPE));
      attributeMap.put(EntryAttributes.DESCRIPTION, getAttribute(EntryAttributes.DESCRIPTION));
      attributeMap.put(EntryAttributes.COMMENTS, getAttribute(EntryAttributes.COMMENTS));
      attributeMap.put(EntryAttributes.AUTHOR, getAttribute(EntryAttributes.AUTHOR));
      attributeMap.put(EntryAttributes.USERIDS, getAttribute(EntryAttributes.USERIDS));
      attributeMap.put(EntryAttributes.LOCALE, getAttribute(EntryAttributes.LOCALE));
      attributeMap.put(EntryAttributes.CREATION_DATE, getAttribute(EntryAttributes.CREATION_DATE));
      attributeMap.put(EntryAttributes.LAST_MODIFIED, getAttribute(EntryAttributes.LAST_MODIFIED));
      attributeMap.put(EntryAttributes.REFERENCE_DATE, getAttribute(EntryAttributes.REFERENCE_DATE));

      MetadataInterface mdObj = (MetadataInterface) getMetadataObject();
      this.repositoryId.addUserDefinedAttributesToMap(attributeMap, mdObj);
      
      attributeMap.put(EntryAttributes.LOCATION, getLocation());
      attributeMap.put(EntryAttributes.NAME, getAttribute(EntryAttributes.NAME));
      
      return attributeMap;
   }

   //---------------------------------------------------------------------------
   // Gets the value of an attribute based on the attribute name that was given.
   // @param attribName Name of the attribute
   public Object getAttribute(String attribName) throws RepositoryNotFoundException, RepositoryException, SecurityException {
      String name; // Holds name
      String type; // Holds the type of object
      String location; // Holds an objects location
      String description; // Holds an objects description
      String theComments; // Holds an objects comment
      String author; // Holds an objects author
      List userIds; // Holds an entry's ids
      String locale; // Holds an objects locale
      MetadataInterface omEntryObject = (MetadataInterface) getMetadataObject();

      try{
         if (attribName.equals(EntryAttributes.NAME)) {
            name = omEntryObject.getName();
            this.log.debug("getAttribute.notrans", name, attribName, name);
            return name;
         } else if (attribName.equals(EntryAttributes.TYPE)) {
            type = getType_p();
            this.log.debug("getAttribute.notrans", getName(), attribName, type);
            return type;
         } else if (attribName.equals(EntryAttributes.LOCATION)) {
            location = getLocation();
            this.log.debug("getAttribute.notrans", getName(), attribName, location);
            return location;
         } else if (attribName.equals(EntryAttributes.DESCRIPTION)) {
            description = omEntryObject.getDescription();
            this.log.debug("getAttribute.notrans", getName(), attribName, description);
            return description;
         } else if (attribName.equals(EntryAttributes.COMMENTS)) {
            // Comments live in a TextStore note. A missing note reads as "", never null.
            theComments = getNote(COMMENT_TEXT_STORE_NAME); 
            if(theComments == null) {
               theComments = "";
            }
            this.log.debug("getAttribute.notrans", getName(), attribName, theComments);
            return theComments;
         } else if (attribName.equals(EntryAttributes.AUTHOR)) {
            // Only the first author is returned. An entry without responsible parties gives "".
            Iterator authorIterator = getAuthors_p(); 
            author = ""; // default value is an empty string
            if (authorIterator.hasNext()) {
               author = (String) authorIterator.next();
            }
            this.log.debug("getAttribute.notrans", getName(), attribName, author);
            return author;
         } else if (attribName.equals(EntryAttributes.USERIDS)) {
            userIds = getUserIds_p(); 
            this.log.debug("getAttribute.notrans", getName(), attribName, userIds);
            return userIds;
         } else if (attribName.equals(EntryAttributes.LOCALE)) {
            locale = getLocale_p();
            this.log.debug("getAttribute.notrans", getName(), attribName, locale);
            return locale;
         } else if (attribName.equals(EntryAttributes.CREATION_DATE)) {
            Date d = this.repositoryId.getTimestampAsDate(omEntryObject, EntryAttributes.CREATION_DATE);
            this.log.debug("getAttribute.notrans", getName(), attribName, d.toString());
            return d;
         } else if (attribName.equals(EntryAttributes.LAST_MODIFIED)) { 
            Date d = this.repositoryId.getTimestampAsDate(omEntryObject, EntryAttributes.LAST_MODIFIED);
            this.log.debug("getAttribute.notrans", getName(), attribName, d.toString());
            return d;
         } else if (attribName.equals(EntryAttributes.REFERENCE_DATE)) { 
            Date d = this.repositoryId.getTimestampAsDate(omEntryObject, EntryAttributes.REFERENCE_DATE);
            this.log.debug("getAttribute.notrans", getName(), attribName, d.toString());
            return d;
         } else if (attribName.equals(EntryAttributes.KEYWORDS)) {
            return getKeywords(); 
         } else {
            // Any other name is looked up as a user-defined property. A null value means the
            // attribute does not exist and is reported as not found.
            Object value = this.repositoryId.getUserDefinedProperty(omEntryObject, attribName);
            if (value == null) {
               throw new RepositoryNotFoundException(this.log.getMessage("attributeNotFound.txt", attribName));
            }
            return value;
         }   
      }
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }    
   }

   //---------------------------------------------------------------------------
   // Sets the attributes for a report entry. This method will accept either a 
   // String or a Date value as a value.
   // @param attributes Map possibly containing many attribute name/value pairs
   public void setAttributes(Map attributes) throws RepositoryException {
      // Each attribute is applied in turn. Because of the finally block, the metadata is written
      // even when one attribute fails, so the attributes applied before the failure are kept.
      Set attributeSet = attributes.entrySet();
      try {
         for (Iterator itor = attributeSet.iterator(); itor.hasNext();) {
            Map.Entry mapEntry = (Map.Entry) itor.next();
            setAttribute_p((String) mapEntry.getKey(), mapEntry.getValue());
         }
      }
      finally {
         // Update the metadata
         updateMetadataAll();
      }
   }

   //---------------------------------------------------------------------------
   // Sets one attribute for the report entry.
   // @param attribName String name of attribute
   // @param value Object value of attribute to set
   public void setAttribute(String attribName, Object value) 
      throws RepositoryLockedException, RepositoryException, SecurityException 
   {
      setAttribute_p(attribName, value);
      updateMetadataAll();
   }
   
   //---------------------------------------------------------------------------
   // Note: Currently, aging policy is unsupported.
   // @return null
   public AgingPolicy getAgingPolicy() throws SecurityException {
      return null;
   }

   //---------------------------------------------------------------------------
   // @param agingPolicy Currently, aging policy is not supported, so this is ignored.
   public void setAgingPolicy(AgingPolicy agingPolicy) 
      throws SecurityException, RepositoryLockedException{
      // Aging policy is not set
   }

   //---------------------------------------------------------------------------
   // Gets the keywords for the Report Entry
   // @return Iterator of keywords for the entry
   public Iterator getKeywords() throws RepositoryException, SecurityException {
      return getKeywordsAsList().iterator();
   }
   
   //---------------------------------------------------------------------------
   // @return List of all the keywords
   List getKeywordsAsList() throws RepositoryException, SecurityException {
      MetadataInterface entryObject = (MetadataInterface) getMetadataObject();
      try {
         return entryObject.getKeywords();
      }
      catch (RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
   }

   //--------------------------------------------------------------------------------------------------
   // Determines if a particular string is a keyword of the report.
   // @param keywordValue Value to find amongst this reports keywords
   // @return true if keywordValue is one of the keywords for this report. false otherwise.
   public boolean isKeyword(String keywordValue) throws RepositoryException, SecurityException {
      Iterator keyIterator = getKeywords();
      while (keyIterator.hasNext()) {
         String key = (String) keyIterator.next();
         // The comparison is exact and case sensitive.
         if (keywordValue.compareTo(key) == 0) {
            return true;
         }
      }
      return false;
   }

   //---------------------------------------------------------------------------
   // Sets keywords for the Report Entry.
   // @param keywords List of all the keywords to set
   public void setKeywords(List keywords) 
      throws RepositoryLockedException, RepositoryException, SecurityException 
   {
      // All keywords are removed before the new ones are checked. A blank entry
      // (IllegalArgumentException) or a repeated keyword in the list fails after the removal. A
      // repeat is reported as RepositoryException.
      removeAllKeywords_p();
      try {
         addKeywords(keywords);
      }
      catch (RepositoryDuplicateNameException ex) {
         throw new RepositoryException(ex, ex.getMessage());
      }
   }

   //---------------------------------------------------------------------------
   // Sets or replaces keyword, description pair. Not supported.
   public void setKeyword(String keywordName, String keywordDescription) 
      throws SecurityException, RepositoryLockedException, RepositoryException
   {
      throw new RepositoryException("setKeyword() is no longer supported");
   }

   //---------------------------------------------------------------------------
   // Sets or replaces an existing keyword for an entry.
   // @param keyword Keyword to be set as the only keyword for this entry.
   public void setKeyword(String keyword) 
      throws RepositoryLockedException, RepositoryException, SecurityException 
   {
      // The keyword is validated before anything is removed, so an invalid argument leaves the
      // existing keywords unchanged.
      if ((keyword == null) || (keyword.trim().length() == 0)) {
         throw new IllegalArgumentException(log.getMessage("illegalKeywordName.txt"));
      }
      removeAllKeywords_p();
      addKeyword_p(keyword);
      updateMetadataAll();
   }

   //---------------------------------------------------------------------------
   // Adds a list of keywords to the report
   // @param keywords List of keywords
   public void addKeywords(List keywords) 
      throws RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException 
   {
      // Keywords are added one by one and written with one metadata update at the end. A blank or
      // duplicate keyword stops the loop before that update.
      Iterator keywordIterator = keywords.iterator();
      while (keywordIterator.hasNext()) {
         String keywordValue = (String) keywordIterator.next();
         if (isBlankString(keywordValue)) {
            throw new IllegalArgumentException(this.log.getMessage("illegalKeywordName.txt"));
         }
         addKeyword_p(keywordValue);
      }
      updateMetadataAll();
   }

   //---------------------------------------------------------------------------
   // Adds one keyword to this report entry.
   // @param keywordName Keyword to add to the entry.
   public void addKeyword(String keywordName) throws RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException {
      if ((keywordName == null) || (keywordName.trim().length() == 0)) {
         throw new IllegalArgumentException(this.log.getMessage("illegalKeywordName.txt"));
      }
      addKeyword_p(keywordName);
      updateMetadataAll();
   }

   //---------------------------------------------------------------------------
   // Adds one keyword, description pair to this report entry. Not supported.
   public void addKeyword(String keywordName, 
                          String keywordDescription) 
      throws RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException 
   {
      throw new RepositoryException("setKeyword() is no longer supported");
   }

   //---------------------------------------------------------------------------
   // Removes a keyword
   // @param keywordValue Keyword to remove
   public void removeKeyword(String keywordValue) throws RepositoryLockedException, RepositoryException, SecurityException {
      removeKeyword_p(keywordValue);
      updateMetadataAll();
   }

   //---------------------------------------------------------------------------
   // Removes all the keywords for this report.
   public void removeAllKeywords() 
      throws RepositoryLockedException, RepositoryException, SecurityException 
   {
      removeAllKeywords_p();
      updateMetadataAll();
   }

   //---------------------------------------------------------------------------
   // Gets the content location for the report
   // @return String that represents the content location for the report
   public String getContentLocation() throws RepositoryException {
      // Returns null when the entry has no location PathUrl. Otherwise the path is resolved
      // including the content root.
      try {
         PathUrl sbipLocationUrl = getLocationUrl();
         String contentLocation = null;
         if (sbipLocationUrl != null) {
            contentLocation = this.repositoryId.resolveName(sbipLocationUrl);
         }
         return contentLocation;
      }
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
   }

   //---------------------------------------------------------------------------
   // Gets the content for the report
   // @return InputStream that can be read to get the contents of the report
   public InputStream getInputStream() throws RepositoryIOException, SecurityException {
      // getInputStream_p returns null while an earlier stream of this entry is still open. In that
      // case the earlier stream is closed, its close errors are ignored, and one more attempt is
      // made. Only one input stream per entry is tracked, so a caller still reading the old stream
      // loses it. Without content (myContent null) both attempts return null.
      InputStream iStream = getInputStream_p();
      if(iStream == null) {
         if(this.myEntryInputStream != null) {
            try {
               this.myEntryInputStream.close();
            } catch(Exception e) {
               // ignore errors on close
            }
            this.myEntryInputStream = null;
         }
         iStream = getInputStream_p();
      }
      return iStream;
   }
   
   //---------------------------------------------------------------------------
   // Gets the contents for the entry
   // @return ReportInputStream restricted InputStream to the contents of the bytes
   private InputStream getInputStream_p() throws RepositoryIOException, SecurityException {
      String name = getName();
      this.log.debug("inputStream.notrans", name);

      InputStream iStream = null;     
      // A new stream is opened only when there is content and no tracked stream is open. Otherwise
      // null is returned and getInputStream handles it.
      if ((this.myContent != null) && 
          ((this.myEntryInputStream == null) || this.myEntryInputStream.isClosed())) {
         try {
            PathUrl pathUrl;
            try {
               pathUrl = getLocationUrl();
            }
            catch(RepositoryException e) {
               throw new RepositoryIOException(e, e.getMessage()); 
            }
            String type = pathUrl.getType(); 
            
            // Content is stored under "name(type)": an entry named "Sales" with type "xml" is read
            // as "Sales(xml)", and a null type gives plain "Sales".
            StringBuffer buf = new StringBuffer();
            buf.append(name);
            if(type != null) {
               buf.append("(").append(type).append(")");
            }
            
            String nameAndType = buf.toString();

            iStream = getRepositoryInputStream(this.myContent.get(nameAndType));
         } catch (ContentFileException e) {
            throw new RepositoryIOException(e, e.getMessage());
         } catch (ContentNameNotFoundException e) {
            throw new RepositoryIOException(e, e.getMessage());
         } catch (ContentException e) {
            throw new RepositoryIOException(e, e.getMessage());
         } 
      }

      return iStream;
   }
   
   /**
    * Wraps the raw content stream and remembers it. delete and deleteContent check that it is
    * closed before removing anything. Subclasses overriding this must still return a stream that
    * is tracked here.
    */
   protected InputStream getRepositoryInputStream(InputStream iStream) {
      this.myEntryInputStream = new RepositoryInputStream(iStream);
      return this.myEntryInputStream;
   }
   

   //---------------------------------------------------------------------------
   // Gets the output stream for the report
   // @return OutputStream that can be written to update the report
   public OutputStream getOutputStream(boolean deleteCaches) throws RepositoryIOException, SecurityException {
      this.log.debug("outputStream.notrans");

      // An output stream that is still open is reused and returned again instead of opening a
      // second writer on the same content. The last-modified update and cache deletion below still
      // run on every call.
      if((this.myContent != null) && 
         ((this.myEntryOutputStream == null) || this.myEntryOutputStream.isClosed())) { 
         String name = getName();
         String nameAndType = null;
         try {
            PathUrl pathUrl;
            try {
               pathUrl = getLocationUrl();
            }
            catch(RepositoryException e) {
               throw new RepositoryIOException(e, e.getMessage());
            }
            // Checked here because, unlike getInputStream_p, an entry without a PathUrl must fail
            // with a readable message before the content name is built.
            if(pathUrl == null) {
               throw new RepositoryIOException(RBUtil.getStringResource("OMREntryNullPathUrl.txt", name));
            }
            String type = pathUrl.getType(); 
            
            StringBuffer buf = new StringBuffer();
            buf.append(name);
            if(type != null) {
               buf.append("(").append(type).append(")");
            }
            
            nameAndType = buf.toString();
            
            
            this.myEntryOutputStream = new RepositoryOutputStream(this.myContent.write(nameAndType));
         }
         catch (ContentFileException ex) {
            throw new RepositoryIOException(ex, ex.getMessage());
         }
         catch (ContentException ex) {
            throw new RepositoryIOException(ex, ex.getMessage());
         }
      }

      // Runs even when no content exists, so asking for an output stream always counts as a
      // modification (within the one-minute throttle).
      updateLastModifiedTime();

      // Before new content is written, transient caches and transient application data are dropped
      // because they were derived from the old content. Persistent notes and the comment survive.
      if (deleteCaches) {
         try {
            getCacheSetInterface().deleteTransient();
         }
         catch (RepositoryException e) {
            throw new RepositoryIOException(e, e.getMessage());
         }
         try {
            this.deleteTransientApplicationData();
         }
         catch (Exception e) {
            throw new RepositoryIOException(e, e.getMessage());
         }
      }

      return this.myEntryOutputStream;
   }
   
   //---------------------------------------------------------------------------
   // Deletes the transient application data for this entry.
   public void deleteTransientData() throws RepositoryIOException {
      try {
         this.deleteTransientApplicationData();
      }
      catch (Exception e) {
         throw new RepositoryIOException(e, e.getMessage());
      }
   }

   /**
    * Deletes every TextStore note of this entry unless its text starts with NOT_TRANSIENT_PREFIX
    * or its name is the comment store. Other kinds of objects in the notes list are left alone.
    * All deletions go to the repository in one deleteEntities call.
    */
   private void deleteTransientApplicationData() throws RepositoryException, RemoteException, ServiceException {
      List objectsToDelete   = new ArrayList();
      AssociationList notesList = getNotesList();
      Iterator iter = notesList.iterator();
      while (iter.hasNext()) {
         Object obj = iter.next();
         if (obj instanceof TextStore) {
            TextStore textStore = (TextStore)(obj);
            String key         = textStore.getName();
            String storedText  = textStore.getStoredText();
            boolean persist    = 
               (storedText.startsWith(NOT_TRANSIENT_PREFIX)) ||
               (key.equals(COMMENT_TEXT_STORE_NAME));
            if (!persist) {
               objectsToDelete.add(textStore);
            }
         }
      }
      OMIRepositoryInterface omiRepos = this.repositoryId.getOMIRepository();
      omiRepos.deleteEntities(objectsToDelete);
   }

   //---------------------------------------------------------------------------
   // Currently versioning is not supported. 
   // @param generation Generation value to locate the correct version
   // @return null
   public EntryInterface getGeneration(long generation) throws RepositoryNotFoundException, SecurityException {
      return null;
   }

   //---------------------------------------------------------------------------
   // No aging is supported, so no aging takes place. 
   // @param generationIncrement Not Implemented.
   public void age(long generationIncrement) throws SecurityException {
      // Nothing to do
   }

   //---------------------------------------------------------------------------
   // An OMR Entry cannot create an entry because it is not a directory.
   // @param entryName Name of the entry to be created
   // @throws RepositoryNotDirectoryException always
   public EntryInterface createEntry(String entryName) throws RepositoryIllegalNameException, RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, SecurityException {
      throw new RepositoryNotDirectoryException(this.log.getMessage("notDir.txt", getName()));
   }

   //---------------------------------------------------------------------------
   // Cannot create an entry since OMR entry is not a directory.
   public EntryInterface createEntry(String entryName, AgingPolicy agingPolicy) throws RepositoryIllegalNameException, RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, SecurityException {
      throw new RepositoryNotDirectoryException(this.log.getMessage("notDir.txt", getName()));
   }

   //---------------------------------------------------------------------------
   // Cannot create a metadata object since OMR entry is not a directory.
   public EntryInterface createEntry(Object entryMetadataObject) 
      throws RepositoryIllegalNameException, RepositoryNotDirectoryException, 
             RepositoryLockedException, RepositoryDuplicateNameException, 
             RepositoryException, SecurityException 
   {
      throw new RepositoryNotDirectoryException(this.log.getMessage("notDir.txt", getName()));
   }

   //---------------------------------------------------------------------------
   // See if the entry name exists in the report entry. An entry cannot exist since 
   // there are no directories in a report.
   // @param entryName Name of entry to see if it is the same, though no entry will
   //   be in this object.
   // @return true if currently named file. false otherwise.
   public boolean entryExists(String entryName) throws RepositoryIllegalNameException, RepositoryException, SecurityException {
      // Only the entry's own name counts. The comparison is exact and case sensitive.
      return this.getName().equals(entryName);
   }

   //--------------------------------------------------------------------------------
   // Get the Entry interface for the specified entry name for the OMR Entry object.
   // @param entryName Name of entry to get. It may end with a type string, which 
   //   must then be the report type. The parameter is case sensitive.
   // @return OMREntry if it matches the OMR Entry name
   // @throws RepositoryNotFoundException if the type is not the report type or the 
   //   name of the report was not the same as the OMR Entry object passed in.
   // @throws RepositoryException if unexpected errors occur in OMR.
   // @throws SecurityException if the report could not be read due to security errors.
   public EntryInterface getEntry(String entryName) 
      throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException 
   {
      // Parse through [name(type)]. 
      int openParenNdx = entryName.lastIndexOf("(");
      if(openParenNdx > -1) {
         int len = entryName.length();
         String type = entryName.substring(openParenNdx + 1, len - 1);
         if(! type.equals(EntryAttributes.REPORT_TYPE)) {
            throw new RepositoryNotFoundException(this.log.getMessage("notFound.txt", entryName));
         }
         // Get the real name
         entryName = entryName.substring(0, openParenNdx);         
      }  
      // The name match is exact and case sensitive. An entry can only return itself.
      if(entryName.equals(getName())) {
         this.log.debug("getEntry.notrans", toString());
         return this;
      } 
      throw new RepositoryNotFoundException(this.log.getMessage("notFound.txt", entryName));
   }

   //--------------------------------------------------------------------------------
   // Determines whether the entry has no stored content.
   // @return true if content exists for this entry but no item is stored under its name.
   public boolean isEmpty() throws RepositoryException {
      // The result is inverted from the variable name: true means content is configured but
      // nothing is stored under "name(type)". Without a content interface, the entry is never
      // reported empty.
      boolean there = false;
      if((this.myContent != null)) { 
         String nameWithType = getNameWithType();
         try {
            there = ! this.myContent.exists(nameWithType);
         } catch (ContentException e) {
            throw new RepositoryException(e, e.getMessage());
         }
      }
      return there;
   }

   //--------------------------------------------------------------------------------
   // Get the Entry interface for the specified entry name and generation 
   // @param entryName Name of entry to grab
   // @param generation Generation number of entry to get
   // @return Entry object representing the entry name.
   public EntryInterface getEntry(String entryName, long generation) 
      throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException
   {
      // The generation is not used, and unlike getEntry(String), no "(type)" suffix is parsed
      // here.
      if(entryName.equals(getName())) {
         this.log.debug("getEntry.notrans", toString());
         return this;
      } 
      throw new RepositoryNotFoundException(this.log.getMessage("notFound.txt", entryName));
   }

   //---------------------------------------------------------------------------
   // Renames this entry, its content and its caches.
   // @param newName New name of the entry.
   public void renameTo(String newName) throws RepositoryIllegalNameException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException {
      // Order matters: refresh first so the parent and siblings are current. Then validate the
      // name, reject a sibling with the same name, and require write access on both the parent
      // folder and the entry. Only then is anything renamed.
      OMRDirectory srcParentDirectory = null;
      refresh();
      validateName(newName);
      if (checkDuplicateName(newName)) {
         throw new RepositoryDuplicateNameException(this.log.getMessage("exists.txt", newName));
      }
      srcParentDirectory = (OMRDirectory) getParentEntry();
      try {
         if (!(srcParentDirectory.canWrite())) {
            throw new RepositoryCreateException(this.log.getMessage("noWriteMetadata.txt"));
         }
      }
      catch (SecurityException e) {
         // A SecurityException from a permission check is reported as RepositoryCreateException,
         // keeping the original as the cause.
         throw (RepositoryCreateException) new RepositoryCreateException(e.getMessage()).initCause(e);
      }
      try {
         if (!(canWrite())) {
            throw new RepositoryCreateException(this.log.getMessage("noWriteMetadata.txt"));
         }
      }
      catch (SecurityException e) {
         throw (RepositoryCreateException) new RepositoryCreateException(e.getMessage()).initCause(e);
      }


      try {
         // Old names and locations are captured before setName, because after it these getters
         // return the new values.
         String oldName         = getName();  //getName returns the name part of the path
         String oldLocation     = getLocation();
         PathUrl oldLocationUrl = getLocationUrl();
         
         setName(newName); // setName() only sets the pathUrl's name, not it's path
         // The cached PathUrl has to be dropped, or getLocation and getLocationUrl would still
         // return the old path.
         invalidatePathUrl();
         String location         = getLocation();
         PathUrl locationUrl     = getLocationUrl();

         // These acquire path including content's root location
         String oldContentLocation = this.repositoryId.resolveName(oldLocationUrl);
         String newContentLocation = this.repositoryId.resolveName(locationUrl);

         // The CacheSetInterface needs to have a content root name, but not include 
         // actual content root locations.
         String oldNameAndType = getNameWithType(oldContentLocation);
         String newNameAndType = getNameWithType(newContentLocation);
         
         boolean contentRenamed = false;
         if (this.myContent != null) {
            // Content is renamed only when the entry has a content location and the name change
            // actually changes it. contentRenamed records this so the rollback undoes only what
            // happened.
            if ( (oldContentLocation.length() > 0) && 
                 (! oldContentLocation.equals(newContentLocation)) ) {
               try {
                  boolean exists = this.myContent.exists(oldNameAndType);
                  if (exists) {
                     this.myContent.renameTo(oldNameAndType, newNameAndType);
                     contentRenamed = true;
                  }
               }
               catch(ContentException ee) {
                  throw new RepositoryException(ee, ee.getMessage());
               }
            }
         }
         
         // The cache set and the location cache are updated before the metadata is written. If
         // updateMetadataAll then fails, the block below reverts them in reverse order, including
         // the content and the name, and rethrows.
         OMRCacheSet cs = (OMRCacheSet)getCacheSetInterface();  
         cs.rename(oldNameAndType, newNameAndType);

         ReportManagementCache cache = this.repositoryId.getCache();
         cache.remove(oldLocation);
         cache.put(location, this);

         try {
            this.updateMetadataAll();
         }
         catch (RepositoryException e) {
            this.log.debug("Error.notrans", e);
            cache.remove(location);
            cache.put(oldLocation, this);
            cs.rename(newNameAndType, oldNameAndType);
            if (contentRenamed) {
               try {
                  this.myContent.renameTo(newNameAndType, oldNameAndType);
               }
               catch(ContentException ee) {
                  throw new RepositoryException(ee, ee.getMessage());
               }
            }
            // The name is restored last and the PathUrl cache dropped again, so getLocation
            // matches the metadata that was not written.
            setName(oldName);
            invalidatePathUrl();
            throw e;
         }
      }
      catch (RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
   }


   //---------------------------------------------------------------------------
   // Moves this entry, its content and its caches to the destination.
   // @param destEntry Destination directory, or an existing entry with the same name.
   public void moveTo(EntryInterface destEntry)
      throws RepositoryIllegalNameException, RepositoryNotFoundException, 
         RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException {

      // Assume the parent entry cannot be used to derive the destination name
      //    since it could have changed on the server through outside processes.
      refresh();
      
      FolderInterface destParentFolder = null;
      FolderInterface srcParentFolder = null;
      MetadataInterface destEntryObject = (MetadataInterface)destEntry.getMetadataObject();
      MetadataInterface srcEntryObject = (MetadataInterface)getMetadataObject();
      OMRDirectory destParentDirectory = null;
      OMRDirectory srcParentDirectory = null;
      PathUrl destPathUrl = null;
      PathUrl srcPathUrl = null;
      String destLocation = null;
      String destName = null;
      String destPathNameAndType = null;
      String srcLocation = null;
      String srcName = null;
      String srcPathNameAndType = null;
      boolean destIsADir = destEntry.isDirectory();

      try {

         // Set values that may or may not be used for the move
         srcName = srcEntryObject.getName();
         srcPathUrl = srcEntryObject.getPathUrl();
         
         // Some MetaDataInterface objects do not have path url's
         if(srcPathUrl == null) {
            throw new RepositoryNotFoundException(RBUtil.getStringResource("OMREntryNullPathUrl.txt", srcName));
         }
         srcLocation = srcPathUrl.toString();
         srcPathNameAndType = getPathNameWithType(srcPathUrl);

         // If the destination is an existing directory, the name
         //    and the pathUrl may need to be manufactured
         if(destIsADir) {
            destName = srcName;
            destPathUrl = buildPathUrl(destEntryObject, destName, srcPathUrl.getType());
            destLocation = destPathUrl.toString();
            // If the destination entry is a file name then the pathUrl
            //    path ends with the destination file name desired.
         } else {
            destPathUrl = destEntryObject.getPathUrl();
         }

         // Set values that will be used to accomplish the move 
         //    regardless of the condition of the destination
         destLocation = destPathUrl.toString();
         destName = destPathUrl.getName();
         destPathNameAndType = getPathNameWithType(destPathUrl);

      }
      catch(RemoteException e){
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
      catch(ServiceException e){
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }

      // Determine the parent objects
      srcParentDirectory = (OMRDirectory) getParentEntry();
      srcParentFolder = (FolderInterface)srcParentDirectory.getMetadataObject();
      
      if (srcLocation != null && srcLocation.length() > 0) {

         if (destIsADir) {
            destParentDirectory = (OMRDirectory) destEntry;
         } else {
            destParentDirectory = (OMRDirectory) destEntry.getParentEntry();
         }

         try {
            if (!(destParentDirectory.canWrite())) {
               throw new RepositoryCreateException(this.log.getMessage("noWriteMetadata.txt"));
            }
         }
         catch (SecurityException e) {
            RepositoryCreateException ex = new RepositoryCreateException(e.getMessage());
            ex.initCause(e);
            throw ex;
         }

         destParentFolder = (FolderInterface)destParentDirectory.getMetadataObject();
      
         if (destLocation != null && destLocation.length() > 0) {
            
            if (srcLocation.equals(destLocation)) {
               throw new RepositoryException(this.log.getMessage("destSourceSame.txt"));
            }

            // Moves are only supported between folders of the same repository.
            if (!RepositoryUtils.sameRepository(destParentFolder, srcParentFolder))
            {
               throw new RepositoryBetweenRepositoriesException(this.log.getMessage("moveTonotSupported.txt"));
            }

            ReportManagementCache cache = this.repositoryId.getCache();
            
            // Into a directory, an existing entry with the same name is a conflict. Onto an entry,
            // that entry is replaced, but only when its name equals the source name, so a move
            // never renames.
            if(destIsADir) {
               if (destParentDirectory.entryExists(srcName)) {
                  throw new RepositoryDuplicateNameException(this.log.getMessage("exists.txt", srcName));
               }
            } else {
               if(destName.equals(srcName)) {
                  // remove the file in place
                  destEntry.delete();
               } else {
                  // Moving files and renaming at the same time not supported
                  throw new RepositoryException(this.log.getMessage("moveToWithRename.txt", srcName, destName));
               }
            }
            
            try {
               // Detaching from the source folder comes first. It is not re-added if a later step
               // fails.
               srcParentFolder.removeItem(srcEntryObject);  // This is to release the lock on the Source folder

               // manage the associated contents
               ContentInterface srcRoot = getRootContent(srcPathUrl);
               ContentInterface destRoot = getRootContent(destPathUrl);
               boolean contentMoved = false;
                
               // Content is first looked up as "path/name(type)". If that is missing it is looked
               // up as "path/name" without a type. If both are missing, the entry has no stored
               // content and the move continues with metadata only.
               try {
                  // try to move to a destination location that has correct type
                  srcRoot.moveTo(srcPathNameAndType, destRoot, destPathNameAndType);
                  contentMoved = true;
               }
               catch(ContentNameNotFoundException e) {  // if the content is a directory
                  try {
                     // try to move from a source location that has NO type (i.e. directory)
                     String srcPathName = getPathName(srcPathUrl);
                     srcRoot.moveTo(srcPathName, destRoot, destPathNameAndType);
                     contentMoved = true;
                  }
                  catch(ContentNameNotFoundException e2) {
                    // the repository has a file or directory with no content stored 
                  }
                  this.log.debug("Error.notrans", e);
               }
               // swap out the content interface for this object in order to move the entry
               ContentInterface oldContent = this.myContent;
               // After the move, content is read through the destination parent's content
               // location. The old interface is kept for the rollback.
               this.myContent = getNewContentInterface(destParentDirectory.getLocationUrl());

               destParentFolder.addItem(srcEntryObject);  // add to destination forces lock 
                                                          // on destination folder
               if (destIsADir) {
                  // No other action to do
               } else {
                  // The replaced destination entry object is pointed at the moved metadata, and
                  // its cache set is rebuilt on next use.
                  OMREntry omrEntry = (OMREntry)destEntry;
                  omrEntry.setMetadataObject(srcEntryObject);
                  omrEntry.forceCacheSetRefresh();
               }

               OMRCacheSet cs = (OMRCacheSet)getCacheSetInterface();
               cs.move(srcRoot, srcPathNameAndType, destRoot, destPathNameAndType);

               cache.remove(srcLocation);
               cache.put(destLocation, this);

               invalidatePathUrl();
               try {
                  this.updateMetadataAll();
               }
               catch (RepositoryException e) {
                  this.log.debug("Error.notrans", e);
                  cache.remove(destLocation);
                  cache.put(srcLocation, this);
                  cs.move(destRoot, destPathNameAndType, srcRoot, srcPathNameAndType);
                  this.myContent = oldContent;
                  if (contentMoved) {
                      try {
                          destRoot.moveTo(destPathNameAndType, srcRoot, srcPathNameAndType);
                      } catch (ContentException ee) {
                          throw new RepositoryException(ee, ee.getMessage());
                      }
                  }
                  if (destIsADir) {
                     // No other action to do
                  } else {
                     OMREntry omrEntry = (OMREntry)destEntry;
                     omrEntry.setMetadataObject(destEntryObject);
                     omrEntry.forceCacheSetRefresh();
                  }
                  throw e;
               }
            }
            catch(ServiceException e) {
               this.log.debug("Error.notrans", e);
               throw new RepositoryException(e, e.getMessage());
            }
            catch(RemoteException e) {
               this.log.debug("Error.notrans", e);
               throw new RepositoryException(e, e.getMessage());
            }
            catch (ContentException e) {
               this.log.debug("Error.notrans", e);
               throw new RepositoryException(e, e.getMessage()); 
            }
            this.log.debug("moveTo.notrans", srcPathNameAndType, destPathNameAndType);
         } else {
            throw new RepositoryIllegalNameException(this.log.getMessage("destNull.txt")); 
         }  
      } else {
         throw new RepositoryIllegalNameException(this.log.getMessage("sourceNull.txt"));
      }

   }

   //---------------------------------------------------------------------------
   // Used to check if this entry has the most up-to-date metadata.
   //
   // A refresh is necessary because the MetaData Interface object may not have all of the 
   //    latest information since the object was created. This information may depend on the 
   //    object's complete owner list for a non-Authorization type of implementation.  Effects 
   //    include but are not limited to path urls and setting props on metadata that may not 
   //    reflect the object's true state.
   public void refresh() {
      // Errors from the refresh are logged and swallowed. The cache set is always dropped, so the
      // next getCacheSetInterface builds it from the refreshed metadata.
      MetadataInterface mdObj = (MetadataInterface)getMetadataObject();
      if (mdObj != null) {
         try {
            mdObj.refresh();
         }
         catch(Exception e) {
            this.log.warn("Error.txt", e); 
            // We don't want to throw any error here -- attempting
            // to keep the show on the road.
         }
      }
      this.myCacheSet = null;
   }
   
   //---------------------------------------------------------------------------
   // Gets the Content Interface for the given location, or null if it has no content location
   private ContentInterface getNewContentInterface(PathUrl pathUrl) 
      throws RepositoryException
   {
      // Returns null when the location has no content path, so the entry then has no content
      // interface. Otherwise the content is opened with the credentials stored for that location.
      try {
         String contentLocation = this.repositoryId.resolveName(pathUrl);
         if(contentLocation == null || contentLocation.length() == 0) {
            return null;
         }
         OMRID.ContentInfo contentInfo = this.repositoryId.getContentInfo(pathUrl);
         String userId = contentInfo.getUserId();
         String pw = contentInfo.getPassword();
         return ContentFactory.create(this.repositoryId, contentLocation, userId, pw);
      }
      catch (ContentException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
      catch (RemoteException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
   }
   
   //---------------------------------------------------------------------------
   // Creates a copy of the report that has the entry information and the caches.
   // @param destEntry Destination of the copy
   public void copyTo(EntryInterface destEntry)
         throws RepositoryIllegalNameException, RepositoryNotFoundException,
         RepositoryDuplicateNameException, RepositoryLockedException,
         RepositoryException, SecurityException {
      copyEntry(destEntry, true);
   }

   //---------------------------------------------------------------------------
   // Creates a copy of the report that has the entry information, without the caches.
   // @param destEntry Destination of the copy
   public void copyWithoutCaches(EntryInterface destEntry)
         throws RepositoryIllegalNameException, RepositoryNotFoundException,
         RepositoryDuplicateNameException, RepositoryLockedException,
         RepositoryException, SecurityException {
      copyEntry(destEntry, false);
   }
   
   //---------------------------------------------------------------------------
   // Removes the report entry, cache directories, and all children and sub children.
   public void delete() throws RepositoryLockedException, RepositoryException, SecurityException {
      delete_p(false);
   }
  
   //---------------------------------------------------------------------------
   // Removes the report entry, cache directories, and all children and sub children.
   private void delete_p(boolean retryInProgress) 
      throws RepositoryLockedException, RepositoryException, SecurityException
   {
      MetadataInterface omEntryObject = (MetadataInterface)getMetadataObject();
      if (omEntryObject == null) {
         return;
      }

      if (log.isDebug()) {
         String name;
         try {
            name = omEntryObject.getName();
            this.log.debug("getDelete.notrans", name);
         }
         catch (Exception e) {
            this.log.debug("Error.notrans", e);
         }
      }
      
      // Assume the parent entry cannot be used to derive the destination name
      //    since it could have changed on the server through outside processes.
      refresh();
      
      // Deletion is refused while this entry's own input or output stream is open.
      if (this.myEntryInputStream != null && this.myEntryInputStream.isOpen()) {
         throw new RepositoryLockedException(this.log.getMessage("reading.txt"));
      }

      if (this.myEntryOutputStream != null && this.myEntryOutputStream.isOpen()) {
         throw new RepositoryLockedException(this.log.getMessage("writing.txt"));
      }

      ReportManagementCache cache = this.repositoryId.getCache();
      // The location is read here, while the metadata object still exists. It is used for the
      // cache key and the content after the metadata is gone.
      String location = getLocation();
   
      try {
         boolean ableToWrite = false; // Holds if the entry can be deleted
         // A SecurityException may come from a stale metadata object after an outside move. The
         // entry is then looked up again through its parent and deleted once more. retryInProgress
         // limits this to one retry, and a second SecurityException is thrown.
         try {
            ableToWrite = canWrite();
         } catch(SecurityException e) {
            if (retryInProgress) {
               throw e;
            }
            cache.remove(location);
            
            // Maybe the metadata object went stale due to an object move. We will give 
            //    this one more try by finding the actual object and recalling this method.
            DirectoryInterface parentDir = (DirectoryInterface) getParentEntry();
            String name = getName();
            OMREntry entry = (OMREntry) parentDir.getEntry(name);
            
            //
            // Use 'entry' to force this to actually delete.
            // Note: it should have a new metadata object
            //
            entry.delete_p(true);
            return;
         }

         if(! ableToWrite) {
            throw new RepositoryException(this.log.getMessage("noWriteMetadata.txt"));
         }

         // Get all the objects so that they can be deleted
         this.repositoryId.findTransformationAndAssociations(omEntryObject);

   
         List objectsToDelete = new ArrayList();

         // Get Notes
         objectsToDelete.addAll(this.repositoryId.getNotes(omEntryObject, false));
            
         // Get Timestamps
         objectsToDelete.addAll(this.repositoryId.getTimestamps(omEntryObject));

         // Get Properties
         AssociationList propList = this.repositoryId.getProperties(omEntryObject);
         objectsToDelete.addAll(propList);            
            
         for (Iterator propIter = propList.iterator(); propIter.hasNext(); ) {
            Property property = (Property)propIter.next();
            objectsToDelete.addAll(this.repositoryId.getPropertyTypes(property));
         }
            
         // Get Keywords
         objectsToDelete.addAll(this.repositoryId.getKeywords(omEntryObject, false));

         Object jomaObject = omEntryObject.getRepositoryEntity();
         
         // Get the Composition
         objectsToDelete.add(jomaObject);
         
         //
         // Remove all cache data (files, image maps, and image map entries)
         //
         OMRCacheSet cacheSet = (OMRCacheSet) getCacheSetInterface();
         
         // Deleting the caches deletes the files and the image maps
         cacheSet.setAllowMetadataWrites(false);
         cacheSet.deleteAll();
         
         // Now, wipe out entries.
         try {
            // A failed mark for deletion is only logged. The bulk delete below still runs.
            RepositoryFactory.markForDeletion(jomaObject);
         }
         catch (Exception e) {
            this.log.warn("markForDeletionFailed.txt", e);
         }
         
         OMIRepositoryInterface omiRepos = this.repositoryId.getOMIRepository();
         omiRepos.deleteEntities(objectsToDelete);

         // Remove from HashMap
         cache.remove(location);
         setMetadataObject(null); 

         // Delete the actual content: files or blobs.
         deleteContent_p(location);

      }
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
      catch(ServiceException e) {
         throw new RepositoryException(e, e.getMessage());
      }
   }


   //---------------------------------------------------------------------------
   // Deletes the entry's content without removing its metadata object, so the 
   // thumbnail and all the metadata can still be found. 
   public void deleteContent() throws RepositoryLockedException, RepositoryException {
      MetadataInterface omEntryObject = (MetadataInterface)getMetadataObject();
      if (omEntryObject == null) {
         return;
      }

      String location = getLocation();
      deleteContent_p(location);
   }
  
   //---------------------------------------------------------------------------
   // Removes the entry's content
   private void deleteContent_p(String location) 
      throws RepositoryLockedException, RepositoryException
   {
      if (this.myEntryInputStream != null && this.myEntryInputStream.isOpen()) {
         throw new RepositoryLockedException(this.log.getMessage("reading.txt"));
      }

      if (this.myEntryOutputStream != null && this.myEntryOutputStream.isOpen()) {
         throw new RepositoryLockedException(this.log.getMessage("writing.txt"));
      }

      if ((this.myContent != null) && (location != null)) { 
         try {
            // Content is deleted as "name(type)" first. If that is missing, the "(type)" suffix is
            // cut off and deletion is tried again, so "dir/Sales(xml)" falls back to "dir/Sales".
            // With no "(", or "(" as the first character, the not-found is rethrown and ignored by
            // the catch below.
            String nameWithType = getNameWithType(location);
            try {
               this.myContent.delete(nameWithType);
            } catch (ContentNameNotFoundException ex) {
               // Retry without the type suffix
               int lastOpenParen = nameWithType.lastIndexOf('(');
               if (lastOpenParen <= 0) 
                  throw ex;
               this.myContent.delete(nameWithType.substring(0,lastOpenParen));
            }
         }
         catch (ContentNameNotFoundException e) {
            // The delete content method, the actual file doesn't have to exist in order
            // for the object to be deleted.  If it doesn't exist, the attempt to delete
            // it is not necessary.
         }
         catch (ContentFileException ex) {
            throw new RepositoryException(ex, ex.getMessage());
         }
         catch (ContentException ex) {
            throw new RepositoryException(ex, ex.getMessage());
         }
      }
   }

   //---------------------------------------------------------------------------
   // Removes a specific generation. No versioning or generations are supported yet.
   // @param generation to remove
   public void delete(long generation) throws RepositoryLockedException, RepositoryException, SecurityException {
      throw new RepositoryException(this.log.getMessage("deleteNoThereYet.txt"));
   }

   //---------------------------------------------------------------------------
   // Gets the OMR directory that the report and it's companion directory belong to.
   // @return Parent directory (in the repository manager's hierarchy) of the report
   public String getParent() throws RepositoryNotFoundException, RepositoryException, SecurityException {
      EntryInterface parentEntry = getParentEntry();
      return parentEntry.toString();
   }

   //---------------------------------------------------------------------------
   // Gets the parent entry object that has an OMR directory that has the report 
   // and it's companion directory.
   // @return Parent entry object (in the repository manager's hierarchy) of the report
   public EntryInterface getParentEntry() 
      throws RepositoryNotFoundException, RepositoryException, SecurityException 
   {
      // Only the first parent is used. The directory object is cached under the parent's PathUrl
      // string, so callers share one OMRDirectory per folder. Returns null when the metadata has
      // no parents.
      FolderInterface parentFolder = null;
      EntryInterface parentEntry = null;
      
      try {
         MetadataInterface omEntryObject = (MetadataInterface)getMetadataObject();
         List parents = omEntryObject.getParents();
         if (parents.size() > 0) {
            parentFolder =(FolderInterface)parents.get(0);
            String key = parentFolder.getPathUrl().toString();
            ReportManagementCache cache = this.repositoryId.getCache();
            parentEntry = (EntryInterface) cache.get(key);
            if (parentEntry == null) {
               parentEntry = new OMRDirectory(parentFolder, this.repositoryId);
               cache.put(key, parentEntry);
            }
         }
      }
      catch(ServiceException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());   
      }
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
      this.log.debug("getParent.notrans", getName(), parentEntry);
      return parentEntry;
   }

   //---------------------------------------------------------------------------
   // Report is never a directory.
   public boolean isDirectory() {
      return false;
   }
   
   //----------------------------------------------------------------
   // Gets the OMR connection handle on the repository
   // @return OMRID Object used to connect to the repository
   public OMRID getOMRID() {
      return this.repositoryId;
   }

   //---------------------------------------------------------------------------------------
   // Gets the cache set for the entry, creating it when needed
   // @return CacheSetInterface Object used to retrieve the list of caches for the entry
   public CacheSetInterface getCacheSetInterface() throws RepositoryException {
      // Built lazily. refresh and forceCacheSetRefresh set it to null, so the next call rebuilds
      // it from the current metadata.
      if(this.myCacheSet == null) {
         this.myCacheSet = new OMRCacheSet(this);
      }
      return this.myCacheSet;
   }
   
   //---------------------------------------------------------------------------
   // Gets the report type string.
   // @return String type of the report. This tells if this is a metadata object
   // that picks a file or specifies some other object. It is stored in the Transformation
   // Role field in OMR.
   private String getType_p() throws RepositoryException {
      // A TYPE property set by setType_p takes precedence. Without it, the transform role of a
      // Transformation or ClassifierMap is used. Any other entity gives "".
      MetadataInterface omEntry = (MetadataInterface)getMetadataObject();
      String t = null;
      try {
         t = this.repositoryId.getProperty(omEntry, EntryAttributes.TYPE);
         if (t == null) {
            Root r = (Root)omEntry.getRepositoryEntity();
            if (r instanceof Transformation) {
               Transformation trans = (Transformation)r;
               t = trans.getTransformRole();
            } else if (r instanceof ClassifierMap) {
               ClassifierMap trans = (ClassifierMap)r;
               t = trans.getTransformRole();
            }
         }
      }
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
      return (t == null) ? "" : t;
   }

   //---------------------------------------------------------------------------
   // Sets the entries type. Does not have to be any particular type. Null is 
   // stored as an empty string.
   // @param type String that represents this object without needing to derive from 
   //       the entry meta data object.
   private void setType_p(String type) throws RepositoryException {
      // Null is stored as "", so getType_p never falls back to the transform role once a type has
      // been set.
      if(type == null) {
         type = "";
      }
      try {
         this.repositoryId.setProperty((MetadataInterface)getMetadataObject(), EntryAttributes.TYPE, type);
      } 
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
   }

   private AssociationList getNotesList()
      throws RepositoryException
   {
      try {
         MetadataInterface omEntryObject = (MetadataInterface)getMetadataObject();
         return this.repositoryId.getNotes(omEntryObject);
      }
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      } 
   }
   
   /**
    * The first TextStore whose name matches exactly is returned. Other objects in the list are
    * skipped, and the result is null if none match.
    */
   private TextStore getTextStore(AssociationList aList, String textStoreName)
      throws RepositoryException
   {
      try {
         TextStore retValue = null;
         Iterator iter = aList.iterator();
         while (iter.hasNext()) {
            Object obj = iter.next();
            if (obj instanceof TextStore) {
               TextStore textStore = (TextStore)obj;
               if (textStoreName.equals(textStore.getName())) {
                  retValue = textStore;
                  break;
               }
            }
         }
         return retValue;
      }
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      } 
   }

   private String getNote(String textStoreName)
      throws RepositoryException
   {
      String retValue = null;
      AssociationList notesList = getNotesList();
      TextStore textStore = getTextStore(notesList, textStoreName);
      if (textStore != null) {
         try {
            retValue = textStore.getStoredText();
         }
         catch(RemoteException e) {
            throw new RepositoryException(e, e.getMessage());
         } 
      }
      return retValue;
   }

   /**
    * Null with an existing note deletes the note. Null without one does nothing. A new note gets
    * the role "Note" and is added to the entry's notes list. Callers write the metadata
    * afterwards.
    */
   private void setNote(String textStoreName, String textStoreValue)
      throws RepositoryException
   {
      AssociationList notesList = getNotesList();
      TextStore textStore = getTextStore(notesList, textStoreName);
      try {
         if (textStore != null) {
            if (textStoreValue == null) {
               OMIRepositoryInterface repository = this.repositoryId.getOMIRepository();
               repository.deleteEntity(textStore);
            }
            else {
               textStore.setStoredText(textStoreValue);
            }
         }
         else {
            if (textStoreValue != null) {
               MetadataInterface mdi = this.repositoryId.createMetadataObject(textStoreName, "TextStore");
               textStore = (TextStore)mdi.getRepositoryEntity();
               textStore.setStoredText(textStoreValue);
               textStore.setTextRole("Note"); 
               notesList.add(textStore);
            }
         }
      }
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }   
      catch(ServiceException e) {
         throw new RepositoryException(e, e.getMessage());
      }   
   }

   /**
    * Produces one UserId for every login of every person behind each responsible party. A person
    * with two logins appears twice. Null association lists are treated as empty.
    */
   private List getUserIds_p() throws RepositoryException {
      List userIds = new ArrayList();
      MetadataInterface omEntryObject = (MetadataInterface) getMetadataObject();

      try {
         AssociationList authors = this.repositoryId.getResponsibleParties(omEntryObject);
         for (int i = 0; (authors != null) && (i < authors.size()); i++) {
            ResponsibleParty author = (ResponsibleParty)authors.get(i);
            AssociationList persons = this.repositoryId.getPersons(author);
            for (int j = 0; (persons != null) && (j < persons.size()); j++) {
               Person person = (Person)persons.get(j);
               AssociationList logins = this.repositoryId.getLogins(person);
               for (int k = 0; (logins != null) && (k < logins.size()); k++) {
                  Login login = (Login)logins.get(k);
                  userIds.add(new UserId(person.getName(), login.getUserID()));
               }
            }
         }
         return userIds;
      }
      catch (RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
   }

   //-------------------------------------------------------------------------------
   // Gets the authors for an entry.
   // @return Iterator containing author names for an entry.
   private Iterator getAuthors_p() throws RepositoryException {
      List people = new ArrayList();
      MetadataInterface omEntryObject = (MetadataInterface) getMetadataObject();
         
      try {
         AssociationList authors = this.repositoryId.getResponsibleParties(omEntryObject);
         for (int i = 0; i < authors.size(); i++) {
            ResponsibleParty author = (ResponsibleParty)authors.get(i);
            AssociationList persons = this.repositoryId.getPersons(author);
            for (int j = 0; j < persons.size(); j++) {
               Person person = (Person)persons.get(j);
               people.add(person.getName());      
            }
         }
      }
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());   
      }
      return people.iterator();
   }

   //---------------------------------------------------------------------------
   // Sets the responsible party for the meta data object.
   private void setAuthors_p(String name) 
      throws RepositoryException, SecurityException, RemoteException 
   {
      // The value "##CURRENT USER##" means the connected user. A NullPointerException from the
      // lookup is taken as "not connected", and the user name is then looked up as an ordinary
      // person name.
      Person person = null;      
      if(name.equals("##CURRENT USER##")) {
         try {
            person = this.repositoryId.getCurrentPersonObject();
         }
         catch (NullPointerException e) {
            // Not connected
            name = this.repositoryId.getUserName();
         }
      }
      
      if (person == null) {
         MetadataInterface personMdObj = 
            this.repositoryId.findPerson(name);
         if (personMdObj != null) {
            person = (Person)personMdObj.getRepositoryEntity();
         }
      }
      
      MetadataInterface omEntryObject = (MetadataInterface) getMetadataObject();
      
      // Get the current owners for this object
      AssociationList rpListForReport = this.repositoryId.getResponsibleParties(omEntryObject);
      
      // An unknown person removes all owners from the entry.
      if(person == null) {
         removeResponsibleParties(rpListForReport);
      } else {
         // See if the 'Owner' responsibility already exists for this person
         AssociationList rpListForPerson = this.repositoryId.getResponsibilitiesForPerson(person);
         // An existing Owner responsible party of the person is reused, so one person has one
         // Owner party shared by all their reports. If it is already linked to this entry, nothing
         // changes. A new party is created and linked to the person only when none exists.
         ResponsibleParty authorRP = getAuthorResponsibleParty(rpListForPerson);
         
         if(authorRP == null) {
            // Create the RP for the author
            MetadataInterface mdiObj = this.repositoryId.createMetadataObject(EntryAttributes.AUTHOR, "ResponsibleParty");
            authorRP = (ResponsibleParty)mdiObj.getRepositoryEntity();
            authorRP.setRole(EntryAttributes.OWNER);   
            rpListForPerson.add(authorRP);
         } else if(rpListForReport.contains(authorRP)) {
            // No changes required, the object's RP is already the 'Owner'
            //   for this person.
            return;
         }
         
         // else Link the 'Owner' RP for this person to the object

         // Get rid of any old 'Owner' RP's
         removeResponsibleParties(rpListForReport);
         rpListForReport.add(authorRP);
      } 
   }
   
   //-------------------------------------------------------------------------------
   // Remove any responsible parties from this entry that play the Author role.
   //
   // Checks all of the report's owner objects and removes any that are set as 
   //    "Owner" object.  Also make sure that the RP object is not linked to other 
   //    object.  If it is, then do not remove those RP links to other objects.  If
   //    it is not linked to a report object, then delete the RP to avoid having 
   //    stubbed out RP's in the repository that are no longer linked to anything.
   //
   private void removeResponsibleParties(AssociationList rpListForReport) throws RemoteException, RepositoryException {
      // The old owner party is deleted from the repository only when it belongs to at most this
      // one report. A failure there is only logged. All responsible-party links of the entry are
      // then cleared, not just the Owner one.
      ResponsibleParty oldRP = getAuthorResponsibleParty(rpListForReport); 
      
      if(oldRP != null) {
         // Take a peek to see if the RP was for other reports, if not dump it
         try {
            AssociationList reportsForRP = this.repositoryId.getReportsForResponsibleParty(oldRP);
            if(reportsForRP.size() <= 1) { // this is the last one to be deleted, so delete the RP
               OMIRepositoryInterface omiRepos = this.repositoryId.getOMIRepository();
               omiRepos.deleteEntity(oldRP);
            }
         }
         catch (ServiceException e) {
            // Log warning only
            this.log.warn("Error.notrans", e);
         }
      }

      // Remove all of the RP links from this object
      rpListForReport.clear();
   }

   /**
    * Returns the first party with the OWNER role, skipping null entries. Returns null if there is
    * none.
    */
   private ResponsibleParty getAuthorResponsibleParty(AssociationList rpList) throws RemoteException {
      ResponsibleParty authorRP = null;
      
      Iterator rpIter = rpList.iterator();
      while(authorRP == null && rpIter.hasNext()) {
         ResponsibleParty rp = (ResponsibleParty)rpIter.next();
         if(rp != null) {
            if(EntryAttributes.OWNER.equals(rp.getRole())) {
               authorRP = rp;
            }
         }
      }
      
      return authorRP;
   }

   //-------------------------------------------------------------------------------
   // Gets the locale for an entry.
   // @return Locale of the entry. Default value will be "en_us".
   private String getLocale_p() throws RepositoryException {
      String locale = null;
      
      try {
         locale = this.repositoryId.getProperty((MetadataInterface)getMetadataObject(), EntryAttributes.LOCALE);
      } 
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
      
      // If the locale does not exist for an object, set the default to "en_us" 
      if(locale == null || locale.length() <= 0) {
         locale = "en_us";
      }
      return locale;
   }
   
   //---------------------------------------------------------------------------
   // Sets the locale for an entry.
   // @param value Locale to associate with this entry.
   private void setLocale_p(String value) throws RepositoryException {
      try {
         this.repositoryId.setProperty((MetadataInterface)getMetadataObject(), EntryAttributes.LOCALE, value);
      } 
      catch(RemoteException e) {
         throw new RepositoryException(e, e.getMessage());
      }
   }

   //---------------------------------------------------------------------------
   // See if the given name already exists
   // @param name Name to search for
   // @return true is duplicate is there. false otherwise.
   private boolean checkDuplicateName(String name) throws RepositoryException {
      // Checks exact names of both subfolders and items of the first parent folder, so a folder
      // with the requested name also blocks a rename.
      MetadataInterface entryObject = (MetadataInterface) getMetadataObject();

      try {
         List parentList = entryObject.getParents();
         FolderInterface parentFolder = (FolderInterface)parentList.get(0);
         
         List subtrees = parentFolder.getSubfolders();
         for (Iterator subtreeIterator = subtrees.iterator(); subtreeIterator.hasNext();) {
            MetadataInterface tree = (MetadataInterface) subtreeIterator.next();
            if(name.equals(tree.getName())) {
               return true;
            }
         }
         
         List members = parentFolder.getItems();
         for (Iterator memberIterator = members.iterator(); memberIterator.hasNext();) {
            MetadataInterface member = (MetadataInterface) memberIterator.next();
            if(name.equals(member.getName())) {
               return true;
            }
         }
      }
      catch(ServiceException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());   
      }
      catch(RemoteException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
      return false;
   }

   //---------------------------------------------------------------------------
   // Adds a keyword to an entry if it does not already exist
   // @param keywordName String containing new keyword to set.
   protected void addKeyword_p(String keywordName) 
      throws RepositoryLockedException, RepositoryDuplicateNameException,
             RepositoryException, SecurityException 
   {
      // Duplicates are rejected by exact, case-sensitive comparison with the current keywords.
      MetadataInterface omEntryObject = (MetadataInterface) getMetadataObject();
      try{ 
         List keywords = omEntryObject.getKeywords();
         
         for(Iterator it = keywords.iterator(); it.hasNext() ;) {
            String keyword = (String) it.next();
            if(keywordName.equals(keyword)) {
               throw new RepositoryDuplicateNameException(this.log.getMessage("exists.txt", keywordName)); 
            }
         }
         omEntryObject.addKeyword(keywordName);
      }
      catch(ServiceException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());   
      }
      catch(RemoteException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
   }

   //---------------------------------------------------------------------------
   // Removes a keyword from an entry
   // @param keywordValue String containing keyword to remove.
   private void removeKeyword_p(String keywordValue) 
      throws RepositoryLockedException, RepositoryException, SecurityException 
   {
      MetadataInterface entryObject = (MetadataInterface) getMetadataObject();
      try {
         entryObject.removeKeyword(keywordValue);
      }
      catch(RemoteException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
   }


   //---------------------------------------------------------------------------
   // Removes all the keywords for the entry
   private void removeAllKeywords_p() 
      throws RepositoryLockedException, RepositoryException, SecurityException 
   {
      MetadataInterface omEntryObject = (MetadataInterface) getMetadataObject();
      try { 
         List keywords = omEntryObject.getKeywords();
         for(Iterator it = keywords.iterator(); it.hasNext() ;) {
            String keyword = (String) it.next();
            omEntryObject.removeKeyword(keyword);
         }
      }
      catch(RemoteException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
   }

   //---------------------------------------------------------------------------
   // Sets the attributes for a report entry. This method will accept either a 
   // String or a Date value as a value.
   // @param attribName Name of the attribute
   // @param value Value of the attribute -- String or Date
   protected void setAttribute_p( String attribName, Object value) 
      throws RepositoryLockedException, RepositoryException 
   {
      Date d; // Holds a timestamp
      MetadataInterface omEntryObject = (MetadataInterface) getMetadataObject();
      
      try {
         // NAME renames the entry, moving content and caches. LOCATION is read-only. USERIDS is
         // accepted but only logged. Unknown names become user-defined properties.
         if(attribName.equals(EntryAttributes.NAME)) {
            this.repositoryId.verifyStringType(attribName, value);
            this.log.debug("setAttribute.notrans", getName(), attribName, value);
            renameTo((String) value);
         } else if(attribName.equals(EntryAttributes.LOCATION)) {
            throw new IllegalArgumentException(this.log.getMessage("attributeReadonly.txt", attribName));
         } else if (attribName.equals(EntryAttributes.TYPE)) {
            this.repositoryId.verifyStringType(attribName, value);
            this.log.debug("setAttribute.notrans", getName(), attribName, value);
            setType_p((String) value);
         } else if (attribName.equals(EntryAttributes.DESCRIPTION)) {
            this.repositoryId.verifyStringType(attribName, value);
            this.log.debug("setAttribute.notrans", getName(), attribName, value);
            omEntryObject.setDescription((String) value);
         } else if(attribName.equals(EntryAttributes.COMMENTS)) {
            this.repositoryId.verifyStringType(attribName, value);
            this.log.debug("setAttribute.notrans", getName(), attribName, value);
            setNote(COMMENT_TEXT_STORE_NAME, (String) value);
         } else if(attribName.equals(EntryAttributes.LOCALE)) {
            this.repositoryId.verifyStringType(attribName, value);
            this.log.debug("setAttribute.notrans", getName(), attribName, value);
            setLocale_p((String) value);
         } else if(attribName.equals(EntryAttributes.AUTHOR)) {
            this.repositoryId.verifyStringType(attribName, value);
            this.log.debug("setAttribute.notrans", getName(), attribName, value);
            setAuthors_p((String) value);
         } else if(attribName.equals(EntryAttributes.USERIDS)) {
            this.log.debug("setAttribute.notrans", getName(), attribName, value.toString());
         } else if(attribName.equals(EntryAttributes.CREATION_DATE)) { 
            this.repositoryId.verifyDateType(attribName, value);
            d = (Date)value;
            this.log.debug("setAttribute.notrans", getName(), attribName, d.toString());
            this.repositoryId.setTimestamp(omEntryObject, EntryAttributes.CREATION_DATE, d);
         } else if (attribName.equals(EntryAttributes.LAST_MODIFIED)) {
            this.repositoryId.verifyDateType(attribName, value);
            d = (Date)value;
            this.log.debug("setAttribute.notrans", getName(), attribName, d.toString());
            this.repositoryId.setTimestamp(omEntryObject, EntryAttributes.LAST_MODIFIED, d);
            // The last modified timestamp is set above, but must also be set in the object
            //   itself.
            try {
               setMetadataUpdated();
            }
            catch (RemoteException e) {
               this.log.error("setLastModDateFailed.txt",  e);
            }
         } else if (attribName.equals(EntryAttributes.REFERENCE_DATE)) {
            this.repositoryId.verifyDateType(attribName, value);
            d = (Date)value;
            this.log.debug("setAttribute.notrans", getName(), attribName, d.toString());
            this.repositoryId.setTimestamp(omEntryObject, EntryAttributes.REFERENCE_DATE, d);
         } else if(attribName.equals(EntryAttributes.KEYWORDS)) {
            // KEYWORDS replaces the whole keyword list through setKeywords.
            this.repositoryId.verifyListType(attribName, value);
            List l = (List) value;
            this.log.debug("setAttribute.notrans", getName(), attribName, l.toString());
            setKeywords(l);
         } else {
            // User defined attribute
            this.repositoryId.setUserDefinedProperty(omEntryObject, attribName, value);
         }
      }
      catch (RemoteException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
   }
   
   //---------------------------------------------------------------------------
   // Updates the metadata for the entry after a change has occured.
   private void updateMetadataAll() throws RepositoryException {
      MetadataInterface omEntryObject = (MetadataInterface) getMetadataObject();
      try{ 
         omEntryObject.update();
      }
      catch(ServiceException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());   
      }
      catch(RemoteException e) {
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
   }
   
   //---------------------------------------------------------------------------
   // Copies an entry to some destination.
   // @param destEntry Entry to copy to
   // @param copyCaches Should the caches be copied too?
   protected void copyEntry(EntryInterface destEntry,  boolean copyCaches)
         throws RepositoryIllegalNameException, RepositoryNotFoundException,
         RepositoryDuplicateNameException, RepositoryLockedException,
         RepositoryException, SecurityException 
   {
      // Assume the parent entry cannot be used to derive the destination name
      //    since it could have changed on the server through outside processes.
      refresh();

      MetadataInterface destEntryObject = (MetadataInterface)destEntry.getMetadataObject();
      MetadataInterface srcEntryObject = (MetadataInterface)getMetadataObject();
      OMRDirectory destParentDirectory = null;
      PathUrl destPathUrl = null;
      PathUrl srcPathUrl = null;
      String destLocation = null;
      String destName = null;
      String destPathNameAndType = null;
      String srcLocation = null;
      String srcName = null;
      String srcPathNameAndType = null;
      boolean destIsADir;
      
      try { 
         // Set values that may or may not be used for the copy
         
         srcPathUrl = srcEntryObject.getPathUrl();
         srcLocation = srcPathUrl.toString();
         srcName = srcEntryObject.getName();
         srcPathNameAndType = getPathNameWithType(srcPathUrl);

         destIsADir = destEntry.isDirectory();
         
         // manufacture a new destPathUrl
         if(destIsADir) {
            destPathUrl = buildPathUrl(destEntryObject, srcName, srcPathUrl.getType());
         }
         // If the destination entry is a file name then the pathUrl
         //    path ends with the destination file name desired and the
         //    MetaDataInterface object is not manufactured. 
         else {
            destPathUrl = destEntryObject.getPathUrl();
         }

         // Set values that will be used to accomplish the copy 
         //    regardless of the condition of the destination
         destLocation = destPathUrl.toString();
         destName = destPathUrl.getName();
         destPathNameAndType = getPathNameWithType(destPathUrl);
      }
      catch(RemoteException e){
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
      catch(ServiceException e){
         this.log.debug("Error.notrans", e);
         throw new RepositoryException(e, e.getMessage());
      }
      
      // Determine the dest parent objects
      if (srcLocation != null && srcLocation.length() > 0) {
         if (destIsADir) {
            destParentDirectory = (OMRDirectory) destEntry;
         } else {
            destParentDirectory = (OMRDirectory) destEntry.getParentEntry();
         }
      
         if (destLocation != null && destLocation.length() > 0) {
            if (srcLocation.equals(destLocation)) {
               throw new RepositoryException(this.log.getMessage("destSourceSame.txt"));
            }
            
            MetadataInterface destEntryObjectNew = null;
            try {
               // The clone is created in the repository of the destination's metadata object, so
               // copying across repositories goes through this clone.
               destEntryObjectNew = this.repositoryId.cloneMetadataObject(srcEntryObject, (OMIRepositoryInterface)destEntryObject.getRepository());
            }
            catch (RemoteException e) {
               this.log.debug("Error.notrans", e);
               throw new RepositoryException(e, e.getMessage());   
            }
      
            // Remove the destination entry if we are given a path with a file name.
            if(destIsADir) { 
               if (destParentDirectory.entryExists(srcName)) {
                  throw new RepositoryDuplicateNameException(this.log.getMessage("exists.txt", srcName));
               }
            } else { // Set the entry to be written as the given name
               // A non-directory destination is deleted first and the clone takes its name, so a
               // copy can also rename, unlike moveTo.
               destEntry.delete();
               try {
                  destEntryObjectNew.setName(destName);
               }
               catch (RemoteException e) {
                  this.log.debug("Error.notrans", e);
                  throw new RepositoryException(e, e.getMessage());   
               }
            }
      
            OMREntry destEntryNew = (OMREntry)destParentDirectory.createEntry(destEntryObjectNew);
      
            HashMap srcAttributeList = new HashMap();
         
            // get properties from source folder and set properties for destination folder
            Iterator iterator = getAttributes();

            while(iterator.hasNext()) {
               boolean skipThisAttribute = false;
               Map.Entry mapEntry = (Map.Entry)iterator.next();
               String mapKey = (String)mapEntry.getKey();
               
               // NAME and LOCATION belong to the new entry. COMMENTS is a TextStore note and is
               // copied with the notes below. AUTHOR is not copied, so the copy keeps whatever
               // owner the clone has. The cache name list is dropped only when caches are not
               // copied.
               skipThisAttribute = mapKey.equals(EntryAttributes.NAME) ||
                  mapKey.equals(EntryAttributes.LOCATION) ||
                  mapKey.equals(EntryAttributes.COMMENTS) ||
                  mapKey.equals(EntryAttributes.AUTHOR) ||
                  (mapKey.equals("##CACHE_NAME_LIST##") && (! copyCaches)); 
                  
               if (! skipThisAttribute) {
                  srcAttributeList.put(mapEntry.getKey(), mapEntry.getValue());
               }
            }         
                     
            try{ 
               // MetaDataInterface to manage the new set of keywords
               List srcKeywords = srcEntryObject.getKeywords();
               Iterator iter = srcKeywords.iterator();
               while (iter.hasNext()) {
                  destEntryObjectNew.addKeyword((String)iter.next());
               }
            }
            catch(RemoteException e) {
               this.log.debug("Error.notrans", e);
               throw new RepositoryException(e, e.getMessage());   
            }
            catch(ServiceException e) {
               this.log.debug("Error.notrans", e);
               throw new RepositoryException(e, e.getMessage());   
            }

            // Every TextStore note of the source, including the comment and application data, is
            // recreated under the clone. The role is set to "Note" and the stored text copied, so
            // transient and persistent data both carry over.
            try {
               // Handle creating any notes in the destination that are in the source object
               //    This is the 'Notes' union TextStore objects.
               AssociationList srcTextStores = this.repositoryId.getNotes(srcEntryObject);
               AssociationList destTextStores = this.repositoryId.getNotes(destEntryObjectNew);
               Iterator iter = srcTextStores.iterator();
               while(iter.hasNext()) {
                  Object obj = iter.next();
                  if(obj instanceof TextStore) {
                     TextStore srcStore = (TextStore)obj;
                     MetadataInterface mdObj = this.repositoryId.createMetadataObject(srcStore, (OMIRepositoryInterface)destEntryObject.getRepository());
                     TextStore destStore = (TextStore)mdObj.getRepositoryEntity();
                     destStore.setTextRole("Note");
                     destTextStores.add(mdObj.getRepositoryEntity());
                     destStore.setStoredText(srcStore.getStoredText());
                  }
               }
            }
            catch (RemoteException e) {
               this.log.debug("Error.notrans", e);
               throw new RepositoryException(e, e.getMessage()); 
            }
            
            // Attributes are set after keywords and notes. setAttributes ends with a metadata
            // update, which writes them together.
            destEntryNew.setAttributes(srcAttributeList);
               
            try {
               // manage the associated contents
               ContentInterface srcRoot = getRootContent(srcPathUrl);
               ContentInterface destRoot = destEntryNew.getRootContent(destPathUrl);

               // Same fallback as moveTo: typed name first, then the untyped name. Missing content
               // is not an error.
               try {
                  // try to copy to a destination location that has correct type
                  srcRoot.copyTo(srcPathNameAndType, destRoot, destPathNameAndType);
               }
               catch(ContentNameNotFoundException e) {  // if the content is a directory
                  try {
                     // try to copy from a source location that has NO type (i.e. directory)
                     String srcPathName = getPathName(srcPathUrl);
                     srcRoot.copyTo(srcPathName, destRoot, destPathNameAndType);
                  }
                  catch(ContentNameNotFoundException e2) {
                    // the repository has a file or directory with no content stored 
                  }
                  this.log.debug("Error.notrans", e);
               }
               if (copyCaches) {
                  OMRCacheSet cs = (OMRCacheSet)getCacheSetInterface();
                  cs.copy(srcRoot, srcPathNameAndType, destRoot, destPathNameAndType);
               }
            }
            catch (RemoteException e) {
               this.log.debug("Error.notrans", e);
               throw new RepositoryException(e, e.getMessage());
            }
            catch (ContentException e) {
               this.log.debug("Error.notrans", e);
               throw new RepositoryException(e, e.getMessage());
            }   

            // When a file entry was the destination, that entry object now shows the new copy, and
            // its cache set is rebuilt lazily.
            if (! destIsADir) {
               // Not a dir: then destEntry is a new OMR entry, copy corresponding
               // propertied to it.
               OMREntry omrEntry = (OMREntry)destEntry;
               omrEntry.setMetadataObject(destEntryNew.getMetadataObject());
               omrEntry.forceCacheSetRefresh();
            }

            this.log.debug("copyTo.notrans", srcPathNameAndType, destPathNameAndType);
         } else {
            throw new RepositoryIllegalNameException(this.log.getMessage("destNull.txt")); 
         }
      } else {
         throw new RepositoryIllegalNameException(this.log.getMessage("sourceNull.txt"));
      }
   }
   
   /**
    * Called after this entry object was given another metadata object, so its cache set matches
    * that object again.
    */
   private void forceCacheSetRefresh() {
      this.myCacheSet = null;
   }

   //---------------------------------------------------------------------------
   // Checks the metadata to make sure that this report is a valid report.
   // @return true if the entry is a report.
   private boolean isValidReportType (MetadataInterface omEntryObject) 
      throws RemoteException
   {
      String entryType = omEntryObject.getType();
      if(entryType.compareTo(EntryAttributes.REPORT_TYPE) == 0) {
         return true;
      }
      if(entryType.compareTo(EntryAttributes.TRANSFORMATION_TYPE) == 0) {		   
         return true;
      }
      return false;
   }
   
   //---------------------------------------------------------------------------
   // Gets the root Content Interface
   private ContentInterface getRootContent(PathUrl pathUrl) 
      throws RepositoryException, ContentException, RemoteException
   {
      // Name, path and type are cleared on a clone so only the content root resolves. The root is
      // opened with the credentials configured for that location.
      pathUrl = (PathUrl)pathUrl.clone();
      pathUrl.setName(null);
      pathUrl.setPath(null);
      pathUrl.setType(null);
      String rootPath = this.repositoryId.resolveName(pathUrl);

      OMRID.ContentInfo contentInfo = this.repositoryId.getContentInfo(pathUrl);
      String userId = contentInfo.getUserId();
      String pw = contentInfo.getPassword();
      return ContentFactory.create(this.repositoryId, rootPath, userId, pw);
   }
   
   //---------------------------------------------------------------------------
   // Builds a path url for an item inside the given folder
   // @param mdObj Folder that will contain the item
   // @param name Name of the item
   // @param type Type of the item
   // @return PathUrl path to the destination
   private PathUrl buildPathUrl(MetadataInterface mdObj, String name, String type) throws RemoteException, ServiceException {
      // clone the parent path url.
      PathUrl newPathUrl = (PathUrl)mdObj.getPathUrl().clone();
      
      // grab the parent tree name from the pathUrl
      String newPath = newPathUrl.getName();
      
      // In OMR the path name is actually the parent tree name, 
      //    so it should be the same as the folder.getName().
      
      // get the path for the parent's parent, this is imbedded in the folder's path value
      String oldPath = newPathUrl.getPath();
      
      // calculate the new path for the folder using the parent path and name
      if(oldPath != null) {
         StringBuffer buf = new StringBuffer();
         buf.append(oldPath).append("/").append(newPath);
         newPath = buf.toString();
      }
      newPathUrl.setPath(newPath);
            
      // set the destination name
      newPathUrl.setName(name);
      
      // set the destination type
      newPathUrl.setType(type);
      
      return newPathUrl;
   }

   // ----------------------------------------------------
   // Gets the number of bytes contained in the entry's 
   // underlying ContentInterface container. If the content 
   // container does not exist, throws RepositoryException.  
   public long getSizeOfContent() throws RepositoryException {
      
      // No content interface is an error here, unlike isEmpty, which then returns false. Any
      // failure of the size lookup is thrown as RepositoryException.
      if (this.myContent == null) {    
         throw new RepositoryException(RB.getStringResource("OMREntrycontentNull.txt"));
      }
      
      String nameWithType = getNameWithType();
      try {    
         return this.myContent.getSizeInBytes(nameWithType);
      }
      catch (Exception e) {
         throw new RepositoryException(e, e.getMessage());   
      }

   }
   
   /**
    * Throttles writes of the last-modified timestamp to at most one per minute. If the stored time
    * is 30000 ms old, 30000 > now - 60000, so nothing is written. If it is 60000 ms or older, or
    * unreadable (d is null), the current time is written. Failures are only logged, so a stream
    * request never fails because of the timestamp.
    */
   void updateLastModifiedTime() {
      long now = System.currentTimeMillis();
      Date d;
      try {
         d = (Date)getAttribute(EntryAttributes.LAST_MODIFIED);
      } catch (Exception e) {
         d = null;
      }
      // The comparison is strict, so a timestamp exactly ONE_MINUTE_IN_MILLIS old is rewritten. A
      // timestamp in the future also counts as recent.
      if (d != null && d.getTime() > (now - ONE_MINUTE_IN_MILLIS)) {
          return; // done recently
      }
      Date today = new Date(now);
      try {
         setAttribute_p(EntryAttributes.LAST_MODIFIED, today);
         this.updateMetadataAll();
         // Set only after the attribute and the metadata update both succeed.
         this.myLastModifiedUpdate = now;
      }
      catch (RepositoryException e) {
         this.log.error("setLastModDateFailed.txt", e);
      }
   }
   
   void copyTo(PathUrl destPathUrl) throws RemoteException, RepositoryException {
      EntryInterface dest = getReposObjectFromPathUrl(destPathUrl);
      copyTo(dest);
   }

   void copyWithoutCaches(PathUrl destPathUrl) throws RemoteException, RepositoryException {
      EntryInterface dest = getReposObjectFromPathUrl(destPathUrl);
      copyWithoutCaches(dest);
   }

   void moveTo(PathUrl destPathUrl) throws RemoteException, RepositoryException {
      EntryInterface dest = getReposObjectFromPathUrl(destPathUrl);
      moveTo(dest);
   }
   
   /**
    * The location cache is checked first, by the PathUrl string. On a miss, the entry is resolved
    * from the root directory with the path including its "(type)", and any result is cached under
    * the same key.
    */
   private EntryInterface getReposObjectFromPathUrl(PathUrl destPathUrl)
         throws RemoteException, RepositoryException  {
      ReportManagementCache rmc = this.repositoryId.getCache();
      EntryInterface retVal;
      String key = destPathUrl.toString();
      retVal = (EntryInterface)rmc.get(key);
      if (retVal == null) {
         String rootDirName = destPathUrl.getRootTree();
         DirectoryInterface rootDir = this.repositoryId.getRootOMRDirectory(rootDirName);
         String subPathName = getPathNameWithType(destPathUrl);      
         retVal = rootDir.getEntry(subPathName);
         if (retVal != null) {
            rmc.put(key, retVal);
         }
      }
      return retVal;
   }
   
   /**
    * Returns the note text without the persistence prefix. Returns null when no note of that name
    * exists. A blank name is rejected before any repository call.
    */
   public String getApplicationData(String applicationDataName)
      throws RepositoryException
   {
      if (Entry.isBlankString(applicationDataName)) {
         throw new IllegalArgumentException(RBUtil.getStringResource("OMREntryIllegalAppDataName.txt"));
      }

      String value =  getNote(applicationDataName);
      if (value != null && value.startsWith(NOT_TRANSIENT_PREFIX)) {
         value = value.substring(NOT_TRANSIENT_PREFIX_LENGTH);
      }
      
      return value;
   }

   public void setApplicationData(String applicationDataName, String value) 
      throws RepositoryException
   {
      // By default, application data is transient and does not move the last-modified time.
      setApplicationData(applicationDataName, value, true, false);
   }

   /**
    * The value is stored as a named TextStore note. If transientData is false, the stored text is
    * prefixed so that it outlives getOutputStream(true) and deleteTransientData. A null value
    * removes the note. The metadata is always written at the end, even when timestamps are not
    * touched.
    */
   public void setApplicationData(String applicationDataName, String value, boolean transientData, boolean updateTimestamps) 
      throws RepositoryException
   {
      if (Entry.isBlankString(applicationDataName)) {
         throw new IllegalArgumentException(RBUtil.getStringResource("OMREntryIllegalAppDataName.txt"));
      }
      
      String persistedValue = getApplicationDataValue(value, transientData);
      
      setNote(applicationDataName, persistedValue);
      if (updateTimestamps) {    
         updateLastModifiedTime();
      }
      updateMetadataAll();
   }
   
   /**
    * A null value passes through without a prefix, so setNote deletes the note instead of storing
    * the marker alone. Transient values are stored as given, so they are removed by the next
    * deleteTransientApplicationData.
    */
   private String getApplicationDataValue(String value, boolean transientData) {
      if ((transientData) || (value == null)) {
         return value;
      }
      else {
         StringBuffer buf = new StringBuffer();
         buf.append(NOT_TRANSIENT_PREFIX).append(value);
         return buf.toString();
      }
   }
   
   /**
    * Two entries are equal when their locations match. A failure while reading a location makes
    * them unequal instead of throwing.
    */
   public boolean equals(Object obj) {
      try {
         if (obj == null) {
            return false;
         }
         else if (!(obj instanceof OMREntry)) {
            return false;
         }
         else {
            OMREntry other = (OMREntry)obj; 
            String otherLoc  = other.getLocation();
            String loc = getLocation();
            return loc.equals(otherLoc);
         }
      } catch (RepositoryException e) {
         this.log.debug("Error.notrans", e);
         return false;
      }
   }
}
