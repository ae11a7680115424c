package com.ralnoro.apps.citation.model.scheduler;

import com.ralnoro.apps.citation.util.CitationException;

/**
 * Thrown when a scheduled report cannot be resolved or handled.
 */
public class WRSSchedulerException extends CitationException
{
	private static final long serialVersionUID = 1L;

	public WRSSchedulerException(String message)
	{
		super(message);
	}

	public WRSSchedulerException(Throwable cause, String message)
	{
		super(cause, message);
	}
}
