/*
 * Configures the cut action. It gets a CutCommand, a localized name, a mnemonic and an icon, plus
 * table and table model settings keyed by the viewer and model values. Attributes start null in
 * initializeActionAttributes, and the name is set per locale later. Its status is the inherited
 * status passed through the util's getDisabledIfFolderContainsItems check.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;
import com.ralnoro.commands.remotefileselector2.CutCommand;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.Resources;

import java.util.Locale;

import javax.swing.Action;

public class CutStrategy extends BaseEditStrategy
{
	static final String RB_KEY =  "RemoteFileStrategy.";

	public CutStrategy()
	{}

	public CutStrategy(boolean swing, RemoteFileActionUtil util)
	{
		super(swing, util);
	}


	protected void initializeActionAttributes(BaseAction action, String optionalAreaType, Locale locale)
	{
		super.initializeActionAttributes(action, optionalAreaType, locale);

		// NAME stays null until setLocaleDependentDefaultAttributes supplies the localized cut
		// text.
		action.putValue(Action.NAME, null);
		action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
		action.setCommand(new CutCommand(RB.getStringResource(RB_KEY, "cut.txt", locale)));

		action.putValue(Action.SHORT_DESCRIPTION, null);

		// The mnemonic resource is prefixed with VK_ to form a key name before it is passed to
		// Util.getKeyMapping, e.g. a resource value of T gives VK_T; the resource is read without
		// the locale argument.
		Integer mnemonic = new Integer(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "cutMnemonic.txt")));
		action.putValue(Action.MNEMONIC_KEY, mnemonic);

		action.putValue(Action.SMALL_ICON,
							Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource("SwingRemoteFileSelectorSupport.", 
												  "cutImage.image")));

		action.putValue("table", null);
		action.putValue("tableModel", null);

		action.setReturnStatus(2);
	}


	protected void initialize()
	{
		super.initialize();
		// The third argument is the value filter key, so table is tied to VIEWER and tableModel to
		// MODEL; neither has a source method.
		addDynamicValueInfo("table", null, VIEWER);
		addDynamicValueInfo("tableModel", null, MODEL);
	}


	public void setLocaleDependentDefaultAttributes(BaseAction action, String optionalAreaType, Locale locale)
	{
		super.setLocaleDependentDefaultAttributes(action, optionalAreaType, locale);
		action.putValue(Action.NAME, RB.getStringResource(RB_KEY, "cut.txt", locale));
	}


	public int getActionStatus(BaseAction action, ActionSupportFilter filter)
	{
		int status = super.getActionStatus(action, filter);
		// The cast means this strategy needs a SwingRemoteFileActionUtil, as the no-argument
		// constructor supplies.
		return ((SwingRemoteFileActionUtil) getUtilObject()).getDisabledIfFolderContainsItems(filter, status);
	}
}
