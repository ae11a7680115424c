/*
 * Sends a buffer of SAS statements to a workspace server's language service as one string, and
 * turns a GenericError refusal into a SchedulerException.
 */
package com.ralnoro.scheduler.api.servers.sasprocs;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.scheduler.model.SchedulerException;

/**
 * Submits SAS statements to a workspace server session.
 */
public class submitSAS
{
	private final IWorkspace m_workspace;

	public submitSAS(IWorkspace workspace)
	{
		m_workspace = workspace;
	}

	public void submitStatements(StringBuffer statements) throws SchedulerException
	{
		try
		{
			m_workspace.LanguageService().Submit(statements.toString());
		}
		catch (GenericError e)
		{
			// The server's message goes into the text so the caller sees why the code was refused,
			// and the GenericError is kept as the cause.
			throw new SchedulerException("The workspace server refused the code: " + e.getMessage(), e);
		}
	}
}
