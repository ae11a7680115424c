/*
 * Sets up the view-selection toolbar action with a name, tooltip, mnemonic and icon drawn from the
 * ViewSelectionAction. resources. It clears the action's location, model and component values and
 * gives it return status 2. initialize additionally registers component as a dynamic value, with
 * all other arguments null.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.Resources;

import java.util.Locale;

public class ViewSelectionStrategy extends BaseToolBarStrategy {
	static final String RB_KEY = "RemoteFileStrategy.";

	public ViewSelectionStrategy() {
	}

	public ViewSelectionStrategy(boolean allowRebuilding,
			RemoteFileActionUtil util) {
		super(allowRebuilding, util);			
	}

	protected void initializeActionAttributes(BaseAction action,
			String locationType, Locale locale) {
		super.initializeActionAttributes(action, locationType, locale);
		
		// These lookups pass no locale, unlike the RemoteFileStrategy. lookups elsewhere, so the
		// locale argument is not used for this text.
		String name = com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource(
				"ViewSelectionAction.", "viewSelectionToolText.txt");
		action.putValue("Name", name);
		action.putValue("ShortDescription", name);
		// The mnemonic text is prefixed with VK_ before Util.getKeyMapping converts it for
		// MnemonicKey.
		Integer mnemonic = new Integer(Util.getKeyMapping("VK_"
				+ com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource("ViewSelectionAction.",
						"viewSelectionToolMnemonic.txt")));
		action.putValue("MnemonicKey", mnemonic);
		action.putValue("SmallIcon", Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource(
				"SwingRemoteFileSelectorSupport.", "viewImage.image"), 16));
		action.putValue("fullyQualifiedLocation",null);
		action.putValue("model",null);

		action.getAttributeDescriptor("model").setVisible(false);
		action.putValue("component", null);
		action.setReturnStatus(2);
	}

	protected void initialize()
	{
		super.initialize();
		addDynamicValueInfo("component",null,null,null);	
	}

	public void setLocaleDependentDefaultAttributes(BaseAction action,
			String locationType, Locale locale)
	{
		super.setLocaleDependentDefaultAttributes(action, locationType,locale);
		
		// Repeats the initialization lookup and also sets AlternateText, which
		// initializeActionAttributes here does not set.
		String name = com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource(
				"ViewSelectionAction.", "viewSelectionToolText.txt");
		action.putValue("ShortDescription", name);
		action.putValue("AlternateText",name);
		action.putValue("Name", name);
	}

}
