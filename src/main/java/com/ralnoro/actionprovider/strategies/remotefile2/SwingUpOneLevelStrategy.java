/*
 * Adds Swing-specific pieces to the up-one-level toolbar action. After the parent's setup, it
 * rebuilds the open-folder command, clears the name and location values, and attaches a keyboard
 * mnemonic and a fixed icon. The localized texts and the disabled-when-up-restricted status come
 * unchanged from UpOneLevelStrategy, because neither method is overridden here.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.commands.remotefileselector2.OpenFolderCommand;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.Resources;

import java.util.Locale;

public class SwingUpOneLevelStrategy extends UpOneLevelStrategy {
	static final String RB_KEY = "RemoteFileStrategy.";

	public SwingUpOneLevelStrategy() {
	}

	public SwingUpOneLevelStrategy(boolean allowRebuilding,
			RemoteFileActionUtil util) {
		super(allowRebuilding, util);			
	}

	protected void initializeActionAttributes(BaseAction action,
			String locationType, Locale locale) {
		super.initializeActionAttributes(action, locationType, locale);

		// This replaces the command set by the parent, with the same skip direction of 1.
		OpenFolderCommand command = new OpenFolderCommand(RB.getStringResource(
				"RemoteFileStrategy.", "upOneLevel.txt", locale));
		command.setSkipDirection(1);
		action.setCommand(command);
		//skip default values and set them to null.
		action.putValue("fullyQualifiedLocation",null);
		action.putValue("model",null);
		action.getAttributeDescriptor("model").setVisible(false);
		action.putValue("ShortDescription",null);
		action.getAttributeDescriptor("ShortDescription").setSupplementalProperty("DYNAMIC",Boolean.FALSE);				
		action.putValue("Name",null);
		action.getAttributeDescriptor("Name").setSupplementalProperty("DYNAMIC",Boolean.FALSE);				
		// The mnemonic text is prefixed with VK_ so Util.getKeyMapping can turn it into the key
		// code that Swing reads from MnemonicKey; this lookup passes no locale, unlike the command
		// label above.
		Integer mnemonic = new Integer(
				Util.getKeyMapping("VK_"
						+ RB.getStringResource("RemoteFileStrategy.",
								"upOneLevelMnemonic.txt")));
		action.putValue("MnemonicKey", mnemonic);

		action.putValue("SmallIcon", Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource(
				"SwingRemoteFileSelectorSupport.", "upImage.image")));
		
		// This is the same return status the parent already set, repeated after the extra
		// attributes.
		action.setReturnStatus(2);
	}


}
