/*
 * Holds a weekly recurrence as seven day flags indexed Sunday to Saturday, and prints the set days
 * in that order for the short key, the XML and toString. For example, days {4, 2} set m_days[3]
 * and m_days[1], giving "MON,WED".
 */
package com.ralnoro.scheduler.model;

/**
 * A recurrence on some days of each week.
 */
public class WeeklyRecurrence implements IRecurrenceInfo
{
	private static final String[] DAY_NAMES = { "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT" };

	private final boolean[] m_days = new boolean[7];

	/** The days by java.util.Calendar's numbers (SUNDAY 1 .. SATURDAY 7). */
	public WeeklyRecurrence(int[] days)
	{
		for (int i = 0; i < days.length; i++)
		{
			// A day outside 1..7 throws ArrayIndexOutOfBoundsException, and a repeated day is
			// simply set again.
			m_days[days[i] - 1] = true;
		}
	}

	private String dayList()
	{
		StringBuffer list = new StringBuffer();
		for (int i = 0; i < 7; i++)
		{
			if (m_days[i])
			{
				// A comma goes before every day but the first; with no days set the list is empty,
				// giving "WEEKLY:".
				list.append(list.length() == 0 ? "" : ",").append(DAY_NAMES[i]);
			}
		}
		return list.toString();
	}

	public String toShortUniqueString()
	{
		return "WEEKLY:" + dayList();
	}

	public String toXML()
	{
		return "<Recurrence Type=\"Weekly\" Days=\"" + dayList() + "\"/>";
	}

	public String toString()
	{
		return "every " + dayList();
	}
}
