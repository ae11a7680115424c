package com.ralnoro.scheduler.model;

import com.ralnoro.metadata.remote.ServerComponent;

/**
 * Describes the batch server that runs a deployed job: its metadata object, its type (by the
 * server's class identifier) and its subtype. Type -1 is a server of no known type, -2 a missing
 * server.
 */
public class BatchServerInfo
{
	/** A batch server that runs SAS DATA step code. */
	public static final int TYPE_DATA_STEP = 0;
	/** A batch server that runs a command line. */
	public static final int TYPE_COMMAND_LINE = 2;
	public static final int TYPE_UNKNOWN = -1;
	public static final int TYPE_MISSING = -2;

	/** Class identifier of the DATA step batch server. */
	public static final String CLASSID_DATA_STEP = "0069e914-b58c-4094-a686-a87df433ec4b";
	/** Class identifier of the command line batch server. */
	public static final String CLASSID_COMMAND_LINE = "e20e54b3-e5f4-47ed-b21d-03109bf9a4b8";

	/** Target operating system whose batch servers run jobs through JCL. */
	public static final int TARGET_OS_ZOS = 2;

	private final ServerComponent m_server;
	private final int m_type;
	private final int m_subtype;

	public BatchServerInfo(ServerComponent server, int type, int subtype)
	{
		m_server = server;
		m_type = type;
		m_subtype = subtype;
	}

	public ServerComponent getServerComponent()
	{
		return m_server;
	}

	public int getType()
	{
		return m_type;
	}

	public int getSubType()
	{
		return m_subtype;
	}

	/** The type of a batch server of the given class identifier, or TYPE_UNKNOWN. */
	public static int getType(String classIdentifier)
	{
		if (CLASSID_DATA_STEP.equalsIgnoreCase(classIdentifier))
			return TYPE_DATA_STEP;
		if (CLASSID_COMMAND_LINE.equalsIgnoreCase(classIdentifier))
			return TYPE_COMMAND_LINE;
		return TYPE_UNKNOWN;
	}

	/** The class identifier of the servers of a type, or null. */
	public static String getClassIdentifier(int type)
	{
		switch (type)
		{
			case TYPE_DATA_STEP:
				return CLASSID_DATA_STEP;
			case TYPE_COMMAND_LINE:
				return CLASSID_COMMAND_LINE;
			default:
				return null;
		}
	}

	/** Whether jobs of a batch server of this class run a source code file. */
	public static boolean requiresSourceFile(String classIdentifier)
	{
		return getType(classIdentifier) == TYPE_DATA_STEP;
	}

	/** Whether jobs of a batch server of this class on this target OS also need a JCL file. */
	public static boolean requiresJCLFile(String classIdentifier, int targetOS)
	{
		return requiresSourceFile(classIdentifier) && targetOS == TARGET_OS_ZOS;
	}

	public String toString()
	{
		return "BatchServerInfo(type " + m_type + ", subtype " + m_subtype + ")";
	}
}
