package com.ralnoro.report.repository;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * A class to handle storing cache items, where each cache
 * item is stored in its own content file
 */
class CacheStorageFlat extends CacheStorage
{
   // Extension of the index file
   private static final String FILE_EXTENSION = ".ndx";

   // The names of the items that are currently stored in the cache
   private Set myCacheItemNames;

   /**
    * Constructs a CacheStorageFlat instance for the specified repository entry tree and CacheItem type
    */
   public CacheStorageFlat (OMREntry entry, String cacheName)
      throws RepositoryException
   {
      super (entry, cacheName);
      // The index is read at construction, which also resolves and caches the content area with
      // repair enabled.
      myCacheItemNames = this.readIndexFile ();
   }

   /**
    * Reads the index file (ndx) for this cache and returns a set to the cache item names
    */
   private Set readIndexFile ()
      throws RepositoryException
   {
      // A TreeSet keeps names sorted and unique. The index file is therefore written in sorted
      // order, and duplicate lines read from it collapse to one entry.
      Set itemNames = new TreeSet ();
      BufferedReader reader;

      ContentInterface content = getContent (true);
      String ndxFileName = getContentName (FILE_EXTENSION);

      try
      {
         // UTF-8 is used for both reading and writing the index, so names outside ASCII survive
         // the round trip.
         reader = new BufferedReader (new InputStreamReader (content.get (ndxFileName),"UTF-8"));

         String cacheItemName = reader.readLine ();
         while (cacheItemName != null)
         {
            itemNames.add(cacheItemName);
            cacheItemName = reader.readLine ();
         }
         reader.close ();
      }
      catch (ContentNameNotFoundException rnfe)
      {
         // Does not exist yet - that ok
      }
      catch (ContentFileException rfe)
      {
         throw new RepositoryException (rfe, rfe.getMessage ());
      }
      catch (ContentException re)
      {
         throw new RepositoryException (re, re.getMessage ());
      }
      catch (IOException ioe)
      {
         throw new RepositoryException (ioe, ioe.getMessage ());
      }
      // A missing index file yields an empty set, which is the same state writeIndexFile leaves by
      // deleting the file.
      return itemNames;
   }

   /**
    * Writes the index file using the set of cache item names or removes the file if no items exist
    */
   private void writeIndexFile ()
     throws RepositoryException
   {
      ContentInterface content = getContent (true);
      String contentName = getContentName (FILE_EXTENSION);
      try
      {
         // An empty cache is stored as no index file at all rather than an empty one;
         // readIndexFile reads both states back as empty.
         if (myCacheItemNames.isEmpty())
         {
            // If there are no cache item names, cache to be erased
            if (content.exists (contentName))
               content.delete (contentName);
         }
         else
         {
            OutputStream oStream = content.write (contentName);
            BufferedWriter writer = new BufferedWriter (new OutputStreamWriter (oStream, "UTF-8"));
            Iterator itor = myCacheItemNames.iterator();
            while (itor.hasNext())
            {
               String line = (String) itor.next ();
               writer.write (line);
               writer.newLine ();
            }
            // Closing flushes the BufferedWriter; otherwise lines still in its buffer would not
            // reach oStream.
            writer.close ();
         }
      }
      catch (ContentException re)
      {
         throw new RepositoryException (re, re.getMessage ());
      }
      catch (IOException ioe)
      {
         throw new RepositoryException (ioe, ioe.getMessage ());
      }
   }


   /**
    * Returns a set of the cache item name stored in this cache. If no cache items exist
    * an empty set is returned
    */
   public Set getItemNames ()
   {
      // Returns the live set, not a copy. Changes made through it affect exists, create and the
      // next index write.
      return this.myCacheItemNames;
   }

   /**
    * Indicates whether an item exists in the cache
    */
   public boolean exists (String cacheItemName)
   {
      // Answered from the in-memory index. An item that was created but never written still
      // exists, and so does one whose content deleteContent removed, until delete is called.
      return myCacheItemNames.contains (cacheItemName);
   }

   /**
    * Returns an output stream for writing to the specified item in this cache
    */
   public OutputStream getOutputStream (String cacheItemName)
      throws RepositoryIOException, RepositoryLockedException, IllegalStateException
   {
      // Only the output slot is checked, so an input stream may stay open at the same time.
      super.verifyOutputStreamClosed ();
      try
      {
         ContentInterface content = getContent (true);
         // Does not consult or update the index, so writing an item that was never created leaves
         // it out of getItemNames.
         String fullName = getContentNameForItem (cacheItemName);
         this.myItemOutputStream = new RepositoryOutputStream (content.write (fullName));
      }
      catch (RepositoryNotFoundException rnfe)
      {
         throw new RepositoryIOException (rnfe, rnfe.getMessage());
      }
      catch (RepositoryException re)
      {
         throw new RepositoryIOException (re, re.getMessage());
      }
      catch (ContentException re)
      {
         throw new RepositoryIOException (re, re.getMessage ());
      }
      return this.myItemOutputStream;
   }

   /**
    * Returns an input stream for reading from the specified item in this cache
    */
   public InputStream getInputStream (String cacheItemName)
      throws RepositoryIOException, RepositoryLockedException, IllegalStateException
   {
      super.verifyInputStreamClosed ();
      try
      {
         ContentInterface content = getContent (true);
         String fullName = getContentNameForItem (cacheItemName);
         this.myItemInputStream = new RepositoryInputStream (content.get (fullName));
      }
      catch (ContentException re)
      {
         throw new RepositoryIOException (re, re.getMessage ());
      }
      catch (RepositoryException re)
      {
         throw new RepositoryIOException (re, re.getMessage ());
      }
      return this.myItemInputStream;
   }

   /**
    * Returns a string describing the status of this class
    */
   public String toString()
   {
      StringBuffer buf = new StringBuffer ();
      buf.append (super.toString ());
      buf.append ("InputStream closed? ");
      // A null stream counts as closed.
      buf.append (this.myItemInputStream == null || this.myItemInputStream.isClosed ());
      buf.append ("OutputStream closed? ");
      buf.append (this.myItemOutputStream == null || this.myItemOutputStream.isClosed ());
      buf.append ("Cache Item names: ");
      buf.append (this.myCacheItemNames);
      return buf.toString ();
   }

   /**
    * This method creates the cache item and adds it to the ndx file. It does not
    * alter the length of the file. It just marks it as created.
    * @param cacheItemName the name of the item
    * @throws RepositoryException something happened
    * @throws RepositoryDuplicateNameException a file of the same name already exists
    */
   public void create (String cacheItemName)
      throws RepositoryException, RepositoryDuplicateNameException
   {
      // Duplicates are detected against the in-memory index, including names added but not yet
      // written during a transaction.
      if (this.myCacheItemNames.contains (cacheItemName))
         throw new RepositoryDuplicateNameException (RBUtil.getStringResource ("OMRCacheduplicate.txt", cacheItemName));
      else
      {
         this.myCacheItemNames.add (cacheItemName);
         // Inside a transaction only the set changes; transactionEnd writes the index once.
         if (!isInTransaction())
            writeIndexFile ();
      }
   }

   /**
    * Deletes all items in this cache
    */
   public void deleteAll ()
      throws RepositoryException
   {
      super.verifyStreamsClosed ();
      // Delete each item
      Iterator itor = myCacheItemNames.iterator();
      while (itor.hasNext())
      {
         String cacheItemName = (String) itor.next ();
         // deleteContent does not modify the set, so this iteration is not disturbed; the set is
         // cleared only after the loop.
         this.deleteContent (cacheItemName);
      }
      // Empty the list
      this.myCacheItemNames.clear();
      // Written whether or not a transaction is open; with the set empty, this removes the index
      // file.
      writeIndexFile ();
   }

   /**
    * Deletes a specific cache item
    */
   public void delete (String cacheItemName)
      throws RepositoryException
   {
      super.verifyStreamsClosed ();

      // Unknown names are ignored, so repeated deletes do nothing. The index is written before the
      // content is removed, so if that removal fails the item is already gone from the index.
      if (this.myCacheItemNames.contains (cacheItemName))
      {
         this.myCacheItemNames.remove (cacheItemName);
         if (!isInTransaction())
            this.writeIndexFile();
         this.deleteContent (cacheItemName);
      }
   }

   /**
    * Returns the name of the file content associated with the specified cache itemName
    */
   private String getContentNameForItem (String cacheItemName)
      throws RepositoryException
   {
      // The comma separates the cache name from the item: item "page1" in cache "Cache" of
      // "Sales(Report)" becomes "Sales(Report)Cache,page1".
      return super.getContentName (new StringBuffer().append(",").append(cacheItemName).toString());
   }
   
   /**
    * Returns the name of the file content for the specified cache itemName under the given prefix
    */
   private String getContentNameForItem (String prefix, String cacheItemName)
      throws RepositoryException
   {
      return super.getContentName (prefix, new StringBuffer().append(",").append(cacheItemName).toString());
   }

   /**
    * Commits and updates due to a transaction
    */
   public void transactionEnd ()
      throws IllegalStateException, RepositoryException
   {
      // The base call throws when no transaction is open, so the index is written only when a real
      // transaction ends.
      super.transactionEnd();
      this.writeIndexFile();
   }

   /**
    * Deletes the content, but leaves the ndx file intact. (Good for transactions)
    */
   public void deleteContent (String cacheItemName)
    	throws RepositoryException
   {
       super.verifyStreamsClosed ();
       // The constructor already cached the content with repair enabled, so once it is cached this
       // false flag does not change the content used.
       ContentInterface content = getContent(false);

       String fullName = getContentNameForItem (cacheItemName);

       try
       {
          content.delete (fullName);
       }
       catch (ContentNameNotFoundException re)
       {
          // does not exist - that is ok.  Just continue on
       }
       catch (ContentFileException rfe)
       {
          throw new RepositoryException (rfe, rfe.getMessage ());
       }
       catch (ContentException re)
       {
         throw new RepositoryException (re, re.getMessage ());
       }
   }

   /**
    * Returns the size in bytes of a specific cache item
    */
   public long getSizeInBytes (String cacheItemName)
      throws RepositoryException
   {
      ContentInterface content = getContent (true);
      String fullName = getContentNameForItem (cacheItemName);

      try
      {
         // Every failure, including runtime exceptions, is wrapped as a RepositoryException.
         return content.getSizeInBytes (fullName);
      }
      catch (Exception e)
      {
        throw new RepositoryException (e, e.getMessage ());
      }
   }

   /**
    * Returns the content location for a specific cache item
    */
   public String getContentLocation (String cacheItemName)
      throws RepositoryException
   {
      OMREntry entry = this.getEntry ();
      // The entry's content location is used as the prefix instead of the location URL name,
      // giving prefix + cache name + "," + item.
      String prefix = entry.getContentLocation ();
      return getContentNameForItem (prefix, cacheItemName);
   }


   /**
    * Copies the cache's content into the content area found out by contentRoot, srcPathNameAndType.
    * The name must be of the form name(type).
    * @exception RepositoryException can not get the names of the entries.
    */
   public void copy (ContentInterface contentRoot, String srcPathNameAndType, String destPathNameAndType)
          throws RepositoryException
   {
      this.copy (contentRoot, srcPathNameAndType, contentRoot, destPathNameAndType);
   }

   /**
    * Copies this cache's content into the content area found out by destRoot, destPathNameAndType.
    * @param srcRoot the source content root
    * @param srcPathNameAndType the source name
    * @param destRoot the target content root
    * @param destPathNameAndType the target name
    *
    * @exception RepositoryException can not get the names of the entries.
    */
   public void copy (ContentInterface srcRoot, String srcPathNameAndType, ContentInterface destRoot, String destPathNameAndType)
          throws RepositoryException
   {
      // Refused while a stream is open or a transaction is pending, because the in-memory names
      // decide which item files are copied.
      super.verifyStreamsClosed ();
      super.verifyNotInTransaction ();

      try
      {
         // Index names are built from the given paths, not from this entry's location.
         String ndxSrcName = super.getContentName (srcPathNameAndType, CacheStorageFlat.FILE_EXTENSION);
         String ndxDestName = super.getContentName (destPathNameAndType, CacheStorageFlat.FILE_EXTENSION);

         // first copy the ndx file
         srcRoot.copyTo (ndxSrcName, destRoot, ndxDestName);

         // The items copied are the in-memory names, not the lines of the index file just copied.
         Iterator itor = myCacheItemNames.iterator();
         while (itor.hasNext())
         {
            String itemName = (String) itor.next ();
            String contentSrcName = getContentNameForItem (srcPathNameAndType, itemName);
            String contentDestName = getContentNameForItem (destPathNameAndType, itemName);

            try
            {
               srcRoot.copyTo (contentSrcName, destRoot, contentDestName);
            }
            catch (ContentNameNotFoundException re)
            {
               // this may occur if transactions did delete a file without updating the ndx
            }
         }
      }
      catch (ContentNameNotFoundException re)
      {
         // ndx file does not exist, so nothing
      }
      catch (Exception e)
      {
         // Copies made before the failure are not undone.
         throw new RepositoryException (e, e.getMessage ());
      }
   }

   /**
    * Moves the cache's content into the content area found out by contentRoot, srcPathNameAndType.
    * The name must be of the form contentRoot + name(type).
    * @exception RepositoryException can not get the name of the entry.
    */
   public void move (ContentInterface contentRoot, String srcPathNameAndType, String destPathNameAndType)
          throws RepositoryException
   {
      this.move (contentRoot, srcPathNameAndType, contentRoot, destPathNameAndType);
   }

   /**
    * Moves this cache's content into the content area found out by destRoot, destPathNameAndType.
    * @param srcRoot the source content root
    * @param srcPathNameAndType the source relative path including name and type
    * @param destRoot the target content root
    * @param destPathNameAndType the target relative path including name and type
    *
    * @exception RepositoryException can not get the names of the entries.
    */
   public void move (ContentInterface srcRoot, String srcPathNameAndType, ContentInterface destRoot, String destPathNameAndType)
          throws RepositoryException
   {
      super.verifyStreamsClosed ();
      super.verifyNotInTransaction ();
      try
      {
         // Moving the index first means a missing source index ends the whole move before any item
         // file is touched.
         String ndxSrcName = super.getContentName (srcPathNameAndType, CacheStorageFlat.FILE_EXTENSION);
         String ndxDestName = super.getContentName (destPathNameAndType, CacheStorageFlat.FILE_EXTENSION);

         // first move the ndx file
         srcRoot.moveTo (ndxSrcName, destRoot, ndxDestName);

         // now read the names into memory
         this.myCacheItemNames = readIndexFile ();

         // This set was reread from the index named after this entry's location, not from
         // destPathNameAndType, and its names pick which item files move.
         Iterator itor = myCacheItemNames.iterator();
         while (itor.hasNext())
         {
            String itemName = (String) itor.next ();
            String contentSrcName = getContentNameForItem (srcPathNameAndType, itemName);
            String contentDestName = getContentNameForItem (destPathNameAndType, itemName);
            try
            {
               srcRoot.moveTo (contentSrcName, destRoot, contentDestName);
            }
            catch (ContentNameNotFoundException re)
            {
               // this may occur if transactions did delete a file without updating the ndx
            }
         }
      }
      catch (ContentNameNotFoundException re)
      {
         // ndx file does not exist, so nothing.
      }
      catch (Exception e)
      {
         // Files moved before the failure stay at the destination.
         throw new RepositoryException (e, e.getMessage ());
      }
   }

   /**
    * Renames the cache's content into the area specified by the new name.
    * @param oldNameAndType the old name including type
    * @param newNameAndType the new name including type
    *
    * @exception RepositoryException can not get the names of the entries.
    */
   public void rename (String oldNameAndType, String newNameAndType)
          throws RepositoryException
   {
      super.verifyStreamsClosed ();
      super.verifyNotInTransaction ();
      try
      {
         // Both the old and new names are resolved in this entry's own content area.
         ContentInterface content = this.getContent (true);

         String ndxOldName = super.getContentName (oldNameAndType, CacheStorageFlat.FILE_EXTENSION);
         String ndxNewName = super.getContentName (newNameAndType, CacheStorageFlat.FILE_EXTENSION);

         // first rename the ndx file
         content.renameTo (ndxOldName, ndxNewName);

         // now read the names into memory
         this.myCacheItemNames = readIndexFile ();

         // As in move, this set was reread from the index named after this entry's location, and
         // its names pick which item files are renamed.
         Iterator itor = myCacheItemNames.iterator();
         while (itor.hasNext())
         {
            String itemName = (String) itor.next ();
            String contentOldName = getContentNameForItem (oldNameAndType, itemName);
            String contentNewName = getContentNameForItem (newNameAndType, itemName);
            try
            {
               content.renameTo (contentOldName, contentNewName);
            }
            catch (ContentNameNotFoundException re)
            {
               // this may occur if transactions did delete a file without updating the ndx
            }
         }
      }
      catch (ContentNameNotFoundException re)
      {
         // ndx file does not exist, so nothing.
      }
      catch (Exception e)
      {
         // Files renamed before the failure keep their new names.
         throw new RepositoryException (e, e.getMessage ());
      }
   }
}
