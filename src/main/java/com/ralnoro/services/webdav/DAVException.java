package com.ralnoro.services.webdav;

/**
 * The failure of a WebDAV request: the HTTP status the server answered, or the exception met.
 */
public class DAVException extends Exception {

	private static final long serialVersionUID = 1L;

	private int _statusCode;

	private Exception _exception;

	public DAVException(String message, Exception exception) {
		super(message, exception);
		_exception = exception;
	}

	public DAVException(String message, int statusCode) {
		super(message);
		_statusCode = statusCode;
	}

	public int getStatusCode() {
		return _statusCode;
	}

	public Exception getException() {
		return _exception;
	}
}
