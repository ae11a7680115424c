/*
 * Abstract base for edit strategies such as copy and cut. It adds null file name and folder name
 * attributes to each action, after the remote file base attributes are set.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;

import java.util.Locale;

public abstract class BaseEditStrategy extends BaseRemoteFileStrategy
{
	static final String RB_KEY =  "RemoteFileStrategy.";

	public static final String FILE_NAME = "fileName";
	public static final String FOLDER_NAME = "folderName";


	public BaseEditStrategy()
	{}

	public BaseEditStrategy(boolean swing, RemoteFileActionUtil util)
	{
		super(swing, util);
	}

	protected void initializeActionAttributes(BaseAction action, String optionalAreaType, Locale locale)
	{
		super.initializeActionAttributes(action, optionalAreaType, locale);

		// These two keys are not registered as dynamic values in this class.
		action.putValue(FILE_NAME, null);
		action.putValue(FOLDER_NAME, null);
	}
}
