package com.ralnoro.services.session;


/**
 * Thrown when a session cannot be ended because it is in use.
 */
public class LockingException extends com.ralnoro.services.ServiceException {

	private static final long serialVersionUID = 1L;

	public LockingException(String message) {
		super(message);
	}

	public LockingException(Throwable cause, String message) {
		super(cause, message);
	}
}
