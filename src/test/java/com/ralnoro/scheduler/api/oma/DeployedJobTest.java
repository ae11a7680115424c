/*
 * Tests DeployedJob and its helpers against one MetadataServer, started for the class from the
 * scheduler seed, with a workspace root directory set through the ralnoro.workspace.root property.
 * Before each test, a new MdFactory connects and creates an object store. Tests call connect()
 * again after each commit, so the lookups that follow read through a new connection and store, not
 * the objects just changed. Most checks use the seeded job A5000001.JF000001 ("Nightly Sales") in
 * repository A5000001. Jobs the tests create each get a name of their own.
 */
package com.ralnoro.scheduler.api.oma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.remote.AccessControlEntry;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdObjectBase;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.scheduler.api.servers.IWorkspaceServer;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.JobInfo;

/**
 * The deployed-job jobs on the metadata and workspace server stand-ins: find, edit and create a
 * job and store its encoded arguments with access controls, its flows and deleting it,
 * its log file and JCL.
 */
public class DeployedJobTest
{
	private static MetadataServer server;
	private MdFactory factory;
	private MdObjectStore store;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// createTempFile reserves a unique name, and delete removes the file so only the path
		// serves as root; the log test later creates the directory with mkdirs.
		File root = File.createTempFile("workspace", "");
		root.delete();
		System.setProperty("ralnoro.workspace.root", root.getPath());
		server = MetadataServer.start(0, new File("stubs/com/ralnoro/meta/server/scheduler-seed.xml"));
		// The server was started on port 0, so the seeded object A5000001.TC000001 is given the
		// port it actually got; connections built from that object then reach this server.
		server.getStore().get("A5000001.TC000001").attrs.put("Port", String.valueOf(server.getPort()));
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		server.stop();
	}

	@Before
	public void connect() throws Exception
	{
		factory = new MdFactoryImpl(false);
		// Turns off the factory's utility output and logging for the test run.
		factory.getUtil().setOutputToNull();
		factory.setLoggingEnabled(false);
		factory.makeOMRConnection("127.0.0.1", String.valueOf(server.getPort()), "sasdemo", "Demo123");
		store = factory.createObjectStore();
	}

	private DeployedJob nightly() throws Exception
	{
		return new DeployedJob(new JobInfo("Nightly Sales", "A5000001.JF000001", -1), store, "A5000001");
	}

	@Test
	public void findsEditsAndCreatesJobs() throws Exception
	{
		DeployedJob job = nightly();
		JobInfo info = job.getInfo("Nightly Flow");
		assertEquals("Scheduled Jobs", info.getLocation());
		// The command line puts the program path first, then a log path built as flow name,
		// underscore and job name ("Nightly Flow_Nightly Sales.log"), and last the job argument
		// "-sysparm daily".
		assertEquals("sas -batch -sysin /programs/nightly.sas -log /logs/Nightly Flow_Nightly Sales.log -sysparm daily",
			info.getCommandLine());
		// Both setters return true, but the values are stored only by commitChanges; the reconnect
		// then lets nightly() read them back from the server.
		assertTrue(job.setJobArgs("-sysparm weekly"));
		assertTrue(job.setEncodedJobArgsProperty("-password secret"));
		assertTrue(job.commitChanges());
		connect();
		assertEquals("-sysparm weekly", nightly().getJobArgs());
		assertEquals("-password secret", nightly().getEncodedJobArgsProperty());

		// A null id asks for a new job: it runs on a DATA Step batch server and gets its program
		// from /programs/weekly.sas.
		JobInfo create = new JobInfo("Weekly Sales", null, new BatchServerInfo(null, BatchServerInfo.TYPE_DATA_STEP, 0),
			new File("/programs"), "weekly.sas");
		DeployedJob created = new DeployedJob(create, store, "A5000001");
		assertTrue(created.commitChanges());
		connect();
		JFJob found = MetaUtilities.getJFJobByNameLocationRole("Weekly Sales", null, "SCHEDULER_JOB", null, store, "A5000001");
		// The saved job is tied to the seeded DATA Step batch server component.
		assertEquals("SASApp - DATA Step Batch Server", CommandUtilities.getServerComponentForJob(found).getName());
		// errorConditions gives an empty string for the job as read back.
		assertEquals("", new DeployedJob(found).errorConditions());
	}

	@Test
	public void createsAUserWrittenJobWhoseSourceIsOnTheWorkspaceServer() throws Exception
	{
		assertTrue(new DeployedJob(new JobInfo("Monthly Sales", null, new BatchServerInfo(null, BatchServerInfo.TYPE_DATA_STEP, 0),
			new File("/programs"), "monthly.sas"), store, "A5000001").commitChanges());
		connect();
		JFJob found = MetaUtilities.getJFJobByNameLocationRole("Monthly Sales", null, "SCHEDULER_JOB", null, store, "A5000001");
		// The source code of the new job is deployed to exactly one server, the seeded
		// A5000001.SC000002.
		AssociationList servers = DeployedJob.getSourceCode(found).getDeployedComponents();
		assertEquals(1, servers.size());
		assertEquals("A5000001.SC000002", ((MdObjectBase) servers.get(0)).getId());
	}

	@Test
	public void findsAnIdentityWhoseNameHoldsAnApostropheAndAnAmpersand() throws Exception
	{
		// The name holds an apostrophe and an ampersand, both special in XML and quoted text, yet
		// the lookup must match it exactly.
		factory.createComplexMetadataObject(store, null, "O'Brien & Sons", "Person", "A5000001", null).updateMetadataAll();
		connect();
		assertEquals("O'Brien & Sons", MetaUtilities.getIdentity(store, "A5000001", "O'Brien & Sons").getName());
	}

	@Test
	public void storesEncodedArgsWithAccessControls() throws Exception
	{
		DeployedJob job = nightly();
		// The encoded arguments are stored with access given to the public group found under
		// A0000001.A5000001.
		assertTrue(job.setEncodedJobArgsProperty("-pw acl", MetaUtilities.getPublicGroup(store, "A0000001.A5000001")));
		// The message of a failed commit is the job's errorConditions text.
		assertTrue(job.errorConditions(), job.commitChanges());
		connect();
		assertEquals("-pw acl", nightly().getEncodedJobArgsProperty());
		AssociationList properties = nightly().getDeployedJobObject().getProperties();
		Property property = null;
		// Keeps the last property named EncodedCmdArgs. If none is found, property stays null and
		// getAccessControls throws.
		for (int i = 0; i < properties.size(); i++)
		{
			if ("EncodedCmdArgs".equals(((Property) properties.get(i)).getPropertyName()))
			{
				property = (Property) properties.get(i);
			}
		}
		AssociationList entries = property.getAccessControls();
		// Two access control entries; the first names IG000001 and then PE000001, in that order.
		assertEquals(2, entries.size());
		AssociationList granted = ((AccessControlEntry) entries.get(0)).getIdentities();
		assertEquals("A5000001.IG000001", ((MdObjectBase) granted.get(0)).getId());
		assertEquals("A5000001.PE000001", ((MdObjectBase) granted.get(1)).getId());
	}

	@Test
	public void listsFlowsAndDeletesJobs() throws Exception
	{
		DeployedJob job = nightly();
		// The seeded nightly job belongs to exactly one flow. That flow holds one job, and its TA
		// leads back to the logical job "Nightly Sales".
		List flows = DeployedJob.getListofFlows(job.getDeployedJobObject());
		assertEquals(1, flows.size());
		DeployedFlow flow = new DeployedFlow((JFJob) flows.get(0), store);
		assertEquals(1, flow.getNumofJobs());
		assertEquals("Nightly Sales", job.getLogicalJob(flow.getTA()).getName());

		DeployedJob doomed = new DeployedJob(new JobInfo("Doomed", null,
			new BatchServerInfo(null, BatchServerInfo.TYPE_DATA_STEP, 0), new File("/programs"), "doomed.sas"), store, "A5000001");
		doomed.commitChanges();
		connect();
		JFJob saved = MetaUtilities.getJFJobByNameLocationRole("Doomed", null, "SCHEDULER_JOB", null, store, "A5000001");
		// delete returns true, and after a reconnect the lookup by name, location and role finds
		// nothing.
		assertTrue(new DeployedJob(saved).delete());
		connect();
		assertNull(MetaUtilities.getJFJobByNameLocationRole("Doomed", null, "SCHEDULER_JOB", null, store, "A5000001"));
	}

	@Test
	public void deletingAStepOfAFlowKeepsTheFlow() throws Exception
	{
		// A flow with role SCHEDULER_FLOW and a separate step are created and saved, so delete
		// works on stored objects.
		JFJob flow = (JFJob) factory.createComplexMetadataObject(store, null, "Spare Flow", "JFJob", "A5000001", null);
		flow.setTransformRole("SCHEDULER_FLOW");
		flow.updateMetadataAll();
		TransformationStep step = (TransformationStep) factory.createComplexMetadataObject(store, null, "Spare Step",
			"TransformationStep", "A5000001", null);
		step.updateMetadataAll();
		connect();
		JFJob saved = MetaUtilities.getJFJobByNameLocationRole("Spare Flow", null, "SCHEDULER_FLOW", null, store, "A5000001");
		// Deleting through the step-and-flow constructor removes the step and leaves the flow,
		// which is still found after reconnecting.
		assertTrue(new DeployedJob(step, saved).delete());
		connect();
		assertNotNull(MetaUtilities.getJFJobByNameLocationRole("Spare Flow", null, "SCHEDULER_FLOW", null, store, "A5000001"));
	}

	@Test
	public void findsLogFileAndGeneratesJCL() throws Exception
	{
		File root = new File(System.getProperty("ralnoro.workspace.root"));
		File logs = new File(root, "logs");
		logs.mkdirs();
		// Two empty log files, with the suffixes _1 and _2, are created in root/logs.
		new FileWriter(new File(logs, "Nightly Flow_Nightly Sales_1.log")).close();
		new FileWriter(new File(logs, "Nightly Flow_Nightly Sales_2.log")).close();
		ServerContext context = (ServerContext) factory.createComplexMetadataObject(store, null, "SASApp", "ServerContext",
			"A5000001.SX000001");
		// The workspace server is reached on the same port as the metadata server.
		IWorkspaceServer workspace = new IWorkspaceServer(context, CommandUtilities.CLASSID_WORKSPACE, "127.0.0.1",
			server.getPort());
		assertTrue(workspace.makeConnection("sasdemo", "Demo123"));
		DeployedJob job = nightly();
		TransformationStep step = (TransformationStep) job.getDeployedJobObject().getSteps().get(0);
		// Of the two files, _2 is chosen; the path appears as /logs/..., the workspace server's
		// view of root/logs. getLogFileList then holds both files.
		assertEquals("/logs/Nightly Flow_Nightly Sales_2.log", job.getLogFile(step, workspace));
		assertEquals(2, job.getLogFileList().size());

		FileWriter template = new FileWriter(new File(root, "sas.jcl"));
		// The template's last line holds the $CMDLINE$ placeholder that generation replaces.
		template.write("//SASJOB JOB\n//SYSIN DD *\n$CMDLINE$\n");
		template.close();
		// The template name "sas" matches the sas.jcl written just above. The result must keep the
		// two JCL lines and replace the placeholder with a command line that starts with sas and
		// includes -sysparm.
		String jcl = DeployedJob.generateJCLFromTemplate(workspace.getWorkspace().FileService(), "sas", "-nodms", "-sysparm x",
			"sasdemo", "/jcl/job.jcl");
		assertNotNull(jcl);
		assertTrue(jcl, jcl.startsWith("//SASJOB JOB\n//SYSIN DD *\nsas"));
		assertTrue(jcl, jcl.contains("-sysparm"));
	}
}
