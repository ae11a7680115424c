/*
 * Abstract base for tool bar strategies. On top of the remote file base settings, it registers the
 * model from the tool bar filter and the fully qualified location from the model's parent path.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;

public abstract class BaseToolBarStrategy extends BaseRemoteFileStrategy
{
	static final String RB_KEY =  "RemoteFileStrategy.";

	public static final String MODEL = "model";
	public static final String FULLY_QUALIFIED_LOCATION = "fullyQualifiedLocation";


	public BaseToolBarStrategy()
	{}

	public BaseToolBarStrategy(boolean swing, RemoteFileActionUtil util)
	{
		super(swing, util);
	}


	protected void initialize()
	{
		super.initialize();
		// Gives MODEL a different source method from the getRemoteFileServerModel one the base
		// class registered.
		addDynamicValueInfo(MODEL, "getRemoteFileServerModelFromToolBarFilter", null);
		addDynamicValueInfo(FULLY_QUALIFIED_LOCATION, "getRemoteFileServerModelParentPath", null);
	}
}
