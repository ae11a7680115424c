/*
 * Static helpers for the scheduling layer. They build diagnostic text for report batch jobs, turn
 * numeric scheduler codes into readable text, resolve a job's entity key to the report's
 * CitationUrl (going through a burst definition when the key names one), and parse or format hour
 * and minute lists. The dump methods chain into one shared StringBuffer: dumpReportBatchJob calls
 * dumpFlowHistory and dumpTimeEvent, which calls dumpCalendar, which calls dumpDays. URL
 * resolution runs from determineReportUrl through determineScheduleUrl to the UrlEntityKeyCache
 * lookup, with a burst step when needed. The only shared state is SHOW_HIDDEN_ARGS, read once from
 * a property.
 */
package com.ralnoro.apps.citation.model.scheduler;

import com.ralnoro.apps.citation.model.bursting.BurstException;
import com.ralnoro.apps.citation.model.bursting.WRSBurstDefInterface;
import com.ralnoro.apps.citation.model.bursting.WRSBurstHelper;
import com.ralnoro.apps.citation.model.repository.adapter.CitationFileInterface;
import com.ralnoro.apps.citation.model.repository.adapter.CitationRepositoryException;
import com.ralnoro.apps.citation.model.repository.adapter.CitationUrl;
import com.ralnoro.apps.citation.model.repository.adapter.UrlEntityKeyCache;
import com.ralnoro.apps.citation.model.user.SessionScopeManager;
import com.ralnoro.apps.citation.util.CitationException;
import com.ralnoro.apps.citation.util.CommonUtils;
import com.ralnoro.apps.citation.util.PropertyHelper;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.report.services.WRSBatchJob;
import com.ralnoro.scheduler.api.oma.DeployedFlow;
import com.ralnoro.scheduler.api.oma.TimeEvent;
import com.ralnoro.scheduler.api.servers.Calendar;
import com.ralnoro.scheduler.api.servers.FlowHistory;
import com.ralnoro.scheduler.model.IRecurrenceInfo;
import com.ralnoro.scheduler.model.SchedulerException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ScheduleUtils
  {
    private ScheduleUtils()
      {
        // no instances
      }
    
    
       //
      // PUBLIC STATIC METHOD(S)
     //
    public static String dumpReportBatchJob(final WRSBatchJob a_report,final boolean a_includeHistory)
      {
        // One buffer collects the whole dump; 400 is only the starting capacity and grows as
        // needed.
        final StringBuffer appendee = new StringBuffer(400); 
        // Checked scheduler, remote and metadata exceptions are caught below, so callers get text
        // back instead of an exception. On failure, the text built so far is followed by a stack
        // trace.
        try
          {
            appendee.append("ReportBatchJob: toString (").append(a_report).append("),"
                            + "\n\tgetReportKey(").append(a_report.getReportEntityKey()).append("),"
                            + "\n\tOMRUserName(").append(a_report.getOMRUserName()).append("),"
                            + "\n\t--- values from base class (BatchJob)---"
                            + "\n\tgetCommandLineArgs(").append(a_report.getCommandLineArgs());
                // getFlow is fetched once because the same object is printed and then queried for
                // its name. If it is null, getName throws, and that lands in the RuntimeException
                // catch below.
                final DeployedFlow deployedFlow = a_report.getFlow();
                appendee.append(")\n\tgetFlow(").append(deployedFlow)
                        .append(")\n\tgetFlow().getName(").append(deployedFlow.getName())
                        .append(")\n\tgetHiddenCommandLineArgs(").append(ScheduleUtils.SHOW_HIDDEN_ARGS ? a_report.getHiddenCommandLineArgs() : "-suppressed-" )
                        .append(")\n\tgetJobHistory(");
                        // The history is optional because it needs extra remote calls and can be
                        // long.
                        if (!a_includeHistory)
                          appendee.append(" -- history suppressed at your request --");
                        else
                          {
                            final FlowHistory flowHistory = a_report.getJobHistory();
                            appendee.append(flowHistory);
                                // The single current history is expanded first. After it, each
                                // entry of the history list is expanded, all at the same two-tab
                                // indent.
                                ScheduleUtils.dumpFlowHistory("\n\t\t",flowHistory,appendee);     
                            final List jobHistoryList = a_report.getJobHistoryList();
                                appendee.append(")\n\tgetJobHistoryList(").append(jobHistoryList);
                                final Iterator iter    = jobHistoryList.iterator(); 
                                while (iter.hasNext())
                                  {
                                    // The list is raw, so each element is cast to FlowHistory. Any
                                    // other element type would throw ClassCastException, which the
                                    // RuntimeException catch records.
                                    final FlowHistory hist = (FlowHistory)iter.next(); 
                                    ScheduleUtils.dumpFlowHistory("\n\t\t",hist,appendee);     
                                  }
                           } 
                        appendee.append(")\n\tgetJobName(").append(a_report.getJobName());
                
                final TimeEvent timeEvent = a_report.getTimeEvent();  
                        appendee.append(")\n\tgetTimeEvent(").append(timeEvent);
                // Time event details nest one tab deeper per level: calendar fields at three tabs,
                // recurrence days at four.
                ScheduleUtils.dumpTimeEvent("\n\t\t",timeEvent,appendee);
                        // isScheduled yields an int status, which interpretBatchStatus turns into
                        // a message key rather than a boolean.
                        appendee.append(")\n\tisAuthenticated(").append(a_report.isAuthenticated())
                                .append(")\n\tisScheduled(").append(interpretBatchStatus(a_report.isScheduled()))
                                .append(")\n\tisValid(").append(a_report.isValid())
                                .append(").");
          }
        catch (final RemoteException re)
          {
            // Every catch writes the same marker line before the trace, so failures are easy to
            // find in logs whatever the exception type.
            appendee.append("UNEXPECTED EXCEPTION in dumpReportBatchJob(report)");
            CitationException.generateStackTrace(re,appendee);
          }
        catch (final SchedulerException se)
          {
            appendee.append("UNEXPECTED EXCEPTION in dumpReportBatchJob(report)");
            CitationException.generateStackTrace(se,appendee);
          }
        catch (final MdException me)
          {
            appendee.append("UNEXPECTED EXCEPTION in dumpReportBatchJob(report)");
            CitationException.generateStackTrace(me,appendee);
          }
        catch (final RuntimeException re)
          { // catch for safety (not to hide bugs), but for now generate stack trace.
            appendee.append("UNEXPECTED EXCEPTION in dumpReportBatchJob(report)");
            CitationException.generateStackTrace(re,appendee);
          }
        // The result always ends with either the closing "). " or a stack trace.
        return appendee.toString(); 
      }  
    
    /**
     * Appends one history's fields to the caller's buffer, each prefixed by INDENT so callers
     * control nesting. Numeric codes are written raw, followed by their interpreted text.
     */
    public static void dumpFlowHistory(final String INDENT,final FlowHistory hist,final StringBuffer appendee)
      {
        // A null history adds nothing, which lets callers pass possibly-null results straight
        // through.
        if (hist == null) 
          return; // just in case...
          appendee.append(INDENT).append("-- class FlowHistory (").append(hist.getClass()).append(") --");
            appendee.append(INDENT).append("toString(").append(hist).append("),")    
                    .append(INDENT).append("getFlowName(").append(hist.getFlowName()).append("),");
            int errorCode = hist.getErrorCode();
            // Example: an error code of 3 appends "getErrorCode(3( Error_Not_Authenticated)),".
            appendee.append(INDENT).append("getErrorCode(").append(errorCode).append("( ").append(interpretFlowError(errorCode)).append(")),");
            appendee.append(INDENT).append("getStartTime(").append(hist.getStartTime()).append("),")       
                    .append(INDENT).append("getFinishTime(").append(hist.getFinishTime()).append("),")
                    .append(INDENT).append("getID(").append(hist.getID()).append("),")        
                    .append(INDENT).append("getInstanceName(").append(hist.getInstanceName()).append("),");
            int state = hist.getState();
            appendee.append(INDENT).append("getState(").append(state).append("( ").append(interpretFlowState(state)).append(")),");       
            int status = hist.getStatus(); 
            // Only this last field ends with "." instead of ",", marking the end of the history
            // block.
            appendee.append(INDENT).append("getStatus(").append(status).append("( ").append(interpretFlowStatus(status)).append(")).");       
      }
    
    /**
     * Short two-line summary of a flow: its interpreted state and a single timestamp. A null flow
     * gives "NULL FLOW". Either way the text ends with a newline.
     */
    public static String dumpFlowHistoryBrief(final FlowHistory a_flow)
      {
        final StringBuffer appendee = new StringBuffer(200); 
        if (a_flow == null) appendee.append("NULL FLOW");       
        else
          {
            final String pastState = interpretFlowState(a_flow.getState());
            appendee.append("\n\tstatus(").append(pastState).append("),");
            // The finish time is preferred, and the start time is used only while the flow has no
            // finish time. determineTimestamp uses the opposite preference.
            Date endOrStart = a_flow.getFinishTime();
            if (endOrStart == null)
                endOrStart = a_flow.getStartTime();
            appendee.append("\n\tdate/time(").append(endOrStart).append(").");
          }
        appendee.append('\n');
        return appendee.toString();
     }     
    
    /**
     * Appends a time event's fields. The calendar is expanded one tab deeper than INDENT, so with
     * "\n\t\t" the calendar lines start with three tabs.
     */
    public static void dumpTimeEvent(final String INDENT,final TimeEvent a_timeEvent,final StringBuffer appendee)
      {
        if (a_timeEvent == null) return; // just in case...
          appendee.append(INDENT).append("-- class TimeEvent --");
          final Calendar calendar = a_timeEvent.getCalendar();
          appendee.append(INDENT).append("getCalendar(").append(calendar).append("),");
          // dumpCalendar returns without output when the calendar is null, so no check is needed
          // here.
          ScheduleUtils.dumpCalendar(INDENT+'\t',calendar,appendee); 
          appendee.append(INDENT).append("getCalendarName(").append(a_timeEvent.getCalendarName()).append("),"); 
          appendee.append(INDENT).append("getDuration(").append(a_timeEvent.getDuration()).append("),");   
          appendee.append(INDENT).append("getHours(").append(a_timeEvent.getHours()).append("),");   
          appendee.append(INDENT).append("getMinutes(").append(a_timeEvent.getMinutes()).append("),");   
          appendee.append(INDENT).append("getScheduler(").append(a_timeEvent.getScheduler()).append("),");  
      }  
    
    /**
     * Appends a calendar's descriptive fields using the short class name, then expands its
     * recurrence days one tab deeper still.
     */
    public static void dumpCalendar(final String INDENT,final Calendar a_calendar,final StringBuffer appendee)
      {
        if (a_calendar == null) return; // just in case...
          appendee.append(INDENT).append("-- class Calendar (").append(CommonUtils.classShortName(a_calendar.getClass())).append(") --");
          
          appendee.append(INDENT).append("getDescription(").append(a_calendar.getDescription()).append("),");
          appendee.append(INDENT).append("getID(").append(a_calendar.getID()).append("),");
          appendee.append(INDENT).append("getName(").append(a_calendar.getName()).append("),");
          appendee.append(INDENT).append("getOwner(").append(a_calendar.getOwner()).append("),");
          appendee.append(INDENT).append("isUserDefined(").append(a_calendar.isUserDefined()).append("),");
          
        final IRecurrenceInfo days = a_calendar.getDays(); 
          appendee.append(INDENT).append("getDays(").append(days).append("),");
          dumpDays(INDENT+'\t',days,appendee); 
      }  
    
    /**
     * Writes the recurrence info three ways (toString, the short unique string and XML) so any of
     * these forms can be compared in a log.
     */
    public static void dumpDays(final String INDENT,final IRecurrenceInfo a_days,final StringBuffer appendee)
      {
        if (a_days == null) return; // just in case...
          appendee.append(INDENT).append("-- class IRecurrenceInfo (").append(CommonUtils.classShortName(a_days.getClass())).append(") --");
          appendee.append(INDENT).append("toString(").append(a_days).append("),");
          appendee.append(INDENT).append("toShortUniqueString(").append(a_days.toShortUniqueString()).append("),");
          appendee.append(INDENT).append("toXML(").append(a_days.toXML()).append("),");
      }    
    
    
    /**
     * Maps a batch-job status code to a message-bundle key string. Codes with no case, such as
     * 1002, fall through the switch and return the empty string; the flow interpreters below
     * return an "UNKNOWN" text instead.
     */
    public static String interpretBatchStatus(final int a_code)
      {
            // Initialized to "" because the switch has no default branch.
            String rval = "";
            switch (a_code)
              {
                case 1:
                  rval = "schedule.manager.status.job.already.created.txt";
                  break;
                case 22:
                  rval = "schedule.manager.status.job.already.exists.txt";
                  break;
                case 4:
                  rval = "schedule.manager.status.job.missing.credentials.txt";
                  break;
                case 3:
                  rval = "schedule.manager.status.job.invalid.state.txt";
                  break;
                case 27:
                  rval = "schedule.manager.status.job.cannot.delete.flow.txt";
                  break;
                case 26:
                  rval = "schedule.manager.status.job.cannot.delete.job.txt";
                  break;
                case 11:
                  rval = "schedule.manager.status.job.cannot.make.job.txt";
                  break;
                case 25:
                  rval = "schedule.manager.status.job.cannot.remove.job.from.flow.txt";
                  break;
                case 15:
                  rval = "schedule.manager.status.job.cannot.add.timeEvent.txt";
                  break;
                case 33:
                    rval = "schedule.manager.status.job.cannotCreateJCL.txt";
                    break;
                case 12:
                  rval = "schedule.manager.status.job.doesnt.exist.txt";
                  break;
                case 23:
                  rval = "schedule.manager.status.job.flow.already.exists.txt";
                  break;
                case 18:
                  rval = "schedule.manager.status.job.flow.doesNot.exist.txt";
                  break;
                case 21:
                  rval = "schedule.manager.status.job.missing.name.txt";
                  break;
                case 24:
                  rval = "schedule.manager.status.job.missing.scheduleInfo.txt";
                  break;
                case 31:
                  rval = "schedule.manager.status.job.missing.timeEvent.txt";
                  break;
                case 16:
                  rval = "schedule.manager.status.job.missing.transformation.txt";
                  break;
                case 29:
                  rval = "schedule.manager.status.job.not.authenticated.txt";
                  break;
                case 20:
                  rval = "schedule.manager.status.job.not.scheduled.txt";
                  break;
                case 19:
                  rval = "schedule.manager.status.job.scheduled.txt";
                  break;
                case 5:
                  rval = "schedule.manager.status.job.scheduler.login.failed.txt";
                  break;
                case 2:
                    rval = "schedule.manager.status.job.missing.batchServerComponent.txt";
                    break;
                case 9:
                    rval = "schedule.manager.status.job.missing.schedulerServerComponent.txt";
                    break;
                // Unlike the neighboring cases, this break is not indented, but it still ends the
                // case, so 32 does not fall into 13.
                case 32:
                    rval = "schedule.manager.status.job.incompatibleSchedulerServerComponent.txt";
                break;
                case 13:
                  rval = "schedule.manager.status.job.schedule.failed.txt";
                  break;
                case 30:
                  rval = "schedule.manager.status.job.schedule.remove.failed.txt";
                  break;
                case 0:
                  rval = "schedule.manager.status.job.success.txt";
                  break;
                    
                    
                // Codes from 1001 upward are handled separately from the scheduler's own
                // low-numbered codes; each maps to its own key.
                case 1001:
                  rval = "schedule.manager.status.job.reportNotFound.txt";
                  break;
                case 1003:
                  rval = "schedule.manager.status.job.missing.outputList.txt";
                  break;
                case 1004:
                  rval = "schedule.manager.status.job.missing.jobName.txt";
                  break;
                case 1005:
                  rval = "schedule.manager.status.job.no.deployedJob.txt";
                    break;
                case 1006:
                    rval = "schedule.manager.status.job.invalid.party.txt";
                    break;
                case 1007:
                    rval = "schedule.manager.status.job.missing.reportLocation.txt";
                    break;
                case 1008:
                    rval = "schedule.manager.status.job.invalid.userContext.txt";
                    break;
              }           	    
        return rval;
      } 
    
    //
   // PUBLIC STATIC METHODS
  //
    public static String interpretFlowState(final int a_code)
     {
	        String rval;
	        switch (a_code)
	          {
	            case -2:
	              rval = "State_Error";
	              break;
	            case -1:
                  rval = "State_Unknown";
                  break;
	            case 0:
	              rval = "State_Done";
	              break;
	            case 1: // a failure
                  rval = "State_Exit (a failure)";
                  break;
                case 2:
                  rval = "State_Killed";
                  break;
                case 3:
                  rval = "State_Running";
                  break;
                case 4:
                  rval = "State_Suspended";
                  break;
                case 5:
                  rval = "State_Waiting";
                  break;
                default:
                  rval = "UNKNOWN State (" + a_code +")"; // hmmm...should do a message-bundle lookup
	          }           	    
	        return rval;
      }
    
    /**
     * Only -2, -1 and 0 have names; every other status, e.g. 1, becomes "UNKNOWN Status (1)".
     */
    public static String interpretFlowStatus(final int a_code)
      {
 	        String rval;
 	        switch (a_code)
 	          {
 	            case -2:
 	              rval = "Status_Error";
 	              break;
 	            case 0:
                  rval = "Success";
                  break;
                case -1:
                  rval = "Status_Unknown";
                  break;
                default:
                  rval = "UNKNOWN Status (" + a_code +")"; // hmmm...should do a message-bundle lookup
 	          }           	    
 	        return rval;
       }
   
    /**
     * Names error codes -1 through 5, with 0 as "Success". Other values keep their number in the
     * "UNKNOWN errorCode" text.
     */
    public static String interpretFlowError(final int a_code)
      {
	        String rval;
	        switch (a_code)
	          {
	            case 1:
	              rval = "Error_Scheduler_Invalid";
	              break;
	            case 0:
                  rval = "Success";
                  break;
                case 2:
                  rval = "Error_Scheduler_Exception";
                  break;
                case 3:
                  rval = "Error_Not_Authenticated";
                  break;
                case 4:
                  rval = "Error_Job_Invalid";
                  break;
                case 5:
                  rval = "Error_Flow_Invalid";
                  break;
                case -1:
                  rval = "Error_Unknown";
                  break;
                default:
                  rval = "UNKNOWN errorCode (" + a_code +")"; // hmmm...should do a message-bundle lookup
	          }           	    
	        return rval;
      }
    
    /**
     * Returns the job's calendar, or null when the job has no time event. Any exception from the
     * remote calls is swallowed and also gives null, so callers cannot tell a failure from a
     * missing calendar.
     */
    static Calendar getCalendar(WRSBatchJob a_report) {
	Calendar rval = null;
	try{
	    TimeEvent timeEvent = a_report.getTimeEvent();
	    if(timeEvent != null){
		rval = timeEvent.getCalendar();
	    }
	}catch(Exception ignore){
	    rval = null;
	}
	return rval;
    }
    
    /**
     *  Resolves an entity key to its CitationUrl through the shared UrlEntityKeyCache.
     * **/ 
    public static CitationUrl entityKeyToCitationUrl(SessionScopeManager session,String a_entityKey)
      { 
        // All key-to-URL lookups in this class go through this single cache call, both for
        // schedules and for burst report keys.
        return UrlEntityKeyCache.instance().getUrlFromKey(session,a_entityKey);
      }
    
    
    /**
     * Detect if a WRSReportBatchJob is scheduled for a report or a burst definition
     * 
     * @return either a) the citationUrl of the report that is scheduled, or b) the citationUrl
     * of the schedule (hopefully a burst definition url)
     * @throws RemoteException
     * @throws MdException
     */
     static CitationUrl determineScheduleUrl(final SessionScopeManager a_sessionMgr,WRSBatchJob a_report) throws RemoteException, MdException, CitationRepositoryException {
       CitationUrl rval = null;
       String scheduleEntityKey = a_report.getReportEntityKey();
       // An empty or null key skips the lookup, leaving rval null so the same exception below
       // covers both a missing key and an unresolvable one.
       if (CommonUtils.isNotEmpty(scheduleEntityKey))
           rval = ScheduleUtils.entityKeyToCitationUrl(a_sessionMgr, scheduleEntityKey);
       if(rval == null)
           throw new CitationRepositoryException(3,"entityKey[" + scheduleEntityKey + "].");
       return rval; 
    }
    
     /**
      * Resolves the report behind a job. A report URL is returned as is, and a burst URL is
      * followed to its report; any other type is rejected. The burst path can still return null
      * when the burst or its report cannot be found.
      */
     static CitationUrl determineReportUrl(final SessionScopeManager a_sessionMgr,WRSBatchJob a_report) throws WRSSchedulerException
     {
       try
          {
           CitationUrl candidate     = ScheduleUtils.determineScheduleUrl(a_sessionMgr,a_report); 
           CitationUrl rval;    
           if (candidate.maybeIsReport())
               rval = candidate;
           else if (candidate.isBurst())
               rval = determineReportUrlFromBurstUrl(a_sessionMgr,candidate); 
           else
               throw new WRSSchedulerException("schedule URL unexpected type ["  + candidate + "]");
           return rval;    
          }
       catch (final WRSSchedulerException wrse)
          {
            // Rethrown unchanged so an exception raised above is not wrapped a second time by the
            // generic catch.
            throw wrse; 
          }
       catch (final Exception e)
         {
            // Every other failure, including repository, burst and runtime exceptions, is wrapped
            // with the job in the message so the cause is kept.
            throw new WRSSchedulerException(e,"error determining report url from schedule ["  + a_report  + "}");   
         }
     }
    
     /**
      * Same resolution as determineReportUrl, but it starts from a URL the caller already has and
      * also accepts folder URLs, returning them unchanged.
      */
     static CitationUrl determineReportUrlFromScheduleUrl(final SessionScopeManager a_sessionMgr,CitationUrl a_scheduleUrl) throws WRSSchedulerException
     {
       try
          {
           CitationUrl rval;    
           if (a_scheduleUrl.maybeIsReport() || a_scheduleUrl.isFolder())
               rval = a_scheduleUrl;
           else if (a_scheduleUrl.isBurst())
               rval = determineReportUrlFromBurstUrl(a_sessionMgr,a_scheduleUrl); 
           else
               throw new WRSSchedulerException("schedule URL unexpected type ["  + a_scheduleUrl + "]");
           return rval;    
          }
       catch (final WRSSchedulerException wrse)
          {
            throw wrse; 
          }
       catch (final Exception e)
         {
            throw new WRSSchedulerException(e,"error determining report url from schedule ["  + a_scheduleUrl  + "}");   
         }
     }
    
    /**
     * The burst's report entity key is tried first through the cache. Only when that gives no URL
     * does it fall back to the report object held by the burst definition. Null is returned when
     * the burst is missing or neither route yields a URL.
     */
    private static CitationUrl determineReportUrlFromBurstUrl(final SessionScopeManager a_sessionMgr,CitationUrl a_burstUrl) throws BurstException
       {
         CitationUrl reportUrl = null;
         WRSBurstHelper burstHelper = new WRSBurstHelper(a_sessionMgr);
         WRSBurstDefInterface burstDefinition = burstHelper.getBurst(a_burstUrl);
         if (burstDefinition != null)
           {
             String reportEntityKey = burstDefinition.getReportEntityKey();
             // A null key skips the cache, and an unknown key returns null from it, so both cases
             // reach the fallback.
             if (reportEntityKey != null)
                 reportUrl = ScheduleUtils.entityKeyToCitationUrl(a_sessionMgr,reportEntityKey);
             if (reportUrl == null)
               {
                 CitationFileInterface report = burstDefinition.getReport();
                 if (report == null)      
                     reportUrl = null;
                 else
                     reportUrl = report.getCitationUrl();
               }
           }
         else // no burst found--should probably signal alert here
             reportUrl = null;		 
         return reportUrl; 
       }
    
    /**
     * Prefers the start time and falls back to the finish time. The flow must not be null, since
     * it is dereferenced directly.
     */
    static Date determineTimestamp(FlowHistory a_flow)
      {
    	Date timestamp = a_flow.getStartTime();
    	if(timestamp == null)
    	    timestamp = a_flow.getFinishTime();        
        return timestamp;
      }
     
    /** Pads a single-digit number with a leading zero.
     * @param a_integerTwoDigit
     * @return  two-char String (e.g. pad leading zero if it is one char long)
     */
    static String twoCharStr(String a_integerTwoDigit)
      {
    	if (a_integerTwoDigit.length() == 1)
    	  {
    		final StringBuffer appender = new StringBuffer(2);
    		                   appender.append('0').append(a_integerTwoDigit);
    		return appender.toString();   
    	  }
    	return a_integerTwoDigit;
      }
    
    /** version that accepts number to start
     ***/
    static String twoCharStr(Integer a_integer)
      {
       return twoCharStr(a_integer.toString());
      }

    /**
     * Parses an hour specification into a sorted list without duplicates, limited to 0..23. For
     * example, "8,12-13" gives [8, 12, 13]. Starting capacity 2 is only an initial size.
     */
    public static List<Integer> toMultiHours(String hours) {
	List<Integer> hoursList = new ArrayList<Integer>(2);
	
	parseTimeString(hours,24, hoursList);
	
	return hoursList;
    }
    
    /**
     * Joins hours as zero-padded text, so [5, 13] gives "05,13". A null or empty list gives ""
     * before any trailing comma could be removed.
     */
    public static String toCSV(List<java.lang.Integer> hours) {

	if(CommonUtils.isEmpty(hours))
	    return "";
	StringBuilder rval = new StringBuilder();
	
	for(java.lang.Integer hour : hours){
	    rval.append(twoCharStr(hour)).append(",");
	}
	// Each value was followed by a comma, so dropping the last character removes only the final
	// separator.
	rval.setLength(rval.length() - 1);
	
	return rval.toString();
    }

    /**
     * Hours are limited to 0..23 and minutes to 0..59. The lists are appended to, not cleared;
     * when a list ends with more than one entry, any existing entries are merged, de-duplicated
     * and sorted with the new ones.
     */
    public static void processTimes(String hours, String minutes, List hoursList,List minutesList) {
	   parseTimeString(hours,24, hoursList);
	   parseTimeString(minutes, 60, minutesList);
    }
    
    /** parse that supports '*'. '-', and ','!!!'
     * 
     * @param timeStr
     * @param explodedList receives the individual times, without duplicates and sorted 
     */
    private static void parseTimeString(String timeStr, int dataRange,List<Integer> explodedList) { // ArrayList of Integers
	// Splits on commas by hand, so empty pieces from ",," or a trailing comma reach
	// addNumbersForString and are skipped there.
	int index = timeStr.indexOf(',');
	int lastIndex = 0;
	while(index >= 0){
	    String subString = timeStr.substring(lastIndex, index);
	    addNumbersForString(subString, dataRange, explodedList);
	    lastIndex  = index + 1;
	    index = timeStr.indexOf(',', lastIndex);
	}
	// The text after the last comma, or the whole string when there is no comma, is handled here.
	// An empty timeStr adds nothing, but a null one throws.
	String subString = timeStr.substring(lastIndex);
	addNumbersForString(subString, dataRange, explodedList);
	
	// Tracing "1-3,5,3" with range 24 yields [1,2,3,5,3] before this step and [1,2,3,5] after it.
	// A list of one entry is already unique and sorted.
	if(explodedList.size() > 1){
	    //remove duplicates
	    Set<Integer> unique = new HashSet<Integer>(explodedList);
	    explodedList.clear();
	    explodedList.addAll(unique);	
	    Collections.sort(explodedList);    
	}
    }
    
    private static void addNumbersForString(String subString, int dataRange,List<Integer> explodedList) { // ArrayList of Integers

	// Empty pieces are ignored so that stray commas do not cause a parse error.
	if(subString == null || subString.length() == 0) return;
	
	int dashPos = subString.indexOf('-');
	// A dash marks a range. This means a leading minus sign is treated as a range too: "-1" leaves
	// an empty first part, and parseInt throws NumberFormatException.
	if(dashPos >= 0){ //handle something like 1-3. (1,2, and 3)
	    String firstNum = subString.substring(0, dashPos);
	    String secondNum = subString.substring(dashPos + 1);
	    // Both ends are trimmed, so "1 - 3" is accepted. Text that is not a number throws
	    // NumberFormatException before the range check.
	    int lowerNum = java.lang.Integer.parseInt(firstNum.trim());
	    int higherNum = java.lang.Integer.parseInt(secondNum.trim());
	    
	    // A range adds values when the low end is not above the high end. An end outside
	    // 0..dataRange-1 throws NumberFormatException. With range 24, "3-1" adds nothing.
	    if(lowerNum < 0 || higherNum < 0 || lowerNum >= dataRange || higherNum >= dataRange)
		throw new NumberFormatException("time out of range [" + subString + "]");
	    if(lowerNum <= higherNum){
		for(int i = lowerNum; i <= higherNum; i++){
		    explodedList.add(i);
		}
	    }
	    
	}else {
	    // Only the exact string "*" matches; with surrounding spaces it reaches parseInt and
	    // throws. For hours it adds 0 through 23.
	    if(subString.equals("*")){
		for(int i =0; i < dataRange; i++){
		    explodedList.add(i);
		}
	    }else{
		// A single number is trimmed and must lie within 0..dataRange-1. Text that is not a
		// number, or a value out of range, throws NumberFormatException.
		int num = java.lang.Integer.parseInt(subString.trim());
		if(num < 0 || num >= dataRange)
		    throw new NumberFormatException("time out of range [" + subString + "]");
		explodedList.add(num);
	    }
	}
    }
    
    
    /**
     * Read once at class initialization from the property, defaulting to false. While false, the
     * dump prints "-suppressed-" in place of the hidden command-line arguments.
     */
    private static final boolean SHOW_HIDDEN_ARGS               = PropertyHelper.getPropertyAsBool("wrs.schedulemanager.showHiddenArgs",false);
}
