/*
 * Abstract base for search strategies that adds two dynamic settings, remote model and search
 * attributes, to the remote file base registrations. Neither setting names a source method or a
 * value filter key.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;

public abstract class BaseSearchStrategy extends BaseRemoteFileStrategy
{
	static final String RB_KEY =  "RemoteFileStrategy.";

	public static final String REMOTE_MODEL = "remoteModel";
	public static final String SEARCH_ATTRIBUTES = "searchAttributes";


	public BaseSearchStrategy()
	{}

	public BaseSearchStrategy(boolean swing, RemoteFileActionUtil util)
	{
		super(swing, util);
	}


	protected void initialize()
	{
		super.initialize();
		addDynamicValueInfo(REMOTE_MODEL, null, null);
		addDynamicValueInfo(SEARCH_ATTRIBUTES, null, null);
	}
}
