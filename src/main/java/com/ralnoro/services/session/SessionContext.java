package com.ralnoro.services.session;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The session context that the session service makes for a user: a key, shared attributes, and
 * destroy, after which the session can no longer be used.
 */
public class SessionContext implements SessionContextInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private static int _count = 0;

	private final String _entityKey;

	private final Map<String, Object> _attributes = Collections.synchronizedMap(new HashMap<String, Object>());

	private boolean _destroyed = false;

	public SessionContext() {
		synchronized (SessionContext.class) {
			_entityKey = "Session:" + (++_count) + "@" + Long.toHexString(System.currentTimeMillis());
		}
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

	public void destroy() throws RemoteException {
		_attributes.clear();
		_destroyed = true;
	}

	protected void checkAlive() {
		if (_destroyed)
			throw new IllegalStateException("The session " + _entityKey + " has been destroyed");
	}
}
