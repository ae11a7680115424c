/*
 * A checked exception for a failed service call; its two-argument constructor takes the cause
 * first, then the message.
 */
package com.ralnoro.services;

/**
 * The failure of a platform service call.
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(Throwable cause) {
		super(cause);
	}

	public ServiceException(Throwable cause, String message) {
		super(message, cause);
	}
}
