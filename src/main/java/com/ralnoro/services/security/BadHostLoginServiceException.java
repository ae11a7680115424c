package com.ralnoro.services.security;


/**
 * Thrown when the host of a login cannot be found.
 */
public class BadHostLoginServiceException extends LoginServiceException {

	private static final long serialVersionUID = 1L;

	public BadHostLoginServiceException(String message) {
		super(message);
	}

	public BadHostLoginServiceException(Throwable cause, String message) {
		super(cause, message);
	}
}
