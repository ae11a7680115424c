package com.ralnoro.apps.citation.model.bursting;

import com.ralnoro.apps.citation.util.CitationException;

/**
 * Thrown when a burst definition cannot be read.
 */
public class BurstException extends CitationException
{
	private static final long serialVersionUID = 1L;

	public BurstException(Throwable cause, String message)
	{
		super(cause, message);
	}
}
