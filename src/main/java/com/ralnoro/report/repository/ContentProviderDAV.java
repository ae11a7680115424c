package com.ralnoro.report.repository;

import com.ralnoro.io.util.FileCleanup;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.webdav.DAVException;
import com.ralnoro.services.webdav.DAVResource;
import com.ralnoro.services.webdav.PropertyName;

import java.io.CharArrayReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

import org.apache.commons.httpclient.HttpException;
import org.apache.webdav.lib.Property;

/**
 * A ContentInterface over a WebDAV root given as an http or https URI. Each operation borrows the
 * DAVResource held by repositoryId, points it at a path, and checks it back in from a finally
 * block.
 */
class ContentProviderDAV implements ContentInterface {

	public static final String defaultUserID = "anonymous";
	public static final String defaultPassWD = "";

	/**
	 * This is the pattern for dates in directory listings, used by parseFields.
	 */
	private static final String DATE_FORMAT = RB.getStringResource("ContentProviderDAVdateFormat.notrans");

	/**
	 * The property name uses the "{namespace}name" form; this one gives a resource's length in
	 * bytes and is read by getSizeInBytes.
	 */
	private static final PropertyName WEBDAV_PROP_CONTENT_LENGTH = 
		new PropertyName("{DAV:}getcontentlength");


	// Path separator to use in URLs
	protected static final String hostPathSeparator = "/";

	// Variables for this content
	private String myFullRootPath;
	private String myUserId;
	private String myPassword;

	private OMRID repositoryId;
	private RRLogInterface log;
	private LoggerInterface myLoggerInterface;
	private boolean myIsCollectionFlag;
	private String myRelativePath;
	private String myPathPrefix;

	/**
	 * Validates the status of a DAVResource.
	 * @param resource A DAVResource, to validate the status of 
	 */
	private static void checkStatus(DAVResource resource)
		throws ContentNameNotFoundException, ContentException {
		if (resource == null) {
			String message = RBUtil.getStringResource("ContentProviderDAVnoDAV.txt");
			throw new ContentException(message);
		}
		int statusCode = 0;	    
		try {
			statusCode = resource.getStatusCode();		
		} catch (DAVException e) {
			throw new ContentException(e, RBUtil.getStringResource("ContentProviderDAVerrorOnStatus.txt", e.getMessage()));
		} catch (RemoteException e) {
			throw new ContentException(e, RBUtil.getStringResource("ContentProviderDAVerrorOnStatus.txt", e.getMessage()));		
		}
		// Integer division keeps only the hundreds digit, so every 2xx status passes: 207/100*100
		// = 200. A status of 0 fails here.
		if (statusCode/100*100 == 200)
			return;

		String url;
		try {
			// The URL only feeds the message, so failing to read it must not hide the status
			// error.
			url = resource.getURL().toString();
		} catch (Exception e) {
			url = "";
		}
		// A 404 becomes ContentNameNotFoundException, which exists(), add() and getSizeInBytes()
		// catch to mean the name is absent. Every other non-2xx status becomes ContentException.
		if (statusCode == 404) {
			String msg = RBUtil.getStringResource("ContentProviderDAVnoFound.txt", url);
			throw new ContentNameNotFoundException(msg);
		}

		String msg = RBUtil.getStringResource("ContentProviderDAVcontentError.txt", url, Integer.toString(statusCode), resource.getStatusMessage());
		throw new ContentException(msg);
		}

		public ContentProviderDAV(RRIDInterface rrId, String URI, String userID, String passWD)
			throws ContentNameNotFoundException, ContentException, RepositoryException {
			if (!(rrId instanceof OMRID)) {
				throw new IllegalArgumentException(RBUtil.getStringResource("ContentProviderDAVWrongRRID.txt"));
			}
			repositoryId = (OMRID) rrId;
			// log must exist before initialize, which uses it for messages and debug output.
			log = rrId.getRRLogInterface(this);
			if (userID.length() == 0) {
				userID = defaultUserID;
			}
			if (passWD.length() == 0) {
				passWD = defaultPassWD;
			}
			PFServices pfs = repositoryId.getPFServices();
			// The logger must be set before initialize, because getDAVResource passes it to every
			// new DAVResource.
			myLoggerInterface = pfs.getLogger();
			initialize(URI, userID, passWD);
		}

		public String toString() {
			return new StringBuffer().append("rootPath='").append(this.myFullRootPath).append(", relativePath='").append(this.myRelativePath)
			.append("', userId='").append(this.myUserId).append("', pathSeparator='").append(hostPathSeparator).append("'").toString();
		}

		// This method sets myFullRootPath, myUserId, myPassword, myPathPrefix,
		// myRelativePath and myIsCollectionFlag.
		private void initialize(String URI, String userID, String passWD)
		throws ContentNameNotFoundException, ContentException {
			// These fields are set before any check, because getDAVResource and the error messages
			// read them.
			myFullRootPath = URI;
			myUserId = userID;
			myPassword = passWD;
			String protocol = "";
			// idx > 0 rejects a leading colon; only http and https, in any case, pass.
			int idx = URI.indexOf(':');
			if (idx > 0) {
				protocol = URI.substring(0, idx);
			}
			boolean ok = protocol.equalsIgnoreCase("HTTP") || protocol.equalsIgnoreCase("HTTPS");
			if (!ok) {
				throw new ContentNameNotFoundException(log.getMessage("badName.txt", URI));
			}
			DAVResource resource = null;
			try {
				int doubleSlashes = URI.indexOf("//");
				if (doubleSlashes < 0){
				    throw new ContentNameNotFoundException(log.getMessage("badName.txt", URI));
				}
				int firstSingleSlash = URI.indexOf('/',doubleSlashes + 2);
				if (firstSingleSlash < 0){
				    throw new ContentNameNotFoundException(log.getMessage("badName.txt", URI));
				}				
				myPathPrefix = URI.substring(0,firstSingleSlash);
				myRelativePath = URI.substring(firstSingleSlash);				
				resource = getDAVResource("");
				resource.setOverwrite(true);
				log.debug("createDAV.notrans", Integer.toString(resource.getStatusCode()));
				log.debug("StatusMsg.notrans", resource.getStatusMessage());
				checkStatus(resource);
				// isDirectory("") returns this cached flag without asking the server, so it
				// reflects the root as seen at construction.
				myIsCollectionFlag = resource.isCollection();
			} catch (ContentNameNotFoundException e) {
				// A root that answers 404 is kept: createDirectory("") makes it later. A URI
				// without a path is refused like one with another protocol.
				if (myRelativePath == null)
					throw e;
			} catch (DAVException e) {
				throw new ContentException(e, e.getMessage());
			} catch (RemoteException e) {
				throw new ContentException(e, e.getMessage());
			} finally {
				// The resource goes back to repositoryId whatever happens; returnResource ignores
				// null.
				returnResource(resource); 			
			}
		}

		private boolean isNewResourceNeeded(DAVResource resource) throws DAVException  {
			if (resource == null) {
				return true;
			}
			// The pooled resource serves the repository's content base (its server); a root
			// elsewhere needs a fresh one.
			return !myFullRootPath.startsWith(repositoryId.getContentBasePath());
		}

		/**
		 * This method will build the path and set it in the DAVResource.
		 * A new resource uses myFullRootPath, a reused one myRelativePath.
		 */
		private DAVResource getDAVResource(String pathSuffix) throws DAVException {
			// The pooled resource may be null, in which case a new one is built.
			DAVResource resource = (DAVResource)repositoryId.checkoutContentResource();
			if (isNewResourceNeeded(resource)) {
				// A new resource gets the full URL. A reused one already knows its server and gets
				// only the server-relative path, such as "/dav/r/x.txt".
				String path = buildPath(myFullRootPath, pathSuffix);
				try {
					resource = new DAVResource(path, false, myUserId, myPassword, myLoggerInterface);
				} catch (DAVException e) {
					Exception cause = e.getException();
					if (cause instanceof ConnectException) {
						String msg;
						try {
							URL url = new URL(myFullRootPath);
							msg = log.getMessage("connectRefused1.txt", url.getHost(), Integer.toString(url.getPort()));
						} catch (MalformedURLException mue) {
							msg = log.getMessage("connectRefused2.txt", myFullRootPath);
						}
						throw new DAVException(msg, e);
					} else if (cause instanceof HttpException) {
						throw e;
					} else if (cause instanceof IOException) {
						String msg;
						try {
							URL url = new URL(myFullRootPath);
							msg = log.getMessage("connectError1.txt", url.getHost(), Integer.toString(url.getPort()));
						} catch (MalformedURLException mue) {
							msg = log.getMessage("connectError2.txt", myFullRootPath);
						}
						throw new DAVException(msg, e);
					} else
						throw e;
				}
			} else {
				if (pathSuffix==null || pathSuffix.length() == 0) {
					// buildPath returns the base unchanged for a null or empty suffix.
					String path = buildPath(myRelativePath, "");
					resource.setPath(path);
				}
				else {
					String path = buildPath(myRelativePath, pathSuffix);
					resource.setPath(path);
				}
			}
			return resource;
		}

		/**
		 * Returns the rootPath of this content.
		 * @return The rootPath of this content.
		 */
		public String getRootPath() {
			return myFullRootPath;
		}
		/**
		 * Returns the path separator for path names.
		 * @return The path separator for path names.
		 */
		public String getPathSeparator() {
			return hostPathSeparator;
		}
		/**
		 * Returns a resolved user name based on a name suggested by the client.
		 * @param userName The user name suggested by the client.
		 * @return A resolved user name based on a name suggested by the client.
		 */
		public String getUserName(String userName) {
			return myUserId;
		}
		/**
		 * Returns a resolved password based on a password suggested by the client.
		 * @param password The password suggested by the client.
		 * @return A resolved password based on a password suggested by the client.
		 */
		public String getPassword(String password) {
			return myPassword;
		}
		/**
		 * Returns the content object representing the parent directory of the root
		 * path of this provider.
		 * @return The content object representing the parent directory of the root
		 * path of this provider.
		 */
		public ContentInterface getParent()  throws ContentException, RepositoryException {
		    String path = myFullRootPath;
			int idx = path.lastIndexOf("/");
			if (idx == -1) {
				return null;
			}
			if (idx == path.length() - 1) { // ends in '/'
				path = path.substring(0, idx); // remove '/'
				idx = path.lastIndexOf("/");   // find next to last '/'
			}
			if (idx == -1) {
				return null;
			}
			path = path.substring(0, idx + 1); // include trailing '/'
			return new ContentProviderDAV(repositoryId, path, myUserId, myPassword);
		}

		// buildPath overridden to use log
		public String buildPath(String basePath, String subPath) {
			String s;
			if (basePath == null || basePath.length() == 0) {
				if (subPath == null) {
					s = null;
				} else
					s = new String(subPath);
			} else {
				if (subPath == null || subPath.length() == 0) {
					s = new String(basePath);
				} else if (basePath.lastIndexOf("/") == basePath.length()-1) {
				    //catenate without adding a path separator
					s = new String(basePath + subPath);
				} else {
				    //catenate with a path separator
					s = new String(basePath + "/" + subPath);
				}
			}
			log.debug("BuildPath.notrans", s);
			// Validation sees the unescaped path. Escaping comes last, so the logged and validated
			// string differs from the returned one in the replaced characters.
			ContentFactory.validateResolvedAddress(basePath, subPath, s);
			s = escapeChars(s);			
			return s;
		}
		
		/**
		 * escapeChars escapes characters that need escaping in specific roots.         
		 */		
		private static String escapeChars(String s)
		{
			//  At present, this method only checks for one character
			//  that needs escaping, the ideographic space, and only
			//  in the path part after the host.
			int doubleSlashes = s.indexOf("//");
			// With no "//" the search starts at index 0, so "/dav/a" is all path. A string with no
			// slash after the host is handled as all path.
			if (doubleSlashes == -1){
			    doubleSlashes = -2;
			}
			int firstSingleSlash = s.indexOf('/',doubleSlashes + 2);
			String p1 = "";
			String p2 = ""; 

			if (firstSingleSlash != -1){
			    p1 = s.substring(0,firstSingleSlash);
			    p2 = s.substring(firstSingleSlash);
			}
			else {
			    p2 = s;
			}

			// Only the path part changes, one character for one, so the length is kept. Scheme,
			// host and port are never altered.
			p2 = p2.replace('\u3000','\uf020');
			StringBuffer sb = new StringBuffer().append(p1).append(p2);
			return sb.toString();
		}



		public void createDirectory(String newDirectoryName)
		throws ContentNameNotFoundException, ContentException {
			DAVResource resource = null;
			try {
				resource = getDAVResource(newDirectoryName);
				resource.makeCollection();
				log.debug("createDir.notrans", resource.getPath(), Integer.toString(resource.getStatusCode()));
				log.debug("StatusMsg.notrans", resource.getStatusMessage());
				checkStatus(resource);
			} catch (DAVException e) {
				throw new ContentException(e, e.getMessage());
			} catch (RemoteException e) {
				throw new ContentException(e, e.getMessage());
			} finally {
				returnResource(resource);
			}
		}

		public boolean isDirectory(String directoryName) {
			// This method never throws: any failure, including a missing name, answers false.
			if (directoryName.length() == 0) {
				return myIsCollectionFlag;
			}
			String fullPath = buildPath(myFullRootPath, directoryName);
			DAVResource resource = null;
			try {
				resource = getDAVResource(directoryName);
				checkStatus(resource);
				final boolean isCollection = resource.isCollection();
				log.debug("IsDir.notrans", fullPath, String.valueOf(isCollection));
				return isCollection;
			} catch (DAVException e) {
				return false;
			} catch (Exception ee) {
				return false;
			} finally {
				returnResource(resource); 			
			}
		}

		public boolean exists(String name)
		throws ContentException {
			// Only a 404 answers false. Any other status or transport error becomes
			// ContentException.
			boolean result;
			String fullPath = buildPath(myFullRootPath, name);
			DAVResource resource = null;
			try {
				resource = getDAVResource(name);
				checkStatus(resource);
				// if no exception thrown, it exists
				log.debug("Exists.notrans", fullPath, "true");
				result = true;
			} catch (ContentNameNotFoundException ce) {
				log.debug("Exists.notrans", fullPath, "false");
				result = false;
			} catch (DAVException e) {
				throw new ContentException(e, e.getMessage());
			} catch (Exception e) {
				throw new ContentException(e, e.getMessage());
			} finally {
				returnResource(resource); 			
			}
			return result;
		}

		public List list(String directoryName)
		throws ContentNameNotFoundException, ContentException, ContentDirectoryException {
			String fullPath = buildPath(myFullRootPath, directoryName);
			log.debug("List.notrans", fullPath);
			DAVResource resource = null;
			DAVDirectoryListing dirListing;
			try {
				resource = getDAVResource(directoryName);
				checkStatus(resource);
				// The listing relies on the server answering a collection's contents with an HTML
				// index page, which DAVDirectoryListing parses.
				if (! resource.isCollection())
					throw new ContentDirectoryException(log.getMessage("NotDir.txt", fullPath));
				String s = resource.getContents().toString();
				log.debug("Contents.notrans", s);
				dirListing = new DAVDirectoryListing(s);
			} catch (DAVException e) {
				throw new ContentException(e, e.getMessage());
			} catch (RemoteException e) {
				throw new ContentException(e, e.getMessage());
			} finally {
				returnResource(resource); 			
			}
			List entryList = dirListing.getEntries();
			if (log.isDebug()) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < entryList.size(); i++) {
					ContentDirectoryHeaderEntry entry = (ContentDirectoryHeaderEntry) entryList.get(i);
					sb.append("\n\t");
					sb.append(entry.getName());
				}
				log.debug("DirList.notrans", Integer.toString(entryList.size()), sb.toString());
			}
			return entryList;
		}

		public void deleteTree(String fileName)
		throws ContentNameNotFoundException, ContentException {
			deleteIt(fileName, Integer.MAX_VALUE);
		}

		public void delete(String fileName)
		throws ContentNameNotFoundException, ContentException {
			deleteIt(fileName, 0);
		}

		// Create new resource and return output stream for writing
		public OutputStream add(String fileName)
		throws ContentFileException, ContentException, ContentAlreadyExistsException {
			// Nothing is created on the server here. For a missing name the caller gets a
			// temporary-file stream, and the upload happens when that stream is closed. An
			// existing name fails as a directory or as an existing file.
			String fullPath = buildPath(myFullRootPath, fileName);
			log.debug("Add.notrans", fullPath);
			DAVResource resource = null;
			try {
				try {
					resource = getDAVResource(fileName);
					checkStatus(resource);
				} catch (ContentNameNotFoundException ce) {
					OutputStream ds = new DAVFile(fileName).getOutputStream();
					if (ds == null) {
						throw new ContentException(log.getMessage("noTempLoc.txt"));
					}
					return ds;
				} catch (Exception e) {
					// This really shouldn't happen.
					throw new ContentException(e, e.getMessage());
				}
				// item exists
				try {
					if (resource.isCollection()) {
						throw new ContentFileException(log.getMessage("nameIsDir.txt", fullPath));
					} else {
						throw new ContentAlreadyExistsException(log.getMessage("fileExists.txt", fullPath));
					}
				} catch (DAVException e) {
					throw new ContentException(e, e.getMessage());
				} catch (RemoteException e) {
					throw new ContentException(e, e.getMessage());
				}
			} finally {
				returnResource(resource); 			
			}
		}


		// get an inputStream to read from this existing file
		public InputStream get(String fileName)
		throws ContentFileException, ContentNameNotFoundException, ContentException {
			// if we get here, file presumably exists
			String fullPath = buildPath(myFullRootPath, fileName);
			log.debug("Get.notrans", fullPath);
			DAVResource resource = null;
			try {
				try {
					resource = getDAVResource(fileName);
				} catch (DAVException e) {
					throw new ContentException(e, e.getMessage());
				}
				try {
					return resource.getContentsInputStream();
				} catch (DAVException e) {
					// A missing file (404) is reported as such, as by the other operations.
					checkStatus(resource);
					throw new ContentException(e, e.getMessage());
				} catch (RemoteException e) {
					throw new ContentException(e, e.getMessage());
				}
			} finally {
				returnResource(resource); 			
			}
		}
		/**
		 * Checking in may displace a resource already held. That one is closed, and its close
		 * failures are dropped so they cannot replace the result or exception of the operation.
		 */
		private void returnResource(DAVResource resource) {
		    if (resource != null) {
		    	DAVResource oldRes = (DAVResource)repositoryId.checkinContentResource(resource);
				if (oldRes != null) {
					// close the resource displaced by the checkin
					try {
						oldRes.close();
					} catch (Exception e) {
					}
				}
		    }
		}

		// get an outputStream to write to this existing file
		public OutputStream update(String fileName)
		throws ContentFileException, ContentNameNotFoundException, ContentException {
			// if we get here, file presumably exists
			String fullPath = buildPath(myFullRootPath, fileName);
			// The name must exist and not be a collection. As with add, the data goes to a
			// temporary file and is uploaded on close.
			log.debug("Update.notrans", fullPath);
			DAVResource resource = null;
			try {
				resource = getDAVResource(fileName);
				checkStatus(resource);
				if (resource.isCollection()) {
					throw new ContentFileException(log.getMessage("nameIsDir.txt", fullPath));
				}
				OutputStream ds = new DAVFile(fileName).getOutputStream();
				if (ds == null) {
					throw new ContentException(log.getMessage("noTempLoc.txt"));
				}
				return ds;
			} catch (DAVException e) {
				throw new ContentException(e, e.getMessage());
			} catch (RemoteException e) {
				throw new ContentException(e, e.getMessage());
			} finally {
				returnResource(resource); 			
			}
		}
		
		/**
		 * No existence check is made; the upload on close is attempted whether or not the name
		 * exists.
		 */
		public OutputStream write(String fileName)
		throws ContentFileException, ContentNameNotFoundException, ContentException {
			try {
				
				OutputStream ds = new DAVFile(fileName).getOutputStream();
				// A null stream means FileCleanup gave no temporary file or it could not be
				// opened.
				if (ds == null) {
					throw new ContentException(log.getMessage("noTempLoc.txt"));
				}
				return ds;
			} catch (Exception e) {
				throw new ContentException(e, e.getMessage());		
			}
		}

		public void renameTo(String oldName, String newName)
		throws ContentMalformedNameException, ContentNameNotFoundException, ContentException {
			if (oldName.length() == 0 || newName.length() == 0) {
				throw new ContentMalformedNameException(log.getMessage("emptyPath.txt")); 
			}
			String oldPath = buildPath(myFullRootPath, oldName);
			String newPath = buildPath(myFullRootPath, newName);
			// Only a rename within the same parent collection is supported;
			// the last element of the new name becomes the new name of the resource.
			String oldSubPath = "";
			String newSubPath = "";
			String newBaseName = "";
			try {
				URL url = new URL(oldPath);
				oldSubPath = url.getPath();
				int index = oldSubPath.lastIndexOf('/');
				if (index >= 0)
					oldSubPath = oldSubPath.substring(0, index);
				else
					oldSubPath = "";
			} catch (java.net.MalformedURLException e) {
				throw new ContentMalformedNameException(e, log.getMessage("badRename.txt", e.getMessage()));
			}
			try {
				URL url = new URL(newPath);
				newSubPath = url.getPath();
				int index = newSubPath.lastIndexOf('/');
				newBaseName = newSubPath.substring(index);
				newSubPath = newSubPath.substring(0, index);
			} catch (java.net.MalformedURLException e) {
				throw new ContentMalformedNameException(e, log.getMessage("badRename.txt", e.getMessage()));
			}
			// The parent paths are compared as exact strings.
			if (newSubPath.compareTo(oldSubPath) != 0) { // direct conflict names
				throw new ContentMalformedNameException(log.getMessage("badMove.txt", oldPath, newPath));
			}
			log.debug("RenameTo.notrans", oldPath, oldSubPath + newBaseName);
			DAVResource resource = null;
			try {
				resource = getDAVResource(oldName);
				resource.move(oldSubPath + newBaseName);
				checkStatus(resource);
			} catch (DAVException e) {
				throw new ContentException(e, e.getMessage());
			} catch (RemoteException e) {
				throw new ContentException(e, e.getMessage());
			} finally {
				returnResource(resource); 			
			}

		}

		public void moveTo(String srcName, String destName)
		throws ContentNameNotFoundException, ContentException {
			moveTo(srcName, this, destName);
		}

		public void moveTo(String srcName, ContentInterface dest, String destName)
		throws ContentNameNotFoundException, ContentException {
			log.debug("MoveTo.notrans", srcName, destName);

			// Only the destination's path is sent with the move, so both roots must share scheme,
			// host and port.
			if (!isSameServer(this, dest)) {
				throw new ContentException(log.getMessage("errorMove.txt", "MoveAcrossServersNotSupportedException")); 			
			}

			if (srcName == null || srcName.length() == 0) {
				throw new ContentMalformedNameException(log.getMessage("NoSource.txt"));
			}

			// In this implementation, both paths must be on the same server and at the same host.
			String srcPath = buildPath(myFullRootPath, srcName);
			String destPath = buildPath(dest.getRootPath(), destName);
			log.debug("MoveTo.notrans", srcPath, destPath);

			String destSubPath = null;
			try {
				URL url = new URL(destPath);
				destSubPath = url.getPath();
			} catch (java.net.MalformedURLException e) {
				throw new ContentMalformedNameException(e, log.getMessage("errorMove.txt", e.getMessage()));
			}

			DAVResource resource = null;
			try {
				resource = getDAVResource(srcName);
				resource.move(destSubPath);
				checkStatus(resource);
			} catch (DAVException e) {
				// On 409 the missing collections above the destination are created, the resource
				// is pointed back at the source and the move is retried once.
				if (e.getStatusCode() == 409) {
					try {
						String savedPath = resource.getPath();
						resource.setPath(destSubPath);
						createIntermediateCollections(resource);
						resource.setPath(savedPath);
						resource.move(destSubPath);
						checkStatus(resource);
					} catch (RemoteException rme) {
						throw new ContentException(rme, rme.getMessage());
					} catch (DAVException de) {
						throw new ContentException(de, de.getMessage());
					}
				}
				else {
					throw new ContentException(e, e.getMessage());
				}
			} catch (RemoteException e) {
				throw new ContentException(e, e.getMessage());
			} finally {
				returnResource(resource); 			
			}
		}

		public void copyTo(String srcName, String destName)
		throws ContentNameNotFoundException, ContentException {
			copyTo(srcName, this, destName);
		}

		public void copyTo(String srcName, ContentInterface dest, String destName)
		throws ContentNameNotFoundException, ContentException {
			log.debug("CopyTo.notrans", srcName, destName);

			if (!isSameServer(this, dest)) {
				throw new ContentException(log.getMessage("badCopy.txt", "CopyAcrossServersNotSupportedException")); 			
			}

			if (srcName == null || srcName.length() == 0) {
				throw new ContentMalformedNameException(log.getMessage("NoSource.txt"));
			}

			// In this implementation, both paths must be on the same server and at the same host.
			String srcPath = buildPath(myFullRootPath, srcName);
			String destPath = buildPath(dest.getRootPath(), destName);
			log.debug("CopyTo.notrans", srcPath, destPath);

			String destSubPath = null;
			try {
				URL url = new URL(destPath);
				destSubPath = url.getPath();
			} catch (java.net.MalformedURLException e) {
				throw new ContentMalformedNameException(e, log.getMessage("badCopy.txt", e.getMessage()));
			}

			DAVResource resource = null;
			try {
				resource = getDAVResource(srcName);
				resource.copy(destSubPath);
				checkStatus(resource);
			} catch (DAVException e) {
				// On 409 the missing collections above the destination are created, the resource
				// is pointed back at the source and the copy is retried once.
				if (e.getStatusCode() == 409) {
					try {
						String savedPath = resource.getPath();
						resource.setPath(destSubPath);
						createIntermediateCollections(resource);
						resource.setPath(savedPath);
						resource.copy(destSubPath);
						checkStatus(resource);
					} catch (RemoteException rme) {
						throw new ContentException(rme, rme.getMessage());
					} catch (DAVException de) {
						throw new ContentException(de, de.getMessage());
					}
				}
				else {
					throw new ContentException(e, e.getMessage());
				}
			} catch (RemoteException e) {
				throw new ContentException(e, e.getMessage());
			} finally {
				returnResource(resource); 			
			}
		}

		private void deleteIt(String name, int depthSupport)
		throws ContentNameNotFoundException, ContentFileException, ContentException {
			DAVResource resource = null;
			try {
				int statusCode = 0;
				resource = getDAVResource(name);
				try {
					resource.delete();
				} catch (RemoteException e) {
					throw new ContentException(e, e.getMessage());
				}
				log.debug("DeleteIt.notrans", name, Integer.toString(statusCode));
				log.debug("StatusMsg.notrans", resource.getStatusMessage());
				checkStatus(resource);
			} catch (DAVException e) {
				throw new ContentException(e, e.getMessage());
			} finally {
				returnResource(resource); 			
			}
		}

		// getSizeInBytes for a given file; 0 if it does not exist.
		public long getSizeInBytes(String name)
		throws ContentException {
			DAVResource resource = null;
			try {
				resource = getDAVResource(name);
				//get content-length property
				Property[] p = resource.getProperty(WEBDAV_PROP_CONTENT_LENGTH);
				// The status is checked after the property request, so a 404 from it returns 0
				// instead of failing. The value is the byte count as decimal text, so "1024" gives
				// 1024.
				checkStatus(resource);
				return Long.parseLong(p[0].getPropertyAsString());
			} catch (ContentNameNotFoundException ce) {
				return 0;
			} catch (DAVException e) {
				throw new ContentException(e, e.getMessage());
			} catch (Exception e) {
				throw new ContentException(e, e.getMessage());
			} finally {
				returnResource(resource); 			
			}
		}

		/**
		 * The pooled resource is closed and an empty slot is checked in, so the next operation
		 * builds a new DAVResource.
		 */
		public void close() {
			DAVResource resource = (DAVResource)repositoryId.checkoutContentResource();
			if (resource != null) {
				try {
					resource.close();
				} catch (Exception e) {
					log.warn("closeFailed.txt", e);
				}
				repositoryId.checkinContentResource(null);
			}
		}

		/**
		 * WebDAV DAVDirectoryListing 
		 *
		 * In the DAV dir contents, the directory entry format describes the entries
		 * in an HTML page.  IMG tags describe the file type.  A tags name the file or
		 * directory.  Surrounding text describes the modification date and length
		 * of files.
		 * An attempt is made to ignore all other items on the HTML page.
		 */

		private class DAVDirectoryListing {
			// arrayList of DAVDirectoryEntry;
			private ArrayList entries = null;

			/**
			 * These are bit flags. An IMG sets DIRECTORY_ENTRY or FILE_ENTRY, and </A> adds SEEN_A
			 * (1|4 = 5, 2|4 = 6). handleText parses fields only in states 5 and 6.
			 */
			private static final short NO_ENTRY = 0;
			private static final short DIRECTORY_ENTRY = 1;
			private static final short FILE_ENTRY = 2;
			private static final short SEEN_A = 4;

			public DAVDirectoryListing(String HTMLDirContents) throws ContentException {
				entries = new ArrayList();
				if (HTMLDirContents != null)
					parse(HTMLDirContents);
			}

			public List getEntries() {
				return entries;
			}

			// parse the HTML looking for <IMG>'s that specify type
			// of <A> entry.
			protected void parse(String HTMLDirContents) throws ContentException {
				CharArrayReader reader = new CharArrayReader(HTMLDirContents.toCharArray()); // no charset given
				try {
					HTMLEditorKit.Parser parser = new ParserDelegator();
					HTMLEditorKit.ParserCallback callback = new CallbackHandler();
					parser.parse(reader, callback, true); // true - ignorecharset
				} catch (Exception e) { 
					throw new ContentException(e, e.getMessage());
				}
			}

			private class CallbackHandler extends HTMLEditorKit.ParserCallback {
				private short state; // parser state, state must be reinitialized for
				private DAVDirectoryEntry lastEntry = null;   // each entry.  Keeping lastEntry helps
				// with the series of calls.

				public CallbackHandler() {
					super();
				}

				/** The string is the text between two HTML tags. The text
				 * following an entry's </A> holds its date, size and
				 * description; these items are parsed.
				 */
				public void handleText(char[] data, int pos) {
					String theData = new String(data);
					if (theData.length() == 0) {
						return;
					}
					switch (state) {
					case (DIRECTORY_ENTRY | SEEN_A):
						// The state is reset first so only the first text after </A> is parsed for
						// this entry.
						state = NO_ENTRY;
						parseFields(theData, this.lastEntry);
						break;
					case (FILE_ENTRY | SEEN_A):
						state = NO_ENTRY;
						parseFields(theData, this.lastEntry);
						break;
					case NO_ENTRY:
						break;
					}
				}

				/** Called when a start tag is seen.
				 * Only interested in the A tags.
				 */
				public void handleStartTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
					if (tag == HTML.Tag.A) {
						// The file name must come from the HREF and
						// not the following text.
						String strHREF = (String) attributes.getAttribute(HTML.Attribute.HREF);
						// An HREF starting with "/" links to the parent or root, not to an item in
						// this collection.
						if (strHREF.charAt(0) == '/') {
							// root dir link, not the archived item
							state = NO_ENTRY;
						}
						else if ((state&DIRECTORY_ENTRY) > 0) {
							// allocate new entry
							this.lastEntry = new DAVDirectoryEntry();
							// set the file name
							this.lastEntry.setName(new String(strHREF));
							this.lastEntry.setType(1); // directory
						}
						else if ((state&FILE_ENTRY) > 0) {
							this.lastEntry = new DAVDirectoryEntry();
							this.lastEntry.setName(new String(strHREF));
							this.lastEntry.setType(2); // file
						}
					}
				}

				/** Called for a tag without an end tag.
				 * Only interested in the IMG tags, which give the type
				 * of the following entry.
				 */
				public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
					if (tag == HTML.Tag.IMG) {
						String strType = (String) attributes.getAttribute(HTML.Attribute.ALT);
						// An ALT of five spaces leaves the state as it was.
						if (strType.compareToIgnoreCase("     ") == 0) {
							// A blank ALT is ignored.
						}
						else {
							// Only an ALT of "[DIR]", in any case, marks a directory; every other
							// non-blank ALT marks a file.
							if (strType.compareToIgnoreCase("[DIR]") == 0) {
								// the directory image
								state = DIRECTORY_ENTRY;
							}
							else {
								// all other IMG's are taken as files
								state = FILE_ENTRY;
							}

						}
					}
				}


				public void handleEndTag(HTML.Tag tag, int pos) {
					// store entry after reading </A>
					if ((tag == HTML.Tag.A) && (((state&DIRECTORY_ENTRY)>0) || (state&FILE_ENTRY)>0)) {
						state += SEEN_A; 	// bit is saying an 'A' was seen.
						// The entry is added at </A>, before its date and size are parsed;
						// parseFields later fills in the same object.
						entries.add(lastEntry);
					}
				}

				// DAV format looks like this:
				// 20  Mar 2003  09:23       24-  access-controlled
				// This method consumes whitespace which may occur explicitly
				// in the dir contents data text.
				private void skipWhite(String theData, ParsePosition parsePos) {
					int length = theData.length();
					int index = parsePos.getIndex();
					char ch = index < length ? theData.charAt(index) : ' ';
					// Only spaces, CR and LF are skipped; a tab stops the scan.
					while (index < length && (ch == ' ' || ch == '\n' || ch == '\r')) {  // skip blanks and line breaks
						index++;
						parsePos.setIndex(index);
						if (index < length)
							ch = theData.charAt(index);
					}
				}

				// DAV contents:  22  May 2003  15:13       24  access-controlled
				private void parseFields(String theData, DAVDirectoryEntry entry) {
					SimpleDateFormat df = new SimpleDateFormat(ContentProviderDAV.DATE_FORMAT);
					ParsePosition parsePos = new ParsePosition(0);
					// On text that does not match DATE_FORMAT, parse returns null and leaves the
					// index at 0, so the entry gets a null date.
					Date d = df.parse(theData , parsePos);
					entry.setLastModifiedDate(d);

					DecimalFormat nf = new DecimalFormat();
					skipWhite(theData, parsePos);
					long n = 0;
					try {
						// DecimalFormat parses with the default locale's grouping, so "1,024"
						// gives 1024 in an English locale. With no number the size stays 0.
						Number num = nf.parse(theData, parsePos);
						if (num != null)
							n = num.longValue();
					} catch (Exception ee) {
						log.error("parseFail.txt", ee);
					}
					entry.setSize(n);

					// skip a 'k' or '-' following the size
					int index = parsePos.getIndex();
					// The suffix is only skipped, not applied: "24k" stores 24.
					if (index < theData.length()) {
						char ch = theData.charAt(index);
						if (ch == 'k' || ch == '-') {
							parsePos.setIndex(index + 1);
						}
					}

					skipWhite(theData, parsePos);

					// the rest is the description
					index = parsePos.getIndex();
					if (index < theData.length()) {
						String description = theData.substring(index);
						entry.setDescription(description);
					}

				}
			}

			private class DAVDirectoryEntry extends ContentDirectoryHeaderEntry {

				public DAVDirectoryEntry() {
					super();
				}

				public void setName(String name) {
					this.name = name;
				}

				public void setType(int type) {
					this.type = type;
				}

				public void setSize(long size) {
					this.size = size;
				}

				public void setLastModifiedDate(Date lastModifiedDate) {
					this.lastModifiedDate = lastModifiedDate;
				}

				public void setDescription(String description) {
					this.description = description;
				}

			}
		}

		/**
		 * This is the stream side of add, update and write. Data is written to a local temporary
		 * file and sent to _path only when the stream is closed.
		 */
		private class DAVFile {

			private String _path;
			private File _file;

			public DAVFile(String path) {
				if (path == null) {
					throw new IllegalArgumentException(
							RBUtil.getStringResource("ContentProviderDAVResourceNull.txt"));
				}
				this._path = path;
				// newTemporaryFile may return null; getOutputStream then returns null.
				_file = FileCleanup.getInstance().newTemporaryFile(0);
			}

			/**
			 * Returns an outputStream, or null if no temporary file is available.
			 */
			public OutputStream getOutputStream() {
				OutputStream os = null;
				if (_file != null) {
					try {
						os = new DAVFileOutputStream(_file);
					} catch (FileNotFoundException fnfe) {
					}
				}
				return os;
			}

			private class DAVFileOutputStream extends FileOutputStream {

				private File _file;

				public DAVFileOutputStream(File file) throws FileNotFoundException {
					super(file);
					this._file = file;
				}

				// Uploads the temporary file to the DAV resource on close.
				public void close() throws IOException {
					// The file stream is closed first so all written bytes are on disk before the
					// file is read back for upload.
					super.close();
					// After the first close _file is null, so a second close, including the one
					// from finalize, only closes the file stream again and uploads nothing.
					if (_file == null)
						return;

					DAVResource resource = null;
					FileInputStream fin = null;

					try {
						resource = getDAVResource(_path);
						fin = new FileInputStream(_file);
						resource.setContents(fin);

						ContentProviderDAV.checkStatus(resource);
					} catch (DAVException e) {
						if (e.getStatusCode() == 409) {
							// On 409 the resource still points at the target, so the missing
							// collections above it are created and the upload is retried once. The
							// first input stream may already be consumed, so a fresh one is opened
							// from the temporary file.
							try {
								String savedPath = resource.getPath();
								createIntermediateCollections(resource);
								resource.setPath(savedPath);
								try {
									fin.close();
								} catch (IOException ioe) {
									log.warn("closeFailed.txt", ioe);
								}
								fin = new FileInputStream(_file);
								resource.setContents(fin);
								checkStatus(resource);
							} catch (Exception ee) {
								// The thrown IOException carries the original 409 exception, not
								// the failure of the retry.
								throw (IOException) new IOException(e.getMessage()).initCause(e);
							}
						}
						else {
							throw (IOException) new IOException(e.getMessage()).initCause(e);
						}
					} catch (Exception e) {
						throw (IOException) new IOException(e.getMessage()).initCause(e);
					} finally {
						if (fin != null) 
							try {
								fin.close();
							} catch (IOException ioe) {
								log.warn("closeFailed.txt", ioe);
							}
							returnResource(resource);
							_path = null;
							try {
								_file.delete();
							} catch (Exception e) {
								log.warn("closeFailed.txt", e);
							}
							_file = null;
					}
				}

				/**
				 * A stream left unclosed is still uploaded when it is finalized; an IOException
				 * from that upload is dropped.
				 */
				@Override
				protected void finalize() throws Throwable {
					try {
						close();
					} catch (IOException ee) {
					} finally {
						super.finalize();
					}
				}

			}
		}

		/**
		 * i walks down from one less than the segment count while Path(path, i) answers 404. The
		 * creation loop then makes Path(path, i) for each i from there up to one less than the
		 * segment count, so the last segment, the item being moved, copied or uploaded, is left to
		 * the caller. The exit depends on getStatusCode reporting the status for the path just
		 * set. On return the resource points at the last path handled, so callers restore its
		 * path.
		 */
		private void createIntermediateCollections(DAVResource resource)
		throws RemoteException, DAVException {
			Path path = new Path(resource.getPath());
			// lob off last segment.  Don't need to try it because we already have that
			int i = path.getNumSegments();
			do {
				Path _path = new Path(path, --i);
				resource.setPath(_path.toString());
			} while (resource.getStatusCode() == 404 && i > 0);
			++i; // i is either the highest segment that exists or 0	
			// make the rest of the path
			while (i < path.getNumSegments()) {
				Path _path = new Path(path, i++);
				resource.setPath(_path.toString());
				resource.makeCollection();
			}	
		}

		private boolean isSameServer(ContentInterface c1, ContentInterface c2) {
			if (c1 == null || c2 == null) {
				return false;
			}
			// the scheme, host and port of both URLs must match
			    String u1 = c1.getRootPath();
			    String u2 = c2.getRootPath();
				String s1 = null;
				String s2 = null;
				int index = u1.indexOf("://");
				if (index != -1) {
					index = u1.indexOf("/", index + 3);
					if (index != -1) {
					    //retains scheme://host:port
					    s1 = u1.substring(0, index);
					}
				}
				index = u2.indexOf("://");
				if (index != -1) {
					index = u2.indexOf("/", index + 3);
					if (index != -1) {
					    //retains scheme://host:port
					    s2 = u2.substring(0, index);
					}
				}
				return s1 != null && s2 != null && s1.equals(s2);
		}


	}
