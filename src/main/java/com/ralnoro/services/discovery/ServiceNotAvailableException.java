package com.ralnoro.services.discovery;


/**
 * Thrown when no deployed service matches a template.
 */
public class ServiceNotAvailableException extends com.ralnoro.services.ServiceException {

	private static final long serialVersionUID = 1L;

	public ServiceNotAvailableException(String message) {
		super(message);
	}

	public ServiceNotAvailableException(Throwable cause, String message) {
		super(cause, message);
	}
}
