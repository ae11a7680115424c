package com.ralnoro.services.session;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.ServiceState;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

/**
 * The session service: makes a session context for each logged-in user and finds it again by its
 * key. Its root session, made when the service is deployed, belongs to no user.
 */
public class SessionService implements SessionServiceInterface {

	private static SessionService _deployed;

	private final Map<String, SessionContext> _sessions = new HashMap<String, SessionContext>();

	private final SessionContext _root;

	public SessionService() {
		_root = new SessionContext(this, null);
		synchronized (SessionService.class) {
			_deployed = this;
		}
	}

	/** Returns the root session of the deployed session service, or null when none is deployed. */
	public static synchronized SessionContextInterface getRootSessionContext() {
		return _deployed == null ? null : _deployed._root;
	}

	public synchronized SessionContextInterface newSessionContext(UserContextInterface user) throws RemoteException, ServiceException {
		SessionContext session = new SessionContext(this, user);
		_sessions.put(session._entityKey, session);
		if (user != null)
			user.setSessionContext(session);
		return session;
	}

	public synchronized SessionContextInterface getSessionContext(String entityKey) {
		return _sessions.get(entityKey);
	}

	public short getServiceState() {
		return ServiceState.ACTIVE;
	}

	synchronized void forget(String entityKey) {
		_sessions.remove(entityKey);
	}
}
