package com.ralnoro.scheduler.api.oma;

import com.ralnoro.scheduler.api.servers.Calendar;

/*******************************************************************************
* Description   :   The time event that triggers a flow: the hours and minutes
*               :   (lists such as "8-10,9" or "*") on the days of a calendar,
*               :   how long the trigger stays open, and the scheduler that
*               :   runs it.
*******************************************************************************/
public class TimeEvent
{
	private final Calendar m_calendar;
	private final String m_hours;
	private final String m_minutes;
	private final int m_duration;
	private final String m_scheduler;

	public TimeEvent(Calendar calendar, String hours, String minutes, int duration, String scheduler)
	{
		m_calendar = calendar;
		m_hours = hours;
		m_minutes = minutes;
		m_duration = duration;
		m_scheduler = scheduler;
	}

	public Calendar getCalendar()
	{
		return m_calendar;
	}

	public String getCalendarName()
	{
		return (m_calendar == null) ? null : m_calendar.getName();
	}

	public String getHours()
	{
		return m_hours;
	}

	public String getMinutes()
	{
		return m_minutes;
	}

	public int getDuration()
	{
		return m_duration;
	}

	public String getScheduler()
	{
		return m_scheduler;
	}

	public String toString()
	{
		return "TimeEvent(" + m_hours + ":" + m_minutes + ")";
	}
}
