/*
 * Abstract base for data cell strategies. It clears the fully qualified location attribute on each
 * action and registers five dynamic settings, each paired by name with a lookup method and the
 * util object.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;

import java.util.Locale;

public abstract class BaseDataCellStrategy extends BaseRemoteFileStrategy
{
	static final String RB_KEY =  "RemoteFileStrategy.";

	public static final String MODEL = "model";
	public static final String SORT_MODEL = "sortModel";
	public static final String FULLY_QUALIFIED_LOCATION = "fullyQualifiedLocation";
	public static final String NODE = "node";
	public static final String IS_FOLDER = "isFolder";


	public BaseDataCellStrategy()
	{}

	public BaseDataCellStrategy(boolean swing, RemoteFileActionUtil util)
	{
		super(swing, util);
	}

	protected void initializeActionAttributes(BaseAction action, String optionalAreaType, Locale locale)
	{
		super.initializeActionAttributes(action, optionalAreaType, locale);

		// Starts as null here; initialize pairs this same key with getFullyQualifiedLocation.
		action.putValue(FULLY_QUALIFIED_LOCATION, null);
	}


	protected void initialize()
	{
		super.initialize();
		// MODEL and SORT_MODEL repeat the registrations BaseRemoteFileStrategy already made, with
		// the same method names.
		addDynamicValueInfo(MODEL, "getRemoteFileServerModel", null);
		addDynamicValueInfo(SORT_MODEL, "getSortModel", null);
		addDynamicValueInfo(FULLY_QUALIFIED_LOCATION, "getFullyQualifiedLocation", null);
		addDynamicValueInfo(NODE, "getNode", null);
		addDynamicValueInfo(IS_FOLDER, "isFolder", null);
	}
}
