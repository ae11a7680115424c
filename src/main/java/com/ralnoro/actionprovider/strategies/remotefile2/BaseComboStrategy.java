/*
 * Abstract base for combo-box strategies. After the remote file base registrations, it gives the
 * model setting the tool bar filter lookup as its source. It also adds a model column setting that
 * names no source method.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;

public abstract class BaseComboStrategy extends BaseRemoteFileStrategy
{
	static final String RB_KEY =  "RemoteFileStrategy.";
	
	public static final String MODEL = "model";
	public static final String MODEL_COLUMN = "modelColumn";


	public BaseComboStrategy()
	{}

	public BaseComboStrategy(boolean swing, RemoteFileActionUtil util)
	{
		super(swing, util);
	}

	protected void initialize()
	{
		super.initialize();
		addDynamicValueInfo(MODEL, "getRemoteFileServerModelFromToolBarFilter", null);
		addDynamicValueInfo(MODEL_COLUMN, null, null);
	}
}
