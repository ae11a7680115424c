/*
 * Adapts the cache set of one repository entry, named by its entry path URL, to CacheSetInterface
 * by calling a CacheSetServiceInterface. The cache and cache-item services are held only to be
 * handed, with the entry path URL, to each CacheInterfaceServiceAdapter built by create, get and
 * list. create and list call the cache-set service and log its exception holders before turning
 * them into repository exceptions; get builds an adapter without any call. Every other overridden
 * operation throws UnsupportedOperationException. Equality and hashing depend on the entry path
 * URL alone.
 */
package com.ralnoro.report.repository.adapter;

import com.ralnoro.report.repository.CacheFilter;
import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.CacheSetInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class CacheSetInterfaceServiceAdapter implements CacheSetInterface {

  private static final Logger logger = Logger.getLogger(CacheSetInterfaceServiceAdapter.class);
  
  /** Remote on interface */
  protected CacheSetServiceInterface cacheSetService;
  /** Remote on interface */
  protected CacheServiceInterface cacheService;
  /** Remote on interface */
  protected CacheItemServiceInterface cacheItemService;

  /**
   * Passed to every cache-set service call and to every cache adapter built here, and the only
   * value compared in equals and hashCode.
   */
  protected String entryPathUrl;

  /**
   * Stores the references without checks; the same three service objects are shared by every cache
   * adapter this instance creates.
   */
  public CacheSetInterfaceServiceAdapter(CacheSetServiceInterface cacheSetService,
		  CacheServiceInterface cacheService, CacheItemServiceInterface cacheItemService, String entryPathUrl) {
	  this.cacheSetService = cacheSetService;
	  this.cacheService = cacheService;
	  this.cacheItemService = cacheItemService;
	  this.entryPathUrl = entryPathUrl;
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#archivePDFs(java.lang.String, java.util.Date)
   */
  public int archivePDFs(String srcCacheName, Date archiveDate) {
	  // This adapter fails with an unchecked exception here rather than a repository exception.
	  throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#create(java.lang.String)
   */
  public CacheInterface create(String cacheName) throws RepositoryIllegalNameException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException {
	try {
		// The cache is created remotely first; the adapter is built only if that call returns
		// normally, so a failed create yields no adapter.
		cacheSetService.createCache(entryPathUrl, cacheName);
		return new CacheInterfaceServiceAdapter(cacheService, cacheItemService, entryPathUrl, cacheName);
	} catch (RepositoryIllegalNameExceptionHolder e) {
		logger.error(e);
		// Each holder maps to the exception of the matching name, keeping only its message and not
		// the holder as a cause.
		throw new RepositoryIllegalNameException(e.getExceptionType().getMessage());
	} catch (RepositoryLockedExceptionHolder e) {
		logger.error(e);
		throw new RepositoryLockedException(e.getExceptionType().getMessage());
	} catch (RepositoryDuplicateNameExceptionHolder e) {
		logger.error(e);
		throw new RepositoryDuplicateNameException(e.getExceptionType().getMessage());
	} catch (RepositoryExceptionHolder e) {
		logger.error(e);
		throw new RepositoryException(e.getExceptionType().getMessage());
	}
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#create(java.lang.String, boolean)
   */
  public CacheInterface create(String cacheName, boolean transientCache) throws RepositoryIllegalNameException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#deleteAll()
   */
  public void deleteAll() throws RepositoryException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#deleteTransient()
   */
  public void deleteTransient() throws RepositoryException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#exists(java.lang.String)
   */
  public boolean exists(String cacheName) throws RepositoryException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#get(java.lang.String)
   */
  public CacheInterface get(String cacheName) throws RepositoryException, RepositoryNotFoundException {
	// No service call is made and the name is not checked, so this never throws; any name, even
	// one with no cache behind it, yields an adapter.
	return new CacheInterfaceServiceAdapter(cacheService, cacheItemService, entryPathUrl, cacheName);
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#getEntryInterface()
   */
  public EntryInterface getEntryInterface() {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#getMaxNumberOfVersions()
   */
  public int getMaxNumberOfVersions() {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#list(com.ralnoro.report.repository.CacheFilter)
   */
  public List list(CacheFilter filter) throws RepositoryException {
	  try {
		  List cacheList = new ArrayList();
		  // Names are fetched in one service call and each element is cast to String as a cache
		  // name.
		  List cacheNamesList = cacheSetService.listCaches(entryPathUrl);
		  Iterator iter = cacheNamesList.iterator();
		  while (iter.hasNext()) {
			  String cacheName = (String) iter.next();
			  // One adapter per name, in the order the service returned them, e.g. names a and b
			  // give two adapters sharing the same services and URL; an empty name list gives an
			  // empty result.
			  CacheInterface cache = new CacheInterfaceServiceAdapter(cacheService, cacheItemService, entryPathUrl, cacheName);
			  cacheList.add(cache);
		  }
		  return cacheList;
	  } catch (RepositoryExceptionHolder e) {
		logger.error(e);
		// Only RepositoryExceptionHolder is converted here, carrying its message into a new
		// RepositoryException.
		throw new RepositoryException(e.getExceptionType().getMessage());
	  }
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#listCacheItems(com.ralnoro.report.repository.CacheFilter)
   */
  public List listCacheItems(CacheFilter filter) throws RepositoryException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheSetInterface#setMaxNumberOfVersions(int)
   */
  public void setMaxNumberOfVersions(int maxVersionsToKeep) throws RepositoryException, SecurityException {
    throw new UnsupportedOperationException();
  }

  public int hashCode() {
	  if (entryPathUrl != null) {
		  // Uses only the URL, matching equals; a null URL hashes to 0.
		  return entryPathUrl.hashCode();
	  } else {
		  return 0;
	  }
  }

  public boolean equals(Object obj) {
	if (this == obj)
		return true;
	// getClass is compared instead of instanceof, so subclass instances are never equal to this
	// class and equals stays symmetric.
	if (obj == null || getClass() != obj.getClass()) {
		return false;
	} else {
		return stringEquals(entryPathUrl, ((CacheSetInterfaceServiceAdapter)obj).entryPathUrl);
	}
  }

  /**
   * Null-tolerant comparison: two nulls are equal, while a null and a non-null string are not.
   */
  protected boolean stringEquals(String s, String s1) {
    if(s != null)
      return s.equals(s1);
    else
      return s1 == null;
  }

}
