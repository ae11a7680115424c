/*
 * Holds a calendar's id, name, description, owner, user-defined flag and day recurrence in final
 * fields that only the constructor sets. The getters return those stored values unchanged, and
 * TimeEvent reads the name through getName.
 */
package com.ralnoro.scheduler.api.servers;

import com.ralnoro.scheduler.model.IRecurrenceInfo;

/**
 * A calendar of a scheduling server: the days on which the time events that use it recur.
 */
public class Calendar
{
	private final String m_id;
	private final String m_name;
	private final String m_description;
	private final String m_owner;
	private final boolean m_userDefined;
	/**
	 * The recurrence is stored by reference and never copied, so getDays returns the very object
	 * the constructor received.
	 */
	private final IRecurrenceInfo m_days;

	public Calendar(String id, String name, String description, String owner, boolean userDefined, IRecurrenceInfo days)
	{
		m_id = id;
		m_name = name;
		m_description = description;
		m_owner = owner;
		m_userDefined = userDefined;
		m_days = days;
	}

	public String getID()
	{
		return m_id;
	}

	public String getName()
	{
		return m_name;
	}

	public String getDescription()
	{
		return m_description;
	}

	public String getOwner()
	{
		return m_owner;
	}

	public boolean isUserDefined()
	{
		return m_userDefined;
	}

	public IRecurrenceInfo getDays()
	{
		return m_days;
	}

	/**
	 * Only the name is shown, so two calendars with the same name print alike.
	 */
	public String toString()
	{
		return "Calendar(" + m_name + ")";
	}
}
