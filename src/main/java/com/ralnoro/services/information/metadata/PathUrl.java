package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.ServerInterface;

import java.io.Serializable;
import java.rmi.RemoteException;

/**
 * The location of a metadata object as an SBIP URL: SBIP://repository/rootTree/path/name(Type). The
 * first part names the repository (or its server), the second the root tree (folder) the object
 * lives under, then the folders below it, the object's name and, in parentheses, its type.
 */
public class PathUrl implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	public static final String SCHEME = "SBIP://";

	private String _repository;

	private String _rootTree;

	private String _path;

	private String _name;

	private String _type;

	private boolean _writable = true;

	public PathUrl(String url) {
		parse(url);
	}

	/**
	 * Makes the URL of an object relative to a context URL (repository, root tree and the first
	 * folders); a url that is itself an SBIP URL stands alone.
	 */
	public PathUrl(PathUrl context, String url) {
		if (context == null || url.regionMatches(true, 0, SCHEME, 0, SCHEME.length())) {
			parse(url);
		} else {
			PathUrl base = (PathUrl) context.clone();
			base.setType(null);
			String prefix = base.toString();
			parse(url.startsWith("/") ? prefix + url : prefix + "/" + url);
		}
	}

	/**
	 * Makes the URL of an absolute folder path on a server, e.g. /Shared Data/Reports/Sales: the root
	 * tree is the first folder, the last part is the name.
	 */
	public static PathUrl newPathUrlFromAbsolutePath(ServerInterface server, String absolutePath)
			throws RemoteException, com.ralnoro.services.ServiceException {
		String path = absolutePath.startsWith("/") ? absolutePath : "/" + absolutePath;
		return new PathUrl(SCHEME + server.getName() + path);
	}

	/** Parses an SBIP URL; anything else is rejected with IllegalArgumentException. */
	/** Makes the URL of the same location on another server. */
	public static PathUrl newPathUrlFromExistingUrl(ServerInterface server, PathUrl url)
			throws RemoteException, com.ralnoro.services.ServiceException {
		PathUrl copy = (PathUrl) url.clone();
		copy.setRepository(server.getName());
		return copy;
	}

	private void parse(String url) {
		String rest = url.trim();
		if (!rest.regionMatches(true, 0, SCHEME, 0, SCHEME.length()))
			throw new IllegalArgumentException("Not an SBIP URL: " + url);
		rest = rest.substring(SCHEME.length());
		int lastSlash = rest.lastIndexOf('/');
		int open = rest.lastIndexOf('(');
		if (rest.endsWith(")") && open > lastSlash) {
			_type = rest.substring(open + 1, rest.length() - 1);
			rest = rest.substring(0, open).replaceAll("\\s+$", "");
		}
		String[] parts = rest.split("/", -1);
		_repository = parts[0];
		if (parts.length > 1)
			_rootTree = parts[1];
		if (parts.length > 2)
			_name = parts[parts.length - 1];
		if (parts.length > 3) {
			StringBuffer path = new StringBuffer(parts[2]);
			for (int i = 3; i < parts.length - 1; i++)
				path.append('/').append(parts[i]);
			_path = path.toString();
		}
	}

	public String getRepository() {
		return _repository;
	}

	public void setRepository(String repository) {
		checkWritable();
		_repository = repository;
	}

	/** Returns the server part of the URL, the same first part that names the repository. */
	public String getServer() {
		return _repository == null ? "" : _repository;
	}

	public String getRootTree() {
		return _rootTree;
	}

	public void setRootTree(String rootTree) {
		checkWritable();
		_rootTree = rootTree;
	}

	/** Returns the folders between the root tree and the name, or null when there are none. */
	public String getPath() {
		return _path;
	}

	public void setPath(String path) {
		checkWritable();
		_path = path;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		checkWritable();
		_name = name;
	}

	public String getType() {
		return _type;
	}

	public void setType(String type) {
		checkWritable();
		_type = type;
	}

	/** Returns the location below the repository, e.g. /Shared Data/Reports/Sales. */
	public String getAbsolutePath() {
		StringBuffer buf = new StringBuffer();
		if (_rootTree != null)
			buf.append('/').append(_rootTree);
		if (_path != null)
			buf.append('/').append(_path);
		if (_name != null)
			buf.append('/').append(_name);
		return buf.toString();
	}

	/**
	 * Tells whether this URL may be changed. The URL a smart object gives of itself is read-only;
	 * a clone or a new URL is writable.
	 */
	public boolean isWritable() {
		return _writable;
	}

	/** Makes this URL read-only. */
	void setReadOnly() {
		_writable = false;
	}

	private void checkWritable() {
		if (!_writable)
			throw new IllegalStateException("The path URL " + this + " is read-only; change a clone");
	}

	public Object clone() {
		try {
			PathUrl copy = (PathUrl) super.clone();
			copy._writable = true;
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public boolean equals(Object o) {
		return o instanceof PathUrl && toString().equals(o.toString());
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(SCHEME);
		if (_repository != null)
			buf.append(_repository);
		if (_rootTree != null)
			buf.append('/').append(_rootTree);
		if (_path != null)
			buf.append('/').append(_path);
		if (_name != null)
			buf.append('/').append(_name);
		if (_type != null)
			buf.append('(').append(_type).append(')');
		return buf.toString();
	}
}
