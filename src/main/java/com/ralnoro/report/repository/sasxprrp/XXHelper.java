/*
 * Reads and writes report content entries in a report repository for one metadata session, keeping
 * the session, the repository, the current entry and its streams as instance state. A caller first
 * runs connect, which sets the source definition and session that every later step relies on.
 * openEntryToRead or openEntryToWrite then splits a URL or path into a folder and an entry name
 * and leaves the stream in a field. read, write and setEntryAttribute act on the entry last
 * opened, closeEntry closes the streams, and closeRepository releases the repository, which is
 * otherwise obtained on the first open and reused.
 */
package com.ralnoro.report.repository.sasxprrp;

import com.ralnoro.report.config.MetadataSourceDef;
import com.ralnoro.report.config.StartPFS;
import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.CacheSetInterface;
import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryAttributes;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.OMRID;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.report.repository.SBIPURL;
import com.ralnoro.report.repository.UtilReportReposService;
import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.commons.webservice.omrclient.DAVCredentialsHelper;
import com.ralnoro.svcs.reportrepository.client.RepositoryFactoryServiceInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.rmi.RemoteException;

public class XXHelper {

	/**
	 * These alias the shared attribute names, so callers can pass them to setEntryAttribute
	 * without referring to EntryAttributes.
	 */
	public static final String OWNER = EntryAttributes.OWNER;
	public static final String AUTHOR = EntryAttributes.AUTHOR;
	public static final String USERIDS = EntryAttributes.USERIDS;
	public static final String LAST_MODIFIED = EntryAttributes.LAST_MODIFIED;

	public static final String COMMENTS = EntryAttributes.COMMENTS;
	public static final String CREATION_DATE = EntryAttributes.CREATION_DATE;
	public static final String DESCRIPTION = EntryAttributes.DESCRIPTION;
	public static final String NAME = EntryAttributes.NAME;
	public static final String LOCATION = EntryAttributes.LOCATION;
	public static final String REFERENCE_DATE = EntryAttributes.REFERENCE_DATE;
	public static final String TYPE = EntryAttributes.TYPE;
	public static final String KEYWORDS = EntryAttributes.KEYWORDS;
	public static final String LOCALE = EntryAttributes.LOCALE;

	public static final String AUTHOR_CURRENT_USER = "##CURRENT USER##";

	/**
	 * Returns null when the URL is null or names no server. Otherwise only the repository name
	 * from _srcDef is used, cut at the first '@', so connect must have run first; a name such as
	 * "Main@host" is looked up as "Main".
	 */
	private Repository getRepositoryAdapter(UserContextInterface userContext, final PathUrl pathUrl) throws RemoteException, ServiceException {

		if ((pathUrl == null) || (pathUrl.getServer().length() == 0)) {
			return null;
		}

		// strip anything from '@' onwards in the repository name
		String reposName = _srcDef.getRepositoryDefName();
		int ptr = reposName.indexOf('@');
		if (ptr != -1) {
			reposName = reposName.substring(0, ptr);
		}

		return UtilReportReposService.getRepositoryAdapter(null, userContext, reposName);
	}

	public XXHelper() {
	}

	/**
	 * Connect to the metadata repository associated with the metadata server at the given host and port.
	 * 
	 * @param host The metadata server host name
	 * @param port The metadata server port
	 * @param userid The username to connect with
	 * @param passwd The associated password
	 * @param repositoryName The name of the metadata repository to use.
	 */
	public SessionContextInterface connect(final String host, final String port, final String userid, final String passwd, final String repositoryName)
			throws InitializationException, ServiceException, MalformedURLException, IOException, RepositoryException {

		// The source definition and session are kept in fields that openEntry and
		// getRepositoryAdapter both read, so every other operation depends on this call.
		_srcDef = StartPFS.getMetadataSourceDef(host, port, repositoryName);
		String pfsSoftwareComponent = StartPFS.getDefaultSoftwareComponentName();
		_session = StartPFS.openConnection(_srcDef, pfsSoftwareComponent, userid, passwd);
		return _session;
	}

	/**
	 * Open a content entry for reading.
	 * 
	 * @param url String - The repository path to the content.
	 * 
	 */
	public java.io.InputStream openEntryToRead(String url, String cacheName, String cacheEntryName) throws RepositoryException, RemoteException, ServiceException {

		// When the entry is missing or empty, openEntry sets no stream, and this returns whatever
		// _inStream holds, which is null after closeEntry.
		openEntry(url, true, cacheName, cacheEntryName);
		return _inStream;
	}

	/**
	 * Open a content entry for writing.
	 * 
	 * @param url String - The repository path to the content.
	 * 
	 */
	public java.io.OutputStream openEntryToWrite(String url, String cacheName, String cacheEntryName) throws RepositoryException, RemoteException, ServiceException {

		// In cache mode no stream is set when the cache or cache item cannot be created, so this
		// can return the previous _outStream or null.
		openEntry(url, false, cacheName, cacheEntryName);
		return _outStream;
	}

	public void openEntry(String url, boolean read, String cacheName, String cacheEntryName) throws RepositoryException {

		String path = null;
		try {
			// A string that SBIPURL rejects with IllegalArgumentException is taken as a plain
			// repository path.
			SBIPURL sbip = new SBIPURL(url);
			path = sbip.getFile();
		} catch (IllegalArgumentException iae) {
			path = url;
		}

		// The repository is resolved once and reused for later entries until closeRepository
		// clears it.
		if (_rr == null) {
			// First time in.
			try {
				// The factory route is taken when a secured user is available or the session's
				// credentials are not secured; otherwise the adapter route built from the URL is
				// used.
				boolean securedUserCredentialsAccessible = (OMRID.securedUserAvailable() || (!DAVCredentialsHelper.credentialsSecured(_session.getUserContext())));

				if (securedUserCredentialsAccessible) {
					RepositoryFactory myRepositoryFactory = new RepositoryFactory(_session);
					if (myRepositoryFactory == null) {
						throw new RuntimeException("Unable to create RepositoryFactory object.");
					}

					_rr = myRepositoryFactory.getRepository(_srcDef.getRepositoryDefName());
					if (_rr == null) {
						throw new RuntimeException("getReportRepository(\"" + url + "\") returned null.  "
								+ "This often indicates that no root folders configured " + "for content storage exist in this repository.");
					}
				} else {
					_rr = getRepositoryAdapter(_session.getUserContext(), new PathUrl(url));
					if (_rr == null) {
						throw new RuntimeException("getRepositoryAdapter(\"" + url + "\") returned null.");
					}
				}
			} catch (RemoteException re) {
				// Remote, service and illegal-state failures are each wrapped in a
				// RepositoryException.
				throw new RepositoryException(re, null);
			} catch (ServiceException se) {
				throw new RepositoryException(se, null);
			} catch (IllegalStateException ise) {
				throw new RepositoryException(ise, null);
			}

		}

		if (path.startsWith("/")) {
			path = path.substring(1);
		}

		int startIndex = 0;
		// The last slash splits folder from file. For example, "/Shared/Reports/q1.srx" becomes
		// "Shared/Reports/q1.srx", lastDelim is 14, the file is "q1.srx" and the folder is
		// "Shared/Reports".
		int lastDelim = path.lastIndexOf('/');

		String filename = path.substring(lastDelim + 1);
		// A name without a folder ("report.srx") looks up the directory "", which is not found.
		path = lastDelim < 0 ? "" : path.substring(startIndex, lastDelim);
		DirectoryInterface leaf = _rr.getDirectory(path);

		// A missing entry leaves none open, so a read after another entry's read does not reuse it.
		_entry = null;
		// Any exception from the lookup is swallowed, so a missing entry and a failed lookup both
		// leave _entry null.
		try {
			_entry = leaf.getEntry(filename);
		} catch (Exception e) {
		}

		if (read) {
			if (_entry != null) {
				// An empty entry opens no input stream.
				boolean empty = _entry.isEmpty();
				if (empty) {
					return;
				}
				_inStream = _entry.getInputStream();
			}
		} else {
			// Cache mode needs both names non-empty and an existing entry. It writes a cache item
			// under the entry instead of replacing the entry's content.
			if (cacheName != null && cacheEntryName != null && cacheName.length() > 0 && cacheEntryName.length() > 0) {
				if (_entry == null) {
					throw new RuntimeException("Entry \"" + filename + "\" could not be opened for its cache set.");
				}
				CacheSetInterface cacheSet = _entry.getCacheSetInterface();
				// An existing cache of that name is reused. If neither get nor create yields one,
				// the method returns without a stream.
				CacheInterface cache = cacheSet.get(cacheName);
				if (cache == null) {
					cache = cacheSet.create(cacheName);
					if (cache == null) {
						return;
					}
				}
				CacheItemInterface cacheItem = cache.create(cacheEntryName);
				if (cacheItem != null) {
					_outStream = cacheItem.getOutputStream();
				}
			} else {
				// Plain write mode replaces the entry: any existing one is deleted, a new one is
				// created and tagged with TYPE "Document File", and its output stream is opened.
				if (_entry != null) {
					_entry.delete();
				}
				_entry = leaf.createEntry(filename);
				_entry.setAttribute(TYPE, "Document File");
				_outStream = _entry.getOutputStream();
			}
		}
	}

	/**
	 * Closes and clears both streams. _entry and the repository stay set, so read, write and
	 * setEntryAttribute still reach the last entry.
	 */
	public void closeEntry() throws java.io.IOException {
		if (_inStream != null) {
			_inStream.close();
			_inStream = null;
		}
		if (_outStream != null) {
			_outStream.close();
			_outStream = null;
		}
	}

	/**
	 * read, write and setEntryAttribute delegate to the entry from the last openEntry and need it
	 * to be non-null.
	 */
	public int read(java.io.InputStream stream, byte[] data) throws RepositoryIOException {
		return _entry.read(stream, data);
	}

	public int write(java.io.OutputStream stream, byte[] data, int len) throws RepositoryIOException {
		return _entry.write(stream, data, len);
	}

	public void setEntryAttribute(String attribute, String value) throws RepositoryException {
		_entry.setAttribute(attribute, value);
	}

	/**
	 * Close the repository
	 * 
	 * 
	 */
	public void closeRepository() {
		// Clearing _rr makes the next openEntry resolve the repository again.
		if (_rr != null) {
			_rr.close();
			_rr = null;
		}
	}

	/**
	 * The streams and entry are shared by the open, read, write and close calls, so one instance
	 * handles one entry at a time.
	 */
	java.io.InputStream _inStream = null;
	java.io.OutputStream _outStream = null;

	Repository _rr = null;
	MetadataSourceDef _srcDef;
	SessionContextInterface _session;
	RepositoryFactoryServiceInterface _factory;
	EntryInterface _entry;
}
