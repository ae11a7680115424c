package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.PathUrl;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

/**
 * Abstract class used to determine the strategy with which to store
 * cache items (ContentInterface bean items).  Strategies include storing
 * each individual item in its own file and storing all items in a single zip file, for example.
 */

abstract class CacheStorage
{
   // The parent entry
   private OMREntry myEntry;
   /**
    * Appended after the entry's name(type) when content names are built.
    */
   private String myCacheName;
   /**
    * Resolved lazily and then kept by getContent.
    */
   private ContentInterface myContent;
   /**
    * Set by transactionStart and cleared by transactionEnd.
    */
   private boolean myInTransactionFlag;
   /**
    * Only the most recently opened stream of each kind is tracked. The verify methods consult
    * these fields to refuse a second open.
    */
   protected RepositoryInputStream myItemInputStream;
   protected RepositoryOutputStream myItemOutputStream;

   /**
    * Static method used to determine the strategy to store cache items.  The strategy
    * is based by default on the java system property report.repository.zipCaches (true or false).
    * If true, all cache items are zipped.  If false (or not defined) each cache item is stored
    * individually.
    */
   protected static CacheStorage getStorageStrategy (OMREntry entry, String cacheName)
                throws RepositoryException
   {
      // Rejected before the system property is read, so a null entry fails the same way under
      // either strategy.
      if (entry == null)
      {
         throw new IllegalArgumentException (RBUtil.getStringResource ("CacheStorageEntryNull.txt"));
      }

      // Boolean.getBoolean is true only when the property's value is "true", ignoring case. An
      // absent property or any other value selects the flat strategy. The property is read on each
      // call, so a change affects only storage created afterwards.
      if (Boolean.getBoolean ("report.repository.zipCaches"))
         return new CacheStorageZip (entry, cacheName);
      else
         return new CacheStorageFlat (entry, cacheName);
   }

   /**
    * Constructs a CacheStorage instance
    */
   public CacheStorage (OMREntry entry, String cacheName)
                throws RepositoryException
   {
      // Stores references only; the content area is looked up on the first getContent call.
      myEntry = entry;
      myCacheName = cacheName;
   }

   /**
    * Creates a new cache item.  If any cache item already exists with this name a
    * RepositoryDuplicateNameException is thrown.
    */
   public abstract void create (String cacheItemName)
                throws RepositoryException, RepositoryDuplicateNameException;

   /**
    * Deletes all items in the cache. No error is thrown if there are no cache items.
    */
   public abstract void deleteAll ()
                throws RepositoryException;

   /**
    * Deletes the specified item in the cache. No error is thrown if the item does not exist
    * and you can call the method multiple times.
    */
   public abstract void delete (String cacheItemName)
                throws RepositoryException;


   /**
    * Returns an OutputStream for writing data to this cache. It throws an IllegalStateException if you already have a stream open.
    * @param cacheItemName the name of the cache item
    * @return an output stream for writing data to this cache item.
    * @exception RepositoryIOException  An I/O error occurred.
    * @exception RepositoryLockedException The item is locked
    * @exception IllegalStateException you have already open an outstream to this item.
    */
   public abstract OutputStream getOutputStream (String cacheItemName)
                throws RepositoryIOException, RepositoryLockedException, IllegalStateException;


   /**
    * Returns an InputStream for reading from this cache item.  It throws an IllegalStateException if you already have a stream open.
    * @param cacheItemName the name of the cache item
    * @return an InputStream for reading from this cache item.
    * @exception RepositoryIOException  An I/O error occurred.
    * @exception RepositoryLockedException The item is locked
    * @exception IllegalStateException you have already open an instream to this item.
    */
   public abstract InputStream getInputStream (String cacheItemName)
                throws RepositoryIOException, RepositoryLockedException, IllegalStateException;

   /**
    * Deletes the the specified cache item only (leaves the ndx file intact)
    * @param cacheItemName the name of the cache item.
    * @exception RepositoryException an error occur
    */
   public abstract void deleteContent(String cacheItemName)throws RepositoryException;
   /**
    * Returns the size in bytes of this cache item
    */
   public abstract long getSizeInBytes (String cacheItemName)
                throws RepositoryException;

   /**
    * Returns the content location of this cache
    */
   public abstract String getContentLocation (String cacheItemName)
                throws RepositoryException;

   /**
    * Returns a set of the item names in the cache. If no items exist
    * an empty set is returned. (In order to get the sizes too, you have to call
    * getSizeInBytes)
    * @return the set of names of items in the cache.
    */
   public abstract Set getItemNames ();

   /**
    * Indicates whether an item exists in the cache
    */
   public abstract boolean exists (String cacheItemName);

   /**
    * Copies the cache's content into the content area found out by contentRoot, srcPathNameAndType.
    * The name must be of the form name(type).
    * @exception RepositoryException can not get the name of the entry.
    */
   public abstract void copy (ContentInterface contentRoot, String srcPathNameAndType, String destPathNameAndType)
          throws RepositoryException;

   /**
    * Copies the cache's content into the content area found out by srcRoot, srcPathNameAndType.
    * @param srcRoot the source content root
    * @param srcPathNameAndType the source relative path including name and type
    * @param destRoot the target content root
    * @param destPathNameAndType the target relative path including name and type
    *
    * @exception RepositoryException can not get the names of the entries.
    */
   public abstract void copy (ContentInterface srcRoot, String srcPathNameAndType, ContentInterface destRoot, String destPathNameAndType)
          throws RepositoryException;

   /**
    * Moves the cache's content into the content area found out by contentRoot, srcPathNameAndType.
    * The name must be of the form contentRoot + name(type).
    * @exception RepositoryException can not get the name of the entry.
    */
   public abstract void move (ContentInterface contentRoot, String srcPathNameAndType, String destPathNameAndType)
          throws RepositoryException;

   /**
    * Moves this cache's content into the content area found out by destRoot, destPathNameAndType.
    * @param srcRoot the source content root
    * @param srcPathNameAndType the source relative path including name and type
    * @param destRoot the target content root
    * @param destPathNameAndType the target relative path including name and type
    *
    * @exception RepositoryException can not get the names of the entries.
    */
   public abstract void move (ContentInterface srcRoot, String srcPathNameAndType, ContentInterface destRoot, String destPathNameAndType)
          throws RepositoryException;

   /**
    * Renames the cache files into the content area found out by destRoot, destPathNameAndType.
    * @param oldNameAndType the old name
    * @param newNameAndType the new name
    * @exception RepositoryException can not get the names of the entries.
    */
   public abstract void rename (String oldNameAndType, String newNameAndType)
          throws RepositoryException;

   /**
    * Used to indicate that a large number of cache items will be created, added, or deleted,
    * and that the index file need not be updated after each operation.
    * Call transactionEnd to commit the updates and update the index file.
    */
   public void transactionStart ()
       throws IllegalStateException
   {
      // A second start without an intervening end throws, so transactions cannot nest.
      if (!myInTransactionFlag)
      {
         myInTransactionFlag = true;
      }
      else
      {
         throw new IllegalStateException (RBUtil.getStringResource ("CacheStorageTransInProgress.txt"));
      }
   }

   /**
    * Commits pending changes made while the cache was in a transaction mode.
    * Called after transactionStart.
    *
    * @exception IllegalStateException If a call to this method is made prior to the last transaction start call
    * @exception RepositoryException An error occurred
    */
   public void transactionEnd ()
       throws IllegalStateException, RepositoryException
   {
      // The base only clears the flag. A subclass that overrides this must call it first, so that
      // an end without a start throws before anything is committed.
      if (myInTransactionFlag)
      {
         myInTransactionFlag = false;
      }
      else
      {
         throw new IllegalStateException (RBUtil.getStringResource ("CacheStorageNoTrans.txt"));
      }
   }

   /**
    * Indicates whether the cache storage strategy is currently in a transaction
    */
   public boolean isInTransaction ()
   {
      return this.myInTransactionFlag;
   }

   /**
    * Returns the content root interface.
    * @param repairIfNeeded indicates whether the content area is to be repaired if needed
    * @return the content root interface
    * @exception RepositoryNotFoundException if this cache was not found
    * @exception RepositoryException an error occurred
    */
   ContentInterface getContent (boolean repairIfNeeded)
      throws RepositoryNotFoundException, RepositoryException
   {
      // Resolved once and cached, so repairIfNeeded only matters on the first call; later calls
      // return the cached content whatever flag is passed. The parent entry must be an
      // OMRDirectory, otherwise the cast throws ClassCastException.
      if (myContent == null)
        myContent = ((OMRDirectory)(myEntry.getParentEntry())).getContent (repairIfNeeded);
      return myContent;
   }

   /**
    * Returns the repository entry associated with this storage strategy
    */
   OMREntry getEntry ()
   {
      return this.myEntry;
   }

   /**
    * Called to verify that the underlying storage is not currently in transaction mode.
    * Throws an exception if it is in transaction mode.
    */
   void verifyNotInTransaction ()
        throws RepositoryLockedException
   {
      // Throws the unchecked IllegalStateException, matching transactionStart.
      if (isInTransaction ())
      {
         throw new IllegalStateException (RBUtil.getStringResource ("CacheStorageTransInProgress.txt"));
      }
   }

   /**
    * Called to verify that no input or output stream is currently locked.
    * Throws a RepositoryLockedException if it is locked.
    */
   void verifyStreamsClosed ()
        throws RepositoryLockedException
   {
      // The input stream is checked first, so when both streams are open the reading message is
      // the one reported.
      verifyInputStreamClosed ();
      verifyOutputStreamClosed ();
   }

   /**
    * Called to verify that the output stream is not currently locked.
    * Throws a RepositoryLockedException if it is locked.
    */
   void verifyOutputStreamClosed ()
        throws RepositoryLockedException
   {
      // A null reference means no stream was ever opened. Otherwise the stream's own isOpen
      // decides, so closing the stream frees the slot.
      if (myItemOutputStream != null && myItemOutputStream.isOpen())
      {
         throw new RepositoryLockedException (RBUtil.getStringResource ("OMRCacheItemlockedWriting.txt"));
      }
   }

   /**
    * Called to verify that the input stream is not currently locked.
    * Throws a RepositoryLockedException if it is locked.
    */
   void verifyInputStreamClosed ()
        throws RepositoryLockedException
   {
      if (myItemInputStream != null && myItemInputStream.isOpen())
      {
         throw new RepositoryLockedException (RBUtil.getStringResource ("OMRCacheItemlockedReading.txt"));
      }
   }

   /**
    * Returns a unique cache item name associated with the specified suffix
    */
   String getContentName (String suffix)
     throws RepositoryException
   {
     PathUrl pathUrl = myEntry.getLocationUrl();
      String type = pathUrl.getType();
      String entryName = pathUrl.getName();

      // Example: name "Sales", type "Report", cache name "Cache" and suffix ".ndx" give
      // "Sales(Report)Cache.ndx".
      StringBuffer buf = new StringBuffer ();
      buf.append (entryName);
      buf.append ("(");
      buf.append (type);
      buf.append (")");
      buf.append (myCacheName);
      buf.append (suffix);

      return buf.toString ();
   }
   /**
    * Returns a unique cache item name associated with the specified suffix
    * @param prefix the prefix of the name
    * @param suffix the suffix of the name
    * @return the name
    * @throws RepositoryException if an exception occurs
    */
   String getContentName (String prefix, String suffix)
     throws RepositoryException
   {
     // prefix must be non-null and must already hold any name(type) part, because it is used as
     // given. The extra 32 only sizes the initial buffer.
     StringBuffer buf = new StringBuffer (prefix.length() + 32);
     buf.append (prefix);
     buf.append (myCacheName);
     buf.append (suffix);
     return buf.toString();
   }
}
