package com.ralnoro.portal.persistence;

/**
 * Thrown when the persistent store cannot read or write the portal data asked for.
 */
public class PersistenceException extends Exception {

	private static final long serialVersionUID = 1L;

	public PersistenceException(String message) {
		super(message);
	}

	public PersistenceException(String message, Throwable cause) {
		super(message, cause);
	}
}
