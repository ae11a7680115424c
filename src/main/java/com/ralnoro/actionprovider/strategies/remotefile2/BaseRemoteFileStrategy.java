/*
 * Common base for the remote file action strategies. It binds every three-argument dynamic value
 * registration to the strategy's util object. It registers the model, sort model and viewer
 * settings that subclasses build on, and refuses any util object that is not a
 * RemoteFileActionUtil. Subclasses call super.initialize() first, so these three registrations
 * come before their own.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.strategies.BaseActionStrategy;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;

import java.util.Locale;

public abstract class BaseRemoteFileStrategy extends BaseActionStrategy
{
	static final String RB_KEY =  "RemoteFileStrategy.";
	
	public static final String MODEL = "model";
	public static final String SORT_MODEL = "sortModel";
	public static final String VIEWER = "viewer";


	/**
	 * Subclass no-argument constructors reach this one through implicit super() calls. They
	 * therefore get swing support and a new SwingRemoteFileActionUtil.
	 */
	public BaseRemoteFileStrategy()
	{
		this(true, new SwingRemoteFileActionUtil());
	}

	public BaseRemoteFileStrategy(boolean swing, RemoteFileActionUtil util)
	{
		super(swing, util);
	}


	protected void initializeActionAttributes(BaseAction action, String optionalAreaType, Locale locale) 
	{
		super.initializeActionAttributes(action, optionalAreaType, locale);
	}


	protected void addDynamicValueInfo(String settingName, String methodName, String valueFilterKey)
	{
		// Passes the util object current at this call; the four-argument form used directly by
		// some subclasses supplies its own third argument instead.
		super.addDynamicValueInfo(settingName, methodName, getUtilObject(), valueFilterKey);
	}


	protected void initialize()
	{
		super.initialize();

		addDynamicValueInfo(MODEL, "getRemoteFileServerModel", null);
		addDynamicValueInfo(SORT_MODEL, "getSortModel", null);
		// VIEWER has no source method; the Cut, Delete and Paste strategies use it as the value
		// filter key for their table setting.
		addDynamicValueInfo(VIEWER, null, null); 
	}


	protected void setUtilObject(Object utilObject)
	{
		// A null argument also fails this check, so it throws as well.
		if (!(utilObject instanceof RemoteFileActionUtil))
			throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "invalidUtilObject.txt"));

		super.setUtilObject(utilObject);
	}
}
