/*
 * Manages one named cache attached to an OMREntry and passes all item storage to a CacheStorage
 * picked for that entry and name. Items are returned as new OMRCacheItem wrappers that fetch the
 * storage through this cache on every call. After delete clears the storage, entry and name,
 * neither this cache nor its items can be used again. Two caches are equal when their entry
 * location URL plus cache name match.
 */
package com.ralnoro.report.repository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class OMRCache implements CacheInterface {

   private RRLogInterface log;

  private String myName;

  private OMRID repositoryId;
  private OMRCacheSet myCacheSet;
  private OMREntry myEntry;
  private CacheStorage myStorage;
  private boolean _transientCache;

  /**
   * myEntry must be set before the storage strategy and the OMRID are looked up from it. Unboxing
   * transientCache throws NullPointerException if it is null.
   */
  public OMRCache( OMRCacheSet cacheSet, String name, Boolean transientCache) throws RepositoryException {
    myCacheSet = cacheSet;
    myEntry = (OMREntry)cacheSet.getEntryInterface();
    myName = name;
    _transientCache = transientCache.booleanValue();
    myStorage = CacheStorage.getStorageStrategy( myEntry, name );
    repositoryId = myEntry.getOMRID();
    log = repositoryId.getRRLogInterface(this);
  }

  public String getName() throws RepositoryException {
    return myName;
  }

  public CacheItemInterface create(String cacheItemName) throws RepositoryIllegalNameException, RepositoryException{
        // The validated and trimmed value replaces the argument, so both the storage record and
        // the returned item use the trimmed name.
        cacheItemName = OMRCacheSet.validateAndTrim(cacheItemName);

        log.debug("create.notrans" , cacheItemName);
        myStorage.create( cacheItemName );
        return new OMRCacheItem( this, cacheItemName );
  }

  /**
   * The name is not trimmed or validated here, so it must match the stored name exactly.
   */
  public CacheItemInterface get(String cacheItemName) throws RepositoryException, RepositoryNotFoundException {
    if( myStorage.exists( cacheItemName ) ) {
      return new OMRCacheItem( this, cacheItemName );
    }
    throw new RepositoryNotFoundException(log.getMessage("notFound.txt", cacheItemName));
  }

  /**
   * A null filter accepts every item. A wrapper is built for each stored name before the filter
   * sees it, and the result follows the iteration order of the storage's name set.
   */
  public List list(CacheFilter filter) throws RepositoryException {
    List itemsFound = new ArrayList();
    Set itemNames = myStorage.getItemNames();
    for( Iterator itor = itemNames.iterator(); itor.hasNext(); ) {
      String itemName = (String) itor.next();
      OMRCacheItem omrCacheItem = new OMRCacheItem( this, itemName );
      if ((filter != null) && (!filter.accept(omrCacheItem) ) ) {
        continue;
      }
      itemsFound.add( omrCacheItem );
    }
    return itemsFound;
  }

  /**
   * A null name means delete already ran, so a second call does nothing. Storage contents go
   * first, then the cache is removed from its set and the entry's modified time is updated, before
   * the fields are cleared.
   */
  public void delete() throws RepositoryException{
      if( myName == null )
        return;

      myStorage.deleteAll();
      myCacheSet.removeCache(myName);
      myEntry.updateLastModifiedTime();
      myStorage = null;
      myEntry = null;
      myName = null;
  }

  public boolean exists(String cacheItemName) throws RepositoryException{
    return myStorage.exists( cacheItemName );
  }

  public EntryInterface getParentEntry() throws RepositoryException{
    return myEntry;
  }

  public void createTransactionStart() throws IllegalStateException {
    myStorage.transactionStart();
  }

  public void createTransactionEnd()
      throws IllegalStateException, RepositoryException {
    myStorage.transactionEnd();
  }

  /**
   * Compares the location strings. Any RepositoryException while building them is logged at debug
   * level and counts as not equal.
   */
  public boolean equals( Object o ) {
      try {
        if( o == null )
            return false;
        if( !(o instanceof OMRCache) )
            return false;

        OMRCache other = (OMRCache)o;
        String otherLoc = other.getLocation();
        String loc = this.getLocation();

        return loc.equals(otherLoc);

      } catch( RepositoryException e ) {
          log.debug("Error.notrans" , e);
          return false;
      }
  }

  boolean isTransient(){
      return this._transientCache;
  }

  /**
   * Single-root form that uses the same content root for both the source and the destination.
   */
  void copy(ContentInterface contentRoot,
  String srcPathNameAndType, String destPathNameAndType)
    throws RepositoryException {
      copy(contentRoot, srcPathNameAndType, contentRoot, destPathNameAndType);
  }

  /**
    Copies an item from one location to another using the cache storage.
 */

  void copy( ContentInterface srcRoot, String srcPathNameAndType,
                  ContentInterface destRoot, String destPathNameAndType )
                  throws RepositoryException{
        myStorage.copy( srcRoot, srcPathNameAndType, destRoot, destPathNameAndType );

  }

    /**
     * Single-root form that uses the same content root for both the source and the destination.
     */
    void move(ContentInterface contentRoot,
  String srcPathNameAndType, String destPathNameAndType)
    throws RepositoryException {
        move(contentRoot, srcPathNameAndType, contentRoot, destPathNameAndType);

  }
/**
  Moves an item from one location to another using the cache storage.
 */
  void move( ContentInterface srcRoot, String srcPathNameAndType,
                  ContentInterface destRoot, String destPathNameAndType )
                  throws RepositoryException{

      myStorage.move( srcRoot, srcPathNameAndType, destRoot, destPathNameAndType );
    }

  void rename(String oldNameAndType, String newNameAndType) throws RepositoryException {
    myStorage.rename(oldNameAndType, newNameAndType);
  }

    /** Get the low level storage strategy for this Cache.
     *
     **/
    CacheStorage getStorage() {
        return this.myStorage;
    }

  /**
   * Joins the strings with no separator, so an entry URL "/A/B" and a cache "C" give "/A/BC".
   */
  private String getLocation() throws RepositoryException {
      String entryLocation = this.myEntry.getLocationUrl().toString();
      String cacheName = this.getName();
      return entryLocation + cacheName;
   }
}
