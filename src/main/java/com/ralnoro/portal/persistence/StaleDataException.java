package com.ralnoro.portal.persistence;

import java.io.Serializable;

/**
 * Carries the class name and id of the object whose stored version differs from the copy being
 * saved.
 */
public class StaleDataException extends java.lang.Exception
{
	private static final long serialVersionUID = 7225272310536828698L;

	/**
	 * Constructor.
	 * Thrown if an attempt to persist an object from memory/deserialized form
	 * differs from the one thats in the persistent store.
	 *
	 * @param className the class name
	 * @param id the id serializable
	 * @param message the message for the exception
	 * @param cause the cause throwable
	 */
	public StaleDataException(String className, Serializable id, String message, Throwable cause)
	{
		// Only the cause goes to the superclass; both message getters return _message, never the
		// cause's text.
		super(cause);
		_className = className;
		_id = id;
        _message = message;

		return;
	}

	
	/** Returns the class name given to this exception. */
	public String getExceptionClassName()
	{
		return _className;
	}


	/** Returns the id of the object. */
	public Serializable getId()
	{
		return _id;
	}


	/** Returns a specific exceptions message. */
	public String getMessage()
	{
		return _message;
	}


	/** Returns a specific exceptions message. */
	public String getLocalizedMessage()
	{
		return _message;
	}

	
	private String _className;
	private Serializable _id;
    private String _message;
}
