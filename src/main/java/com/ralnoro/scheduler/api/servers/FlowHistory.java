/*
 * Records one run of a flow in final fields that the constructor fills once. There are no setters,
 * and each getter returns the stored value as it is; the two Date fields come back as the same
 * objects that were passed in.
 */
package com.ralnoro.scheduler.api.servers;

import java.util.Date;

/**
 * One run of a flow on a scheduling server: its instance, times, state (-2 error .. 5 waiting),
 * status (0 success, -1 unknown, -2 error) and error code.
 */
public class FlowHistory
{
	private final String m_id;
	private final String m_flowName;
	private final String m_instanceName;
	/**
	 * The start and finish dates are kept as given and not copied, so a caller that changes either
	 * Date changes this record.
	 */
	private final Date m_startTime;
	private final Date m_finishTime;
	private final int m_state;
	private final int m_status;
	private final int m_errorCode;

	public FlowHistory(String id, String flowName, String instanceName, Date startTime, Date finishTime, int state,
		int status, int errorCode)
	{
		m_id = id;
		m_flowName = flowName;
		m_instanceName = instanceName;
		m_startTime = startTime;
		m_finishTime = finishTime;
		m_state = state;
		m_status = status;
		m_errorCode = errorCode;
	}

	public String getID()
	{
		return m_id;
	}

	public String getFlowName()
	{
		return m_flowName;
	}

	public String getInstanceName()
	{
		return m_instanceName;
	}

	public Date getStartTime()
	{
		return m_startTime;
	}

	public Date getFinishTime()
	{
		return m_finishTime;
	}

	public int getState()
	{
		return m_state;
	}

	public int getStatus()
	{
		return m_status;
	}

	public int getErrorCode()
	{
		return m_errorCode;
	}

	/**
	 * The id, times, state, status and error code are left out, so only the flow and instance
	 * names identify the run in text.
	 */
	public String toString()
	{
		return "FlowHistory(" + m_flowName + ", " + m_instanceName + ")";
	}
}
