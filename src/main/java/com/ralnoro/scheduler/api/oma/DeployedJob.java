package com.ralnoro.scheduler.api.oma;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.meta.SASOMI.ISecurity;
import com.ralnoro.meta.SASOMI.ISecurityPackage.InvalidCredHandle;
import com.ralnoro.metadata.remote.AccessControlEntry;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.Event;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.Identity;
import com.ralnoro.metadata.remote.IdentityGroup;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Permission;
import com.ralnoro.metadata.remote.Person;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.ResponsibleParty;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.StepPrecedence;
import com.ralnoro.metadata.remote.SyncStep;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.scheduler.api.servers.IWorkspaceServer;
import com.ralnoro.scheduler.api.servers.sasprocs.submitSAS;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.FatalConnectionFactoryException;
import com.ralnoro.services.connection.InvalidCredentialsException;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.net.PasswordAuthentication;
import java.rmi.RemoteException;
import java.security.InvalidParameterException;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import org.omg.CORBA.StringHolder;

/*******************************************************************************
* Description   :   This object provides encapsulation of the actual Scheduler     
*               :   Job object without having to have knowledge of the    
*               :   Metadata structure.  The Deployed Job object is
*               :   a SAS scheduling job that has been deployed to scheduling
*               :   servers. 
* Updates made to this object will not be reflected in the Scheduling
* servers until commitChanges is called.  
*
*******************************************************************************/

public class DeployedJob {
	/*******************************************************************************
	 * Data Members
	*******************************************************************************/
	/** A reference to the resource bundle file for standard translatable
		messages used in this class.
	*******************************************************************************/
	private static final ResourceBundle m_bundle = MetaUtilities.getMyResourceBundle(DeployedJob.class);
	/** The actual Job object being represented/serialized.
	*******************************************************************************/
	private Job m_job;
	/** The actual JFJob object being represented/serialized where all of the info is stored.
	*******************************************************************************/
	private JFJob m_jfjob;
	/** The logical job object being represented/serialized if this is a logical job.
	*******************************************************************************/
	private TransformationStep m_step = null;
	/** The metadata factory
	*******************************************************************************/
	private MdFactory m_factory;
	/** The metadata object store for the transformation object.
	*******************************************************************************/
	private MdObjectStore m_store;
	/** The ID of the repository holding the job metadata.
	*******************************************************************************/
	private String m_reposID = null;
	/** The associated batch server for this job.
	*******************************************************************************/
	private ServerComponent m_batchserver;
	/** The user context to use
	*******************************************************************************/
	private UserContextInterface m_userContext = null;
	/** The source code file for this job.
	*******************************************************************************/
	private File m_source = null;
	/** The JCL file for this job.
	*******************************************************************************/
	private File m_jcl = null;
	/** The directory in which the Deployed Job will be stored
	*******************************************************************************/
	private String m_deployDir = null; 
	/** List of LOG files that code inside the class will populate with
	 * those matching the given steps log file naming pattern.
	*******************************************************************************/
	private List m_matchLogList = null; 
	/** Validation levels
	*******************************************************************************/
	private static final int Validation_Normal = 0;
	/** Validation levels
	*******************************************************************************/
	private static final int Validation_RequiresSourceFile = 1;
	/** Validation levels
	*******************************************************************************/
	private static final int Validation_RequiresSource_N_JCL = 2;
	/** Validation level
	*******************************************************************************/
	private int m_val_level = Validation_Normal;
	/** Errors that are currently on the job.
	*******************************************************************************/
	private int m_errorFlag = 0;
	/** Internal state flag - A missing reference to the transformation object.
	*******************************************************************************/
	public static final int MISSING_TRANSFORMATION = 1;
	/** Mask that clears the missing transformation object flag.
	*******************************************************************************/
	private static final int CLEAR_MISSING_TRANSFORMATION_ERROR = 286331152;
	/** Internal state flag - A missing reference to the batch server.
	*******************************************************************************/
	public static final int MISSING_BATCH_SERVER = 16;
	/** Mask that clears the missing batch server flag.
	*******************************************************************************/
	private static final int CLEAR_MISSING_BATCH_SERVER_ERROR = 286331137;
	/** Internal state flag - A missing reference to the invalid referenced source file.
	*******************************************************************************/
	public static final int INVALID_SOURCE_FILE = 256;
	/** Mask that clears the invalid source file flag.
	*******************************************************************************/
	private static final int CLEAR_INVALID_SOURCE_FILE_ERROR = 286330897;
	/** Internal state flag - An invalid JCL mapping.
	*******************************************************************************/
	public static final int INVALID_JCL_FILE = 4096;
	/** Mask that clears the invalid JCL file flag.
	*******************************************************************************/
	private static final int CLEAR_INVALID_JCL_FILE_ERROR = 286327057;
	/** This constant is the ResponsibleParty Role used to identify which
	 * user is responsible for scheduling the job.
	*******************************************************************************/
	public static final String ResponsiblePartyRole = "Reporting_Scheduler_Job_Owner";

	/*******************************************************************************
	 * Constructors
	*******************************************************************************/
	/** This constructor takes a transformation object representing a deployed job,
	 * and looks up the job, batch server and other information that is required to
	 * represent it.
	 * 
	 * @param djob The transformation object representing the deployed job.
	 * @exception RemoteException Throws a remote exception if the connection 
	 *            to the metadata is closed or lost.
	 * @exception MdException Throws a MdException if the metadata servers commit 
	 *            caused an error that is not a connection issue.
	 * @see com.ralnoro.metadata.remote.JFJob
	*******************************************************************************/
	public DeployedJob(JFJob djob)
		throws MdException, RemoteException
	{
		this.m_jfjob = djob;
		// should already be committed
		this._initialize();
		// _initialize must run first: _setJobAndBatch uses m_factory for server association
		// counts.
		this._setJobAndBatch(false);
		// Validate the data.
		this.validateData();
	}
	/** Constructs a representation of a DeployedJob object from a JobInfo object.
		If the JobInfo carries a job id, the existing JFJob is looked up (by id, or by
		name and location) and its batch server and source file are updated from the
		JobInfo.  Otherwise a new Job and JFJob are created and the new id is set on
		the JobInfo.
		<p>Committing changes is not done by this method.</p>

		@param jobinfo - A JobInfo object containing scheduling information.

		@param store - The object store that the job will be placed into. 
		Assumed to already be connected and open.

		@param repos - The repository location in which the job will be stored.
		Assumed to already be valid and existing.		
	*******************************************************************************/
	public DeployedJob(JobInfo jobinfo, MdObjectStore store, String repos) throws MdException, RemoteException
	{
		String jobID = null;

		// Normalises the repository to "A0000001.<id>": "A0000001.A5ABCDEF" keeps its last 8
		// characters and "A5ABCDEF" is prefixed. Lookups use reposID, while object creation below
		// is given repos as passed in.
		String reposID = "A0000001." + ((repos.length() > 8) ? repos.substring(9) : repos); 

		jobID = jobinfo.getId();
		if (jobID != null && jobID.trim().length() != 0)
		{
			// A blanked id carries the id of the flow; the job is found by name among that flow's
			// jobs, and the real id is written back to the JobInfo.
			if (ExportJobDefinition.isIdBlanked(jobID))
			{
				try
				{
					String tmp = ExportJobDefinition.getFlowIdFromBlankedJobId(jobID);
					// This template also loads the flow's steps, activities and events, which
					// getJobNamesList walks.
					JFJob flow = MetaUtilities.getJFJob(tmp, "<Templates><JFJob><JobActivities/><ComputeLocations/><TargetSpecifications/><Properties/><Trees/><Steps/><AssociatedJob/><SourceCode/><SourceSpecifications/></JFJob><TransformationActivity><Steps/></TransformationActivity><SyncStep><SuccessorDependencies/><PredecessorDependencies/><TriggeredEvents/><TriggeringEvents/></SyncStep><Event><Properties/></Event><TransformationStep><Properties/><SuccessorDependencies/><PredecessorDependencies/><Transformations/></TransformationStep></Templates>", store, reposID);
					if (flow != null)
					{
						HashMap jobs = DeployedFlow.getJobNamesList(flow);
						if (jobs.containsKey(jobinfo.getName()))
						{
							jobID = (String)jobs.get(jobinfo.getName());
							this.m_jfjob = MetaUtilities.getJFJob(jobID, "<Templates><JFJob><JobActivities/><ComputeLocations/><TargetSpecifications/><Properties/><Trees/><AssociatedJob/><SourceCode/><SourceSpecifications/></JFJob></Templates>", store, reposID);
							jobinfo.setId(jobID);
						}
						else
						{
							this.m_jfjob = MetaUtilities.getJFJobByNameLocationRole(jobinfo.getName(), jobinfo.getLocation(), "SCHEDULER_JOB", "<Templates><JFJob><JobActivities/><ComputeLocations/><TargetSpecifications/><Properties/><Trees/><AssociatedJob/><SourceCode/><SourceSpecifications/></JFJob></Templates>", store, reposID);
							if (this.m_jfjob != null)
							{
								jobinfo.setId(m_jfjob.getId());
							}
						}
					}
					else
					{
						this.m_jfjob = MetaUtilities.getJFJobByNameLocationRole(jobinfo.getName(), jobinfo.getLocation(), "SCHEDULER_JOB", "<Templates><JFJob><JobActivities/><ComputeLocations/><TargetSpecifications/><Properties/><Trees/><AssociatedJob/><SourceCode/><SourceSpecifications/></JFJob></Templates>", store, reposID);
						if (this.m_jfjob != null)
						{
							jobinfo.setId(m_jfjob.getId());
						}
					}
				}
				catch (SchedulerException ex)
				{
					// A failed flow lookup falls back to the name, location and role search used
					// when the flow is not found.
					this.m_jfjob = MetaUtilities.getJFJobByNameLocationRole(jobinfo.getName(), jobinfo.getLocation(), "SCHEDULER_JOB", "<Templates><JFJob><JobActivities/><ComputeLocations/><TargetSpecifications/><Properties/><Trees/><AssociatedJob/><SourceCode/><SourceSpecifications/></JFJob></Templates>", store, reposID);
					if (this.m_jfjob != null)
					{
						jobinfo.setId(m_jfjob.getId());
					}
				}
			}
			else if (jobID.indexOf("$") > 0)
			{
				Exception ex = new Exception();
				store.getFactory().getUtil().printOutputln("Second initialization of " + jobinfo + ex.getStackTrace()[0].toString() + "\n" + ex.getStackTrace()[1].toString() + "\n" + ex.getStackTrace()[2].toString());
			}
			else if (!this.isInvalid(jobID))
			{
				this.m_jfjob = MetaUtilities.getJFJobByNameLocationRole(jobinfo.getName(), jobinfo.getLocation(), "SCHEDULER_JOB", "<Templates><JFJob><JobActivities/><ComputeLocations/><TargetSpecifications/><Properties/><Trees/><AssociatedJob/><SourceCode/><SourceSpecifications/></JFJob></Templates>", store, reposID);
				if (this.m_jfjob != null)
				{
					jobinfo.setId(m_jfjob.getId());
				}
			}
			else
			{
				try
				{
					this.m_jfjob = MetaUtilities.getJFJob(jobID, "<Templates><JFJob><JobActivities/><ComputeLocations/><TargetSpecifications/><Properties/><Trees/><AssociatedJob/><SourceCode/><SourceSpecifications/></JFJob></Templates>", store, reposID);
				}
				catch (SchedulerException e)
				{
					this.m_jfjob = null;
				}
			}

			try
			{
				// An empty AssociatedJobs list or a null m_jfjob leaves m_job null instead of
				// failing.
				this.m_job = (Job) m_jfjob.getAssociatedJobs().get(0);
			}
			catch (ArrayIndexOutOfBoundsException ex)
			{
				this.m_job = null;
			}
			catch (NullPointerException ex)
			{
				this.m_job = null;
			}
			
			// Subflows keep their batch server and source file untouched.
			if (!jobinfo.isSubflow())
			{
				// Need to set the batch server
				ServerComponent batchserver = CommandUtilities.getServerComponentForJob(this.m_jfjob);
				BatchServerInfo bsinfo = null;
				if (batchserver != null)
				{
					bsinfo = MetaUtilities.getBatchServer(batchserver);
				}
				else
				{
					// When the job has no server, a placeholder of type -2 (the type getInfo uses
					// for a missing server) stands in, so the type comparison below still has a
					// value.
					bsinfo = new BatchServerInfo(null, BatchServerInfo.TYPE_MISSING, 0);
				}
				// A JobInfo type of -1 takes the job's current server and copies its description
				// back into the JobInfo. When the JobInfo has no BatchServerInfo and another type,
				// m_batchserver is left null.
				if (jobinfo.getBatchServerType() == -1)
				{
					this.m_batchserver = batchserver;
					jobinfo.setBatchServer(bsinfo);
				}
				else if (jobinfo.getBatchServer() != null)
				{
					// Only a change of type or subtype triggers a new lookup; the first matching
					// server wins, and none leaves the field null for validateData to flag.
					if ((jobinfo.getBatchServer().getType() != bsinfo.getType()) || jobinfo.getBatchServerSubtype() != bsinfo.getSubType())
					{
						List batchservers = null;
						int batch_subtype = jobinfo.getBatchServerSubtype();
						// A positive subtype narrows the lookup; zero or less searches by type
						// alone.
						if (batch_subtype > 0)
						{
							batchservers = MetaUtilities.getBatchServers(jobinfo.getBatchServerType(),
																		 batch_subtype,
																		 store, reposID);
						}
						else
						{
							batchservers = MetaUtilities.getBatchServers(jobinfo.getBatchServerType(),
																		 store, reposID);
						}
						if (batchservers.size() > 0)
						{
							this.m_batchserver = (ServerComponent)batchservers.get(0);
							CommandUtilities.setServerComponentForJob(this.m_jfjob, this.m_batchserver);
						}
						else
						{
							this.m_batchserver = null;
						}
					}
					else
					{
						this.m_batchserver = batchserver;
					}
				}

				// The source file may have changed
				m_source = this.getSourceCode();
				// A JobInfo without a source file only clears the field here; the JFJob's
				// SourceCode association is not changed.
				if (jobinfo.getSourceFile() == null)
				{
					m_source = null;
				}
				else if (m_source != null && jobinfo.getSourceFile().compareTo(m_source.getFileName()) == 0)
				{
					Directory dir1 = MetaUtilities.getDirectory(jobinfo.getBatchServer(), 
																jobinfo.getSourceDir().getPath(),
																store, reposID);
					try
					{
						Directory dir2 = (Directory)m_source.getDirectories().get(0);
						if (dir1.getId().compareTo(dir2.getId()) != 0)
						{
							List list = m_source.getDirectories();
							list.clear();
							list.add(dir1);
						}
					}
					catch (ArrayIndexOutOfBoundsException ex)
					{
						List list = m_source.getDirectories();
						list.clear();
						list.add(dir1);
					}
				}
				else
				{
					// A different file name creates a new File object in the JobInfo directory.
					Directory dir = MetaUtilities.getDirectory(jobinfo.getBatchServer(), 
															   jobinfo.getSourceDir().getPath(),
															   store, reposID);
					m_source = MetaUtilities.createFileObject(jobinfo.getSourceFile(),
															  dir, store, repos);
					m_jfjob.getSourceCodes().clear();
					m_jfjob.setSourceCode(m_source);
				}
			}
			// _initialize runs only after the lookup because the repository id and store come from
			// the JFJob found.
			_initialize();
		}
		else
		{
			// We have to create a new Job.
			List batchservers = null;
			int batch_subtype = jobinfo.getBatchServerSubtype();
			if (batch_subtype > 0)
			{
				batchservers = MetaUtilities.getBatchServers(jobinfo.getBatchServerType(),
															 batch_subtype,
															 store, reposID);
			}
			else
			{
				batchservers = MetaUtilities.getBatchServers(jobinfo.getBatchServerType(),
															 store, reposID);
			}
			if (batchservers.size() > 0)
			{
				this.m_batchserver = (ServerComponent)batchservers.get(0);
			}
			else
			{
				this.m_batchserver = null;
			}
			if (jobinfo.getSourceFile() != null)
			{
				Directory dir = MetaUtilities.getDirectory(jobinfo.getBatchServer(), 
														   jobinfo.getSourceDir().getPath(),
														   store, reposID);
				m_source = MetaUtilities.createFileObject(jobinfo.getSourceFile(),
														  dir, store, repos);
				// There is no JFJob yet: the workspace server is the one in the batch server's context.
				List workspaces = (m_batchserver == null) ? new ArrayList() : IWorkspaceServer.getServers(m_batchserver, CommandUtilities.CLASSID_WORKSPACE);
				this.m_job = MetaUtilities.createUserWrittenJobObject(jobinfo.getName(), m_source,
																	  workspaces.isEmpty() ? null : (ServerComponent)workspaces.get(0),
																	  store, repos);
			}
			else
			{
				this.m_job = MetaUtilities.createJobObject(jobinfo.getName(), store, repos);
			}
			// m_jfjob is still null here, so _initialize takes the repository id and store from
			// m_job.
			this._initialize();
			SessionContextInterface session = MetaUtilities.getSessionContext();
			if (session != null)
			{
				m_userContext = session.getUserContext();
			}
			// When the lookup above found no server, createJFJobObject leaves LogFlag "false"
			// and validateData flags the missing server.
			this.createJFJobObject();
			// The new id is written back so the caller can refer to the job before it is
			// committed.
			jobinfo.setId(m_jfjob.getId());
		}
		// Validate the data.
		this.validateData();
	}
	/** This constructs a deployed job by accepting the metadata object as input
		along with the associated batch server that is deploying an object.
		
		@param job - A reference to the Metadata Job object being deployed.
					   
		@param batchserver - A reference to the Metadata object representing the batch
		                   server.
	*******************************************************************************/
	public DeployedJob(Job job, ServerComponent batchserver) throws MdException, RemoteException
	{
		this(job, batchserver, (UserContextInterface)null);
	}
	/** This constructs a deployed job by accepting the metadata object as input
		along with the associated batch server that is deploying an object.
		
		@param job - A reference to the Metadata Job object being deployed.
					   
		@param batchserver - A reference to the Metadata object representing the batch
		                   server.
	*******************************************************************************/
	public DeployedJob(Job job, ServerComponent batchserver, UserContextInterface user) throws MdException, RemoteException
	{
		this.m_job = job;
		this.m_batchserver = batchserver;
		this.m_userContext = user;
		this._initialize();
		this.createJFJobObject();
		// Validate the data.
		this.validateData();
	}
	/** This constructs a deployed job by accepting the metadata object as input
		along with the associated batch server that is deploying an object.
		
		@param job - A reference to the Metadata Job object being deployed.
					   
		@param batchserver - A reference to the Metadata object representing the batch
		                   server.
						   
		@param jobargs - The arguments to be used when running the job on a deployed
		                 workspace server.
	*******************************************************************************/
	public DeployedJob(Job job, ServerComponent batchserver, String jobargs) throws MdException, RemoteException
	{
		this(job, batchserver, null, jobargs);
	}
	/** This constructs a deployed job by accepting the metadata object as input
		along with the associated batch server that is deploying an object.
		
		@param job - A reference to the Metadata Job object being deployed.
					   
		@param batchserver - A reference to the Metadata object representing the batch
		                   server.
		@param jobargs - The arguments to be used when running the job on a deployed
		                 workspace server.
	*******************************************************************************/
	public DeployedJob(Job job, ServerComponent batchserver, UserContextInterface user, String jobargs) throws MdException, RemoteException
	{
		this(job, batchserver, user, jobargs, null);
	}
	/** This constructs a deployed job by accepting the metadata object as input
		along with the associated batch server that is deploying an object.
		
		@param job - A reference to the Metadata Job object being deployed.
					   
		@param batchserver - A reference to the Metadata object representing the batch
		                   server.
		@param deploymentDir - The location to deploy the job to.
		@param jobargs - The arguments to be used when running the job on a deployed
		                 workspace server.
	*******************************************************************************/
	public DeployedJob(Job job, ServerComponent batchserver, UserContextInterface user, String jobargs, String deploymentDir) throws MdException, RemoteException
	{
		this.m_job = job;
		this.m_batchserver = batchserver;
		this.m_userContext = user;
		this.m_deployDir = deploymentDir;
		this._initialize();
		this.createJFJobObject();
		// setJobArgs runs after createJFJobObject and overwrites the CmdArgs copied from the Job;
		// a null jobargs still goes through _setProperty and leaves CmdArgs with a null value.
		this.setJobArgs(jobargs);
		
		// Validate the data.
		this.validateData();
	}
	/** This constructs a deployed job with the passed in metadata job object,
	    batch server reference, and source File object.

		@param job - A reference to the Metadata Job object being deployed.
					   
		@param batchserver - A reference to the Metadata object representing the batch
		                   server.
		
		@param source - A reference to the Metadata object representing the 
		              source code for this job.  If this is not defined the
					  Job will not be linked to a SourceCode object.
	*******************************************************************************/
	public DeployedJob(Job job, ServerComponent batchserver, File source) throws MdException, RemoteException
	{
		this(job, batchserver, null, source);
	}
	/** This constructs a deployed job with the passed in metadata job object,
	    batch server reference, and source File object.

		@param job - A reference to the Metadata Job object being deployed.
					   
		@param batchserver - A reference to the Metadata object representing the batch
		                   server.
		
		@param source - A reference to the Metadata object representing the 
		              source code for this job.  If this is not defined the
					  Job will not be linked to a SourceCode object.
	*******************************************************************************/
	public DeployedJob(Job job, ServerComponent batchserver, UserContextInterface user, File source) throws MdException, RemoteException
	{
		this.m_job = job;
		this.m_batchserver = batchserver;
		this.m_userContext = user;
		this.m_source = source;
		// Target OS code 2 needs JCL as well as source. validateData rewrites this level only when
		// the server class requires a source file.
		if (CommandUtilities.getTargetOSForBatchServer(batchserver) == BatchServerInfo.TARGET_OS_ZOS)
		{
			m_val_level = Validation_RequiresSource_N_JCL;
		}
		else
		{
			m_val_level = Validation_RequiresSourceFile;
		}
		this._initialize();
		this.createJFJobObject();
		
		// Validate the data.
		this.validateData();
	}
	/*******************************************************************************
	This constructor takes a transformation object representing a deployed flow,
	and another object representing a step in the flow, and returns the logical
	step, job and other information that is required to represent a job contained
	by the flow.
	
	@param step The transformation object step representing the step inside of the 
		   flow.
	@param flow The transformation object object representing the overall flow.
	@exception RemoteException Throws a remote exception if the connection 
	           to the metadata is closed or lost.
	@exception MdException Throws a MdException if the metadata servers commit 
	           caused an error that is not a connection issue.
	@see com.ralnoro.metadata.remote.JFJob
	@see com.ralnoro.metadata.remote.TransformationStep
	*******************************************************************************/
	public DeployedJob(TransformationStep step, JFJob flow)
		throws MdException, RemoteException
	{
		// For a logical job m_jfjob is the flow and m_step the step inside it; getName then
		// returns the step name, and _initialize takes the repository from the flow.
		this.m_job = null;
		this.m_step = step;
		this.m_batchserver = null;
		this.m_jfjob = flow;
		this._initialize();

		// Validate the data.
		this.validateData();
	}
	/*******************************************************************************
	 * Methods
	*******************************************************************************/
	/*******************************************************************************
	This is a private method for internal Use.  It returns whether a job id matches
	the pattern of a metadata id (8 characters, or 17 with a '.' at position 8)
	that can be queried directly from the database.

	@param jobid - The jobid to check.
	*******************************************************************************/
	private boolean isInvalid(String jobid)
	{
		boolean rc = false;
		if (jobid == null || (jobid.length() != 8 && (jobid.length() != 17 || jobid.charAt(8) != '.')))
		{
			rc = false;
		}
		else
		{
			rc = true;
		}
		return rc;
	}
	/*******************************************************************************
	This method allows the client program to force the refresh of information about
	this object.
	
	@exception RemoteException Throws a remote exception if the connection
	           to the metadata is closed or lost.
	@exception MdException Throws a MdException if the metadata servers commit
	           caused an error that is not a connection issue.
	*******************************************************************************/
	public void refresh()
		throws MdException, RemoteException
	{
		// Remove all cached information
		if (m_store == null)
		{
			m_store = this.m_factory.createObjectStore(null, "DeployedJob"); //$NON-NLS-1$
		}
		if (this.m_jfjob != null)
		{
			m_store.refreshObjectFromServer(this.m_jfjob, false, true);
			Iterator i = this.m_jfjob.getSteps(true).iterator();
			while (i.hasNext())
			{
				TransformationStep step = (TransformationStep) i.next();
				m_store.refreshObjectFromServer(step, false, true);
			}
		}
		else if (this.m_step != null)
		{
			m_store.refreshObjectFromServer(this.m_step, false, true);
		}

		// reload look up all of the important properties
		this._setJobAndBatch(true);
	}
	/*******************************************************************************
	This method returns performs the construction of the JobInfo object that is
	used to encapsulate the information inside the Deployed Job that is used for
	the SchedulingJobServer.  This method handles the case where it is not passed in
	the name of the flow that contains the job filled out.  It then returns the
	JobInfo object that is used for the SchedulingJobServer.
	*******************************************************************************/
	public JobInfo getInfo()
		throws RemoteException, MdException
	{
		return this.getInfo(null);
	}
	public JobInfo getInfo(String flowname)
		throws RemoteException, MdException
	{
		this.getBatchServer();
		JobInfo info = null;

		// A missing server builds the JobInfo with type -2 and also sets MISSING_BATCH_SERVER on
		// this job.
		if (m_batchserver == null)
		{
			info = new JobInfo(this.getName(), this.getId(), -2);
			m_errorFlag |= MISSING_BATCH_SERVER;
		}
		else
		{
			info = new JobInfo(this.getName(), this.getId(), MetaUtilities.getBatchServer(m_batchserver)); 
			if (info.hasErrors() && info.getBatchServerType() == BatchServerInfo.TYPE_UNKNOWN)
			{
				m_errorFlag |= MISSING_BATCH_SERVER;
			}
		}
		if (m_jfjob.getTransformRole().compareTo("SCHEDULER_FLOW") == 0)
		{
			info.setAsSubflow();
		}
		info.setCommandLine(CommandUtilities.getCommandLine(m_jfjob, flowname));
		if (m_jcl != null)
		{
			String filepath = ""; //if no dirs set a base here
			AssociationList dirs = m_jcl.getDirectories();
			if (dirs.size() != 0)
			{
				Directory dir = (Directory)dirs.get(0);
				filepath = dir.getDirectoryName();
			}
			info.setJCL(CommandUtilities.createFullPath(filepath, m_jcl.getFileName(), CommandUtilities.getTargetOSForBatchServer(m_batchserver)));
		}

		// These items are on the TransformationStep instead of the
		// JFJob object.  If not listed, then find this information on the 
		// parent model.
		TransformationStep jobStep = null;
		// Step-level settings apply only to the step whose activity belongs to the flow named
		// flowname; with a null flowname no step matches and the JFJob-level values are used.
		// Steps whose activity or job cannot be read are skipped.
		List steps = this.m_jfjob.getSteps();
		int num = steps.size();
		for (int j = 0; j < num; j++)
		{
			TransformationStep step = (TransformationStep) steps.get(j);
			TransformationActivity ta = null;
			try
			{
				ta = (TransformationActivity)step.getActivities().get(0);
				AssociationList list = ta.getJobs();
				if (list.size() > 0)
				{
					JFJob flow = (JFJob) list.get(0);
					if (flow != null && flowname != null && flow.getName().compareTo(flowname) == 0)
					{
						jobStep = step;
						break;
					}
				}
			}
			catch (Exception e)
			{
				// Ignore filtering of pointers that have no actual object assigned.
			}
		}

		if (jobStep != null)
		{
			String runas = this.getRunAs(jobStep);
			if (runas != null)
			{
				info.setUserId(runas);
			}
			String details = this.getSchedulingDetails(jobStep);
			if (details != null)
			{
				info.setSchedulerProperties(details);
			}
			String resource = this.getResources(jobStep);
			if (resource != null)
			{
				info.setSchedulerResources(resource);
			}
			// A CmdLine property replaces the command line computed above.
			String cmdOverride = this.getCmdLineProperty(jobStep);
			if (cmdOverride != null)
			{
				info.setCommandLine(cmdOverride);
			}
		}
		else
		{
			// Populate from the overall job.
			String runas = this.getRunAs();
			if (runas != null)
			{
				info.setUserId(runas);
			}
			String cmdOverride = this.getCmdLineProperty(m_jfjob);
			if (cmdOverride != null)
			{
				info.setCommandLine(cmdOverride);
			}
		}

		// Description and folder
		info.setDescription(this.getDescription());
		Tree folder = this.getFolder();
		if (folder != null)
		{
			info.setLocation(folder.getName());
		}

		return info;
	}
	/**
	 * Builds the JobInfo from the JFJob alone; unlike the instance method it sets no error flags,
	 * no subflow mark, and no CmdLine or step overrides.
	 */
	public static JobInfo getInfo(JFJob jfjob, Job job, String flowname, ServerComponent batchserver, File jcl)
		throws RemoteException, MdException
	{
		JobInfo info = null;

		if (batchserver == null)
		{
			info = new JobInfo(jfjob.getName(), jfjob.getId(), -2);
		}
		else
		{
			info = new JobInfo(jfjob.getName(), jfjob.getId(), MetaUtilities.getBatchServer(batchserver));
		}
		info.setCommandLine(CommandUtilities.getCommandLine(jfjob, flowname));
		if (jcl != null)
		{
			String filepath = ""; //if no dirs set a base here
			AssociationList dirs = jcl.getDirectories();
			if (dirs.size() != 0)
			{
				Directory dir = (Directory)dirs.get(0);
				filepath = dir.getDirectoryName();
			}
			info.setJCL(CommandUtilities.createFullPath(filepath, jcl.getFileName(), CommandUtilities.getTargetOSForBatchServer(batchserver)));
		}
		String runas = getRunAs(jfjob);
		if (runas != null)
		{
			info.setUserId(runas);
		}
		info.setDescription(getDescription(jfjob));
		Tree folder = getFolder(jfjob);
		if (folder != null)
		{
			info.setLocation(folder.getName());
		}
		return info;
	}

	public String getId()
		throws RemoteException
	{
		return (m_jfjob != null) ? this.m_jfjob.getId() : null;
	}
	/*******************************************************************************
	    This method performs a comparison between this Deployed Job and another job.
		<p><b>Means of comparison:</b><br>
			The order will be determined by comparing ids of the two jobs.
			
		@param other The job to compare this job to.
		@return Returns a negative integer, zero, or a positive integer as this
			    Job is less than, equal to, or greater than the specified job.
	*******************************************************************************/
	public int compareTo(DeployedJob other)
		throws RemoteException
	{
		// Both jobs must hold a JFJob, or this throws NullPointerException.
		return this.getDeployedJobObject().getId().compareTo(other.getDeployedJobObject().getId());
	}
	/** Returns a string identifying any arguments to be passed into the
	    Job in the DeployedJob object.

		@return arguments - Any arguments to be passed to the Job when it is run on
		                    the Deployed Job object.
	*******************************************************************************/
	public String getJobArgs()
		throws MdException, RemoteException
	{
		return this._getProperty(m_jfjob, "CmdArgs");
	}
	/** Sets the job command arguments.
	    @param cmdargs The arguments to set for the job.
		@return Returns true or false depending on whether or not the set operation
		        was successfull or not.
	*******************************************************************************/
	public boolean setJobArgs(String cmdargs)
		throws MdException, RemoteException
	{
		Property property = this._setProperty(m_jfjob, "CmdArgs", m_factory, m_store, cmdargs);
		if (property != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * This method allows us to retrieve the encoded job args.  We have to handle
	 * the possibility that this data is cached on a model and we want the
	 * latest/current object.
	 * @return The encoded job args, if it exists, or null if it doesn't
	 * @throws MdException
	 * @throws RemoteException
	 */
	public String getEncodedJobArgsProperty()
		throws MdException, RemoteException
	{
		// Reads the newest EncodedCmdArgs by its description timestamp and decrypts it.
		return this.m_factory.getUtil().decrypt(this._getLastProperty(m_jfjob, "EncodedCmdArgs"));
	}
	/**
	 * This method allows us to retrieve the encoded job args.  We have to handle
	 * the possibility that this data is cached on a model and we want the
	 * latest/current object.
	 * @return The encoded job args, if it exists, or null if it doesn't
	 * @throws MdException
	 * @throws RemoteException
	 */
	public static String getEncodedJobArgsProperty(JFJob jfjob)
		throws MdException, RemoteException
	{
		MdFactory factory = jfjob.getObjectStore().getFactory();
		return factory.getUtil().decrypt(_getLastProperty(jfjob, "EncodedCmdArgs"));
	}
	/**
	 * This method allows us to create the encoded job args that persists with the
	 * object and is used at runtime.  The current time stamp of the Property 
	 * mod time is updated to insure we have this version and not earlier ones.
	 * @param value The value of the string to store
	 * @return True if successful
	 * @throws MdException
	 * @throws RemoteException
	 */
	public boolean setEncodedJobArgsProperty(String value)
		throws MdException, RemoteException
	{
		// The timestamp in the description is what _getLastProperty ranks by. _setProperty updates
		// the first EncodedCmdArgs it finds, which then carries the newest stamp and wins on the
		// next read even if older copies exist.
		Property property = this._setProperty(m_jfjob, "EncodedCmdArgs", m_factory, m_store, m_factory.getUtil().encrypt(value));
		if (property != null)
		{
			property.setDesc(Long.toString(System.currentTimeMillis()));
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * This method allows us to create the encoded job args that persists with the
	 * object and is used at runtime and then also makes sure the access control entries
	 * are propertly added to the property.  Read and write access is granted to the
	 * given group and the current user and denied to the public group.  The current time stamp of the Property 
	 * mod time is updated to insure we have this version and not earlier ones.
	 * @param value The value of the string to store
	 * @return True if successful
	 * @throws MdException
	 * @throws RemoteException
	 */
	public boolean setEncodedJobArgsProperty(String value, IdentityGroup group)
		throws MdException, RemoteException
	{
		Property property = this._setProperty(m_jfjob, "EncodedCmdArgs", m_factory, m_store, m_factory.getUtil().encrypt(value));
		if (property != null)
		{
			property.setDesc(Long.toString(System.currentTimeMillis()));
	
			MdOMRConnection mdomr = m_factory.getConnection();
			ISecurity isec = mdomr.MakeISecurityConnection(mdomr.getCMRHandle());
			StringHolder identity = new StringHolder();
			try
			{
				// The identity string is cut after its last '/': "realm/user1" looks up "user1",
				// and a value without '/' is used whole because lastIndexOf returns -1.
				isec.GetIdentity("", identity);
			}
			catch (InvalidCredHandle ic)
			{
				// These failure returns come after the property value and timestamp are already
				// set on the model, so false here does not undo them.
				return false;
			}
			catch (GenericError ge)
			{
				return false;
			}
			
			String repos = "A0000001." + m_reposID; //$NON-NLS-1$
			Identity currentuser = MetaUtilities.getIdentity(this.m_store, repos,
															 identity.value.substring(identity.value.lastIndexOf('/') + 1));
			IdentityGroup publicgroup = MetaUtilities.getPublicGroup(this.m_store, repos);
			Permission grantread = MetaUtilities.getPermission(m_store, repos,
															   "ReadMetadata",
															   "GRANT");
			Permission grantwrite = MetaUtilities.getPermission(m_store, repos,
															   "WriteMetadata",
															   "GRANT");
			Permission denyread = MetaUtilities.getPermission(m_store, repos,
															  "ReadMetadata",
															  "DENY");
			Permission denywrite = MetaUtilities.getPermission(m_store, repos,
															   "WriteMetadata",
															   "DENY");
			// All five lookups must succeed before any existing entry is touched; returning here
			// leaves the old access controls in place.
			if (publicgroup == null || grantread == null || grantwrite == null || denyread == null || denywrite == null)
			{
				return false;
			}
			try
			{
				// Old entries are deleted before the new grant and deny entries are added; a
				// RuntimeException from the delete is ignored and the new entries are still added.
				AssociationList list = property.getAccessControls();
				m_factory.deleteMetadataObjects(list);
			}
			catch (RuntimeException ex)
			{
				// Do nothing.	
			}
			AccessControlEntry grantace = (AccessControlEntry)m_factory.createComplexMetadataObject(m_store, null,
																  "EncodedCmdArgs", //$NON-NLS-1$
																  "AccessControlEntry", //$NON-NLS-1$
																  this.m_reposID, 
																  null);
			grantace.getPermissions().add(grantread);
			grantace.getPermissions().add(grantwrite);
			// Read and write are granted to the given group and the current user in one entry, and
			// denied to the public group in a second entry.
			grantace.getIdentities().add(group);
			grantace.getIdentities().add(currentuser);
			property.getAccessControls().add(grantace);

			AccessControlEntry denyace = (AccessControlEntry)m_factory.createComplexMetadataObject(m_store, null,
																								 	  "EncodedCmdArgs", //$NON-NLS-1$
																								 	  "AccessControlEntry", //$NON-NLS-1$
																								 	  this.m_reposID, 
																								 	  null);
			denyace.getPermissions().add(denyread);
			denyace.getPermissions().add(denywrite);
			denyace.getIdentities().add(publicgroup);
			property.getAccessControls().add(denyace);
			property.setSQLType(Types.VARCHAR);
			
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method returns the command line that has been set for the job, if there is
	one available.  It is read from the CmdLine property of the JFJob.  If no command
	line is set, null is returned.
	@return String - The command line that has been defined as a default override
	                 for the SAS Job for this job step.
	*******************************************************************************/
	public String getCmdLineProperty()
		throws MdException, RemoteException
	{
		return this._getProperty(m_jfjob, "CmdLine");
	}
	/*******************************************************************************
	This method is used to provide access to the command line property of a specific
	object. This implementation is to allow separate control for different transformation
	step objects.
	
	@return The command line setting for the object.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static String getCmdLineProperty(Root metadata)
		throws MdException, RemoteException
	{
		return _getProperty(metadata, "CmdLine");
	}
	/*******************************************************************************
	This method returns a true or false to indicate whether the operation was 
	successful or not.  This operation is a mirror image of the get operation.
	
	@param cmdLine - The command line argument that is to be set for the object.
	@return True if the operation is successful and false otherwise.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public boolean setCmdLineProperty(String cmdLine)
		throws MdException, RemoteException
	{

		Property property = this._setProperty(m_jfjob, "CmdLine", m_factory, m_store, cmdLine);
		if (property != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method returns a true or false to indicate whether the operation was 
	successful or not.  This operation is a mirror image of the get operation.
	
	@param metadata - The object that this operation is being performed against.
	@param cmdLine - The command line argument that is to be set for the object.
	@return True if the operation is successful and false otherwise.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static boolean setCmdLineProperty(Root metadata, String cmdLine)
		throws MdException, RemoteException
	{
		MdObjectStore store = (MdObjectStore)metadata.getObjectStore();
		MdFactory factory = store.getFactory();
		Property property = _setProperty(metadata, "CmdLine", factory, store, cmdLine);
		if (property != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method removes the Command Line property from the existing job.
	
	@return - Returns false if there is a problem in removing the property and true
	          if the operation is successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public boolean removeCmdLineProperty()
		throws MdException, RemoteException
	{
		return _removeProperty(m_jfjob, "CmdLine");
	}
	/*******************************************************************************
	This method removes the Command Line property from the existing object.
	
	@param metadata - The object that this operation is being performed against.
	@return - Returns false if there is a problem in removing the property and true
	          if the operation is successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static boolean removeCmdLineProperty(Root metadata)
		throws MdException, RemoteException
	{
		return _removeProperty(metadata, "CmdLine");
	}
	/*******************************************************************************
	This method gets the RunAs information from a deployed job
	@return The string set as the run as is returned.  If no property exists then
	        a null value is returned.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public String getRunAs()
		throws MdException, RemoteException
	{
		return this._getProperty(m_jfjob, "RunAs");
	}

	/*******************************************************************************
	This method provides access to the run as property of a transformation step
	
	@param metadata - The object that this operation is being performed against.
	@return - The string set as the run as is returned. If no property exists then
	          a null value is returned.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static String getRunAs(Root metadata)
		throws MdException, RemoteException
	{
		// A step without its own RunAs reads the first JFJob it transforms. A step with no
		// transformation prints a message and returns null.
		String runas = _getProperty(metadata, "RunAs");
		if (runas == null && metadata instanceof TransformationStep)
		{
			try
			{
				TransformationStep step = (TransformationStep)metadata;
				JFJob jfjob = (JFJob)step.getTransformations().get(0);
				runas = _getProperty(jfjob, "RunAs");
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				String message = MetaUtilities.messageString(m_bundle.getString("DeployedJob.MissingRequiredObject.JFJob.fmt"),  //$NON-NLS-1$
															 metadata.getName());
				metadata.getObjectStore().getFactory().getUtil().printOutputln(message);
			}
		}
		return runas;
	}
	/*******************************************************************************
	This method sets the RunAs information in the metadata for the deployed job.
	
	@param userid - The user id to use to run the Job.
	@return False if there is a problem that occurs in processing the request.  It
	        returns true if the operation was successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public boolean setRunAs(String userid)
		throws MdException, RemoteException
	{
		Property property = this._setProperty(m_jfjob, "RunAs", m_factory, m_store, userid);
		if (property != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method sets the RunAs information in the metadata for the object.
	
	@param metadata - The object that this operation is being performed against.
	@param userid - The user id to use to run the Job.
	@return False if there is a problem that occurs in processing the request.  It
	        returns true if the operation was successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static boolean setRunAs(Root metadata, String userid)
		throws MdException, RemoteException
	{
		MdObjectStore store = (MdObjectStore)metadata.getObjectStore();
		MdFactory factory = store.getFactory();
		Property property = _setProperty(metadata, "RunAs", factory, store, userid);
		if (property != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method clears the run as information from the deployable job.
	
	@return - Returns false if there is a problem in removing the property and true
	          if the operation is successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public boolean clearRunAs()
		throws MdException, RemoteException
	{
		return _removeProperty(m_jfjob, "RunAs");
	}
	/*******************************************************************************
	This method clears the run as information from the object.
	
	@param metadata - The object that this operation is being performed against.
	@return - Returns false if there is a problem in removing the property and true
	          if the operation is successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static boolean clearRunAs(Root metadata)
		throws MdException, RemoteException
	{
		return _removeProperty(metadata, "RunAs");
	}
	/*******************************************************************************
	This object gets access to the objects folder information.
	
	@return - Returns the first Tree associated with the JFJob, or null if there
	          is none.
	@throws RemoteException Throws a remote exception if the connection 
			   to the metadata is closed or lost.
	@throws MdException Throws a MdException if the metadata servers commit 
	       caused an error that is not a connection issue.
	*******************************************************************************/
	public Tree getFolder()
		throws RemoteException, MdException
	{
		return DeployedJob.getFolder(m_jfjob);
	}
	/** Returns the folder for the JFJob.
	    @return The first folder of the JFJob or null.
	*******************************************************************************/
	public static Tree getFolder(JFJob jfjob)
		throws RemoteException, MdException
	{
		List trees = jfjob.getTrees();
		if (trees.size() > 0)
		{
			return (Tree)trees.get(0);
		}
		else
		{
			return null;
		}
	}
	/** This method sets or resets the Tree Object associated with the JFJob.  The
		list of trees is cleared and the given folder becomes the only item.
		@param folder The folder to set on the JFJob
		@return The results of the add.
	*******************************************************************************/
	public boolean setFolder(Tree folder)
		throws RemoteException, MdException
	{
		List trees = this.m_jfjob.getTrees();
		trees.clear();
		return trees.add(folder);
	}
	/*******************************************************************************
	This method returns the list of resources associated with the object.

	@return The Resource expression used for scheduling the object.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public String getResources()
		throws MdException, RemoteException
	{
		return this._getProperty(m_jfjob, "Resources");
	}
	/*******************************************************************************
	This method returns the list of resources associated with the metadata object.

	@param metadata - The object that this operation is being performed against.
	@return The Resource expression used for scheduling the object.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static String getResources(Root metadata)
		throws MdException, RemoteException
	{
		// Same fallback as getRunAs: the step's own value first, then its first JFJob's.
		String resources = _getProperty(metadata, "Resources");
		if (resources == null && metadata instanceof TransformationStep)
		{
			try
			{
				TransformationStep step = (TransformationStep)metadata;
				JFJob jfjob = (JFJob)step.getTransformations().get(0);
				resources = _getProperty(jfjob, "Resources");
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				String message = MetaUtilities.messageString(m_bundle.getString("DeployedJob.MissingRequiredObject.JFJob.fmt"),  //$NON-NLS-1$
															 metadata.getName());
				metadata.getObjectStore().getFactory().getUtil().printOutputln(message);
			}
		}
		return resources;
	}
	/*******************************************************************************
	This method sets the resource expression associated with the object.
	@param expression - A String containing a valid Resource expression.
	@return True if the operation succeeded and false if it wasn't successful.
	
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public boolean setResources(String expression)
		throws MdException, RemoteException
	{
		Property property = this._setProperty(m_jfjob, "Resources", m_factory, m_store, expression);
		if (property != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method sets the resource expression associated with metadata object.
	
	@param metadata - The object that this operation is being performed against.
	@param expression - A String containing a valid Resource expression.
	@return True if the operation succeeded and false if it wasn't successful.
	
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static boolean setResources(Root metadata, String expression)
		throws MdException, RemoteException
	{
		MdObjectStore store = (MdObjectStore)metadata.getObjectStore();
		MdFactory factory = store.getFactory();
		Property property = _setProperty(metadata, "Resources", factory, store, expression);
		if (property != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method clears the resource expression associated with the object.
	
	@return True if the operation succeeded and false if it wasn't successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public boolean clearResources()
		throws MdException, RemoteException
	{
		return _removeProperty(m_jfjob, "Resources");
	}
	/*******************************************************************************
	This method clears the resource expression associated with the metadata object.
	
	@param metadata - The object that this operation is being performed against.
	@return True if the operation succeeded and false if it wasn't successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static boolean clearResources(Root metadata)
		throws MdException, RemoteException
	{
		return _removeProperty(metadata, "Resources");
	}
	/*******************************************************************************
	This method returns the list of scheduling details associated with the metadata
	object.  This is stored as a property in the metadata object.
	
	@param metadata - The object that this operation is being performed against.
	@return The scheduler parameters used for the object.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static String getSchedulingDetails(TransformationStep metadata)
		throws MdException, RemoteException
	{
		// Read from the step only, with no fallback to its JFJob.
		return _getProperty(metadata, "SCHEDULINGDETAILS");
	}
	/*******************************************************************************
	This method sets the scheduling details parameters associated with the metadata
	object. This is stored as a property in the metadata object.
	
	@param metadata - The object that this operation is being performed against.
	@return True if the operation succeeded and false if it wasn't successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static boolean setSchedulingDetails(TransformationStep metadata, String details)
		throws MdException, RemoteException
	{
		MdObjectStore store = (MdObjectStore)metadata.getObjectStore();
		MdFactory factory = store.getFactory();
		Property property = _setProperty(metadata, "SCHEDULINGDETAILS", factory, store, details);
		if (property != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method clears the scheduling details associated with the given metadata object.
	
	@param metadata - The object that this operation is being performed against.
	@return True if the operation succeeded and false if it wasn't successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public static boolean clearSchedulingDetails(TransformationStep metadata)
		throws MdException, RemoteException
	{
		return _removeProperty(metadata, "SCHEDULINGDETAILS");
	}
	/*******************************************************************************
	This method allows the flag to enable logging to be set or reset.  This is stored
	as a property in the metadata object.
	
	@param flag - The setting for the logging flag.
	@return True if the operation succeeded and false if it wasn't successful.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public boolean setLogging(boolean flag)
		throws MdException, RemoteException
	{
		// Stored as the text "true" or "false"; isLogging compares case-insensitively and treats a
		// missing property as false.
		String value = "false";
		if (flag == true)
		{
			value = "true"; //$NON-NLS-1$
		}
		Property property = this._setProperty(m_jfjob, "LogFlag", m_factory, m_store, value);
		if (property != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method returns a variable indicating whether logging is enabled or disabled
	for the object in the Scheduling Server. 
	
	@return The value of the logging flag setting.
	@throws MdException
	@throws RemoteException
	*******************************************************************************/
	public boolean isLogging()
		throws MdException, RemoteException
	{
		String value = this._getProperty(m_jfjob, "LogFlag");
		if (value != null && value.equalsIgnoreCase("true")) //$NON-NLS-1$
			return true;
		else
			return false;
	}
	/*******************************************************************************
	This method sets the source code to be used when creating the deployed object.  This
	source code references a file object in the metadata.
	
	@param source The file object representing the source code to use.
	@return A true if the operation was successful or false if not.
	@throws RemoteException Throws a remote exception if the connection 
	       to the metadata is closed or lost.
	@throws MdException Throws a MdException if the metadata servers commit
	       caused an error that is not a connection issue.
	*******************************************************************************/
	public boolean setSourceCode(File source)
		throws RemoteException, MdException
	{
		// A null source is rejected without change. Setting a source raises the validation level
		// so that later validation requires it, and requires JCL too on target OS code 2.
		if (source != null)
		{
			m_source = source;
			m_jfjob.getSourceCodes().clear();
			m_jfjob.setSourceCode(m_source);
			if (CommandUtilities.getTargetOSForBatchServer(m_batchserver) == BatchServerInfo.TARGET_OS_ZOS)
			{
				m_val_level = Validation_RequiresSource_N_JCL;
			}
			else
			{
				m_val_level = Validation_RequiresSourceFile;
			}
			return true;
		}
		else
		{
			return false;
		}
	}				
	/*******************************************************************************
	This method returns the file object representing the source code for the deployable
	job.
	
	@return The file object for the source code.
	@throws MdException Throws a MdException if the metadata servers commit
	caused an error that is not a connection issue.
	@throws RemoteException Throws a remote exception if the connection 
			to the metadata is closed or lost.
	*******************************************************************************/
	public File getSourceCode()
		throws MdException, RemoteException
	{
		return getSourceCode(m_jfjob);
 	}

	/*******************************************************************************
	This method returns the source code for the given jfjob object.
	
	@param jfjob - The jfjob object that this operation is being performed against.
	@return The file object for the source code.
	@throws MdException Throws a MdException if the metadata servers commit
	caused an error that is not a connection issue.
	@throws RemoteException Throws a remote exception if the connection 
			to the metadata is closed or lost.
	*******************************************************************************/
	public static File getSourceCode(JFJob jfjob)
		throws MdException, RemoteException
	{
		if (jfjob == null)
		{
			return null;
		}

		return (File)jfjob.getSourceCode();
 	}

	/*******************************************************************************
	A method ment to provide access to set the source specifications object on the 
	underlying JFJob object that represents the deployed Job.
	
	@param source The source specifications file object to be set on the Job object.
	@return Success of the operation is returned, true/false.
	@throws RemoteException Throws a remote exception if the connection 
	       to the metadata is closed or lost.
	@throws MdException Throws a MdException if the metadata servers commit
	       caused an error that is not a connection issue.
	*******************************************************************************/
	public boolean setSourceSpecifications(File source)
		throws RemoteException, MdException
	{
		return this.setJCL(source);
	}
	/*******************************************************************************
	This method sets the JCL source specifications for the job.
	@param source The source JCL file.
	@return The success/failure of the operation, true/false.
	@throws RemoteException Throws a remote exception if the connection 
	       to the metadata is closed or lost.
	@throws MdException Throws a MdException if the metadata servers commit
	       caused an error that is not a connection issue.
	*******************************************************************************/
	public boolean setJCL(File source)
		throws RemoteException, MdException
	{
		// Setting a JCL always raises validation to require both JCL and source code.
		if (source != null)
		{
			m_jcl = source;
			AssociationList list = this.m_jfjob.getSourceSpecifications();
			list.clear();
			list.add(m_jcl);
			m_val_level = Validation_RequiresSource_N_JCL;
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method returns the source specifications (JCL)
	@return The source JCL code that is used for the given job object.
	@throws MdException Throws a MdException if the metadata servers commit
	       caused an error that is not a connection issue.
	@throws RemoteException Throws a remote exception if the connection 
	       to the metadata is closed or lost.
	*******************************************************************************/
	public File getSourceSpecifications()
		throws MdException, RemoteException
	{
		return getJCL();
	}
	/*******************************************************************************
	This method returns the JCL for the job represented by the object.  If no 
	JCL source is set then a NULL value is returned.
	@return The JCL source for the given object.
	@throws MdException Throws a MdException if the metadata servers commit
	       caused an error that is not a connection issue.
	@throws RemoteException Throws a remote exception if the connection 
	        to the metadata is closed or lost.
	*******************************************************************************/
	public File getJCL()
		throws MdException, RemoteException
	{
		return getJCL(m_jfjob);
	}
	/*******************************************************************************
	This method returns the JCL for the given jfjob object.  If no JCL source
	is set then a NULL value is returned.

	@param The job object to retrieve the JCL file for.
	@return The JCL source for the given object.
	@throws MdException Throws a MdException if the metadata servers commit
	caused an error that is not a connection issue.
	@throws RemoteException Throws a remote exception if the connection 
	to the metadata is closed or lost.
	*******************************************************************************/
	public static File getJCL(JFJob jfjob)
		throws MdException, RemoteException
	{
		// Only an empty list gives null; a null jfjob throws NullPointerException.
		try
		{
			return (File) jfjob.getSourceSpecifications().get(0);
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			return null;
		}
	}

	/** This method is used to obtain the list of directories that are used
	 *  to deploy the application to.
		@return List - A List of the Directory objects of the job's compute location,
		               or null if there is none.
	*******************************************************************************/
	public List getDeploymentDirectories()
		throws MdException, RemoteException
	{
		// Returns null when the JFJob has no compute location and an empty list when that location
		// has no Directory packages; non-Directory packages are skipped.
		ArrayList listOfDirectories = new ArrayList();
		
		AssociationList dataPackages = null;
		AssociationList cl = m_jfjob.getComputeLocations();
		ServerComponent sc = null;
		if (cl.size() > 0)
		{
			sc = (ServerContext)cl.get(0);
		}
		if (sc != null)
		{
			dataPackages = sc.getDataPackages();
		
			int datapackagesize = dataPackages.size();
			for (int i = 0; i < datapackagesize; i++)
			{
				if (dataPackages.get(i) instanceof Directory)
				{
					Directory directory = (Directory) dataPackages.get(i);
					listOfDirectories.add(directory);
				}	
			}
			return listOfDirectories;
		}
		return null;
	}

	/*******************************************************************************
	This method commits the changes made to the JFJob back to the metadata server
	without validating them.
	
	@throws MdException Throws a MdException if the metadata servers commit
	       caused an error that is not a connection issue.
	@throws RemoteException Throws a remote exception if the connection 
			to the metadata is closed or lost.
	@see com.ralnoro.metadata.remote.JFJob#updateMetadataAll()
	*******************************************************************************/
	public void updateChanges()
		throws MdException, RemoteException
	{
		this.m_jfjob.updateMetadataAll();
	}
	/*******************************************************************************
	This method validates the data of the object and, if it is valid, commits the
	JFJob and its associations to the metadata server.
	
	@return Return a success or failure of the commit operation.  If the data is
	invalid or the commit failed then a false value is returned.
	@throws MdException Throws a MdException if the metadata servers commit
	       caused an error that is not a connection issue.
	@throws RemoteException Throws a remote exception if the connection 
			to the metadata is closed or lost.
	@see com.ralnoro.metadata.remote.JFJob#updateMetadataAll()
	*******************************************************************************/
	public boolean commitChanges()
		throws MdException, RemoteException
	{
		// Nothing is written when validation fails. validateData may also add error flags as a
		// side effect.
		if (validateData())
		{
			try
			{
				this.m_jfjob.updateMetadataAll();
			}
			catch (MdException ex)
			{
				return false;
			}
			catch (RuntimeException ex)
			{
				return false;
			}
			return true;
		}
		return false;
	}
	/**
	 * Every failure, including a missing JFJob, is reported only as false.
	 */
	public boolean commitChangesWithNoValidation()
	{
		try
		{
			if (m_jfjob == null)
			{
				return false;
			}
			else
			{
				this.m_jfjob.updateMetadataAll();
			}
		}
		catch (MdException ex)
		{
			return false;
		}
		catch (RemoteException ex)
		{
			return false;
		}
		catch (RuntimeException ex)
		{
			return false;
		}
		
		return true;
	}
	/*******************************************************************************
	This method is used to get the metadata JFJob object representing the deployed job.
	
	@return A reference to the metadata representation of the Job object that is
	represented by a DeployedJob wrapper object.
	*******************************************************************************/
	public JFJob getDeployedJobObject()
	{
		return this.m_jfjob;
	}
	/**
	 * This method returns the date the job was created on the Metadata Server.
	 * @param localformat Whether to use the local time zone and format
	 * @return The date the job was created as a string
	 */
	public String getDateCreated(boolean localformat)
	{
		return DeployedJob.getDateCreated(m_jfjob, localformat);
	}
	/**
	 * This method returns the date the job was created on the Metadata Server.
	 * @param The Object whose date created is being returned
	 * @param localformat Whether to use the local time zone and format
	 * @return The date the job was created as a string
	 */
	public static String getDateCreated(JFJob jfjob, boolean localformat)
	{
		if (jfjob != null)
		{
			try
			{
				return MetaUtilities.getDateCreated(jfjob, localformat);
			}
			catch (RemoteException ex)
			{
				return "";
			}			
		}
		else
		{
			return "";
		}
	}
	/**
	 * This method returns the date the job was created on the Metadata Server
	 * as a Date object.
	 * @return The date created as a Date
	 */
	public Date getDateCreated()
	{
		return DeployedJob.getDateCreated(m_jfjob);
	}
	/**
	 * This method returns the date the job was created on the Metadata Server
	 * as a Date object.
	 * @param The Object whose date created is being returned
	 * @return The date created as a Date
	 */
	public static Date getDateCreated(JFJob jfjob)
	{
		if (jfjob != null)
		{
			try
			{
				return MetaUtilities.getDateCreated(jfjob);
			}
			catch (RemoteException ex)
			{
				return null;
			} catch (ParseException ex) {
				return null;
			}			
		}
		else
		{
			return null;
		}
	}
	/**
	 * This method returns the date the job was modified on the Metadata Server.
	 * @param localformat Whether to use the local time zone and format
	 * @return The date the job was modified as a string
	 */
	public String getDateModified(boolean localformat)
	{
		return DeployedJob.getDateModified(this.m_jfjob, localformat);	
	}
	/**
	 * This method returns the date the job was modified on the Metadata Server.
	 * @param The Object whose date modified is being returned
	 * @param localformat Whether to use the local time zone and format
	 * @return The date the job was modified as a string
	 */
	public static String getDateModified(JFJob jfjob, boolean localformat)
	{
		ArrayList list = new ArrayList();

		// The newest modification among the JFJob, its Job, compute locations and source files is
		// used. An MdException falls back to the JFJob alone; a null jfjob gives "".
		try
		{
			list.add(jfjob);
			list.add(jfjob.getAssociatedJob());
			list.addAll(jfjob.getComputeLocations());
			list.addAll(jfjob.getSourceCodes());
			return MetaUtilities.getDateModified(list, localformat);
		}
		catch (MdException ex)
		{
			try {
				return MetaUtilities.getDateModified(jfjob, localformat);
			} catch (RemoteException e) {
				return "";
			}			
		}
		catch (NullPointerException ex)
		{
			return "";
		} catch (RemoteException ex) {
			return "";
		}			
	}
	/**
	 * This method returns the Date the job was modified on the Metadata Server.
	 * @return The date modified as a Date object.
	 */
	public Date getDateModified()
	{
		return DeployedJob.getDateModified(m_jfjob);
	}
	/**
	 * This method returns the Date the job was modified on the Metadata Server.
	 * @param The Object whose date modified is being returned
	 * @return The date modified as a Date object.
	 */
	public static Date getDateModified(JFJob jfjob)
	{
		ArrayList list = new ArrayList();

		try
		{
			list.add(jfjob);
			list.add(jfjob.getAssociatedJob());
			list.addAll(jfjob.getComputeLocations());
			list.addAll(jfjob.getSourceCodes());
			return MetaUtilities.getDateModified(list);
		}
		catch (MdException ex)
		{
			try {
				return MetaUtilities.getDateModified(jfjob);
			} catch (ParseException re) {
				return null;
			} catch (RemoteException re) {
				return null;
			}			
		}
		catch (NullPointerException ex)
		{
			return null;
		} catch (RemoteException ex) {
			return null;
		}			
	}
	/**
	 * This method returns the Job object associated with the JFJob (or
	 * Deployed Job that is represented by this class).
	 * @return Job - The Deployed Job (SAS Job) associated with this object
	 */
	public Job getJobObject() 
	{
		return this.m_job;
	}
	/**
	 * This method returns the Job object associated with the JFJob (or
	 * Deployed Job that is represented by this class).
	 * @param The Deployed Job (SAS Job) associated with this object
	 * @return Job - The Deployed Job (SAS Job) associated with this object
	 */
	public static Job getJobObject(JFJob jfjob) 
	{
		try
		{
			return (Job) jfjob.getAssociatedJobs().get(0);
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			return null;
		} catch (NullPointerException ex)
		{
			return null;
		} catch (RemoteException e) {
			return null;
		} catch (MdException e) {
			return null;
		}
	}
	/** Assigns the batch server instance to this job.
	    @param batchserver The batch server to assigning/reassigning to the job.
	*******************************************************************************/
	public boolean setBatchServer(ServerComponent batchserver) 
	{
		// The JFJob is updated before the server class is checked, so a later failure nulls the
		// field but the JFJob keeps the new server. A null server fails this way and returns
		// false. The validation level is only ever raised here.
		try
		{
			m_batchserver = batchserver;
			CommandUtilities.setServerComponentForJob(m_jfjob, m_batchserver);
			if (BatchServerInfo.requiresSourceFile(m_batchserver.getClassIdentifier()))
			{
				if (BatchServerInfo.requiresJCLFile(m_batchserver.getClassIdentifier(), CommandUtilities.getTargetOSForBatchServer(m_batchserver)))
				{
					m_val_level = Validation_RequiresSource_N_JCL;
				}
				else
				{
					m_val_level = Validation_RequiresSourceFile;
				}
			}
		}
		catch (MdException ex)
		{
			m_batchserver = null;
			return false;
		}
		catch (RemoteException ex)
		{
			m_batchserver = null;
			return false;
		}
		catch (InvalidParameterException ex)
		{
			m_batchserver = null;
			return false;
		}
		catch (RuntimeException ex)
		{
			m_batchserver = null;
			return false;
		}
		return true;
	}
	/**
	 * This method the Batch Server Object instance that is associated with the
	 * object.
	 * @return - The batch server object that has been associated with the object
	 */
	public ServerComponent getBatchServer() 
	{
		// Loaded lazily, and the validation level is recalculated only on that first load. A
		// failed class check maps MdException to the source-file level and the other exceptions to
		// normal validation.
		if (m_batchserver == null)
		{
			m_batchserver = this.getBatchServer(m_jfjob);
			try
			{
				if (m_batchserver == null)
				{
					m_val_level = Validation_Normal;
				}
				else if (BatchServerInfo.requiresSourceFile(m_batchserver.getClassIdentifier()))
				{
					if (BatchServerInfo.requiresJCLFile(m_batchserver.getClassIdentifier(), CommandUtilities.getTargetOSForBatchServer(m_batchserver)))
					{
						m_val_level = Validation_RequiresSource_N_JCL;
					}
					else
					{
						m_val_level = Validation_RequiresSourceFile;
					}
				}
			}
			catch (MdException re)
			{
				m_val_level = Validation_RequiresSourceFile;
			}
			catch (RemoteException re)
			{
				m_val_level = Validation_Normal;
			}
			catch (InvalidParameterException re)
			{
				m_val_level = Validation_Normal;
			}
		}

		return this.m_batchserver;
	}
	/**
	 * This method determines the batch server from the object.
	 * @param jfjob - The Object whose batch server is being returned
	 * @return The batch server object that has been associated with the object
	 */
	public static ServerComponent getBatchServer(JFJob jfjob)
	{
		try {
			return CommandUtilities.getServerComponentForJob(jfjob);
		} catch (MdException ex) {
			return null;
		} catch (RemoteException ex) {
			return null;
		}
	}
	/**
	 * This method returns the name of the JFJob that is represented by this 
	 * object.
	 * @return The job name
	 * @throws RemoteException
	 */
	public String getName() throws RemoteException
	{
		if (m_step != null)
		{
			return this.m_step.getName();
		}
		else if (this.m_jfjob != null)
		{
			return this.m_jfjob.getName();
		}
		else 
		{
			return null;
		}
	}
	/**
	 * This method returns the name of the JFJob that is represented by this 
	 * object.
	 * @param jfjob The Object whose name is being returned
	 * @return The job name
	 * @throws RemoteException
	 */
	public static String getName(JFJob jfjob) throws RemoteException
	{
		if (jfjob == null)
		{
			return null;
		}
		return jfjob.getName();
	}
	/**
	 * This method sets the name of the JFJob representing the deployed job.
	 * @param name - The job name to be set
	 * @throws RemoteException
	 */
	public void setName(String name) throws RemoteException, MdException
	{
		// The Job is renamed only when this JFJob is its only user, so a Job shared by several
		// deployments keeps its name. When there is no Job and a step is set, only the step is
		// renamed; otherwise the JFJob is renamed.
		if (this.m_job != null)
		{
			if (m_job.getJFJobs().size() == 1)
			{
				this.m_job.setName(name);
			}
		}
		else if (this.m_step != null)
		{
			this.m_step.setName(name);
			return;
		}
		this.m_jfjob.setName(name);
		
	}
	/**
	 * This method sets the name of the JFJob representing the deployed job.
	 * This method also sets the name of the passed in TransformationStep.  This
	 * give a one step operation to make sure both are set.
	 * @param name - The job name to be set
	 * @param flow - The deployed flow object used to ensure we have a valid copy of the step
	 * @throws RemoteException
	 * @throws MdException
	 */
	public void setName(String name, DeployedFlow flow) throws RemoteException, MdException 
	{
		// Must propagate changes via the flow back to the deployedflow.
		this.setName(name);
		TransformationStep step = this.getLogicalJob(flow.getTA());
		// The step takes the name JobEvent builds from the JFJob, not the raw name.
		step.setName(JobEvent.getName(m_jfjob));
	}
	/**
	 * This method sets the name of the JFJob representing the deployed job.
	 * This method also sets the name of the passed in TransformationStep.  This
	 * give a one step operation to make sure both are set.
	 * @param name - The job name to be set
	 * @param step - The Transformation Step to set the name on.
	 * @throws RemoteException
	 */
	public static void setName(TransformationStep step, String name) throws RemoteException, MdException 
	{
		try
		{
			// Same sharing rule as setName(String). A step with no JFJob simply receives the name.
			JFJob jfjob = (JFJob)step.getTransformations().get(0);
			jfjob.setName(name);
			step.setName(JobEvent.getName(jfjob));
			Job job = jfjob.getAssociatedJob();
			if (job.getJFJobs().size() == 1)
			{
				job.setName(name);
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			// No jobs on the step. Just set the name.
			step.setName(name);
		}
	}

	/**
	 * This method returns the description that is internal to the Job object
	 * and NOT JFJob.  This allows the description to be displayed in the 
	 * SAS Management Console. 
	 * @param jfjob - The Deployed Job object whose description is to be returned.
	 * @return String - Returns the SAS Job Description.
	 */
	public static String getDescription(JFJob jfjob) 
	{
		try {
			// A Job without entries gives ""; any other failure falls back to the JFJob
			// description.
			Job job = (Job) jfjob.getAssociatedJobs().get(0);
			return job.getDesc();
		} catch (ArrayIndexOutOfBoundsException ex) {
			return "";
		} catch (Exception ex) {
			try {
				return jfjob.getDesc();
			} catch (RemoteException e) {
				return "";
			} catch (RuntimeException e) {
				return "";
			}			
		}
	}
	/**
	 * This method returns the description that is internal to the Job object
	 * and NOT JFJob.  This allows the description to be displayed in the 
	 * SAS Management Console.  Without a Job object, the error conditions are
	 * returned if there are any, otherwise an empty string.
	 * @return String - Returns the SAS Job Description.
	 */
	public String getDescription() throws RemoteException
	{
		if (this.m_job != null)
		{
			return this.m_job.getDesc();
		}
		else
		{
			// Without a Job, the error text stands in for the description, so the problem is
			// visible where the description is shown.
			if (hasErrors())
			{
				return this.errorConditions();
			}
			else
			{
				return "";
			}
		}
	}
	/** This method sets the textual description for the job as well
		as the description that shows up on the objects in the SAS
		Management Console.
	    
	    @param text - The description to use for the job
	*******************************************************************************/
	public void setDescription(String text)
		throws RemoteException
	{
		// The Job description takes priority; the JFJob description is set only when there is no
		// Job.
		if (this.m_job != null)
		{
			// Handle on screen job and flow difference.
			this.m_job.setDesc(text);
		}
		else
		{
			this.m_jfjob.setDesc(text);
		}
	}
	/** Mapping from Metadata to the internal javabean value which currently is underlyingly
	    a value used to refer to Transistion Stat AND or OR branch setting.
	    
	        @return 31 for AND, 32 for OR, or -1 if no role is set.
	*******************************************************************************/
	public int getRole() 
		throws RemoteException
	{
		String text = null;
		
		if (m_step != null)
		{
			text = this.m_step.getTransformRole();
		}
		else if (this.m_job != null)
		{
			// Handle on screen job and flow difference.
			text = this.m_job.getTransformRole();
		}
		// Any non-null role other than "AND" maps to 32, not just "OR". The step's role wins over
		// the Job's.
		if (text == null)
		{
			return -1;
		}
		else if (text.equalsIgnoreCase("AND"))
		{
			return 31;
		}
		else
		{
			return 32;
		}
	}
	/**
	 * This method sets the role that the transformation step has.  This allows
	 * the values of AND and OR to be used.
	 * @param role 31 for AND, anything else for OR
	 * @throws RemoteException
	 */
	public void setRole(int role) 
	    throws RemoteException
	{
		if (this.m_step == null)
		{
			return;
		} 
		
		// Any value other than 31 stores "OR". Without a step this does nothing.
		switch (role)
		{
			case 31 :
				this.m_step.setTransformRole("AND");
				break;
			default :
				this.m_step.setTransformRole("OR");
				break;		
		}
	}
	/** This method returns the TransformationStep associated with the JFJob assuming
		that the TransformationActivity passed to this method is the current activity.  This
		information is used rather than looking it up in the servers because the library
		has to work with models for flows whose contents won't exist in the BIN.

		@param flowTA The reference to the overall TransformActivity of the flow.
		@return TransformationStep - The TransformationStep this JFJob represents
		@throws InvalidParameterException If no step for this JFJob is found.
	*******************************************************************************/
	public TransformationStep getLogicalJob(TransformationActivity flowTA)
		throws MdException, RemoteException, InvalidParameterException
	{
		if (this.m_step != null)
		{
			return this.m_step;
		}

		String jobID = this.m_jfjob.getId();
		String jobID2;
		ArrayList deleteList = new ArrayList();

		List flist = flowTA.getSteps();
		Iterator i = flist.iterator();		
		while (i.hasNext())
		{
			TransformationStep ts = (TransformationStep)i.next();
			// SyncSteps are skipped. A step without a transformation is deleted only when the
			// server reports no AssociatedJob for this JFJob.
			if (!(ts instanceof SyncStep))
			{
				try
				{
					jobID2 = ((JFJob)ts.getTransformations().get(0)).getFQID();
					if (jobID.equalsIgnoreCase(jobID2))
					{
						return ts;
					}
				}
				catch (ArrayIndexOutOfBoundsException e)
				{
					int count = this.m_factory.getSecurityUtil().getAssociationCountForObject(m_jfjob, "AssociatedJob");
					if (count == 0)
					{
						// No Associated Job
						String message = MetaUtilities.messageString(m_bundle.getString("DeployedJob.MissingRequiredObject.JFJob2.fmt"), //$NON-NLS-1$
																	 ts.getName());
						this.m_factory.getUtil().printOutputln(message);
						deleteList.add(ts);
					}
				}
			}
		}
		
		// We have to clean up the step that has no job.
		if (deleteList.size() > 0)
		{
			this.m_factory.deleteMetadataObjects(deleteList);
		}
	
		// Reached whenever no step matches, even after the cleanup above deleted steps.
		InvalidParameterException ex = new InvalidParameterException(MetaUtilities.messageString(m_bundle.getString("DeployedJob.MissingRequiredObject.TA.fmt"), //$NON-NLS-1$
																								 this.m_jfjob.getName()));
		throw ex;
	}
	/**
	 * This method sets the logical job step for the JFJob.
	 * @param step - The transformation step to use.
	 */
	public void setLogicalJob(TransformationStep step)
	{
		this.m_step = step;
	}
	/**
	 * This method gets the Metadata Object Store that is used to store/maintain the
	 * underlying JFJob object.
	 * @return the Metadata Object Store containing the individual object references.
	 */
	public MdStore getStore()
	{
		return this.m_store;
	}
	/**
	 * This static method returns the parent Flows for a JFJob object.  Steps
	 * without an activity and activities without a flow are deleted.
	 * @param jfjob The Deployed Job object that is being inspected for containing 
	 *        flows that contain it.
	 * @return List - A list containing all of the Deployed Flows that are associated
	 *                with the given job and represented by LETs/TransformActivities
	 * @throws MdException Error occurred contacting the backend servers or the given
	 *         TransformationActivity was invalid in some way.
	 * @throws RemoteException Error occurred contacting the backend servers or the given
	 *         TransformationActivity was invalid in some way.
	 */
	public static List getListofFlows(JFJob jfjob) 
		throws MdException, RemoteException
	{
		List flownames = new ArrayList();
		JFJob flow;
		List deletelist = new ArrayList();
		List steps = jfjob.getSteps();
		int num = steps.size();
		for (int j = 0; j < num; j++)
		{
			TransformationStep step = (TransformationStep) steps.get(j);
			TransformationActivity ta = null;
			try
			{
				// Besides listing the flows this deletes, immediately, steps without an activity
				// and activities without a flow.
				ta = (TransformationActivity)step.getActivities().get(0);
			}
			catch (ArrayIndexOutOfBoundsException ab)
			{
				deletelist.add(step);
				continue;
			}
			AssociationList list = ta.getJobs();
			if (list.size() > 0)
			{
				flow = (JFJob) list.get(0);
				flownames.add(flow);
			}
			else
			{
				deletelist.add(ta);
			}
		}
		
		if (deletelist.size() > 0)
		{
			MdFactory factory = jfjob.getObjectStore().getFactory();
			factory.deleteMetadataObjects(deletelist);
		}
		
		return flownames;
	}
	/**
	 * This method returns the list of flows pointing to the current object.
	 * @return The list of flows containing this job.
	 * @throws MdException One of the flows that possesses the given job was invalid in some way.
	 * @throws RemoteException Error accessing the backend server.
	 */
	public List getListofFlows()
		throws MdException, RemoteException
	{
		return DeployedJob.getListofFlows(m_jfjob);
	}
	/** This method deletes this job from the metadata whether it is a
	 *  client model or on the server.  If the job has source code or JCL,
	 *  a workspace server connection is used to delete the physical files.
	 * @return True if the job was deleted and false if a physical JCL file
	 *         could not be deleted.
	 * @throws RemoteException Throws a remote exception if the connection 
	 *         to the metadata is closed or lost.
	 * @throws MdException Throws a MdException if the metadata servers commit
	 *         caused an error that is not a connection issue.
	 */
	public boolean delete() 
		throws MdException, RemoteException
	{
		boolean rc = true;
		IWorkspaceServer server = null;
		
		if (m_jfjob != null && (m_step == null || m_job != null))
		{
			// Using just an identity to connect to the Workspace Server
			if (m_jfjob.getSourceCodes().size() > 0 || m_jfjob.getSourceSpecifications().size() > 0)
			{
				// A workspace connection is attempted only when there are files to remove. Any
				// connection failure leaves server null; the metadata is still deleted and the
				// physical files stay.
				UserContextInterface user = m_userContext;
				if (user == null)
				{
					SessionContextInterface session = MetaUtilities.getSessionContext();
					if (session != null)
					{
						try
						{
							user = session.getUserContext();
						}
						catch (IllegalStateException e)
						{
							user = null;
						}
						catch (RemoteException e)
						{
							user = null;
						}
					}
				}	
				ServerComponent sc = CommandUtilities.getServerComponentForJob(m_jfjob);
				TCPIPConnection tcpip = IWorkspaceServer.getTCPIPConnection(sc,
						"440196D4-90F0-11D0-9F41-00A024BB830C");
				if (tcpip != null)
				{
				    String host = tcpip.getHostName();
				    int port = tcpip.getPort();
				    ServerContext appServer = null;
					try {
						LogicalServer lc = (LogicalServer)sc.getUsedByComponents().get(0);
						appServer = (ServerContext)lc.getUsedByComponents().get(0);				
						server = new IWorkspaceServer(appServer, "440196D4-90F0-11D0-9F41-00A024BB830C", host, port);
						if (!server.makeConnection(user))
						{
							server = null;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
						server = null;
					} catch (InvalidCredentialsException e) {
						server = null;
					} catch (FatalConnectionFactoryException e) {
						server = null;
					} catch (ServiceException e) {
						server = null;
					}
				}
			}
			rc = this.delete(m_jfjob, m_factory, server);
			// After delete the fields are null, so getId returns null and most other methods
			// throw; the object should not be used again.
			this.m_jfjob = null;
			this.m_job = null;
		}
		else if (m_step != null)
		{
			this.m_factory.deleteMetadataObject(m_step);
			this.m_step = null;
		}
		return rc;
	}
	/**
	 * This method is implemented to allow deployed job objects that are not instantiated
	 * to be deleted.  This deletes the JFJob for a deployed job whether it has been queued
	 * to the Scheduling Servers or not.
	 * @param jfjob - The Job representing the deployed job being deleted.
	 * @param factory - The metadata factory that is being used for the operation
	 * @throws MdException One of the flows that possesses the given job was invalid in some way.
	 * @throws RemoteException Error accessing the backend server.
	 */
	public static boolean delete(JFJob jfjob, MdFactory factory) 
		throws MdException, RemoteException
	{
		return delete(jfjob, factory, null);
	}
	private static boolean delete(JFJob jfjob, MdFactory factory, IWorkspaceServer server) 
		throws MdException, RemoteException
	{
		boolean rc = true;
		AssociationList list = null;
		
		if (jfjob != null)
		{
			// The role change, the blank public type and the removed folders are committed before
			// anything is deleted, so if a later delete throws, the JFJob is already out of its
			// folders and carries the delete role.
			jfjob.setTransformRole("SCHEDULER_JOB_DELETE");
			jfjob.setPublicType(""); //$NON-NLS-1$
			jfjob.getTrees().clear();
			jfjob.updateMetadataAll();
			list = jfjob.getProperties();
			Iterator i = list.iterator();
			while (i.hasNext())
			{
				Property property = (Property)i.next();
				// Access control entries go before the properties that hold them, and step events
				// go before the steps.
				List acelist = property.getAccessControls();
				if (acelist.size() > 0)
				{
					factory.deleteMetadataObjects(acelist);
				}
			}
			factory.deleteMetadataObjects(list);
			list = jfjob.getSteps();
			if (list.size() > 0)
			{
				DeployedJob.deleteEvents(list);
				factory.deleteMetadataObjects(list);
			}
			
			Job job = jfjob.getAssociatedJob();
			// A bridge Job is deleted only when this JFJob is its only user. Setting job to null
			// afterwards makes the physical source file check below treat the Job as absent.
			if (job != null && job.getTransformRole().compareTo("SCHEDULER_BRIDGE_JOB") == 0)
			{
				if (job.getJFJobs().size() == 1)
				{
					job.setPublicType(""); //$NON-NLS-1$
					job.updateMetadataAll();
					factory.deleteMetadataObject(job);
					job = null;
				}
			}
			
			File file = DeployedJob.getSourceCode(jfjob);
			File jclfile = DeployedJob.getJCL(jfjob);
			
			try
			{
				if (server != null)
				{
					int host = CommandUtilities.getTargetOSForBatchServer(server.getServerComponent());
					String strSourceFile = null;
					// strSourceFile decides whether the JFJob's source file is deleted on disk.
					// For a user-written Job it is that Job's own file path, so a file shared with
					// the Job is kept. For other Jobs it is "", which never equals a real path, so
					// the file is deleted. When there is no Job, or a user-written Job has no
					// file, it stays null and the physical source file is kept.
					if (job != null)
					{
						if (job.getIsUserDefined() == 1)
						{
							File jobfile = (File)job.getSourceCode();
							if (jobfile != null)
							{
								String fileName = jobfile.getFileName();
								String fileExt = jobfile.getFileExtension();
								String strFileName = null;
								// A leading "." on the extension is removed from the metadata
								// object, and the name is joined the same way either way: "prog"
								// with ".sas" or "sas" gives "prog.sas"; an empty extension gives
								// "prog".
								if (fileExt.length() > 0)
								{
									if (fileExt.startsWith("."))
									{
										jobfile.setFileExtension(fileExt.substring(1));
										strFileName = fileName + fileExt;
									}
									else
									{
										strFileName = fileName + "." + fileExt;
									}
								}
								else
								{
									strFileName = fileName;
								}
								String strDirectory = "";
								if (jobfile.getDirectories().size() != 0)
								{
									strDirectory = ((Directory)jobfile.getDirectories().get(0)).getDirectoryName();
								}
													
								strSourceFile = CommandUtilities.createFullPath(strDirectory, strFileName, host);
							}
						}
						else
						{
							strSourceFile = "";
						}
					}
					if (file != null && strSourceFile != null)
					{
						String fileName = file.getFileName();
						String fileExt = file.getFileExtension();
						String strFileName = null;
						if (fileExt.length() > 0)
						{
							if (fileExt.startsWith("."))
							{
								file.setFileExtension(fileExt.substring(1));
								strFileName = fileName + fileExt;
							}
							else
							{
								strFileName = fileName + "." + fileExt;
							}
						}
						else
						{
							strFileName = fileName;
						}
						String strDirectory = "";
						if (file.getDirectories().size() != 0)
						{
							strDirectory = ((Directory)file.getDirectories().get(0)).getDirectoryName();
						}
										
						String filename = CommandUtilities.createFullPath(strDirectory, strFileName, host);
						if (filename.compareTo(strSourceFile) != 0)
						{
							try
							{
								deletePhysicalFile(server.getWorkspace(), filename);
							}
							catch (SchedulerException e)
							{
								e.printStackTrace();
							}
						}
					}
					if (jclfile != null)
					{
						String fileName = jclfile.getFileName();
						String fileExt = jclfile.getFileExtension();
						String strFileName = null;
						if (fileExt.length() > 0)
						{
							if (fileExt.startsWith("."))
							{
								jclfile.setFileExtension(fileExt.substring(1));
								strFileName = fileName + fileExt;
							}
							else
							{
								strFileName = fileName + "." + fileExt;
							}
						}
						else
						{
							strFileName = fileName;
						}
						String strDirectory = "";
						if (jclfile.getDirectories().size() != 0)
						{
							strDirectory = ((Directory)jclfile.getDirectories().get(0)).getDirectoryName();
						}
						String filename = CommandUtilities.createFullPath(strDirectory, strFileName, host);
						try
						{
							deletePhysicalFile(server.getWorkspace(), filename);
						}
						catch (SchedulerException e)
						{
							e.printStackTrace();
							// Only a failed JCL delete makes the result false; a failed source
							// delete is printed and otherwise ignored.
							rc = false;
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				if (jclfile != null)
				{
					rc = false;
				}
			}
			
			// File metadata is deleted only for files whose TextRole is "SourceCode"; files in any
			// other role stay in the metadata.
			if (file != null && "SourceCode".compareTo(file.getTextRole()) == 0)
			{
				factory.deleteMetadataObject(file);
			}
			if (jclfile != null && "SourceCode".compareTo(jclfile.getTextRole()) == 0)
			{
				factory.deleteMetadataObject(jclfile);
			}
			try
			{
				factory.deleteMetadataObject(jfjob);
			}
			catch (MdException ex)
			{
				// When the JFJob itself cannot be deleted, its associations are emptied and
				// committed so that it no longer points at Jobs, servers, files, parties or steps.
				AssociationList templist = jfjob.getAssociatedJobs();
				if (templist != null)
				{
					templist.removeAllElements();
				}
				templist = jfjob.getTargetSpecifications();
				if (templist != null)
				{
					templist.removeAllElements();
				}
				templist = jfjob.getComputeLocations();
				if (templist != null)
				{
					templist.removeAllElements();
				}
				templist = jfjob.getResponsibleParties();
				if (templist != null)
				{
					templist.removeAllElements();
				}
				templist = jfjob.getSourceCodes();
				if (templist != null)
				{
					templist.removeAllElements();
				}
				templist = jfjob.getSourceSpecifications();
				if (templist != null)
				{
					templist.removeAllElements();
				}
				templist = jfjob.getSteps();
				if (templist != null)
				{
					templist.removeAllElements();
				}
				jfjob.updateMetadataAll();
			}
			jfjob = null;
		}
		return rc;
	}
	public static void deletePhysicalFile(IWorkspace server, String filename) throws SchedulerException
	{
		if (server == null)
		{
			return;
		}
		submitSAS submitter = new submitSAS(server);
		StringBuffer code = new StringBuffer();
		code.append("data _null_;\n"); //$NON-NLS-1$
		code.append("  length fref $8;\n"); //$NON-NLS-1$
		// fref starts blank so FILENAME assigns a generated fileref into it. The file is deleted
		// only when assignment succeeded and the file exists, and the fileref is released
		// afterwards. A null server makes this a no-op.
		code.append("  fref = \"\";\n"); //$NON-NLS-1$
		code.append("  rc = filename(fref,'"); //$NON-NLS-1$
		// Quotes are doubled so the path stays inside the SAS string literal.
		code.append(filename != null ? filename.replace("'", "''") : filename);
		code.append("');\n"); //$NON-NLS-1$
		code.append("  if (rc=0) and (fexist(fref)) then\n"); //$NON-NLS-1$
		code.append("    rc = fdelete(fref);\n"); //$NON-NLS-1$
		code.append("  rc = filename(fref, '');\n"); //$NON-NLS-1$
		code.append("run;\n"); //$NON-NLS-1$

		submitter.submitStatements(code);
	}
	private static void deleteEvents(AssociationList list)
	{
		// Iterates over a snapshot array taken before any step is processed.
		Object[] mylist = list.toArray();
		int numObjs = list.size();
		for (int i = 0; i < numObjs; i++)
		{
			TransformationStep step = (TransformationStep)mylist[i];
			DeployedJob.deleteEvents(step);
		}
	}
	public static boolean deleteEvents(TransformationStep step)
	{
		try
		{
			ArrayList deletesp = new ArrayList();
			ArrayList deletets = new ArrayList();
			ArrayList deleteev = new ArrayList();
			ArrayList deletepr = new ArrayList();
			// For each predecessor dependency: AND or OR sync successors are deleted; other sync
			// successors also take the step's triggering events with their properties; non-sync
			// successors cause the step's own properties to be deleted. The dependency itself is
			// always deleted.
			List sps = step.getPredecessorDependencies();
			Iterator i = sps.iterator();
			while (i.hasNext())
			{
				StepPrecedence sp = (StepPrecedence)i.next();
				List tss = sp.getSuccessors();
				Iterator i2 = tss.iterator();
				while (i2.hasNext())
				{
					TransformationStep ts = (TransformationStep)i2.next();
					if (ts instanceof SyncStep)
					{
						if ((ts.getTransformRole().equalsIgnoreCase("AND") || //$NON-NLS-1$
							 ts.getTransformRole().equalsIgnoreCase("OR") ) ) //$NON-NLS-1$
						{
							deletets.add(ts);
						}
						else
						{	
							// Not an AND/OR step: also delete the triggering
							// events of the step and their properties.
							Iterator events = step.getTriggeringEvents().iterator();
							while (events.hasNext())
							{
								Event event = (Event)events.next();
								Iterator properties = event.getProperties().iterator();
								while (properties.hasNext())
								{
									deletepr.add(properties.next());
								}
								deleteev.add(event);
							}
							deletets.add(ts);
						}
					}
					else
					{
						Iterator properties = step.getProperties().iterator();
						while (properties.hasNext())
						{
							deletepr.add(properties.next());
						}					
					}
				}
				deletesp.add(sp);
			}
			if (deletets.size() > 0)
			{
				// Deletion runs sync steps, then dependencies, events and properties, each list
				// from the end. A failure returns false with the earlier deletions already done.
				for (int x = (deletets.size() - 1); x >= 0; x--)
				{
					((TransformationStep)deletets.get(x)).delete();
				}
			}
			if (deletesp.size() > 0)
			{
				for (int x = (deletesp.size() - 1); x >= 0; x--)
				{
					((StepPrecedence)deletesp.get(x)).delete();
				}
			}
			if (deleteev.size() > 0)
			{
				for (int x = (deleteev.size() - 1); x >= 0; x--)
				{
					((Event)deleteev.get(x)).delete();
				}
			}
			if (deletepr.size() > 0)
			{
				// Just delete the set property objects
				for (int x = (deletepr.size() - 1); x >= 0; x--)
				{
					((Property)deletepr.get(x)).delete();
				}
			}
		} catch (MdException ex) {
			return false;
		} catch (RemoteException ex) {
			return false;
		}
		return true;
	}
	/**
	 * This method implements the deletion of a specific logical job object from
	 * the given Deployment Flow.  
	 * @param dflow - The DeployedFlow object to remove this job from
	 * @return Always true.
	 * @throws MdException
	 * @throws RemoteException
	 */
	public boolean remove(DeployedFlow dflow)
		throws MdException, RemoteException
	{
		JFJob flow = dflow.getMetadataObject();
		if (flow != null)
		{
			AssociationList steps = this.m_jfjob.getSteps();
			int numsteps = steps.size();
			for (int i = 0; i < numsteps; i++)
			{
				if (steps.get(i) instanceof TransformationStep)
				{
					TransformationStep step = (TransformationStep)steps.get(i);
					if (step.getActivities() != null && step.getActivities().size() > 0)
					{
						TransformationActivity activity = (TransformationActivity)step.getActivities().get(0);
						JFJob currentFlow = null;
						AssociationList transformations = (activity != null) ? activity.getJobs() : null;
						if (transformations != null && transformations.size() > 0)
						{
							currentFlow = (JFJob)transformations.get(0);
						}
						// The step is matched to the flow by FQID, ignoring case; the step is
						// deleted and committed at once, then the flow is updated. The result is
						// true even when no step matched.
						if (currentFlow != null && flow.getFQID().equalsIgnoreCase(currentFlow.getFQID()) )
						{
							DeployedJob.deleteEvents(step);
							step.delete();
							step.updateMetadataAll();
							dflow.removeJob(this);
							dflow.refresh();
							return true;
						}
					}
				}
			}
		}
		return true;
	}
	/**
	 * This method removes all steps of the JFJob along with their events.  
	 * @throws MdException
	 * @throws RemoteException
	 */
	public void removeAll()
		throws MdException, RemoteException
	{
		ArrayList deleteList = new ArrayList();
		Object[] steps = m_jfjob.getSteps().toArray();
		int stlen = steps.length;
		// Steps are handled from the end and their events removed first; the results of
		// deleteEvents are ignored.
		for (int j = (stlen - 1); j >= 0; j--)
		{
			// cast to get the objects with their proper types
			if (steps[j] instanceof TransformationStep)
			{
				TransformationStep step = (TransformationStep) steps[j];
				DeployedJob.deleteEvents(step);
				deleteList.add(step);
			}
		}
		if (deleteList.size() > 0)
		{
			m_factory.deleteMetadataObjects(deleteList);
		}
	}

	/*******************************************************************************
	This method returns the characters that are invalid to be
	used in the job name.  The list returned here is just the
	list of characters, not with the added spaces.
	@return String - The characters that are invalid in a JFJob (not FQID)
	*******************************************************************************/
	public static String getInvalidChars()
	{
		return MetaUtilities.INVALIDJOBNAMECHARACTERS;
	}
	/*******************************************************************************
	This method checks whether the job name is not empty and contains none of
	the characters that are invalid in a job name.
	@param name - The name of the job to test for validity.
	@return True if the name is valid.
	*******************************************************************************/
	public static boolean isValidName(String name)
	{
		// An empty name is invalid; a null name throws NullPointerException.
		int namelen = name.length();
		if (namelen == 0)
		{
			return false;
		}
		for (int i = 0; i < namelen; i++)
		{
			if (MetaUtilities.INVALIDJOBNAMECHARACTERS.indexOf(name.substring(i, i + 1)) != -1)
			{
			    return false;
			}	
		}
		return true;
	}
	public UserContextInterface getUserContext()
	{
		return m_userContext;
	}
	public boolean setUserContext(UserContextInterface user)
	{
		this.m_userContext = user;
		return true;
	}
	/*******************************************************************************
	This method returns the responsible parties for the deployed job object.
	@return The list of responsible parties, or null if there is no JFJob.
	*******************************************************************************/
	public AssociationList getResponsibleParties()
		throws RemoteException, MdException
	{
		if (this.m_jfjob != null)
		{
			return this.m_jfjob.getResponsibleParties();
		}
		else
		{
			return null;
		}
	}
	/*******************************************************************************
	This method gets the responsible party identity from the JFJob.  The value
	used to check the Responsible Party Role is the Reporting_Scheduler_Job_Owner
	string.  The identity is retrieved and the name is returned.
	
	@return name of the current identity associated with the responsible party
	@throws RemoteException
	@throws MdException
	*******************************************************************************/
	public String getResponsiblePartyForDeployment()
		throws RemoteException, MdException
	{
		return DeployedJob.getResponsibleUser(this.m_jfjob);
	}
	/*******************************************************************************
	This method gets the responsible party identity from the JFJob.  The value
	used to check the Responsible Party Role is the Reporting_Scheduler_Job_Owner
	string.  The identity is retrieved and the name is returned.
	
	@return name of the current identity associated with the responsible party
	@param job - The JFJob metadata object to check the responsible party identities
	for the given object.
	@throws RemoteException
	@throws MdException
	*******************************************************************************/
	public static String getResponsiblePartyForDeployment(JFJob job)
		throws RemoteException, MdException
	{
		return DeployedJob.getResponsibleUser(job);
	}
	/*******************************************************************************
	This method has the effect of adding the user to the list of associations for the
	job which lists the user as the responsible party.  This does not remove other
	parties from the list of identities.
	
	@param userContext The user context for the user being added as the responsible party
	@return True if the party is already present or was added.
	*******************************************************************************/
	public boolean addResponsibleParty(UserContextInterface userContext)
		throws RemoteException, MdException
	{
		if (userContext == null)
		{
			InvalidParameterException ex = new InvalidParameterException(MetaUtilities.messageString(m_bundle.getString("DeployedJob.MissingRequiredObject.UserContext.fmt"), //$NON-NLS-1$
																									 this.m_jfjob.getName()));
			
			throw ex;
		}
		// A party with the same id already on the JFJob is not added twice; that case still
		// returns true.
		ResponsibleParty party = getResponsibleParty(userContext, m_factory, m_store);
		// Do not add the same party twice.
		Iterator i = this.getResponsibleParties().iterator();
		while (i.hasNext())
		{
			ResponsibleParty x = (ResponsibleParty)i.next();
			if (x.getId().compareTo(party.getId()) == 0)
			{
				return true;
			}
		}
		return this.addResponsibleParty(party);
	}
	/*******************************************************************************
	This method gets the responsible party identity from the JFJob.  The value
	used to check the Responsible Party Role is the Reporting_Scheduler_Job_Owner
	string.  The identity is retrieved and the name is returned.
	@param job - The object whose responsibility party role is being returned.
	@return name of the current identity associated with the responsible party
	@throws RemoteException
	@throws MdException
	*******************************************************************************/
	private static String getResponsibleUser(JFJob job)
		throws RemoteException, MdException
	{
		// Returns the first person of the first party with the scheduler owner role that has any
		// person, or null.
		List list = job.getResponsibleParties();
		Iterator i = list.iterator();
		while (i.hasNext())
		{
			Object element = i.next();
			if (element instanceof ResponsibleParty)
			{
				ResponsibleParty party = (ResponsibleParty)element;
				if (party.getRole().equals(ResponsiblePartyRole))
				{
					List persons = ((ResponsibleParty)element).getPersons();
					if (persons.size() > 0)
					{
						return ((Person)persons.get(0)).getName();
					}
				}
			}
		}		
		return null;
	}
	/*******************************************************************************
	This method returns the ResponsibleParty object of the person of the given user
	context.  An existing party with the scheduler role is returned, otherwise a new
	one is created.  The method will return a null object if the user context has no
	person identity.
	
	@param user - The user context queried for the person identity
	@param factory - The metadata factory used to create a new party
	@param store - The object store used to create a new party
	@return Returns the ResponsibleParty object representing the Identity of the user.
	        The Responsible Party Role is specifically set to the Reporting_Scheduler_Job_Owner
			constant.
	@throws RemoteException
	@throws MdException
	*******************************************************************************/
	public static ResponsibleParty getResponsibleParty(UserContextInterface user, MdFactory factory, MdObjectStore store)
		throws RemoteException, MdException
	{
		IdentityInterface identity = user.getPerson();
		if (identity == null)
		{
			return null;
		}
		Person person = (Person)identity.getRepositoryEntity();
		if (person == null)
		{
			return null;
		}
		// First pass to search for an existing party with
		// the same role
		AssociationList parties = person.getResponsibilities();
		Iterator iter = parties.iterator();
		while (iter.hasNext())
		{
			Object element = iter.next();
			if (element instanceof ResponsibleParty)
			{
				ResponsibleParty party = (ResponsibleParty)element;
				if (party.getRole().equals(ResponsiblePartyRole))
				{
					return party;
				}
			}
		}
		// There was no ResponsibleParty object on the object
		// so create a new one
		String rpName = person.getName();
		if (rpName.length() == 0)
		{
			List logins = person.getLogins();
			if (logins.size() > 0)
			{
				Login login = (Login)logins.get(0);
				rpName = login.getUserID();
			}
		}
		ResponsibleParty schedulerParty = (ResponsibleParty)factory.createComplexMetadataObject(store, null, 
																											rpName, 
					"ResponsibleParty", person.getRepositoryID()); //$NON-NLS-1$
		schedulerParty.setRole(ResponsiblePartyRole);
		AssociationList persons = schedulerParty.getPersons();
		persons.add(person);
		schedulerParty.setPersons(persons);
		
		return schedulerParty;
	}
	/*******************************************************************************
	This method adds the given responsible party to the JFJob.
	
	@param party - The responsible party to add
	@return True if the party was added, false if the party or the JFJob is missing.
	@throws RemoteException
	@throws MdException
	*******************************************************************************/
	public boolean addResponsibleParty(ResponsibleParty party)
		throws RemoteException, MdException
	{
		if (party != null && m_jfjob != null)
		{
			return m_jfjob.getResponsibleParties().add(party);
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	This method sets the responsible parties for the deployed job object.
	
	@throws RemoteException
	*******************************************************************************/
	public boolean setResponsibleParties(AssociationList parties)
		throws RemoteException
	{
		if (parties != null && m_jfjob != null)
		{
			m_jfjob.setResponsibleParties(parties);
			return true;
		}
		else
		{
			return false;
		}
	}    
	/*******************************************************************************
	This method has the effect of setting the party as the only one responsible
	for scheduling the job.  This removes all other parties.

	@param party The responsible party to set
	@return True if the party was set, false if there is no JFJob.
	*******************************************************************************/
	public boolean setResponsibleParty(ResponsibleParty party)
	throws RemoteException, MdException
	{
		if (m_jfjob != null)
		{
			// Replaces every party with this one; a null party is added as given.
			m_jfjob.getResponsibleParties().clear();
			m_jfjob.getResponsibleParties().add(party);
			return true;
		}
		else
		{
			return false;
		}
	}
	/*******************************************************************************
	@param obj - The object to compare to the Deployed Job object
	@return A Boolean value indicating whether or not the two objects represent
	the same object in the metadata.  This is done by comparing the object IDs
	so it will still work when looking at objects in LET models.
	*******************************************************************************/
	public boolean equals(Object obj) 
	{
		if (obj == null || (obj instanceof DeployedJob) == false)
		{
			return false;
		}
		boolean rc = false;
		try {
			// The same instance is equal at once; otherwise JFJob ids are compared ignoring case,
			// and a null JFJob on this side is never equal.
			rc = super.equals(obj);
			if (rc)
			{
				return rc;
			}
			DeployedJob job1 = (DeployedJob)obj;
			if (m_jfjob == null || job1.m_jfjob == null || m_jfjob.getId().equalsIgnoreCase(job1.m_jfjob.getId()) == false)
			{
				rc = false;
			}
			else
			{
				rc = true;
			}
		} catch (RemoteException ex) {
		    rc = false;
		}

		return rc;
	}
	/*******************************************************************************
	This method returns an integer value representing the hash value for the job
	allowing this job to be added to lists and storage containers.  The hash value
	is computed from the characters of the JFJob id.
	@return A hash value for the JFJob/Job that is represented.
	*******************************************************************************/
	public int hashCode() 
	{
		int value = 0;
		if (m_jfjob != null)
		{
			try {
				String id = m_jfjob.getId();
				// Each id character is folded in as value * 10 + char: "A1." gives ((65 * 10) +
				// 49) * 10 + 46 = 7036. Longer ids overflow and wrap in int arithmetic.
				for (int x = 0; x < id.length(); x++)
				{
					char c = id.charAt(x);
					value *= 10;
					value += (int)c;
				}
			} catch (RemoteException ex) {
			    value = super.hashCode();
			}
		}
		else
		{
			value = super.hashCode();
		}
		return value;
	}
	/*******************************************************************************
	This method returns the name of the job.
	@return The job name, or null if it cannot be retrieved.
	*******************************************************************************/
	public String toString()
	{
		String str;
		try {
			str = this.getName(); 
		} catch (RemoteException ex) {
			str = null;
		}
		return str;
	}
	/** Determines if there has been any errors loading the data into this class.
	    @return true - There have been errors detected in the data loading process.
	*/
	public boolean hasErrors()
	{
		return (m_errorFlag != 0) ? true : false;
	}
	/** Returns error information.
	    @return The error flags indicating which types of errors have occurred.
	*/
	public int getErrorFlag() {
		return this.m_errorFlag;
	}
	/** Returns a string describing any errors with this job object.
	    @return error - The string value of the error(s) that have occurred.
		@throws RemoteException - This exception can be thrown when trying
		to reference the underlying object.
	*******************************************************************************/
	public String errorConditions()
		throws RemoteException
	{
		String errmessage = "";
		String jobname = "";
		
		try {
			// Without a JFJob, the Job name with invalid characters replaced is used. Each set
			// flag adds one line ending in "\n"; no flags give "".
			jobname = this.m_jfjob.getName();
		} catch (NullPointerException npe) {
			jobname = MetaUtilities.replaceInvalidCharactersInJobName(this.m_job.getName());
		}
		
		if ((m_errorFlag & MISSING_TRANSFORMATION) != 0)
		{
			errmessage += MetaUtilities.messageString(m_bundle.getString("DeployedJob.MissingRequiredObject.Job.fmt"),  //$NON-NLS-1$
													  jobname) + "\n"; 
		}
		if ((m_errorFlag & MISSING_BATCH_SERVER) != 0)
		{
			errmessage += MetaUtilities.messageString(m_bundle.getString("DeployedJob.MissingRequiredObject.BatchServer.fmt"),  //$NON-NLS-1$
													  jobname) + "\n"; 
		}
		if ((m_errorFlag & INVALID_SOURCE_FILE) != 0)
		{
			errmessage += MetaUtilities.messageString(m_bundle.getString("DeployedJob.InvalidRequiredObject.SourceFile.fmt"),  //$NON-NLS-1$
													  jobname) + "\n"; 
		}
		if ((m_errorFlag & INVALID_JCL_FILE) != 0)
		{
			errmessage += MetaUtilities.messageString(m_bundle.getString("DeployedJob.InvalidRequiredObject.JCL.fmt"),  //$NON-NLS-1$
													  jobname) + "\n";
		}
		
		return errmessage;
	}	
	/**
	 * Re-checks each error flag and clears the ones that no longer apply; this is the only place
	 * flags are cleared, since validateData, getInfo, _setJobAndBatch and checkJCLGeneration only
	 * ever OR them in. Each clear mask is 0x11111111 with one flag bit removed:
	 * CLEAR_MISSING_BATCH_SERVER_ERROR is 286331137 = 0x11111101. Only bits 0, 4, 8, ... 28
	 * survive a clear, so a new flag must use one of those bits or any clear will wipe it. The
	 * checks run in a fixed order and any failed check returns at once, so the flags after it are
	 * not re-examined in that call.
	 */
	public void reevaluateErrors()
	{
		if ((m_errorFlag & MISSING_TRANSFORMATION) != 0)
		{
			// Attempt to retrieve the Associated Job object if it is missing.
			try
			{
				this.m_job = (Job) m_jfjob.getAssociatedJobs().get(0);
			}
			catch (MdException ex)
			{
				this.m_job = null;
				return;
			}
			catch (RemoteException ex)
			{
				this.m_job = null;
				return;
			}
			catch (ArrayIndexOutOfBoundsException ex)
			{
				this.m_job = null;
				try {
					// The flag is cleared when the server reports an AssociatedJob, even though
					// m_job stays null.
					int count = this.m_factory.getSecurityUtil().getAssociationCountForObject(m_jfjob, "AssociatedJob");
					if (count > 0)
					{
						// Error condition cleared up.
						m_errorFlag &= CLEAR_MISSING_TRANSFORMATION_ERROR;
					}
				} catch (MdException e) {
				} catch (RemoteException e) {
				}
				return;
			}
			catch (RuntimeException ex)
			{
				this.m_job = null;
				return;
			}
			
			// Error condition cleared up.
			m_errorFlag &= CLEAR_MISSING_TRANSFORMATION_ERROR;
		}
		
		if ((m_errorFlag & MISSING_BATCH_SERVER) != 0)
		{
			try
			{
				this.getBatchServer();
				if (m_batchserver == null)
				{
					return;
				}
			}
			catch (RuntimeException ex)
			{
				m_batchserver = null;
				return;
			}
			// Error condition cleared up.
			m_errorFlag &= CLEAR_MISSING_BATCH_SERVER_ERROR;
		}
		
		if (m_val_level == Validation_RequiresSourceFile || m_val_level == Validation_RequiresSource_N_JCL)
		{
			if ((m_errorFlag & INVALID_SOURCE_FILE) != 0)
			{
				// Attempt to retrieve the source code object if it is missing.
				try
				{
					m_source = this.getSourceCode();
					if (m_source == null)
					{
						return;
					}
				}
				catch (MdException ex)
				{
					return;
				}
				catch (RemoteException ex)
				{
					return;
				}
				catch (RuntimeException ex)
				{
					return;
				}
				// Error condition cleared up.
				m_errorFlag &= CLEAR_INVALID_SOURCE_FILE_ERROR;
			}
		}
		
		if (m_val_level == Validation_RequiresSource_N_JCL)
		{
			if ((m_errorFlag & INVALID_JCL_FILE) != 0)
			{
				try
				{
					m_jcl = this.getJCL();
					if (m_jcl == null)
					{
						return;
					}
				}
				catch (MdException ex)
				{
					return;
				}
				catch (RemoteException ex)
				{
					return;
				}
				catch (RuntimeException ex)
				{
					return;
				}
				// Error condition cleared up.
				m_errorFlag &= CLEAR_INVALID_JCL_FILE_ERROR;
			}
		}
	}

	/**
	 * This method looks up the log files of the step in its log directory on the
	 * workspace server.  All matching files are recorded and the path of the last
	 * match is returned, or null if there is none.
	 */
	public String getLogFile(TransformationStep step, IWorkspaceServer workspace)
		throws MdException, RemoteException
	{
		// The match list is reset on every call, so getLogFileList reflects only the latest
		// search.
		m_matchLogList = new ArrayList();
		String fileName = null;
		
		List filelist = null;
		
		// The directory is the text before the last path separator; if the separator is absent or
		// only at index 0, the whole log option is used as the directory.
		String logoptions = CommandUtilities.normalizePath(CommandUtilities.getLogParm(step), -1);
		int pos = logoptions.lastIndexOf(CommandUtilities.getPathSeparator(-1));
		String dir = null;
		if (pos > 0)
		{
			dir = logoptions.substring(0, pos);
		}
		else
		{
			dir = logoptions;
		}
		fileName = CommandUtilities.getBaseLogName(step);
		String logFile = null;
		if (fileName != null && fileName.length() > 0)
		{
			try
			{
				filelist = workspace.listFiles(dir);
				int total = filelist.size();
				for (int i = 0; i < total; i++)
				{
					// The last match in listing order is returned; the list is not sorted. Names
					// without the flow prefix are tried only when the first pattern matched
					// nothing, and their matches go into the same list.
					if (filelist.get(i).toString().startsWith(fileName))
					{
						 m_matchLogList.add(filelist.get(i).toString());
					}
				}
				if (m_matchLogList.size() > 0)
				{
					logFile = dir + "/" + m_matchLogList.get(m_matchLogList.size()-1).toString(); 
				}
				if (logFile == null)
				{
					fileName = CommandUtilities.getBaseLogNameNoFlowPrefix(step);
					total = filelist.size();
					for (int i = 0; i < total; i++)
					{
						if (filelist.get(i).toString().startsWith(fileName))
						{
							m_matchLogList.add(filelist.get(i).toString());
						}
					}
					if (m_matchLogList.size() > 0)
					{
						logFile = dir + "/" + m_matchLogList.get(m_matchLogList.size()-1).toString();
					}
				}
			}
			catch (GenericError ex) {}
		}		
		return logFile;
	}
	
	/**
	 * This method returns the list of possible log files produced by log file search for the deployed job step
	 */
	public List getLogFileList()
	{
		return m_matchLogList;
	}
	
	/**
	 * Loads the Job, the batch server, source and JCL, and sets the error flags. With
	 * readFromServer the associations are re-read from the server; without it, an empty local list
	 * is confirmed by a server association count before MISSING_TRANSFORMATION is set.
	 */
	private void _setJobAndBatch(boolean readFromServer)
		throws RemoteException, MdException 
	{
		try
		{
			this.m_job = (Job) this.m_jfjob.getAssociatedJobs(readFromServer).get(0);
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			this.m_job = null;
			if (this.m_jfjob.getTransformRole().compareTo("SCHEDULER_FLOW") != 0)
			{
				int count = this.m_factory.getSecurityUtil().getAssociationCountForObject(m_jfjob, "AssociatedJob");
				if (count <= 0)
				{
					m_errorFlag |= MISSING_TRANSFORMATION;
				}
			}
		}
		if (this.m_job != null)
		{
			if (this.m_job.getTransformRole().compareTo("SCHEDULER_BRIDGE_JOB") == 0)
			{
				if (this.m_job.getTransformationSources(readFromServer).size() == 0)
				{
					if (readFromServer)
					{
						m_errorFlag |= MISSING_TRANSFORMATION;
					}
					else
					{
						// Look up the count on the server.
						int count = this.m_factory.getSecurityUtil().getAssociationCountForObject(m_job, "TransformationSources");
						if (count <= 0)
						{
							m_errorFlag |= MISSING_TRANSFORMATION;
						}
					}
				}
			}
		}
		if (readFromServer)
		{
			this.m_jfjob.getProperties(true);
			this.m_jfjob.getTargetSpecifications(true);
		}
		// validate that the the jfjob has a batch server
		m_batchserver = CommandUtilities.getServerComponentForJob(m_jfjob);
		if (m_batchserver == null)
		{
			// A missing server is flagged only for SCHEDULER_JOB; flows and other roles may have
			// none.
			if (this.m_jfjob.getTransformRole().equals("SCHEDULER_JOB") )
			{
				m_errorFlag |= MISSING_BATCH_SERVER;
			}

		}
		else
		{
			try
			{
				if (BatchServerInfo.requiresSourceFile(m_batchserver.getClassIdentifier()))
				{
					m_val_level = Validation_RequiresSourceFile;
					m_source = this.getSourceCode();
					if (m_source == null)
					{
						m_errorFlag |= INVALID_SOURCE_FILE;
					}
					else if (readFromServer)
					{
						m_store.refreshObjectFromServer(m_source, false, true);
						m_source.getDirectories(true);
					}
					if (BatchServerInfo.requiresJCLFile(m_batchserver.getClassIdentifier(), CommandUtilities.getTargetOSForBatchServer(m_batchserver)))
					{
						m_jcl = this.getJCL();
						if (m_jcl == null)
						{
							m_errorFlag |= INVALID_JCL_FILE;
						}
						else if (readFromServer)
						{
							m_store.refreshObjectFromServer(m_jcl, false, true);
							m_jcl.getDirectories(true);
						}
						m_val_level = Validation_RequiresSource_N_JCL;
					}
				}
			} catch (InvalidParameterException ex) {
				m_errorFlag |= MISSING_BATCH_SERVER;
			}
		}
	}
	/**
	 * The repository id is the first 8 characters of the object id: "A5ABCDEF.B1234567" gives
	 * "A5ABCDEF". The JFJob takes priority over the Job and then the step, and that object's own
	 * store is reused so all changes share one store; only an object without a store gets a new
	 * factory and store.
	 */
	private void _initialize() throws MdException, RemoteException {
		if (this.m_jfjob != null)
		{
			this.m_reposID = this.m_jfjob.getId().substring(0, 8);
			// Use the object store of the object if it has one, otherwise
			// create a new factory and store.
			if (this.m_jfjob.getObjectStore() != null)
			{
				m_store = (MdObjectStore)this.m_jfjob.getObjectStore();
				m_factory = m_store.getFactory();
			}
			else
			{
				m_factory = new MdFactoryImpl();
				m_store = m_factory.createObjectStore(null, "DeployedJob"); //$NON-NLS-1$
			}
		}
		else if (this.m_job != null)
		{
			this.m_reposID = this.m_job.getId().substring(0, 8);
			if (this.m_job.getObjectStore() != null)
			{
				m_store = (MdObjectStore)this.m_job.getObjectStore();
				m_factory = m_store.getFactory();
			}
			else
			{
				m_factory = new MdFactoryImpl();
				m_store = m_factory.createObjectStore(null, "DeployedJob"); //$NON-NLS-1$
			}
		}
		else if (this.m_step != null)
		{
			this.m_reposID = this.m_step.getId().substring(0, 8);
			if (this.m_step.getObjectStore() != null)
			{
				m_store = (MdObjectStore)this.m_step.getObjectStore();
				m_factory = m_store.getFactory();
			}
			else
			{
				m_factory = new MdFactoryImpl();
				m_store = m_factory.createObjectStore(null, "DeployedJob"); //$NON-NLS-1$
			}
		}
		else
		{
			m_factory = new MdFactoryImpl();
			m_store = m_factory.createObjectStore(null, "DeployedJob"); //$NON-NLS-1$
		}
	}
	/**
	 * Requires m_job, which is dereferenced; m_batchserver may be null. A new
	 * JFJob gets role SCHEDULER_JOB, public type DeployedJob, the batch server and a LogFlag
	 * property.
	 */
	private void createJFJobObject()
		throws MdException, RemoteException
	{
		String strJobName = MetaUtilities.replaceInvalidCharactersInJobName(this.m_job.getName());

		if (this.m_jfjob == null)
		{
			// Create the JFJob with its batch server and LogFlag property.
			this.m_jfjob = (JFJob) m_factory.createComplexMetadataObject(m_store, null, strJobName, "JFJob", this.m_reposID, null); //$NON-NLS-1$
			this.m_jfjob.setTransformRole("SCHEDULER_JOB");
			this.m_jfjob.setUsageVersion("2000000.0");
			this.m_jfjob.setPublicType("DeployedJob"); //$NON-NLS-1$
			CommandUtilities.setServerComponentForJob(m_jfjob, m_batchserver);
			Property property = (Property)m_factory.createComplexMetadataObject(m_store, null,
														  "LogFlag", //$NON-NLS-1$
														  "Property", //$NON-NLS-1$
														  this.m_reposID, 
														  null);
			property.setPropertyName("LogFlag"); //$NON-NLS-1$
			// LogFlag defaults to "true" only for this batch server class identifier and to
			// "false" for every other one.
			if (m_batchserver != null && m_batchserver.getClassIdentifier().equalsIgnoreCase("e20e54b3-e5f4-47ed-b21d-03109bf9a4b8"))
			{
				property.setDefaultValue("true"); //$NON-NLS-1$
			}
			else
			{
				property.setDefaultValue("false"); //$NON-NLS-1$
			}	
			property.setSQLType(Types.VARCHAR);
			this.m_jfjob.getProperties().add(property);
		}

		if (m_userContext != null)
		{
			this.addResponsibleParty(m_userContext);
		}

		// Copy the values of the two properties from the job that we want to keep.
		// The property are "CmdArgs" and "CommonArgs" 
		AssociationList properties = this.m_job.getProperties();
		int numprops = properties.size();
		for (int i = 0; i < numprops; i++)
		{
			Property sprop = (Property)properties.get(i);
			if (sprop.getPropertyName().equalsIgnoreCase("CommonArgs"))
			{
				Property property = (Property)m_factory.createComplexMetadataObject(m_store, null, 
															  "CommonArgs", //$NON-NLS-1$
															  "Property", //$NON-NLS-1$
															  this.m_reposID, 
															  null);
				property.setPropertyName("CommonArgs"); //$NON-NLS-1$
				property.setDefaultValue(sprop.getDefaultValue());
				property.setSQLType(Types.VARCHAR);
				this.m_jfjob.getProperties().add(property);
			}
			else if (sprop.getPropertyName().equalsIgnoreCase("CmdArgs"))
			{
				Property property = (Property)m_factory.createComplexMetadataObject(m_store, null, 
															  "CmdArgs", //$NON-NLS-1$
															  "Property", //$NON-NLS-1$
															  this.m_reposID, 
															  null);
				property.setPropertyName("CmdArgs"); //$NON-NLS-1$
				property.setDefaultValue(sprop.getDefaultValue());
				property.setSQLType(Types.VARCHAR);
				this.m_jfjob.getProperties().add(property);
			}
		}
		this.m_jfjob.setDesc(this.m_job.getDesc());
		this.m_jfjob.setAssociatedJob(this.m_job);
		if (this.m_source != null)
		{
			this.m_jfjob.setSourceCode(this.m_source);			
		}
	}
	public void checkJCLGeneration() throws SchedulerException
	{
		// If a JCL is required and it is not specified make it so by retrieving and
		// editing the JCL Template.
		try
		{	
			// JCL is generated only for this batch server class identifier, target OS code 2, and
			// a job with no JCL yet; all other jobs pass straight to the flag check below. A null
			// m_batchserver ends in the catch-all handler and sets INVALID_JCL_FILE.
			if (m_batchserver.getClassIdentifier().equalsIgnoreCase("0069e914-b58c-4094-a686-a87df433ec4b") &&
				CommandUtilities.getTargetOSForBatchServer(m_batchserver) == BatchServerInfo.TARGET_OS_ZOS &&
				DeployedJob.getJCL(m_jfjob) == null)
			{
				String basename = m_jfjob.getName();
				String jclext = "jcl";

				// set up the JCL object and associate it with the job
				String repos = "A0000001." + this.m_reposID; //$NON-NLS-1$
				Directory dir = MetaUtilities.getDirectory(m_deployDir, m_store, repos);
				if (dir == null)
				{
					String dirname = m_batchserver.getName();
					dir = MetaUtilities.createDirectoryObject(dirname, m_store, repos);
					if (dir != null)
					{
						dir.setDirectoryName(m_deployDir);
					}
				}

				File jclObj = MetaUtilities.createSourceCodeObject(basename, dir, m_store, this.m_reposID);
				jclObj.setFileName(basename);
				jclObj.setFileExtension(jclext);
				// The JCL File object is attached to the JFJob before the physical file is
				// written, so when writing fails the job still refers to the new JCL object and
				// INVALID_JCL_FILE is set.
				this.setJCL(jclObj);

				// Read the JCL Template, fill in its placeholders and save it.
				try
				{
					String jclName = basename + "." + jclext;
					String strFullName = CommandUtilities.createFullPath(m_deployDir, jclName, BatchServerInfo.TARGET_OS_ZOS);
					String runas = this.getRunAs();

					IFileService rio = this.getFileService(m_batchserver);
					if (rio != null)
					{
						String cmd = CommandUtilities.getCommandLineFromBatchServer(m_batchserver);
						String commonArgs = MetaUtilities.getProperty(m_jfjob, "CommonArgs");
						if (commonArgs == null || commonArgs.trim().length() <= 0)
						{
							commonArgs = MetaUtilities.getProperty(m_batchserver, "CommonArgs");
						}
						String jobcmdargs = MetaUtilities.getProperty(m_jfjob, "CmdArgs");
						if (MetaUtilities.isDebug())
						{
							System.out.println("command is: " + cmd);
							System.out.println("common arguments are: " + commonArgs);
							System.out.println("job arguments are: " + jobcmdargs);
						}
						String jcl = DeployedJob.generateJCLFromTemplate(rio, cmd, commonArgs, jobcmdargs, runas, strFullName);
						if (jcl != null)
						{
							if (!CommandUtilities.saveToRemoteFile(rio, strFullName, BatchServerInfo.TARGET_OS_ZOS, jcl))
							{
								if (MetaUtilities.isDebug())
								{	
									System.out.println("Unable to save the JCL file to server.");
								}
								m_errorFlag |= INVALID_JCL_FILE;
							}
						}
						else
						{
							if (MetaUtilities.isDebug())
							{
								System.out.println("Failed to generate the JCL file from the template.");
							}
							m_errorFlag |= INVALID_JCL_FILE;
						}
					}
					else
					{
						if (MetaUtilities.isDebug())
						{
							System.out.println("Unable to obtain the FileService.");
						}
						m_errorFlag |= INVALID_JCL_FILE;
					}
				}
				catch (GenericError ge)
				{
					if (MetaUtilities.isDebug())
					{
						ge.printStackTrace();
					}
					m_errorFlag |= INVALID_JCL_FILE;
				}
			}
		}
		catch (Exception ex)
		{
			if (MetaUtilities.isDebug())
			{
				ex.printStackTrace();
			}
			m_errorFlag |= INVALID_JCL_FILE;
		}
		
		// This test covers flags set before this call as well, so an INVALID_JCL_FILE left over
		// from validateData makes this throw even when no JCL was generated here.
		if ((m_errorFlag & INVALID_JCL_FILE) != 0)
		{
			String jobname = "";
			try {
				jobname = this.m_jfjob.getName();
			} catch (Exception e) {}
			SchedulerException se = new SchedulerException(MetaUtilities.messageString(m_bundle.getString("DeployedJob.InvalidRequiredObject.JCL.fmt"),  //$NON-NLS-1$
																					   jobname));
			throw se;
		}
	}
	public static String generateJCLFromTemplate(IFileService rio, String command, String commonArgs, String jobcmdargs, String runas, String jclFile) 
		throws GenericError
	{
		boolean overEighty = false;
		StringBuffer cmd = new StringBuffer(command);
		// The length test uses the bare command before any arguments are appended; each argument
		// token is tested on its own below. Any single piece over 80 characters switches to the
		// command-file layout.
		if (cmd.length() > 80)
		{
			overEighty = true;
		}

		// Generate the JCL File name from the executable name and read it from the server
		// to build the new JCL File name
		String template = cmd.toString();
		// The template name is derived from the command: surrounding quotes are dropped (first and
		// last character), and the text after the last "." is replaced with "jcl".
		// "\"/usr/bin/sas.sh\"" becomes "/usr/bin/sas.jcl", "sas" becomes "sas.jcl", and a name
		// already ending in ".jcl" is used unchanged. A "." at index 0 does not count, so ".x"
		// becomes ".x.jcl".
		if (template.startsWith("\"") || template.startsWith("'"))
		{
			String stripName = template.substring(1, template.length()-1);
			if (!stripName.endsWith(".jcl")) 
			{
				int index = stripName.lastIndexOf(".");
				if (index > 0)
				{
					template = stripName.substring(0, index) + ".jcl";
				}
				else
				{
					template = stripName + ".jcl";
				}
			}
			else
			{
				template = stripName;
			}
		}
		else
		{
			if (!template.endsWith(".jcl")) 
			{
				int index = template.lastIndexOf(".");
				if (index > 0)
				{
					template = template.substring(0, index) + ".jcl";
				}
				else
				{
					template += ".jcl";
				}
			}
		}
		if (MetaUtilities.isDebug())
		{
			System.out.println("JCL Template file is: " + template);
		}

		StringBuffer contents = CommandUtilities.readFromRemoteFile(rio, template, "", "open_ed-1047", BatchServerInfo.TARGET_OS_ZOS);
		String jcl = contents.toString();

		// Replace the name of the Command that is going to be executed.
		// $CMDLINE$ is the anchor string, in most cases
		String CMDPLACEHOLDER = "$CMDLINE$"; //$NON-NLS-1$
		String token;
		String[] args;
		int numTokens;
		// Each space-separated token goes on its own line after the command. Command "sas" with
		// commonArgs "-a -b" and jobcmdargs "-c" gives "sas\n-a\n-b\n-c". Two adjacent spaces
		// yield an empty token and so an empty line.
		args = commonArgs != null ? commonArgs.split(" ") : null; //$NON-NLS-1$
		numTokens = args != null ? args.length : 0;
		for (int i = 0; i < numTokens; i++)
		{
			cmd.append("\n");
			token = args[i];
			if (token.length() > 80)
			{
				overEighty = true;
			}
			cmd.append(token);
		}
		args = jobcmdargs != null ? jobcmdargs.split(" ") : null; //$NON-NLS-1$
		numTokens = args != null ? args.length : 0;
		for (int i = 0; i < numTokens; i++)
		{
			cmd.append("\n");
			token = args[i];
			if (token.length() > 80)
			{
				overEighty = true;
			}
			cmd.append(token);
		}

		if (MetaUtilities.isDebug())
		{
			System.out.println("Command inside JCL is: " + cmd.toString());
		}

		// Circumvent the 80 character limitation:
		//     If the command or one of its tokens is longer than 80 characters,
		//     write the command to a *.in file next to the JCL and point the
		//     JCL at that file.  Otherwise just gen the normal JCL.
		if (overEighty)
		{
			// The JCL can be on multiple lines. So remove them.
			String cmd2 = MetaUtilities.replaceString(cmd.toString(), "\n", " ");

			if (MetaUtilities.isDebug())
			{
				System.out.println("Command contains a token over 80 characters");
			}
			// Change the name of the JCL File to *.in
			try
			{
				// The command file sits next to the JCL with its extension changed:
				// "/u/jobs/job1.jcl" becomes "/u/jobs/job1.in". A jclFile without any "." throws
				// StringIndexOutOfBoundsException here, which this catch does not handle.
				String cmdFile = jclFile.substring(0, jclFile.lastIndexOf(".")) + ".in";

				if (MetaUtilities.isDebug())
				{
					System.out.println("CommandFile is: " + cmdFile);
					System.out.println("Contents of CommandFile is: " + cmd2.toString());
				}
				
				if (!CommandUtilities.saveToRemoteFile(rio, cmdFile, BatchServerInfo.TARGET_OS_ZOS, cmd2))
				{
					if (MetaUtilities.isDebug())
					{	
						System.out.println("Unable to save the CMDSTEP for JCL file to server.");
					}
					// A null return makes checkJCLGeneration set INVALID_JCL_FILE; the command
					// file is the only thing written before this point.
					return null;
				}

				// Read STDIN from the command file instead of the inline STDPARM data
				String DDstr = "//STDPARM DD *"; //$NON-NLS-1$
				// The STDPARM inline data is replaced by an STDIN DD that reads the command file;
				// the trailing comma continues the DD onto the PATH line written at the SH
				// placeholder below.
				jcl = MetaUtilities.replaceString(jcl, DDstr, "//STDIN DD PATHOPTS=(ORDONLY),"); //$NON-NLS-1$

				// Replace the name of the Command that is going to be executed.
				String SHstr = "SH $CMDLINE$"; //$NON-NLS-1$
				String PATH = "// PATH='" + cmdFile + "'";
				int pathLength = PATH.length();
				// JCL lines are kept within 72 columns. The first line holds 71 characters plus
				// "+"; each continuation is "//" plus 13 spaces (15 characters), then 56 path
				// characters, then "+", for 72 in all. For a 200-character PATH: 0..70 on the
				// first line, 71..126 and 127..182 on continuation lines, and the remaining 17
				// characters on the last line without "+".
				if (pathLength > 72)
				{
					StringBuffer neoPath = new StringBuffer(PATH.substring(0, 71) + "+\n");
					int index = 71;
					// Divide the path into 56 char lines that continue appropriately
					// until the end of the line.
					while ((index + 56) <= pathLength)
					{
						neoPath.append("//             " + PATH.substring(index, index + 56) + "+\n");
						index += 56;
					}
					// Append the remainder of the string.
					neoPath.append("//             " + PATH.substring(index));
					jcl = MetaUtilities.replaceString(jcl, SHstr, neoPath.toString());
					if (MetaUtilities.isDebug()) {
						System.out.println("Patching the JCL from: '" + SHstr + "' to '" + neoPath.toString() + "'");
					}
				}
				else
				{
					jcl = MetaUtilities.replaceString(jcl, SHstr, PATH);
					if (MetaUtilities.isDebug()) {
						System.out.println("Patching the JCL from: '" + SHstr + "' to '" + PATH + "'");
					}
				}
			} catch (GenericError ge) {
				if (MetaUtilities.isDebug())
				{
					ge.printStackTrace();
				}
				return null;
			}	
			
			// Replace the name of the Command that is going to be executed.
			jcl = MetaUtilities.replaceString(jcl, CMDPLACEHOLDER, cmd.toString());
		}
		else
		{
			// Replace the name of the Command that is going to be executed.
			jcl = MetaUtilities.replaceString(jcl, CMDPLACEHOLDER, cmd.toString());
		}

		// Replace the name of the User that is going to do the execution.
		String RUNASPLACEHOLDER = "$USER$"; //$NON-NLS-1$
		// Without a run-as user the $USER$ placeholder is left in the JCL text unchanged.
		if (runas != null && runas.length() > 0)
		{
			jcl = MetaUtilities.replaceString(jcl, RUNASPLACEHOLDER, runas);
		}
		
		return jcl;
	}
	/**
	 * Connects to the workspace server of the first LogicalServer and ServerContext that use the
	 * given component. A missing component or TCP/IP connection throws InvalidParameterException.
	 * The user context, falling back to the session user, is tried first, then the login stored
	 * for the server context. Returns null when both fail.
	 */
	private IFileService getFileService(ServerComponent mdSC) throws RemoteException, MdException
	{
		if (MetaUtilities.isDebug())
		{
			System.out.println("Attempting to obtain a FileService");
		}
		IWorkspaceServer workspaceServer = null;
		boolean retry = false;
		
		try
		{
			LogicalServer lc = (LogicalServer)mdSC.getUsedByComponents().get(0);
			ServerContext appServer = (ServerContext)lc.getUsedByComponents().get(0);
			TCPIPConnection tcpip = IWorkspaceServer.getTCPIPConnection(mdSC,
														"440196D4-90F0-11D0-9F41-00A024BB830C");
			if (tcpip == null)
			{
				throw new InvalidParameterException(MetaUtilities.messageString(m_bundle.getString("SchedulingDetailsPanel.ErrorMsg.NoWorkspaceServer.fmt"),  //$NON-NLS-1$
																				appServer.getName()));

			}
			String host = tcpip.getHostName();
			int port = tcpip.getPort();
			workspaceServer = new IWorkspaceServer(appServer, "440196D4-90F0-11D0-9F41-00A024BB830C", host, port);
		} catch (ArrayIndexOutOfBoundsException ex) {
			throw new InvalidParameterException(MetaUtilities.messageString(m_bundle.getString("SchedulingDetailsPanel.ErrorMsg.NoWorkspaceServer.fmt"),  //$NON-NLS-1$
																			mdSC.getName()));
		}

		UserContextInterface user = m_userContext;
		if (user == null)
		{
			SessionContextInterface session = MetaUtilities.getSessionContext();
			if (session != null)
			{
				user = session.getUserContext();
			}
		}
		try
		{
			boolean connected = workspaceServer.isConnected();
			if (!connected)
			{
				connected = workspaceServer.makeConnection(user);
			}
			if (connected)
			{
				IWorkspace ws = workspaceServer.getWorkspace();
				if (MetaUtilities.isDebug())
				{
					System.out.println("Connected to IOM Workspace");
				}
				return ws.FileService();
			}
			else
			{
				if (MetaUtilities.isDebug())
				{
					System.out.println("Unable to connect to workspace server via UserContext: " + user);
				}
				retry = true;
			}
		}
		catch(Exception e)
		{
			if (MetaUtilities.isDebug())
			{
				System.out.println("Unable to connect to workspace server via UserContext due to exception");
				e.printStackTrace();
			}
			retry = true;
		}

		if (retry)
		{
			// We were unable to connect using the current user context
			// so we need to find credentials to use.

			// Try to find credentials from the connection to the server
			LogicalServer ls = (LogicalServer)mdSC.getUsedByComponents().get(0);
			ServerContext sc = (ServerContext)ls.getUsedByComponents().get(0);
			PasswordAuthentication pw = MetaUtilities.getLoginIdentity(sc);
			try
			{
				if (pw != null && workspaceServer.makeConnection(pw.getUserName(), new String(pw.getPassword())))
				{
					IWorkspace ws = workspaceServer.getWorkspace();
					if (MetaUtilities.isDebug())
					{
						System.out.println("Able to connect to IOM Workspace using same credentials as the metadata connection");
					}
					return ws.FileService();
				}
			}
			catch (Exception ex)
			{
				if (MetaUtilities.isDebug())
				{
					ex.printStackTrace();
				}
				return null;
			}

			// Could not find credentials in the metadata or they did not work.
			if (MetaUtilities.isDebug())
			{
				System.out.println("Unable to find credentials to use in metadata.");
			}
		}
		return null;
	}
	/**
	 * First case-insensitive match wins. A missing property gives null, and so does any
	 * NullPointerException while scanning, such as a property without a name.
	 */
	private static String _getProperty(Root metadata, String propName) 
		throws MdException, RemoteException
	{
		Property property;
		try
		{
			AssociationList properties = metadata.getProperties();
			int propsize = properties.size();
			for (int i = 0; i < propsize; i++)
			{
				property = (Property) properties.elementAt(i);
				if (property.getPropertyName().equalsIgnoreCase(propName))
				{
					return property.getDefaultValue();
				}
			}
		}
		catch (NullPointerException npe)
		{
			return null;
		}
		return null;
	}
	/**
	 * This private method returns the the most recent property value set on the object,
	 * judged by the time stamp stored in the description of the property. 
	 * @param metadata - The metadata object from which the property is to be read
	 * @param propName - The name of the property to read.
	 * @return The value of the most recent property, or null if there is none
	 * @throws MdException
	 * @throws RemoteException
	 */
	private static String _getLastProperty(Root metadata, String propName) 
		throws MdException, RemoteException
	{
		// Picks the property whose description parses as the largest long. Descriptions "1000" and
		// "2000" select the second; a non-numeric or missing description is skipped; the
		// comparison is strict, so of two equal stamps the first in the list wins, and a stamp of
		// 0 or less is never chosen.
		Property returnProperty = null;
		long returnPropertyTimestamp = 0;
		
		Property property; 
		AssociationList properties = metadata.getProperties();
		int propsize = properties.size();
		for (int i = 0; i < propsize; i++)
		{
			property = (Property) properties.elementAt(i);
			if (property.getPropertyName().equalsIgnoreCase(propName))
			{
				String lastMod = property.getDesc();	
				try
				{
					long lastModNum = Long.parseLong(lastMod);
					if (lastModNum > returnPropertyTimestamp)
					{
						returnPropertyTimestamp = lastModNum;	
						returnProperty = property;
					}
				} catch (NumberFormatException ex) {						
				}
			}
		}
		if (returnProperty == null)
		{
			return null;
		}
		else
		{
			return returnProperty.getDefaultValue();
		}
	}
	/**
	 * Updates the first property whose name matches case-insensitively; otherwise a new VARCHAR
	 * property is created in the metadata object's repository. It returns the property or throws,
	 * never null, so the false branches of the set methods are not reached through it.
	 */
	private static Property _setProperty(Root metadata, String propName, MdFactory factory, MdObjectStore store,
										 String value) 
		throws MdException, RemoteException
	{
		Property property;
		AssociationList properties = metadata.getProperties();

		int propsize = properties.size();
		for (int i = 0; i < propsize; i++)
		{
			property = (Property) properties.elementAt(i);
			if (property.getPropertyName().equalsIgnoreCase(propName))
			{
				property.setDefaultValue(value);
				return property;
			}
		}
		String repos = metadata.getRepositoryID();

		// Create a new property object with the name.
		property = (Property)factory.createComplexMetadataObject(store, null, 
				 									 propName, 
				 									 "Property", //$NON-NLS-1$
				 							  		 repos, 
				 							 		 null);
		property.setPropertyName(propName);

		property.setDefaultValue(value);
		property.setSQLType(Types.VARCHAR);
		properties.add(property);
		return property;
	}
	/**
	 * Removes only the first matching property and returns the list's remove result; an absent
	 * property counts as success and returns true.
	 */
	private static boolean _removeProperty(Root metadata, String propName) 
		throws MdException, RemoteException
	{
		Property property;
		AssociationList properties = metadata.getProperties();
		int propsize = properties.size();
		for (int i = 0; i < propsize; i++)
		{
			property = (Property) properties.elementAt(i);
			if (property.getPropertyName().equalsIgnoreCase(propName))
			{
				return properties.remove(property);
			}
		}
		return true;
	}
	private boolean validateData() 
		throws MdException, RemoteException
	{
		boolean rc = true;

		// Check the object for a transformation object.
		if (this.m_job == null && this.m_jfjob.getTransformRole().compareTo("SCHEDULER_FLOW") != 0)
		{
			int count = this.m_factory.getSecurityUtil().getAssociationCountForObject(m_jfjob, "AssociatedJob");
			if (count <= 0)
			{
				m_errorFlag |= MISSING_TRANSFORMATION;
			}
		}

		// Check the object for a batch server.
		try
		{
			if (this.m_batchserver == null)
			{
				m_errorFlag |= MISSING_BATCH_SERVER;
				rc = false;
			}
			else if (BatchServerInfo.requiresSourceFile(m_batchserver.getClassIdentifier()))
			{
				if (BatchServerInfo.requiresJCLFile(m_batchserver.getClassIdentifier(), CommandUtilities.getTargetOSForBatchServer(m_batchserver)))
				{
					m_val_level = Validation_RequiresSource_N_JCL;
				}
				else
				{
					m_val_level = Validation_RequiresSourceFile;
				}
			}
		} catch (InvalidParameterException ex) {
			m_errorFlag |= MISSING_BATCH_SERVER;
			rc = false;
		}
		// Check the object for valid source code and JCL if required.
		switch (m_val_level)
		{
			// There is no break after this case: the JCL level also runs the source file checks of
			// the next case, so a job needing JCL is always checked for source code as well.
			case Validation_RequiresSource_N_JCL :
				if (this.m_jcl == null)
				{
					try {
						this.m_jcl = this.getJCL();
					} catch (NullPointerException npe) {
						this.m_jcl = null;
					} catch (MdException md) {
						this.m_jcl = null;
					}
					if (this.m_jcl == null)
					{
						m_errorFlag |= INVALID_JCL_FILE;
						rc = false;
					}
				}
				if (this.m_jcl != null)
				{
					String jname = this.m_jcl.getFileName();
					if (jname.length() <= 0 || MetaUtilities.isValidFilename(jname) == false)
					{
						m_errorFlag |= INVALID_JCL_FILE;
						rc = false;
					}
				}
			case Validation_RequiresSourceFile :
				if (this.m_source == null)
				{
					try {
						this.m_source = this.getSourceCode();
					} catch (NullPointerException npe) {
						this.m_source = null;
					} catch (MdException md) {
						this.m_source = null;
					}
					if (this.m_source == null)
					{
						m_errorFlag |= INVALID_SOURCE_FILE;
						rc = false;
					}
				}
				if (this.m_source != null)
				{
					String fname = this.m_source.getFileName();
					if (fname.length() <= 0 || MetaUtilities.isValidFilename(fname) == false)
					{
						m_errorFlag |= INVALID_SOURCE_FILE;
						rc = false;
					}
				}
			default :
				break;
		}
		return rc;
     }
}
