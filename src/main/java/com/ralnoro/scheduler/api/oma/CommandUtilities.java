package com.ralnoro.scheduler.api.oma;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.IFilerefPackage.StreamOpenMode;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import org.omg.CORBA.StringHolder;

import com.ralnoro.scheduler.api.servers.IWorkspaceServer;

import java.rmi.RemoteException;
import java.util.List;

/*******************************************************************************
* Description   :   Static helpers that build the command line, the paths and
*               :   the log names of a deployed job from its batch server, and
*               :   that read and write files through a workspace file service.
*
* A batch server keeps its settings in metadata properties: Command (the
* command that runs a job), LogDir (the directory of the job logs) and
* TargetOS (0 Windows, 1 Unix, 2 z/OS).
*******************************************************************************/
public class CommandUtilities
{
	/** Class identifier of the workspace server. */
	public static final String CLASSID_WORKSPACE = "440196D4-90F0-11D0-9F41-00A024BB830C";

	public static final int TARGET_OS_WINDOWS = 0;

	private CommandUtilities()
	{
	}

	/** The target OS code of a batch server (its TargetOS property), or -1 when unknown. */
	public static int getTargetOSForBatchServer(ServerComponent server) throws MdException, RemoteException
	{
		String os = (server == null) ? null : MetaUtilities.getProperty(server, "TargetOS");
		try
		{
			return (os == null) ? -1 : Integer.parseInt(os.trim());
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	/** The path separator on a target OS: "\" on Windows, "/" elsewhere and when unknown (-1). */
	public static String getPathSeparator(int targetOS)
	{
		return (targetOS == TARGET_OS_WINDOWS) ? "\\" : "/";
	}

	/** A path with both kinds of separator turned into the target OS's; null gives "". */
	public static String normalizePath(String path, int targetOS)
	{
		if (path == null)
		{
			return "";
		}
		String separator = getPathSeparator(targetOS);
		return path.replace("\\", separator).replace("/", separator);
	}

	/** The full path of a file in a directory ("" or null: the name alone). */
	public static String createFullPath(String directory, String name, int targetOS)
	{
		if (directory == null || directory.length() == 0)
		{
			return name;
		}
		String separator = getPathSeparator(targetOS);
		String dir = normalizePath(directory, targetOS);
		return dir.endsWith(separator) ? dir + name : dir + separator + name;
	}

	/** The batch server of a job: its first compute location that is a server component, or null. */
	public static ServerComponent getServerComponentForJob(JFJob jfjob) throws MdException, RemoteException
	{
		if (jfjob == null)
		{
			return null;
		}
		AssociationList locations = jfjob.getComputeLocations();
		for (int i = 0; i < locations.size(); i++)
		{
			if (locations.get(i) instanceof ServerComponent)
			{
				return (ServerComponent) locations.get(i);
			}
		}
		return null;
	}

	/** Makes a server component the only compute location of a job. */
	public static void setServerComponentForJob(JFJob jfjob, ServerComponent server) throws MdException, RemoteException
	{
		AssociationList locations = jfjob.getComputeLocations();
		locations.clear();
		if (server != null)
		{
			locations.add(server);
		}
	}

	/** The workspace server in the same server context as the job's batch server, or null. */
	public static ServerComponent getWorkspaceServerComponentForJob(JFJob jfjob) throws MdException, RemoteException
	{
		ServerComponent batch = getServerComponentForJob(jfjob);
		List servers = (batch == null) ? null : IWorkspaceServer.getServers(batch, CLASSID_WORKSPACE);
		return (servers == null || servers.isEmpty()) ? null : (ServerComponent) servers.get(0);
	}

	/** The command of a batch server (its Command property), or "". */
	public static String getCommandLineFromBatchServer(ServerComponent server) throws MdException, RemoteException
	{
		String command = (server == null) ? null : MetaUtilities.getProperty(server, "Command");
		return (command == null) ? "" : command;
	}

	/** The path of a job's source file, or null. */
	private static String getSourcePath(JFJob jfjob, int targetOS) throws MdException, RemoteException
	{
		AssociationList sources = jfjob.getSourceCodes();
		if (sources.size() == 0 || !(sources.get(0) instanceof File))
		{
			return null;
		}
		File file = (File) sources.get(0);
		String ext = file.getFileExtension();
		String name = (ext == null || ext.length() == 0) ? file.getFileName()
			: file.getFileName() + (ext.startsWith(".") ? ext : "." + ext);
		AssociationList dirs = file.getDirectories();
		return createFullPath(dirs.size() == 0 ? "" : ((Directory) dirs.get(0)).getDirectoryName(), name, targetOS);
	}

	/**
	 * The command line of a job in a flow: the batch server's command, -sysin and the source
	 * file, -log and the log file (LogDir of the server, named by getBaseLogName), then the job's
	 * CmdArgs.
	 */
	public static String getCommandLine(JFJob jfjob, String flowname) throws MdException, RemoteException
	{
		ServerComponent server = getServerComponentForJob(jfjob);
		int os = getTargetOSForBatchServer(server);
		StringBuffer command = new StringBuffer(getCommandLineFromBatchServer(server));
		String source = getSourcePath(jfjob, os);
		if (source != null)
		{
			command.append(" -sysin ").append(source);
		}
		String logDir = (server == null) ? null : MetaUtilities.getProperty(server, "LogDir");
		if (logDir != null)
		{
			String prefix = (flowname == null) ? "" : flowname + "_";
			command.append(" -log ").append(createFullPath(logDir, prefix + jfjob.getName() + ".log", os));
		}
		String args = MetaUtilities.getProperty(jfjob, "CmdArgs");
		if (args != null && args.length() > 0)
		{
			command.append(' ').append(args);
		}
		return command.toString().trim();
	}

	private static JFJob getJob(TransformationStep step) throws MdException, RemoteException
	{
		AssociationList jobs = step.getTransformations();
		return (jobs.size() == 0) ? null : (JFJob) jobs.get(0);
	}

	private static String getFlowName(TransformationStep step) throws MdException, RemoteException
	{
		AssociationList activities = step.getActivities();
		if (activities.size() == 0)
		{
			return null;
		}
		AssociationList flows = ((TransformationActivity) activities.get(0)).getJobs();
		return (flows.size() == 0) ? null : ((JFJob) flows.get(0)).getName();
	}

	/** The -log option of the command line of a step's job in the step's flow, or "". */
	public static String getLogParm(TransformationStep step) throws MdException, RemoteException
	{
		JFJob job = getJob(step);
		if (job == null)
		{
			return "";
		}
		String command = getCommandLine(job, getFlowName(step));
		int pos = command.indexOf(" -log ");
		if (pos < 0)
		{
			return "";
		}
		String log = command.substring(pos + 6).trim();
		int end = log.indexOf(' ');
		return (end < 0) ? log : log.substring(0, end);
	}

	/** The start of the names of a step's log files: flow name, "_", job name. */
	public static String getBaseLogName(TransformationStep step) throws MdException, RemoteException
	{
		String flow = getFlowName(step);
		String job = getBaseLogNameNoFlowPrefix(step);
		return (flow == null || job == null) ? job : flow + "_" + job;
	}

	/** The start of the names of a step's log files without the flow: the job name, or null. */
	public static String getBaseLogNameNoFlowPrefix(TransformationStep step) throws MdException, RemoteException
	{
		JFJob job = getJob(step);
		return (job == null) ? null : job.getName();
	}

	/** The file reference options of an encoding ("" when none). */
	private static String encodingOption(String encoding)
	{
		return (encoding == null || encoding.length() == 0) ? "" : "encoding='" + encoding + "'";
	}

	/**
	 * The text of a file of the workspace server's host, its lines ended by "\n". options are
	 * added to the file reference options, after the encoding.
	 */
	public static StringBuffer readFromRemoteFile(IFileService files, String path, String options, String encoding,
		int targetOS) throws GenericError
	{
		StringBuffer contents = new StringBuffer();
		StringHolder name = new StringHolder();
		IFileref fileref = files.AssignFileref("", "", normalizePath(path, targetOS),
			(encodingOption(encoding) + " " + (options == null ? "" : options)).trim(), name);
		try
		{
			ITextStream stream = fileref.OpenTextStream(StreamOpenMode.StreamOpenModeForReading, 1);
			StringSeqHolder lines = new StringSeqHolder();
			try
			{
				do
				{
					stream.Read(100, lines);
					for (int i = 0; i < lines.value.length; i++)
					{
						contents.append(lines.value[i]).append('\n');
					}
				}
				while (lines.value.length > 0);
			}
			finally
			{
				stream.Close();
			}
		}
		finally
		{
			files.DeassignFileref(name.value);
		}
		return contents;
	}

	/** Writes a text to a file of the workspace server's host; true once written. */
	public static boolean saveToRemoteFile(IFileService files, String path, int targetOS, String text) throws GenericError
	{
		StringHolder name = new StringHolder();
		IFileref fileref = files.AssignFileref("", "", normalizePath(path, targetOS), "", name);
		try
		{
			ITextStream stream = fileref.OpenTextStream(StreamOpenMode.StreamOpenModeForWriting, 1);
			try
			{
				stream.Write(text.split("\n", -1));
			}
			finally
			{
				stream.Close();
			}
		}
		finally
		{
			files.DeassignFileref(name.value);
		}
		return true;
	}
}
