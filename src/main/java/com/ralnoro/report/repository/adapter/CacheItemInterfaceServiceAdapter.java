/*
 * Adapts one cache item, identified by an entry path URL, a cache name and an item name, to
 * CacheItemInterface by forwarding calls to a CacheItemServiceInterface. Only delete,
 * getInputStream, getOutputStream, getSizeOfContent and getName do work; every other overridden
 * operation throws UnsupportedOperationException. Each forwarding call passes the same three
 * identifying strings and logs the service's exception holders before turning them into the
 * matching repository or security exception. Reads fetch the whole content as one byte array, and
 * writes are buffered in memory. Equality and hashing rest only on the three identifying strings,
 * so two adapters naming the same item are equal.
 */
package com.ralnoro.report.repository.adapter;

import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.UnsupportedOperationExceptionHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class CacheItemInterfaceServiceAdapter implements CacheItemInterface {

  private static final Logger logger = Logger.getLogger(CacheItemInterfaceServiceAdapter.class);

  /** Remote on interface */
  protected CacheItemServiceInterface cacheItemService;
  /**
   * First of the three keys passed on every service call and compared in equals; it may be null,
   * and hashCode then leaves it out of the hash.
   */
  protected String entryPathUrl;
  protected String cacheName;
  /**
   * Returned as is by getName and sent as the item key on every service call.
   */
  protected String cacheItemName;

  /**
   * Stores the arguments without checks, so null names are accepted and only reach the service
   * when a method forwards them.
   */
  public CacheItemInterfaceServiceAdapter(CacheItemServiceInterface cacheItemService,
		  String entryPathUrl, String cacheName, String cacheItemName) {
	  this.cacheItemService = cacheItemService;
	  this.entryPathUrl = entryPathUrl;
	  this.cacheName = cacheName;
	  this.cacheItemName = cacheItemName;
  }
  
  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#getParentCache()
   */
  public CacheInterface getParentCache() throws RepositoryException {
    // This adapter fails with an unchecked exception here rather than a RepositoryException, so
    // callers catching only declared exceptions will not see it.
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#close(java.io.OutputStream)
   */
  public void close(OutputStream OS) throws RepositoryIOException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#delete()
   */
  public void delete() throws RepositoryLockedException, RepositoryException, SecurityException {
    try {
      // Each holder type caught below maps to the exception of the matching name.
      cacheItemService.delete(entryPathUrl, cacheName, cacheItemName);
    } catch (RepositoryLockedExceptionHolder e) {
		logger.error(e);
		// Only the holder's message is carried over; the holder is not attached as a cause, so its
		// stack trace survives only in the log entry above.
		throw new RepositoryLockedException(e.getExceptionType().getMessage());
	} catch (RepositoryExceptionHolder e) {
		logger.error(e);
	    throw new RepositoryException(e.getExceptionType().getMessage());
	} catch (SecurityExceptionHolder e) {
		logger.error(e);
		throw new SecurityException(e.getExceptionType().getMessage());
	}
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#deleteContent()
   */
  public void deleteContent() throws RepositoryLockedException, RepositoryException, SecurityException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#getAttribute(java.lang.String)
   */
  public Object getAttribute(String attribName) throws RepositoryNotFoundException, RepositoryException, SecurityException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#getAttributes()
   */
  public Iterator getAttributes() throws RepositoryException, SecurityException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#getContentLocation()
   */
  public String getContentLocation() throws RepositoryException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#getInputStream()
   */
  public InputStream getInputStream() throws RepositoryIOException, SecurityException {
	byte[] contents;
	try {
		// The whole item is loaded into memory before the stream is built; an empty array gives a
		// stream that is at end of input on the first read.
		contents = cacheItemService.getContent(entryPathUrl, cacheName, cacheItemName);
		return new ByteArrayInputStream(contents);
	} catch (RepositoryIOExceptionHolder e) {
		logger.error(e);
		throw new RepositoryIOException(e.getExceptionType().getMessage());
	} catch (SecurityExceptionHolder e) {
		logger.error(e);
		throw new SecurityException(e.getExceptionType().getMessage());
	}
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#getMetadataObject()
   */
  public Object getMetadataObject() {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the name of the cacheItemInterface.
   */
  public String getName() {
    return cacheItemName;
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#getOutputStream()
   */
  @SuppressWarnings("serial")
  public OutputStream getOutputStream() throws SecurityException, RepositoryIOException {
	  // The buffered content is sent to the service when the stream is closed.
	  return new ByteArrayOutputStream() {

		// Each call of close uploads the full buffer again, so closing twice sends the content
		// twice; flush sends nothing.
		@Override
		public void close() throws IOException {
			try {
				// All writes reach the service in one call, e.g. writing 10 bytes and then 5 more
				// sends a single 15-byte array.
				cacheItemService.setContent(entryPathUrl, cacheName, cacheItemName, this.toByteArray());
			} catch (RepositoryIOExceptionHolder e) {
				logger.error(e);
				// Wrapped in RuntimeException because close may only throw IOException, so callers
				// get an unchecked exception instead of an IOException or RepositoryIOException.
				throw new RuntimeException(e.getExceptionType().getMessage());
			} catch (SecurityExceptionHolder e) {
				logger.error(e);
				throw new RuntimeException(e.getExceptionType().getMessage());
			}
		}
		  
	  };
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#getParentEntry()
   */
  public EntryInterface getParentEntry() throws RepositoryNotFoundException, RepositoryException, SecurityException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#getSizeOfContent()
   */
  public long getSizeOfContent() throws UnsupportedOperationException, RepositoryException {
    try {
		// The size comes from the service directly, without fetching the content.
		return cacheItemService.getSizeOfContents(entryPathUrl, cacheName, cacheItemName);
	} catch (RepositoryExceptionHolder e) {
		logger.error(e);
		throw new RepositoryException(e.getExceptionType().getMessage());
	} catch (UnsupportedOperationExceptionHolder e) {
		logger.error(e);
		// The service's unsupported-operation holder becomes a local UnsupportedOperationException
		// keeping the same message.
		throw new UnsupportedOperationException(e.getExceptionType().getMessage());
	}
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#isEmpty()
   */
  public boolean isEmpty() throws RepositoryException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#read(java.io.InputStream, byte[])
   */
  public int read(InputStream IS, byte[] data) throws RepositoryIOException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#setAttribute(java.lang.String, java.lang.Object)
   */
  public void setAttribute(String attributeName, Object attributeValue) throws RepositoryLockedException, RepositoryException, SecurityException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#setAttributes(java.util.Map)
   */
  public void setAttributes(Map attributeMap) throws RepositoryLockedException, RepositoryException, SecurityException {
    throw new UnsupportedOperationException();
  }

  /* non-javadoc
   * @see com.ralnoro.report.repository.CacheItemInterface#write(java.io.OutputStream, byte[], int)
   */
  public int write(OutputStream OS, byte[] data, int len) throws RepositoryIOException {
    throw new UnsupportedOperationException();
  }

  public int hashCode() {
	// Hash is (url*31 + cacheName)*31 + itemName, with a null name counting as 0; e.g. hashes 1, 2
	// and 3 give (1*31+2)*31+3 = 1026.
	if (entryPathUrl != null) {
		return (entryPathUrl.hashCode() * 31 + (cacheName != null ? cacheName.hashCode() : 0)) * 31 + (cacheItemName != null ? cacheItemName.hashCode() : 0);
	} else {
		// With a null URL the outer factor of 31 is dropped, e.g. hashes 2 and 3 give 2*31+3 = 65;
		// equal adapters still hash alike because a null URL only equals another null URL.
		return (cacheName != null ? cacheName.hashCode() : 0) * 31 + (cacheItemName != null ? cacheItemName.hashCode() : 0);
	}
  }

  public boolean equals(Object obj) {
	if (this == obj) {
		return true;
	}
	// getClass is compared instead of instanceof, so a subclass instance never equals this class,
	// which keeps equals symmetric.
	if (obj == null || getClass() != obj.getClass()) {
		return false;
	} else {
		return stringEquals(entryPathUrl, ((CacheItemInterfaceServiceAdapter) obj).entryPathUrl) && stringEquals(cacheName, ((CacheItemInterfaceServiceAdapter) obj).cacheName) && stringEquals(cacheItemName, ((CacheItemInterfaceServiceAdapter)obj).cacheItemName);
	}
  }

  /**
   * Null-tolerant comparison: two nulls are equal, while a null and a non-null string are not.
   */
  protected boolean stringEquals(String s, String s1) {
    if (s != null) {
      return s.equals(s1);
    } else {
      return s1 == null;
    }
  }

}
