package com.ralnoro.scheduler.model;

import java.io.File;

/**
 * A summary of a deployed job: what a caller passes to create or find one, and what the job
 * reports of itself.
 */
public class JobInfo
{
	private String m_name;
	private String m_id;
	private BatchServerInfo m_batchServer;
	private int m_batchServerType;
	private int m_batchServerSubtype;
	private String m_location;
	private String m_sourceFile;
	private File m_sourceDir;
	private boolean m_subflow;
	private String m_commandLine;
	private String m_jcl;
	private String m_userId;
	private String m_schedulerProperties;
	private String m_schedulerResources;
	private String m_description;

	/** A job on a batch server of the given type (-1: keep the job's server; -2: no server). */
	public JobInfo(String name, String id, int batchServerType)
	{
		m_name = name;
		m_id = id;
		m_batchServerType = batchServerType;
	}

	public JobInfo(String name, String id, BatchServerInfo batchServer)
	{
		this(name, id, batchServer == null ? BatchServerInfo.TYPE_MISSING : batchServer.getType());
		setBatchServer(batchServer);
	}

	/** A job whose source file is sourceFile in the directory sourceDir. */
	public JobInfo(String name, String id, BatchServerInfo batchServer, File sourceDir, String sourceFile)
	{
		this(name, id, batchServer);
		m_sourceDir = sourceDir;
		m_sourceFile = sourceFile;
	}

	public String getName()
	{
		return m_name;
	}

	public String getId()
	{
		return m_id;
	}

	public void setId(String id)
	{
		m_id = id;
	}

	public BatchServerInfo getBatchServer()
	{
		return m_batchServer;
	}

	public void setBatchServer(BatchServerInfo batchServer)
	{
		m_batchServer = batchServer;
		if (batchServer != null)
		{
			m_batchServerType = batchServer.getType();
			m_batchServerSubtype = batchServer.getSubType();
		}
	}

	public int getBatchServerType()
	{
		return m_batchServerType;
	}

	public int getBatchServerSubtype()
	{
		return m_batchServerSubtype;
	}

	/** True when the job has no batch server or one of no known type. */
	public boolean hasErrors()
	{
		return m_batchServerType < 0;
	}

	public String getLocation()
	{
		return m_location;
	}

	public void setLocation(String location)
	{
		m_location = location;
	}

	public String getSourceFile()
	{
		return m_sourceFile;
	}

	public File getSourceDir()
	{
		return m_sourceDir;
	}

	public boolean isSubflow()
	{
		return m_subflow;
	}

	public void setAsSubflow()
	{
		m_subflow = true;
	}

	public String getCommandLine()
	{
		return m_commandLine;
	}

	public void setCommandLine(String commandLine)
	{
		m_commandLine = commandLine;
	}

	public String getJCL()
	{
		return m_jcl;
	}

	public void setJCL(String jcl)
	{
		m_jcl = jcl;
	}

	public String getUserId()
	{
		return m_userId;
	}

	public void setUserId(String userId)
	{
		m_userId = userId;
	}

	public String getSchedulerProperties()
	{
		return m_schedulerProperties;
	}

	public void setSchedulerProperties(String properties)
	{
		m_schedulerProperties = properties;
	}

	public String getSchedulerResources()
	{
		return m_schedulerResources;
	}

	public void setSchedulerResources(String resources)
	{
		m_schedulerResources = resources;
	}

	public String getDescription()
	{
		return m_description;
	}

	public void setDescription(String description)
	{
		m_description = description;
	}

	public String toString()
	{
		return "JobInfo(" + m_name + ", " + m_id + ")";
	}
}
