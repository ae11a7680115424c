package com.ralnoro.services.information;


/**
 * Thrown when a login cannot connect to a server that its definition marks for automatic connection.
 */
public class AutoConnectException extends com.ralnoro.services.ServiceException {

	private static final long serialVersionUID = 1L;

	public AutoConnectException(String message) {
		super(message);
	}

	public AutoConnectException(Throwable cause, String message) {
		super(cause, message);
	}
}
