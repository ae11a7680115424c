/*
 * Builds the toolbar action whose OpenFolderCommand has skip direction 1. Initialization installs
 * that command, clears location, model and every display text, and hides the model attribute. The
 * locale-dependent step then writes one localized string into the name, both descriptions and the
 * alternate text. Whether the action is enabled is decided by the remote file util from the base
 * toolbar status.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.commands.remotefileselector2.OpenFolderCommand;

import java.util.Locale;

public class UpOneLevelStrategy extends BaseToolBarStrategy {
	static final String RB_KEY = "RemoteFileStrategy.";

	public UpOneLevelStrategy() {
	}

	public UpOneLevelStrategy(boolean allowRebuilding,
			RemoteFileActionUtil util) {
		super(allowRebuilding, util);			
	}

	protected void initializeActionAttributes(BaseAction action,
			String locationType, Locale locale) {
		super.initializeActionAttributes(action, locationType, locale);
		OpenFolderCommand command = new OpenFolderCommand(RB.getStringResource(
				"RemoteFileStrategy.", "upOneLevel.txt", locale));
		command.setSkipDirection(1);
		action.setCommand(command);
		action.putValue("fullyQualifiedLocation",null);
		action.putValue("model",null);
		action.getAttributeDescriptor("model").setVisible(false);
		// These three texts stay null and are marked non-dynamic until
		// setLocaleDependentDefaultAttributes supplies the localized string.
		action.putValue("ShortDescription",null);
		action.getAttributeDescriptor("ShortDescription").setSupplementalProperty("DYNAMIC",Boolean.FALSE);			
		action.putValue("AlternateText",null);
		action.getAttributeDescriptor("AlternateText").setSupplementalProperty("DYNAMIC",Boolean.FALSE);			
		action.putValue("Name",null);
		action.getAttributeDescriptor("Name").setSupplementalProperty("DYNAMIC",Boolean.FALSE);
		action.setReturnStatus(2);
	}
	
	public void setLocaleDependentDefaultAttributes(BaseAction action,
			String locationType, Locale locale) {
		super.setLocaleDependentDefaultAttributes(action, locationType, locale);
		// One lookup feeds all four keys, so the name, tooltip, disabled tooltip and alternate
		// text set here match.
		String upOneLevel = RB.getStringResource("RemoteFileStrategy.",
				"upOneLevel.txt", locale);
		action.putValue("ShortDescription", upOneLevel);
		action.putValue("ShortDisabledDescription",upOneLevel);
		action.putValue("AlternateText",upOneLevel);
		action.putValue("Name", upOneLevel);
	}
	
	public int getActionStatus(BaseAction action, ActionSupportFilter filter) {
		// The cast requires a RemoteFileActionUtil, and the base status is passed through
		// getDisabledIfUpRestricted.
		return ((RemoteFileActionUtil) getUtilObject()).getDisabledIfUpRestricted(filter, super.getActionStatus(action, filter));
	}	

}
