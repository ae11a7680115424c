package com.ralnoro.scheduler.model;

/**
 * The days on which a calendar recurs.
 */
public interface IRecurrenceInfo
{
	/** A short text that tells this recurrence from any other, e.g. "WEEKLY:MON,WED". */
	String toShortUniqueString();

	/** The recurrence as XML. */
	String toXML();
}
