/*
 * Configures the go back tool bar action, which runs an OpenFolderCommand named with the localized
 * go back text. Unlike the delete and paste actions, its name is set directly in
 * initializeActionAttributes and set again per locale, along with the short description and
 * alternate text. The fully qualified location is sourced from getPreviousPath. The status passes
 * through the util's getDisabledIfNoPreviousPath check.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;
import com.ralnoro.commands.remotefileselector2.OpenFolderCommand;
import com.ralnoro.visuals.Resources;

import java.util.Locale;

import javax.swing.Action;

public class GoBackStrategy extends BaseToolBarStrategy
{
	static final String RB_KEY =  "RemoteFileStrategy.";


	public GoBackStrategy()
	{}


	public GoBackStrategy(boolean swing, RemoteFileActionUtil util)
	{
		super(swing, util);
	}


	protected void initializeActionAttributes(BaseAction action, String optionalAreaType, Locale locale)
	{
		super.initializeActionAttributes(action, optionalAreaType, locale);

		String name = RB.getStringResource(RB_KEY, "goBack.txt", locale);
		action.setCommand(new OpenFolderCommand(name));

		action.putValue("fullyQualifiedLocation", null);

		action.putValue("model", null);
		action.getAttributeDescriptor("model").setVisible(false);

		action.putValue(Action.NAME, name);

		// This two-argument getImageIcon call passes 16 along with the back image resource, unlike
		// the one-argument calls in the other strategies.
		action.putValue(Action.SMALL_ICON,
						Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource("SwingRemoteFileSelectorSupport.", 
												  "backImage.image"), 16));

		action.putValue("component", null);

		action.setReturnStatus(2);
	}


	protected void initialize()
	{
		super.initialize();
		// Gives fullyQualifiedLocation getPreviousPath as its source, a different method from the
		// getRemoteFileServerModelParentPath one the tool bar base registered.
		addDynamicValueInfo("fullyQualifiedLocation", "getPreviousPath", null);
		// The four-argument form passes null as the util object for this entry.
		addDynamicValueInfo("component", null, null, null);
	}


	public void setLocaleDependentDefaultAttributes(BaseAction action, String optionalAreaType, Locale locale)
	{
		super.setLocaleDependentDefaultAttributes(action, optionalAreaType, locale);

		String name = RB.getStringResource(RB_KEY, "goBack.txt", locale);

		action.putValue(Action.SHORT_DESCRIPTION, name);
		action.putValue("AlternateText", name);
		action.putValue(Action.NAME, name);
	}


	public int getActionStatus(BaseAction action, ActionSupportFilter filter)
	{
		int status = super.getActionStatus(action, filter);
		return ((SwingRemoteFileActionUtil) getUtilObject()).getDisabledIfNoPreviousPath(filter, status);
	}
}
