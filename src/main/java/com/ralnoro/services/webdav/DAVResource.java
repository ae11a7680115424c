package com.ralnoro.services.webdav;

import com.ralnoro.services.logging.LoggerInterface;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpURL;
import org.apache.webdav.lib.Property;
import org.apache.webdav.lib.ResponseEntity;
import org.apache.webdav.lib.WebdavResource;
import org.apache.webdav.lib.methods.DepthSupport;

/**
 * A resource on a WebDAV server, reached over HTTP with the user's credentials: read and write its
 * content, make collections, move, copy and delete, and read its properties. After each request
 * the status code and message of the server's answer are kept.
 */
public class DAVResource {

	private static final int LOG_DEBUG = 10000;

	private final WebdavResource _resource;

	private final LoggerInterface _logger;

	/**
	 * Opens the resource at the URL.
	 * 
	 * @param followRedirects whether the HTTP client follows the server's redirects
	 */
	public DAVResource(String url, boolean followRedirects, String user, String password, LoggerInterface logger)
			throws DAVException {
		_logger = logger;
		try {
			HttpURL httpUrl = new HttpURL(url);
			if (user != null && user.length() > 0)
				httpUrl.setUserinfo(user, password);
			_resource = new WebdavResource(httpUrl, WebdavResource.NOACTION, DepthSupport.DEPTH_0, followRedirects);
		} catch (IOException e) {
			throw new DAVException("The WebDAV resource " + url + " cannot be opened: " + e.getMessage(), e);
		}
		try {
			// reads the resource's properties; a resource not made yet answers 404, kept as the status
			_resource.setProperties(WebdavResource.DEFAULT, DepthSupport.DEPTH_0);
		} catch (HttpException e) {
			// the status code tells the caller whether the resource exists
		} catch (IOException e) {
			throw new DAVException("The WebDAV resource " + url + " cannot be opened: " + e.getMessage(), e);
		}
		debug("opened " + url);
	}

	public URL getURL() throws DAVException {
		try {
			return new URL(_resource.getHttpURL().getURI());
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
	}

	public String getPath() {
		return _resource.getPath();
	}

	/** Points the resource at another path of the same server and reads its properties. */
	public void setPath(String path) throws DAVException {
		try {
			_resource.setPath(path);
		} catch (HttpException e) {
			// the status code tells the caller whether the path exists
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
	}

	public boolean isCollection() throws DAVException, RemoteException {
		return _resource.isCollection();
	}

	public int getStatusCode() throws DAVException, RemoteException {
		return _resource.getStatusCode();
	}

	public String getStatusMessage() {
		return _resource.getStatusMessage();
	}

	public void setOverwrite(boolean overwrite) throws RemoteException {
		_resource.setOverwrite(overwrite);
	}

	/** Returns the content of the resource as text; for a collection, the server's index page. */
	public StringBuffer getContents() throws DAVException, RemoteException {
		try {
			return new StringBuffer(_resource.getMethodDataAsString());
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
	}

	public InputStream getContentsInputStream() throws DAVException, RemoteException {
		try {
			return _resource.getMethodData();
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
	}

	public void setContents(InputStream contents) throws DAVException, RemoteException {
		try {
			check(_resource.putMethod(contents), "PUT");
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
	}

	public void makeCollection() throws DAVException, RemoteException {
		try {
			check(_resource.mkcolMethod(), "MKCOL");
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
	}

	public void delete() throws DAVException, RemoteException {
		try {
			check(_resource.deleteMethod(), "DELETE");
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
	}

	/** Moves the resource to another path of the same server. */
	public void move(String destination) throws DAVException, RemoteException {
		try {
			check(_resource.moveMethod(destination), "MOVE");
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
	}

	/** Copies the resource to another path of the same server. */
	public void copy(String destination) throws DAVException, RemoteException {
		try {
			check(_resource.copyMethod(destination), "COPY");
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
	}

	/** Returns the values of a property of this resource (PROPFIND, depth 0). */
	public Property[] getProperty(PropertyName name) throws DAVException, RemoteException {
		Vector<PropertyName> names = new Vector<PropertyName>();
		names.add(name);
		List<Property> found = new ArrayList<Property>();
		try {
			Enumeration<?> responses = _resource.propfindMethod(0, names);
			while (responses.hasMoreElements()) {
				Enumeration<?> properties = ((ResponseEntity) responses.nextElement()).getProperties();
				while (properties.hasMoreElements()) {
					Property property = (Property) properties.nextElement();
					if (name.getLocalName().equals(property.getLocalName())
							&& name.getNamespaceURI().equals(property.getNamespaceURI()))
						found.add(property);
				}
			}
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
		return found.toArray(new Property[found.size()]);
	}

	public void close() throws DAVException {
		try {
			_resource.close();
		} catch (IOException e) {
			throw new DAVException(e.getMessage(), e);
		}
	}

	private void check(boolean succeeded, String method) throws DAVException {
		debug(method + " " + _resource.getPath() + ": " + _resource.getStatusCode());
		if (!succeeded)
			throw new DAVException(method + " " + _resource.getPath() + " failed: " + _resource.getStatusMessage(),
					_resource.getStatusCode());
	}

	private void debug(String message) {
		if (_logger != null) {
			try {
				_logger.log(LOG_DEBUG, message, "com.ralnoro.services.webdav");
			} catch (Exception e) {
				// logging must not break the request
			}
		}
	}
}
