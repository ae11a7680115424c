/*
 * Represents one named item inside an OMRCache. It keeps only the item name, its cache and the
 * owning entry, and it sends content streams, sizing and deletion to the cache's current
 * CacheStorage under that name. Attribute getters return empty or null, and setters do nothing.
 * I/O failures are rethrown as RepositoryIOException.
 */
package com.ralnoro.report.repository;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class OMRCacheItem implements CacheItemInterface {
    private RRLogInterface log;

  private String myName;
  private OMRCache myCache;
  private OMREntry myEntry;

  /**
   * The cache's parent entry must be an OMREntry, because the logger comes from its OMRID. Any
   * other entry type raises a RepositoryException that includes the entry's name.
   */
  public OMRCacheItem(OMRCache cache, String cacheItemName) throws RepositoryException {
    myCache = cache;
    myName = cacheItemName;
    EntryInterface entry = cache.getParentEntry();
    if (entry instanceof OMREntry) {
      myEntry = (OMREntry) entry;
    }
    else {
        throw new RepositoryException( RBUtil.getStringResource("OMRCacheItemunableToAccess.txt", new String[]{entry.getName()} ) );
    }
    OMRID repositoryId = myEntry.getOMRID();
    log = repositoryId.getRRLogInterface(this);

  }

  /**
   * Always returns an empty iterator, since no attributes are kept.
   */
  public Iterator getAttributes() throws RepositoryException, SecurityException {
    return java.util.Collections.EMPTY_LIST.iterator();
  }

  public void setAttributes(Map attributes) throws RepositoryException{
     // do nothing for the moment...
  }

   public Object getAttribute(String attribName) {
    return null;
  }

  public void setAttribute(String attribName, Object value) throws RepositoryException {
    // do nothing for moment
  }

  public Object getMetadataObject() {
    // Only OMR based methods have this as a non-null
    return null;
  }

  public String getContentLocation() throws RepositoryException{
      CacheStorage storage = this.myCache.getStorage();
      return storage.getContentLocation(this.myName);
  }

  public String getName() {
    return myName;
  }

  /**
   * Any exception, including ones from the storage lookup, is wrapped with its message as a
   * RepositoryIOException.
   */
  public InputStream getInputStream() throws RepositoryIOException {
      try{
        String name = getName();
        log.debug("inputStream.notrans" , name);
        CacheStorage storage = this.myCache.getStorage();
        return storage.getInputStream(name);
      }
	catch( Exception e ){
	    throw new RepositoryIOException( e, e.getMessage() );
	}

  }

  /**
   * The storage is looked up for each call, so a stream always reaches the cache's current
   * strategy.
   */
  public OutputStream getOutputStream() throws RepositoryIOException {
    try{
      String name = getName();
        log.debug("outputStream.notrans" , name);
        CacheStorage storage = myCache.getStorage();
      return storage.getOutputStream(name);

    }
    catch( Exception e ){
        throw new RepositoryIOException( e, e.getMessage() );
    }
  }

  /**
   * A null name marks an item already deleted, which makes repeated calls a no-op. After deletion
   * the cache reference is cleared, so content methods must not be called on this item.
   */
  public void delete() throws RepositoryException {
    if( myName == null )
      return;

    String name = getName();
    CacheStorage storage = this.myCache.getStorage();
    storage.delete(name);

    myCache=null;
    myName = null;
  }


    /**
     * Unlike delete, this keeps the name and cache, so the item object stays usable.
     */
    public void deleteContent() throws RepositoryException{
      String name = getName();
      CacheStorage storage = this.myCache.getStorage();
      storage.deleteContent(name);
  }

  /**
   * Returns the count from InputStream.read, which is -1 once the stream ends.
   */
  public int read( InputStream stream, byte[] data ) throws RepositoryIOException {
    int len = 0;
    try{
      len = stream.read( data );
    }

    catch( IOException e ){
      throw new RepositoryIOException( e, e.getMessage() );
    }
    return len;
  }

  /**
   * Writes the first len bytes of data and returns len unchanged.
   */
  public int write( OutputStream stream, byte[] data, int len ) throws RepositoryIOException {
    try{
      stream.write( data, 0, len );
    }
    catch( IOException e ){
      throw new RepositoryIOException( e, e.getMessage() );
    }
    return len;
  }

  public void close( OutputStream stream ) throws RepositoryIOException {
    try{
      stream.close();
    }
    catch( IOException e ){
      throw new RepositoryIOException( e, e.getMessage() );
    }
  }


  /**
   * True only when storage reports exactly zero bytes for this item.
   */
  public boolean isEmpty() throws RepositoryException {
      long size = getSizeOfContent();
      return (size == 0L);
  }

  public EntryInterface getParentEntry() throws RepositoryException{
    return myEntry;
  }

  public CacheInterface getParentCache() throws RepositoryException{
    return myCache;
  }


  public long getSizeOfContent()
                  throws RepositoryException{

      CacheStorage storage = this.myCache.getStorage();
      return storage.getSizeInBytes(this.myName);

  }
    /* ----------------- Object Overrides -------------------------- */

  public boolean equals( Object o ) {
      // Equal only when the item names, the parent cache names and the parent entries all match. A
      // RepositoryException during the check is logged and treated as not equal.
      try {
            if( o == null )
                return false;

            if( !(o instanceof OMRCacheItem) )
                return false;

            OMRCacheItem other = (OMRCacheItem)o;

            if( myName.equals(other.getName())
                && getParentCache().getName().equals( other.getParentCache().getName() )
                && getParentEntry().equals( other.getParentEntry() ) )
                    return true;

      } catch( RepositoryException e ) {
          log.debug("Error.notrans" , e);

          return false;
      }
      return false;
  }

}
