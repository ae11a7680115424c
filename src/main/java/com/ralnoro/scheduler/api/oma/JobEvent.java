package com.ralnoro.scheduler.api.oma;

import com.ralnoro.metadata.remote.JFJob;

import java.rmi.RemoteException;

/*******************************************************************************
* Description   :   The event by which a flow runs one of its jobs. A flow's
*               :   step for a job is named after it.
*******************************************************************************/
public class JobEvent
{
	private JobEvent()
	{
	}

	/** The name of a job's step in a flow: the job's name with the characters a name may not hold replaced. */
	public static String getName(JFJob jfjob) throws RemoteException
	{
		return MetaUtilities.replaceInvalidCharactersInJobName(jfjob.getName());
	}
}
