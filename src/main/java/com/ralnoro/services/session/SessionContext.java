package com.ralnoro.services.session;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.logging.SessionLogger;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The session context that the session service makes for a user: a key, shared attributes, the
 * user, a logger, and destroy, after which the session can no longer be used and its user is
 * logged off.
 */
public class SessionContext implements SessionContextInterface {

	private static int _count = 0;

	final String _entityKey;

	private final UserContextInterface _user;

	private final SessionService _service;

	private final Map<String, Object> _attributes = Collections.synchronizedMap(new HashMap<String, Object>());

	private final LoggerInterface _logger;

	private boolean _destroyed = false;

	/** Makes a session that no session service keeps, e.g. the one a portal hands to a remote application. */
	public SessionContext() {
		this(null, null);
	}

	SessionContext(SessionService service, UserContextInterface user) {
		synchronized (SessionContext.class) {
			_entityKey = "Session:" + (++_count) + "@" + Long.toHexString(System.currentTimeMillis());
		}
		_service = service;
		_user = user;
		_logger = new SessionLogger("com.ralnoro.services.session");
	}

	public String getEntityKey() throws RemoteException {
		return _entityKey;
	}

	public Object getAttribute(String name) throws RemoteException {
		checkAlive();
		return _attributes.get(name);
	}

	public void setAttribute(String name, Object value) throws RemoteException {
		checkAlive();
		_attributes.put(name, value);
	}

	public UserContextInterface getUserContext() throws RemoteException {
		checkAlive();
		return _user;
	}

	public LoggerInterface getLogger() throws RemoteException {
		checkAlive();
		return _logger;
	}

	public void destroy() throws RemoteException {
		if (_destroyed)
			return;
		_destroyed = true;
		_attributes.clear();
		if (_service != null)
			_service.forget(_entityKey);
		if (_user != null) {
			try {
				_user.destroy();
			} catch (com.ralnoro.services.ServiceException e) {
				throw new RemoteException(e.getMessage(), e);
			}
		}
	}

	private void checkAlive() {
		if (_destroyed)
			throw new IllegalStateException("The session " + _entityKey + " has been destroyed");
	}
}
