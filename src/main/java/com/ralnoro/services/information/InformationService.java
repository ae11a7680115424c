/*
 * Reads the server and repository definitions out of one XML settings value at construction, keeps
 * them in two lists that callers can list, add to, remove from or clear by name, and answers
 * lookups for a user by asking each server the user context lists in turn. fetchEntityByKey takes
 * the first server that knows the key. getObjectByPath first picks a server through
 * getServerForPath and then hands the path to that server. The definitions are never consulted by
 * these lookups.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.deployment.Environment;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;

import java.io.StringReader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The information service: keeps the server and repository definitions of the deployment (its
 * "repositories" setting holds them as &lt;ServerDef .../&gt; and &lt;ReposDef .../&gt; elements) and
 * finds metadata for a logged-in user on the servers the user is connected to.
 */
public class InformationService implements InformationServiceInterface {

	/**
	 * Server definitions in the order they were read and then added; after construction every
	 * access goes through a synchronized method, so copies and name checks see a consistent list.
	 */
	private final List<ServerDef> _serverDefs = new ArrayList<ServerDef>();

	private final List<RepositoryDef> _reposDefs = new ArrayList<RepositoryDef>();

	/**
	 * Set only by setIsolated; nothing here turns it back to false.
	 */
	private boolean _isolated = false;

	public InformationService() {
	}

	public InformationService(Environment environment, Properties settings) throws ServiceException {
		// A missing or blank "repositories" setting leaves both definition lists empty.
		String definitions = settings.getProperty("repositories");
		if (definitions != null && definitions.trim().length() > 0)
			readDefinitions(definitions);
	}

	private void readDefinitions(String definitions) throws ServiceException {
		try {
			// The single Definitions root lets the setting hold several sibling elements, which a
			// parser would otherwise reject as more than one root; e.g. "<ServerDef
			// name='a'/><ReposDef name='b'/>" parses as two children.
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader("<Definitions>" + definitions + "</Definitions>")))
					.getDocumentElement();
			// getElementsByTagName searches every descendant in document order, so definitions are
			// added in the order written, nested ones included.
			NodeList servers = root.getElementsByTagName("ServerDef");
			for (int i = 0; i < servers.getLength(); i++) {
				Element e = (Element) servers.item(i);
				// DOM getAttribute returns the empty string for an absent attribute, so missing
				// values reach the definition as "" rather than null.
				ServerDef def = new ServerDef(e.getAttribute("name"), e.getAttribute("protocol"), e.getAttribute("host"),
						e.getAttribute("port"));
				def.setDomain(e.getAttribute("domain"));
				def.setDescription(e.getAttribute("description"));
				// Boolean.valueOf is true only for "true" in any case; an absent attribute or
				// other text gives false.
				def.setAuto(Boolean.valueOf(e.getAttribute("auto")).booleanValue());
				_serverDefs.add(def);
			}
			NodeList repositories = root.getElementsByTagName("ReposDef");
			for (int i = 0; i < repositories.getLength(); i++) {
				Element e = (Element) repositories.item(i);
				RepositoryDef def = new RepositoryDef(e.getAttribute("host"), e.getAttribute("port"),
						e.getAttribute("domain"), e.getAttribute("base"), e.getAttribute("protocol"));
				def.setName(e.getAttribute("name"));
				def.setDescription(e.getAttribute("description"));
				def.setAuto(Boolean.valueOf(e.getAttribute("auto")).booleanValue());
				_reposDefs.add(def);
			}
		} catch (Exception e) {
			// Malformed XML and any other failure while reading surface as one ServiceException;
			// definitions added before the failure stay in the lists.
			throw new ServiceException(e, "The repository definitions cannot be read: " + e.getMessage());
		}
	}

	public synchronized List getServerDefs() {
		// A copy, so callers can iterate or change it without the lock and without changing the
		// service's list.
		return new ArrayList<ServerDef>(_serverDefs);
	}

	public synchronized boolean addServerDef(ServerDef def) {
		// Names are compared with equals; a definition whose name is already present is refused,
		// returning false and leaving the list unchanged.
		for (ServerDef d : _serverDefs) {
			if (d.getName().equals(def.getName()))
				return false;
		}
		return _serverDefs.add(def);
	}

	public synchronized boolean removeServerDef(ServerDef def) {
		for (Iterator<ServerDef> it = _serverDefs.iterator(); it.hasNext();) {
			// Matches by name, not identity, so any definition carrying the stored name removes
			// it; only the first match goes, and add keeps names unique.
			if (it.next().getName().equals(def.getName())) {
				it.remove();
				return true;
			}
		}
		return false;
	}

	public synchronized void clearServerDefs() {
		_serverDefs.clear();
	}

	public synchronized List getReposDefs() {
		return new ArrayList<RepositoryDef>(_reposDefs);
	}

	public synchronized boolean addRepositoryDef(RepositoryDef def) {
		for (RepositoryDef d : _reposDefs) {
			if (d.getName().equals(def.getName()))
				return false;
		}
		return _reposDefs.add(def);
	}

	public synchronized boolean removeRepositoryDef(RepositoryDef def) {
		for (Iterator<RepositoryDef> it = _reposDefs.iterator(); it.hasNext();) {
			if (it.next().getName().equals(def.getName())) {
				it.remove();
				return true;
			}
		}
		return false;
	}

	public synchronized void clearRepositoryDefs() {
		_reposDefs.clear();
	}

	/**
	 * Isolates the service: logins connect only the servers of its own definitions, none that a
	 * shared deployment would add.
	 */
	public void setIsolated() {
		_isolated = true;
	}

	public boolean isIsolated() {
		return _isolated;
	}

	/** Finds the object of an entity key on the user's servers. */
	public MetadataInterface fetchEntityByKey(UserContextInterface user, String entityKey)
			throws RemoteException, ServiceException {
		// Servers are asked in the user context's order and the first non-null result wins, so a
		// key known to two servers resolves to the earlier one; null when none knows it.
		for (Object server : user.getServers()) {
			MetadataInterface found = ((ServerInterface) server).fetch(entityKey);
			if (found != null)
				return found;
		}
		return null;
	}

	public MetadataInterface getObjectByPath(UserContextInterface user, PathUrl path)
			throws RemoteException, ServiceException {
		ServerInterface server = getServerForPath(user, path);
		// Null when no server of the user matches the path's first part.
		return server == null ? null : server.getObjectByPath(path);
	}

	/** Returns the user's server that the path's first part names, by its own name or a repository's. */
	public ServerInterface getServerForPath(UserContextInterface user, PathUrl path)
			throws RemoteException, ServiceException {
		for (Object o : user.getServers()) {
			ServerInterface server = (ServerInterface) o;
			// The server order decides: the first server whose own name or any repository name
			// equals the path's repository is returned, even if a later server's name matches
			// exactly.
			if (server.getName().equals(path.getRepository()) || server.getRepositoryNames().contains(path.getRepository()))
				return server;
		}
		return null;
	}
}
