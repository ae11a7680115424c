/*
 * Represents one named cache of an entry and forwards each operation to the remote cache service,
 * keyed by entry path and cache name. Item operations return CacheItemInterfaceServiceAdapter
 * objects built from the same path and cache name plus the item name. Exception holders from the
 * service are logged and rethrown as the matching repository exceptions with the holder's message.
 * The transaction methods and getParentEntry throw UnsupportedOperationException.
 */
package com.ralnoro.report.repository.adapter;

import com.ralnoro.report.repository.CacheFilter;
import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class CacheInterfaceServiceAdapter implements CacheInterface {

   private static final Logger logger = Logger.getLogger(CacheInterfaceServiceAdapter.class);

   /**
    * These fields are set only by the constructor. Every remote call passes entryPathUrl and
    * cacheName, which together identify this cache.
    */
   protected CacheServiceInterface cacheService;
   protected CacheItemServiceInterface cacheItemService;
   protected String entryPathUrl;
   protected String cacheName;

   public CacheInterfaceServiceAdapter(CacheServiceInterface cacheService,
                                       CacheItemServiceInterface cacheItemService,
                                       String entryPathUrl,
                                       String cacheName) {
      this.cacheService      = cacheService;
      this.cacheItemService  = cacheItemService;
      this.entryPathUrl      = entryPathUrl;
      this.cacheName         = cacheName;
   }

   /**
    * The item is created remotely first, and an adapter is returned only if that call did not
    * throw.
    */
   public CacheItemInterface create(String cacheEntryName)
      throws RepositoryIllegalNameException, RepositoryDuplicateNameException, RepositoryException {
      try {
         cacheService.createCacheItem(entryPathUrl, cacheName, cacheEntryName);
         return new CacheItemInterfaceServiceAdapter(cacheItemService, entryPathUrl, cacheName, cacheEntryName);
      } catch (RepositoryIllegalNameExceptionHolder e) {
         logger.error(e);
         throw new RepositoryIllegalNameException(e.getExceptionType().getMessage());
      } catch (RepositoryDuplicateNameExceptionHolder e) {
         logger.error(e);
         throw new RepositoryDuplicateNameException(e.getExceptionType().getMessage());
      } catch (RepositoryExceptionHolder e) {
         logger.error(e);
         throw new RepositoryException(e.getExceptionType().getMessage());
      }
   }

   /**
    * Both transaction methods throw UnsupportedOperationException, not the exceptions they
    * declare.
    */
   public void createTransactionEnd() throws IllegalStateException, RepositoryException {
      throw new UnsupportedOperationException();
   }

   public void createTransactionStart() throws IllegalStateException {
      throw new UnsupportedOperationException();
   }

   public void delete() throws RepositoryException {
      try {
         cacheService.delete(entryPathUrl, cacheName);
      } catch (RepositoryExceptionHolder e) {
         logger.error(e);
         throw new RepositoryException(e.getExceptionType().getMessage());
      }
   }

   public boolean exists(String cacheEntryName) throws RepositoryException {
      try {
         return cacheService.existsCacheItem(entryPathUrl, cacheName, cacheEntryName);
      } catch (RepositoryExceptionHolder e) {
         logger.error(e);
         throw new RepositoryException(e.getExceptionType().getMessage());
      }
   }

   /**
    * No remote call is made, so an adapter is returned even for an item that does not exist; use
    * exists when that matters.
    */
   public CacheItemInterface get(String cacheEntryName) throws RepositoryException {
      return new CacheItemInterfaceServiceAdapter(cacheItemService, entryPathUrl, cacheName, cacheEntryName);
   }

   public String getName() throws RepositoryException {
      return cacheName;
   }

   /**
    * The parent entry cannot be reached from this adapter, so this always throws
    * UnsupportedOperationException.
    */
   public EntryInterface getParentEntry() throws RepositoryException {
      throw new UnsupportedOperationException();
   }

   /**
    * Asks the service for the item names under this entry and cache and wraps each one in an
    * adapter, in the order returned. An empty name list gives an empty result.
    */
   public List list(CacheFilter filter) throws RepositoryException {
      try {
         List cacheItemList = new ArrayList();
         List cacheItemNamesList =  cacheService.listCacheItems(entryPathUrl, cacheName);
         for (Iterator iter = cacheItemNamesList.iterator(); iter.hasNext(); ) {
            // Each element of the service's list is cast to String, so any other element type
            // throws a ClassCastException.
            String cacheItemName = (String) iter.next();
            CacheItemInterface cacheItem = new CacheItemInterfaceServiceAdapter(cacheItemService, entryPathUrl, cacheName, cacheItemName);
            cacheItemList.add(cacheItem);
         }
         return cacheItemList;
      } catch (RepositoryExceptionHolder e) {
         logger.error(e);
         throw new RepositoryException(e.getExceptionType().getMessage());
      }
   }

   /**
    * Adds the hash codes of both key fields, counting null as 0, so objects equal by path and
    * cache name always get the same hash. Example: a null entryPathUrl and a cacheName of "c" give
    * "c".hashCode().
    */
   public int hashCode() {
      if (entryPathUrl != null) {
         return entryPathUrl.hashCode() + (cacheName != null ? cacheName.hashCode() : 0);
      } else {
         return cacheName != null ? cacheName.hashCode() : 0;
      }
   }

   /**
    * @return true if entry path URL and cache name are the same
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (o == null || (getClass() != o.getClass())) {
         return false;
      }

      // Both the entry path and the cache name must match, and null matches only null.
      return stringEquals(entryPathUrl, ((CacheInterfaceServiceAdapter) o).entryPathUrl)
         && stringEquals(cacheName, ((CacheInterfaceServiceAdapter) o).cacheName);
   }

   protected boolean stringEquals(String str1, String str2) {
      if (str1 != null) {
         return str1.equals(str2);
      } else {
         // Two null strings count as equal.
         return str2 == null ? true : false;
      }
   }
}
