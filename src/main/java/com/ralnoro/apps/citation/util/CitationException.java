package com.ralnoro.apps.citation.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The base of the exceptions of the report scheduling application.
 */
public class CitationException extends Exception
{
	private static final long serialVersionUID = 1L;

	public CitationException(String message)
	{
		super(message);
	}

	public CitationException(Throwable cause, String message)
	{
		super(message, cause);
	}

	/** Appends the stack trace of a throwable to a buffer. */
	public static void generateStackTrace(Throwable throwable, StringBuffer appendee)
	{
		StringWriter trace = new StringWriter();
		throwable.printStackTrace(new PrintWriter(trace));
		appendee.append(trace.toString());
	}
}
