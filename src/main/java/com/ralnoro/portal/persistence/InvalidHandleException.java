package com.ralnoro.portal.persistence;

/**
 * Thrown when a session handle no longer names an open persistence session.
 */
public class InvalidHandleException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidHandleException(String message) {
		super(message);
	}
}
