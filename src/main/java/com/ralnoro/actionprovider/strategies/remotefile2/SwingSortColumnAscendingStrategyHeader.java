/*
 * Configures a sort-ascending header action for a Swing table on top of the relational ascending
 * sort strategy. It fixes left text alignment, an ascending SortFoldersFirstCommand with direction
 * 0, a fixed icon and a return status of 0. Initialization first clears the alternate text and
 * short description, and the locale-dependent step later fills them with localized strings, so
 * both methods must run before the tooltip texts appear. The enable state is the superclass
 * status, adjusted further by the Swing relational util.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.strategies.relational.SortColumnAscendingStrategy;
import com.ralnoro.actionprovider.util.relational.RelationalActionUtil;
import com.ralnoro.actionprovider.util.relational.SwingRelationalActionUtil;
import com.ralnoro.commands.remotefileselector2.SortFoldersFirstCommand;
import com.ralnoro.visuals.Resources;

import java.util.Locale;

public class SwingSortColumnAscendingStrategyHeader extends
		SortColumnAscendingStrategy {
	/**
	 * Holds the same prefix that the lookups below pass as a literal.
	 */
	static final String RB_KEY = "RemoteFileStrategy.";

	public SwingSortColumnAscendingStrategyHeader() {
	}

	public SwingSortColumnAscendingStrategyHeader(boolean allowRebuilding,
			RelationalActionUtil util) {
		super(allowRebuilding, util);
	}

	protected void initializeActionAttributes(BaseAction action,
			String locationType, Locale locale) {
		// Super runs first, so the values put afterwards override anything the parent set for the
		// same keys.
		super.initializeActionAttributes(action, locationType, locale);

		action.putValue("TextAlignment", "SwingConstants.LEFT");
		action.getAttributeDescriptor("TextAlignment").setSupplementalProperty(
				"DYNAMIC", Boolean.FALSE);

		action.putValue("AlternateText", null);
		action.getAttributeDescriptor("AlternateText").setSupplementalProperty(
				"DYNAMIC", Boolean.FALSE);
		action.putValue("ShortDescription", null);
		action.getAttributeDescriptor("ShortDescription")
				.setSupplementalProperty("DYNAMIC", Boolean.FALSE);
		action.setReturnStatus(0);

		// Uses direction 0 where the descending header passes 1, and the ascending text key as the
		// command label.
		action.setCommand(new SortFoldersFirstCommand(RB.getStringResource(
				"RemoteFileStrategy.", "sortAscending.txt", locale), 0));
		action.getAttributeDescriptor("Name").setSupplementalProperty(
				"DYNAMIC", Boolean.FALSE);

		action.putValue("SmallIcon", Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource(
				"SwingRemoteFileSelectorSupport.", "sortAscImage.image")));
	}

	public void setLocaleDependentDefaultAttributes(BaseAction action,
			String locationType, Locale locale) {
		super.setLocaleDependentDefaultAttributes(action, locationType, locale);
		action.putValue("AlternateText", RB.getStringResource(
				"RemoteFileStrategy.", "sortAscending.txt", locale));
		action.putValue("ShortDescription", RB.getStringResource(
				"RemoteFileStrategy.", "sortAscendingDescription.txt", locale));

		action.putValue("SmallIconName", RB.getStringResource(
				"RemoteFileStrategy.", "sortAscending.image", locale));
	}

	public int getActionStatus(BaseAction action, ActionSupportFilter filter) {
		// The cast requires the util object to be a SwingRelationalActionUtil; any other
		// RelationalActionUtil throws ClassCastException here.
		return ((SwingRelationalActionUtil) getUtilObject())
				.getSortAscendingActionStatus(filter, super.getActionStatus(action, filter));
	}
}
