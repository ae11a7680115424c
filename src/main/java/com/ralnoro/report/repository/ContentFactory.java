package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.PathUrl;

/**
 * Picks the content provider from the URI scheme: a scheme starting with HTTP gets WebDAV,
 * anything else the file system.
 */
public abstract class ContentFactory {

	/**
	 * 
	 * @param rrId
	 *            This is the RRID of the ContentContainerInterface that will act
	 *            as a context for the ContentInterface file I/O.
	 * @param URI
	 *            This is the location of the file requested. It can be in one
	 *            of two formats: "http:\\\\host\\path to file" - OR -
	 *            "<anything that is not an http:>\\path to file"
	 */

	public static ContentInterface create(RRIDInterface rrId, String URI)
			throws ContentException, RepositoryException {
		// No credentials are supplied for this form.
		String userID = "";
		String passWD = "";
		return initialize(rrId, URI, userID, passWD);
	}

	/**
	 * 
	 * @param rrId
	 *            This is the RRID of the ContentContainerInterface that will
	 *            act as a context for the ContentInterface file I/O.
	 * @param URI
	 *            This is the location of the file requested. It can be in one
	 *            of two formats: "http:\\\\host\\path to file" - OR -
	 *            "<anything that is not an http:>\\path to file"
	 * 
	 * @param userID
	 *            The userID is the user ID to be used by the ContentInterface
	 *            classes to access the content file.
	 * @param passWD
	 *            The passWD is the password for the userID.
	 */

	public static ContentInterface create(RRIDInterface rrId, String URI,
			String userID, String passWD) throws ContentException,
			RepositoryException {

		return initialize(rrId, URI, userID, passWD);
	}

	/**
	 * 
	 * @param omrid
	 *            the OMRID supplying the content credentials
	 * @param pathURL
	 *            the path used to look up the content credentials
	 * @param contentLocation
	 *            the location of the content
	 * @return a content interface
	 */
	public static ContentInterface create(OMRID omrid, PathUrl pathURL,
			String contentLocation) throws ContentException,
			RepositoryException {
		// Credentials come from the metadata for the path, and omrid serves as the context.
		OMRID.ContentInfo contentInfo = omrid.getContentInfo(pathURL);
		String userId = contentInfo.getUserId();
		String password = contentInfo.getPassword();
		return initialize(omrid, contentLocation, userId, password);
	}

	private static ContentInterface initialize(RRIDInterface rrId, String URI,
			String userID, String passWD) throws ContentException,
			RepositoryException {
		ContentInterface cont = null; // will be the initialized content provider

		// find out what prefix for the URL
		String protocol = "";
		int i = URI.indexOf(':');
		if (i > 0) {
			protocol = URI.substring(0, i);
		}

		try {
			if (protocol.toUpperCase().startsWith("HTTP")) {
				cont = new ContentProviderDAV(rrId, URI, userID, passWD);
			} else {
				cont = new ContentProviderFS(rrId, URI, userID, passWD);
			}
		} catch (ContentNameNotFoundException ex) {
			// A missing location yields null rather than an exception, so callers must check.
			return null;
		}

		// return what we created.
		return cont;
	}
	
	/**
	 * 
	 * @param basePath this string will be used in the message in case an exception needs to be raised 
	 * @param subPath same as basePath. together these provide some context for the file that could not be loaded 
	 * @param resolvedAddress this must be free and clear of any sbip:// prefixes
	 * @throws IllegalArgumentException will be raised if the supplied path contains SBIP assignments or an appended prefix
	 */
	public static void validateResolvedAddress(String basePath, String subPath, String resolvedAddress){
		// Upper-casing makes every check case-insensitive. The message shows the upper-cased
		// address too. A null address throws NullPointerException.
		resolvedAddress=resolvedAddress.toUpperCase();
		// Matches anywhere, not only as a leading prefix.
		if (resolvedAddress.indexOf("SBIP:")>-1){
			throw new IllegalArgumentException(
					RBUtil.getStringResource("ContentFactoryNotFullyResolved.fmt.txt",
						    		basePath, subPath, resolvedAddress
			));
		}
		//this is merely to short cut people messed up on appending a string prefix...
		int ndxOfHttp = resolvedAddress.lastIndexOf("HTTP:");
		// "HTTPS:" does not contain "HTTP:", so both must be searched.
		int ndxOfHttps = resolvedAddress.lastIndexOf("HTTPS:");
		int ndxOfWinShare = resolvedAddress.lastIndexOf("\\\\");
		if (ndxOfHttp > 0 || ndxOfHttps > 0 || ndxOfWinShare > 0) {
			throw new IllegalArgumentException(
					RBUtil.getStringResource("ContentFactoryAppendedPrefix.fmt.txt",
							basePath, subPath, resolvedAddress)
			);
		}
	}

}
