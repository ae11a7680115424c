package com.ralnoro.swing.visuals.remotefileselector2.actions;

import com.ralnoro.actionprovider.ActionProviderEvent;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.swing.visuals.remotefileselector2.RB;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileListComponent;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * Switches the selector's view between the list and the details (table) view: tells the action
 * provider's listeners the new "viewType" (the localized view name the view panel knows).
 */
public class ViewSelectionAction extends SwingAction {

	private static final String RB_KEY = "RemoteFileSelector.";

	public void actionPerformed(ActionEvent e) {
		Object component = getValue("component");
		String view = component instanceof RemoteFileListComponent ? RB.getStringResource(RB_KEY, "detailsText.txt")
				: RB.getStringResource(RB_KEY, "listText.txt");
		Map eventInfo = new HashMap(1);
		eventInfo.put("viewType", view);
		if (getActionProvider() != null) {
			getActionProvider().fireContentsChanged(new ActionProviderEvent(component != null ? component : this, eventInfo));
		}
	}
}
