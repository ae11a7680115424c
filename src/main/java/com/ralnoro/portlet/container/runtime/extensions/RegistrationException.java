package com.ralnoro.portlet.container.runtime.extensions;

/**
 * Thrown when the portlets of a web application cannot be registered with the portlet registry.
 */
public class RegistrationException extends Exception {

	private static final long serialVersionUID = 1L;

	public RegistrationException(String message) {
		super(message);
	}

	public RegistrationException(String message, Throwable cause) {
		super(message, cause);
	}
}
