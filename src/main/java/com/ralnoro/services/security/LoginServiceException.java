/*
 * Base of login failures (bad host, refused connection, rejected credentials), itself a
 * ServiceException.
 */
package com.ralnoro.services.security;


/**
 * Thrown when a login fails.
 */
public class LoginServiceException extends com.ralnoro.services.ServiceException {

	private static final long serialVersionUID = 1L;

	public LoginServiceException(String message) {
		super(message);
	}

	public LoginServiceException(Throwable cause, String message) {
		super(cause, message);
	}
}
