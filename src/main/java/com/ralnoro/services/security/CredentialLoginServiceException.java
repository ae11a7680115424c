package com.ralnoro.services.security;


/**
 * Thrown when the server rejects the user name or password of a login.
 */
public class CredentialLoginServiceException extends LoginServiceException {

	private static final long serialVersionUID = 1L;

	public CredentialLoginServiceException(String message) {
		super(message);
	}

	public CredentialLoginServiceException(Throwable cause, String message) {
		super(cause, message);
	}
}
