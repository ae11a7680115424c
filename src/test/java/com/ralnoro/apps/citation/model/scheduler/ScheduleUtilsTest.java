/*
 * Builds a report batch job with a weekly calendar time event and checks the text ScheduleUtils
 * dumps for it, plus the labels for a batch status and a flow state; a second test checks how hour
 * and minute lists are expanded from range text, sorted, de-duplicated and printed as two-digit
 * comma lists.
 */
package com.ralnoro.apps.citation.model.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.ralnoro.report.services.WRSBatchJob;
import com.ralnoro.scheduler.api.oma.TimeEvent;
import com.ralnoro.scheduler.api.servers.Calendar;
import com.ralnoro.scheduler.model.WeeklyRecurrence;

/** The dumps of a scheduled report and the hour and minute lists. */
public class ScheduleUtilsTest
{
	@Test
	public void dumpsAScheduledReport()
	{
		Calendar calendar = new Calendar("CA1", "Weekdays", "Monday to Friday", "sasdemo", true,
			new WeeklyRecurrence(new int[] { 2, 6 }));
		WRSBatchJob report = new WRSBatchJob("Nightly", "key", "sasdemo", "-a", "-secret", null,
			new TimeEvent(calendar, "8", "0", 60, "cron"));
		String dump = ScheduleUtils.dumpReportBatchJob(report, false);
		assertTrue(dump, dump.contains("getReportKey(key)"));
		// without a flow the dump stops with the stack trace of the failure, which it keeps
		assertTrue(dump, dump.contains("UNEXPECTED EXCEPTION"));
		StringBuffer event = new StringBuffer();
		ScheduleUtils.dumpTimeEvent("\n", report.getTimeEvent(), event);
		// The weekly recurrence appears in its short unique form in the time-event dump, which is
		// written into the given buffer.
		assertTrue(event.toString(), event.toString().contains("toShortUniqueString(WEEKLY:MON,FRI)"));
		assertEquals("schedule.manager.status.job.scheduled.txt", ScheduleUtils.interpretBatchStatus(report.isScheduled()));
		// A status code the method does not recognize gives an empty string, while an unknown flow
		// state is named with its number.
		assertEquals("", ScheduleUtils.interpretBatchStatus(1002));
		assertEquals("UNKNOWN State (9)", ScheduleUtils.interpretFlowState(9));
	}

	@Test
	public void expandsAndFormatsTimeLists()
	{
		// The range 8-10 is expanded and the repeated 9 kept once, so the result is 8, 9, 10 in
		// ascending order; a star stands for all 24 hours.
		assertEquals(Arrays.asList(8, 9, 10), ScheduleUtils.toMultiHours("8-10,9"));
		assertEquals(24, ScheduleUtils.toMultiHours("*").size());
		// Each value is padded to two digits and the values are joined with commas; an empty list
		// gives an empty string.
		assertEquals("01,13", ScheduleUtils.toCSV(Arrays.asList(1, 13)));
		assertEquals("", ScheduleUtils.toCSV(new ArrayList<Integer>()));
		List hours = new ArrayList();
		List minutes = new ArrayList();
		// Both lists are filled in place, and the minute text "30,0-2" comes back sorted as 0, 1,
		// 2, 30.
		ScheduleUtils.processTimes("5", "30,0-2", hours, minutes);
		assertEquals(Arrays.asList(5), hours);
		assertEquals(Arrays.asList(0, 1, 2, 30), minutes);
	}
}
