package com.ralnoro.services;


/**
 * Thrown when a service cannot be started or has not been deployed.
 */
public class InitializationException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public InitializationException(String message) {
		super(message);
	}

	public InitializationException(Throwable cause, String message) {
		super(cause, message);
	}
}
