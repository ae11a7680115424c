package com.ralnoro.report.services;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.scheduler.api.oma.DeployedFlow;
import com.ralnoro.scheduler.api.oma.TimeEvent;
import com.ralnoro.scheduler.api.servers.FlowHistory;
import com.ralnoro.scheduler.model.SchedulerException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * A scheduled report: the batch job that runs a report (named by its entity key) for a user, in a
 * flow triggered by a time event, with the history of its runs.
 */
public class WRSBatchJob
{
	/** isScheduled: the job has a time event. */
	public static final int STATUS_SCHEDULED = 19;
	/** isScheduled: the job has no time event. */
	public static final int STATUS_NOT_SCHEDULED = 20;

	private final String m_jobName;
	private final String m_reportEntityKey;
	private final String m_omrUserName;
	private final String m_commandLineArgs;
	private final String m_hiddenCommandLineArgs;
	private final DeployedFlow m_flow;
	private final TimeEvent m_timeEvent;
	private final List m_history = new ArrayList();

	public WRSBatchJob(String jobName, String reportEntityKey, String omrUserName, String commandLineArgs,
		String hiddenCommandLineArgs, DeployedFlow flow, TimeEvent timeEvent)
	{
		m_jobName = jobName;
		m_reportEntityKey = reportEntityKey;
		m_omrUserName = omrUserName;
		m_commandLineArgs = commandLineArgs;
		m_hiddenCommandLineArgs = hiddenCommandLineArgs;
		m_flow = flow;
		m_timeEvent = timeEvent;
	}

	public String getJobName()
	{
		return m_jobName;
	}

	public String getReportEntityKey()
	{
		return m_reportEntityKey;
	}

	public String getOMRUserName()
	{
		return m_omrUserName;
	}

	public String getCommandLineArgs()
	{
		return m_commandLineArgs;
	}

	public String getHiddenCommandLineArgs()
	{
		return m_hiddenCommandLineArgs;
	}

	public DeployedFlow getFlow() throws SchedulerException, MdException, RemoteException
	{
		if (m_flow == null)
		{
			throw new SchedulerException("The job " + m_jobName + " is in no flow");
		}
		return m_flow;
	}

	public TimeEvent getTimeEvent()
	{
		return m_timeEvent;
	}

	/** Adds a run to the history, latest last. */
	public void addJobHistory(FlowHistory history)
	{
		m_history.add(history);
	}

	/** The latest run. */
	public FlowHistory getJobHistory() throws SchedulerException
	{
		if (m_history.isEmpty())
		{
			throw new SchedulerException("The job " + m_jobName + " has not run");
		}
		return (FlowHistory) m_history.get(m_history.size() - 1);
	}

	public List getJobHistoryList()
	{
		return new ArrayList(m_history);
	}

	/** True when the job runs for a user. */
	public boolean isAuthenticated()
	{
		return m_omrUserName != null;
	}

	/** STATUS_SCHEDULED or STATUS_NOT_SCHEDULED. */
	public int isScheduled()
	{
		return (m_timeEvent != null) ? STATUS_SCHEDULED : STATUS_NOT_SCHEDULED;
	}

	/** True when the job names a report. */
	public boolean isValid()
	{
		return m_jobName != null && m_reportEntityKey != null;
	}

	public String toString()
	{
		return "WRSBatchJob(" + m_jobName + ")";
	}
}
