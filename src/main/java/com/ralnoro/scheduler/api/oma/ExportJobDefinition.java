package com.ralnoro.scheduler.api.oma;

import com.ralnoro.scheduler.model.SchedulerException;

/*******************************************************************************
* Description   :   The definition of a job as a flow is exported. An exported
*               :   job's id is blanked: it is replaced by BLANKED_PREFIX and
*               :   the id of the flow that holds the job, so that the job is
*               :   found again by name among that flow's jobs.
*******************************************************************************/
public class ExportJobDefinition
{
	public static final String BLANKED_PREFIX = "BLANKED:";

	private ExportJobDefinition()
	{
	}

	public static boolean isIdBlanked(String id)
	{
		return id != null && id.startsWith(BLANKED_PREFIX);
	}

	/** The id of the flow that a blanked job id carries. */
	public static String getFlowIdFromBlankedJobId(String id) throws SchedulerException
	{
		if (!isIdBlanked(id) || id.length() == BLANKED_PREFIX.length())
		{
			throw new SchedulerException("The job id " + id + " carries no flow id");
		}
		return id.substring(BLANKED_PREFIX.length());
	}
}
