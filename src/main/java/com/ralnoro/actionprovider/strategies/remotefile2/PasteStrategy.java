/*
 * Configures the paste action on the tool bar base. It gets a PasteCommand named from the
 * localized paste text, a mnemonic, a paste icon, and table and table model settings keyed by the
 * viewer and model values. The name attribute starts null and non-dynamic and is filled per locale
 * later. Its status is the inherited status run through the util's getDisabledIfPasteBufferIsEmpty
 * check.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;
import com.ralnoro.commands.remotefileselector2.PasteCommand;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.Resources;

import java.util.Locale;

import javax.swing.Action;

public class PasteStrategy extends BaseToolBarStrategy
{
	static final String RB_KEY =  "RemoteFileStrategy.";


	public PasteStrategy()
	{}


	public PasteStrategy(boolean swing, RemoteFileActionUtil util)
	{
		super(swing, util);
	}


	protected void initializeActionAttributes(BaseAction action, String optionalAreaType, Locale locale)
	{
		super.initializeActionAttributes(action, optionalAreaType, locale);

		// Left null here; setLocaleDependentDefaultAttributes puts the localized paste text in.
		action.putValue(Action.NAME, null);
		action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
		action.setCommand(new PasteCommand(RB.getStringResource(RB_KEY, "paste.txt", locale)));

		action.putValue(Action.SHORT_DESCRIPTION, null);

		// The mnemonic resource is read without the locale argument, so it does not follow the
		// locale used for the command text.
		Integer mnemonic = new Integer(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "pasteMnemonic.txt")));
		action.putValue(Action.MNEMONIC_KEY, mnemonic);

		action.putValue(Action.SMALL_ICON,
						Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource("SwingRemoteFileSelectorSupport.", 
												  "pasteImage.image")));

		action.putValue("table", null);
		action.putValue("tableModel", null);

		action.setReturnStatus(2);
	}


	protected void initialize()
	{
		super.initialize();
		// Table is tied to the VIEWER filter key and tableModel to MODEL, with no source methods.
		addDynamicValueInfo("table", null, VIEWER);
		addDynamicValueInfo("tableModel", null, MODEL);
	}


	public void setLocaleDependentDefaultAttributes(BaseAction action, String optionalAreaType, Locale locale)
	{
		super.setLocaleDependentDefaultAttributes(action, optionalAreaType, locale);
		action.putValue(Action.NAME, RB.getStringResource(RB_KEY, "paste.txt", locale));
	}


	public int getActionStatus(BaseAction action, ActionSupportFilter filter)
	{
		int status = super.getActionStatus(action, filter);
		// The cast requires the util object to be a SwingRemoteFileActionUtil, as the no-argument
		// constructor supplies.
		return ((SwingRemoteFileActionUtil) getUtilObject()).getDisabledIfPasteBufferIsEmpty(filter, status);
	}
}
