package com.ralnoro.services;


/**
 * Thrown when a service cannot reach the server that holds the data.
 */
public class TransportException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public TransportException(String message) {
		super(message);
	}

	public TransportException(Throwable cause, String message) {
		super(cause, message);
	}
}
