package com.ralnoro.scheduler.model;

/**
 * Thrown when a scheduling object cannot be found, read or written.
 */
public class SchedulerException extends Exception
{
	private static final long serialVersionUID = 1L;

	public SchedulerException(String message)
	{
		super(message);
	}

	public SchedulerException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
