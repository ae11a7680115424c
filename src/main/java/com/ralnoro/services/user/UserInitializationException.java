package com.ralnoro.services.user;


/**
 * Thrown when a user logged in but some of the servers or repositories of the deployment could not be connected; it carries the user context and the failures.
 */
public class UserInitializationException extends com.ralnoro.services.ServiceException {

	private static final long serialVersionUID = 1L;

	public UserInitializationException(String message) {
		super(message);
	}

	public UserInitializationException(Throwable cause, String message) {
		super(cause, message);
	}

	private UserContextInterface _user;

	private Exception[] _exceptions = new Exception[0];

	public UserInitializationException(String message, UserContextInterface user, Exception[] exceptions) {
		super(message);
		_user = user;
		_exceptions = exceptions;
	}

	public UserContextInterface getUser() {
		return _user;
	}

	public Exception[] getExceptions() {
		return _exceptions;
	}
}
