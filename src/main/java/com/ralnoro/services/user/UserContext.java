package com.ralnoro.services.user;

import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.AutoConnectException;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.OMRServer;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerDef;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.session.SessionContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * A logged-in user: the server the login signed in to, the other servers of the deployment that
 * connect automatically (unless the information service is isolated), their repositories, and the
 * failures met while connecting them.
 */
public class UserContext implements UserContextInterface {

	private final String _name;

	private final LoginContext _login;

	private final List<OMRServer> _servers = new ArrayList<OMRServer>();

	private final List<Exception> _exceptions = new ArrayList<Exception>();

	private SessionContextInterface _session;

	private final InformationService _information;

	UserContext(String name, String password, LoginContext login, Subject subject, InformationService information) {
		_name = name;
		_login = login;
		_information = information;
		for (Object credential : subject.getPrivateCredentials()) {
			if (credential instanceof Map.Entry) {
				Map.Entry entry = (Map.Entry) credential;
				_servers.add(new OMRServer(named((ServerDef) entry.getKey(), information), (MdFactory) entry.getValue(), this, information));
			}
		}
		if (information != null && !information.isIsolated())
			connectOthers(information, password);
	}

	/**
	 * Gives the signed-in server the name of the deployment's definition for the same host and
	 * port, the most recently added one when there are several.
	 */
	private static ServerDef named(ServerDef signedIn, InformationService information) {
		ServerDef named = signedIn;
		if (information != null) {
			for (Object o : information.getServerDefs()) {
				ServerDef def = (ServerDef) o;
				if (def.getHost().equalsIgnoreCase(signedIn.getHost()) && def.getPort().equals(signedIn.getPort()))
					named = def;
			}
		}
		return named;
	}

	/** Signs the user in to the other servers that connect automatically; failures are kept. */
	private void connectOthers(InformationService information, String password) {
		for (Object o : information.getServerDefs()) {
			ServerDef def = (ServerDef) o;
			if (!def.getAuto() || getServer(def.getName()) != null)
				continue;
			try {
				MdFactory factory = new MdFactoryImpl(false);
				factory.makeOMRConnection(def.getHost(), def.getPort(), _name, password);
				_servers.add(new OMRServer(def, factory, this, information));
			} catch (Exception e) {
				_exceptions.add(new AutoConnectException(e, "The server " + def.getName() + " at " + def.getHost()
						+ ":" + def.getPort() + " cannot be connected: " + e.getMessage()));
			}
		}
	}

	public String getName() {
		return _name;
	}

	/** Returns the person the user is on the server the login signed in to. */
	public IdentityInterface getPerson() throws RemoteException {
		OMRServer server = (OMRServer) getAuthServer();
		try {
			return server == null ? null : server.getPerson();
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	public List getServers() {
		return new ArrayList<OMRServer>(_servers);
	}

	/** Returns the server of the name, or the one a server definition of that name points at. */
	public ServerInterface getServer(String name) {
		for (OMRServer server : _servers) {
			if (server.getName().equals(name))
				return server;
		}
		if (_information != null) {
			for (Object o : _information.getServerDefs()) {
				ServerDef def = (ServerDef) o;
				if (def.getName().equals(name))
					return serverAt(def.getHost(), def.getPort());
			}
		}
		return null;
	}

	private OMRServer serverAt(String host, String port) {
		for (OMRServer server : _servers) {
			if (server.getHost().equalsIgnoreCase(host) && String.valueOf(server.getPort()).equals(port))
				return server;
		}
		return null;
	}

	/** Returns the server the login signed in to. */
	public ServerInterface getAuthServer() {
		return _servers.isEmpty() ? null : _servers.get(0);
	}

	/** Returns the repositories of the user's servers, each by the name it goes by. */
	public List getRepositories() throws RemoteException {
		List<RepositoryInterface> repositories = new ArrayList<RepositoryInterface>();
		try {
			for (OMRServer server : _servers) {
				for (Object name : server.getRepositoryNames())
					repositories.add(server.getRepository((String) name));
			}
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
		return repositories;
	}

	/** Returns the repository of the name (a repository definition's, or its own) on the user's servers. */
	public RepositoryInterface getRepository(String name) throws RemoteException, ServiceException {
		for (OMRServer server : _servers) {
			RepositoryInterface repository = server.getRepository(name);
			if (repository != null)
				return repository;
		}
		return null;
	}

	public Exception[] getExceptions() {
		return _exceptions.toArray(new Exception[_exceptions.size()]);
	}

	public SessionContextInterface getSessionContext() {
		return _session;
	}

	public void setSessionContext(SessionContextInterface session) {
		_session = session;
	}

	/** Logs the user off every server. */
	public void destroy() throws RemoteException, ServiceException {
		try {
			_login.logout();
		} catch (LoginException e) {
			throw new ServiceException(e, e.getMessage());
		}
		for (OMRServer server : _servers)
			server.getFactory().closeOMRConnection();
		_servers.clear();
	}
}
