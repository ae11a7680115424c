/*
 * Configures the sort-descending counterpart of the ascending header, with the same left
 * alignment, cleared tooltip texts and return status 0, but a SortFoldersFirstCommand with
 * direction 1. Unlike the ascending header, it marks Name as dynamic and sets no SmallIcon during
 * initialization, supplying only a SmallIconName in the locale-dependent step. Status is the
 * superclass result passed through the Swing relational util's descending check.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.strategies.relational.SortColumnDescendingStrategy;
import com.ralnoro.actionprovider.util.relational.RelationalActionUtil;
import com.ralnoro.actionprovider.util.relational.SwingRelationalActionUtil;
import com.ralnoro.commands.remotefileselector2.SortFoldersFirstCommand;

import java.util.Locale;

public class SwingSortColumnDescendingStrategyHeader extends
		SortColumnDescendingStrategy {
	static final String RB_KEY = "RemoteFileStrategy.";

	public SwingSortColumnDescendingStrategyHeader() {
	}

	public SwingSortColumnDescendingStrategyHeader(boolean allowRebuilding,
			RelationalActionUtil util) {
		super(allowRebuilding, util);
	}

	protected void initializeActionAttributes(BaseAction action,
			String locationType, Locale locale) {
		// Calling super first lets the attributes below replace the parent's values for the same
		// keys.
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

		action.setCommand(new SortFoldersFirstCommand(RB.getStringResource(
				"RemoteFileStrategy.", "sortDescending.txt", locale), 1));
		// Name is flagged dynamic here, whereas the ascending header fixes it as static.
		action.getAttributeDescriptor("Name").setSupplementalProperty(
				"DYNAMIC", Boolean.TRUE);
	}

	public void setLocaleDependentDefaultAttributes(BaseAction action,
			String locationType, Locale locale) {
		// Fills the texts left null during initialization, and each lookup is passed the caller's
		// locale.
		super.setLocaleDependentDefaultAttributes(action, locationType, locale);
		action.putValue("AlternateText", RB.getStringResource(
				"RemoteFileStrategy.", "sortDescending.txt", locale));
		action.putValue("ShortDescription", RB.getStringResource(
				"RemoteFileStrategy.", "sortDescendingDescription.txt", locale));

		action.putValue("SmallIconName", RB.getStringResource(
				"RemoteFileStrategy.", "sortDescending.image", locale));
	}

	public int getActionStatus(BaseAction action, ActionSupportFilter filter) {
		// Throws ClassCastException if the util object is not a SwingRelationalActionUtil.
		return ((SwingRelationalActionUtil) getUtilObject())
				.getSortDescendingActionStatus(filter, super.getActionStatus(action, filter));
	}
}
