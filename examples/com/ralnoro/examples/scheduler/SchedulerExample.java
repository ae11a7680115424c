package com.ralnoro.examples.scheduler;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.ralnoro.apps.citation.model.scheduler.ScheduleUtils;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.report.services.WRSBatchJob;
import com.ralnoro.scheduler.api.oma.CommandUtilities;
import com.ralnoro.scheduler.api.oma.DeployedFlow;
import com.ralnoro.scheduler.api.oma.DeployedJob;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.scheduler.api.oma.TimeEvent;
import com.ralnoro.scheduler.api.servers.Calendar;
import com.ralnoro.scheduler.api.servers.FlowHistory;
import com.ralnoro.scheduler.api.servers.IWorkspaceServer;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.WeeklyRecurrence;

/**
 * Runs the scheduling jobs on the stand-ins: the metadata server (started here from
 * stubs/com/ralnoro/meta/server/scheduler-seed.xml, its workspace server pointed at itself) and
 * the workspace server, whose files are the folder "workspace" of the current directory.
 * T1 finds and edits a deployed job and creates another, T2 lists a job's flows and deletes a
 * job, T3 finds a job's log file and generates JCL from a template, T4 dumps a scheduled report.
 */
public class SchedulerExample
{
    public static void main(String[] args) throws Exception
    {
        MetadataServer server = MetadataServer.start(0, new File("stubs/com/ralnoro/meta/server/scheduler-seed.xml"));
        String port = String.valueOf(server.getPort());
        server.getStore().get("A5000001.TC000001").attrs.put("Port", port);
        MdFactory factory = new MdFactoryImpl(false);
        factory.getUtil().setOutputToNull();
        factory.setLoggingEnabled(false);
        factory.makeOMRConnection("127.0.0.1", port, "sasdemo", "Demo123");
        MdObjectStore store = factory.createObjectStore();

        // T1: find the deployed job by id, read and write its settings, create another job.
        JobInfo info = new JobInfo("Nightly Sales", "A5000001.JF000001", -1);
        DeployedJob job = new DeployedJob(info, store, "A5000001");
        JobInfo read = job.getInfo("Nightly Flow");
        System.out.println("T1 found " + read.getName() + " in " + read.getLocation() + ": " + read.getCommandLine());
        job.setJobArgs("-sysparm weekly");
        System.out.println("T1 committed " + job.commitChanges() + ", errors: " + job.errorConditions().trim());
        JobInfo create = new JobInfo("Weekly Sales", null, new BatchServerInfo(null, BatchServerInfo.TYPE_DATA_STEP, 0),
            new File("/programs"), "weekly.sas");
        DeployedJob created = new DeployedJob(create, factory.createObjectStore(), "A5000001");
        System.out.println("T1 created " + created.getName() + ", committed " + created.commitChanges());

        // T2: the flows of a job, its step in a flow, and deleting a job.
        JFJob jfjob = job.getDeployedJobObject();
        List flows = DeployedJob.getListofFlows(jfjob);
        DeployedFlow flow = new DeployedFlow((JFJob) flows.get(0), store);
        TransformationStep step = job.getLogicalJob(flow.getTA());
        System.out.println("T2 flows " + flows.size() + ": " + flow.getName() + " with " + flow.getNumofJobs()
            + " job(s), step " + step.getName());
        System.out.println("T2 deleted " + created.getId() + ": " + created.delete());

        // T3: the job's log file on the workspace server, and JCL generated from a template.
        File logs = new File("workspace/logs");
        logs.mkdirs();
        new FileWriter(new File(logs, "Nightly Flow_Nightly Sales.log")).close();
        ServerContext context = (ServerContext) factory.createComplexMetadataObject(store, null, "SASApp",
            "ServerContext", "A5000001.SX000001");
        IWorkspaceServer workspace = new IWorkspaceServer(context, CommandUtilities.CLASSID_WORKSPACE, "127.0.0.1",
            server.getPort());
        workspace.makeConnection("sasdemo", "Demo123");
        System.out.println("T3 log file " + job.getLogFile(step, workspace));
        IWorkspace ws = workspace.getWorkspace();
        FileWriter template = new FileWriter("workspace/sas.jcl");
        template.write("//SASJOB JOB\n//STEP EXEC PGM=SAS\n//SYSIN DD *\n$CMDLINE$\n");
        template.close();
        System.out.println("T3 JCL\n" + DeployedJob.generateJCLFromTemplate(ws.FileService(), "sas", "-nodms",
            "-sysparm daily", "sasdemo", "/jcl/nightly.jcl"));

        // T4: the dump of a scheduled report, and hour lists.
        Calendar calendar = new Calendar("CA1", "Weekdays", "Monday to Friday", "sasdemo", true,
            new WeeklyRecurrence(new int[] { 2, 3, 4, 5, 6 }));
        WRSBatchJob report = new WRSBatchJob("Nightly Sales", "rep-key", "sasdemo", "-sysparm daily", "-secret", flow,
            new TimeEvent(calendar, "8-10,9", "0,30", 60, "Operating System Services"));
        report.addJobHistory(new FlowHistory("FH1", "Nightly Flow", "Nightly Flow_1", new Date(0), new Date(60000), 0, 0, 0));
        System.out.println("T4 " + ScheduleUtils.dumpReportBatchJob(report, true));
        System.out.println("T4 hours " + ScheduleUtils.toCSV(ScheduleUtils.toMultiHours("8-10,9")));

        factory.closeOMRConnection();
        server.stop();
    }
}
