package com.ralnoro.services.security;


/**
 * Thrown when nothing listens at the host and port of a login.
 */
public class ConnectRefusedLoginServiceException extends LoginServiceException {

	private static final long serialVersionUID = 1L;

	public ConnectRefusedLoginServiceException(String message) {
		super(message);
	}

	public ConnectRefusedLoginServiceException(Throwable cause, String message) {
		super(cause, message);
	}
}
