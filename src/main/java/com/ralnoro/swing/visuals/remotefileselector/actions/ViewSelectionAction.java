package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.ActionProviderEvent;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.swing.visuals.remotefileselector.RB;
import com.ralnoro.swing.visuals.remotefileselector.RemoteFileListComponent;
import com.ralnoro.swing.visuals.remotefileselector.RemoteFileTreeComponent;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * Switches the selector to its next view (details, list, tree, then details again): tells the
 * provider's listeners the "viewType", the name of the view in the bundle.
 */
public class ViewSelectionAction extends SwingAction {
	private static final String RB_KEY = "RemoteFileSelector.";

	public void actionPerformed(ActionEvent e) {
		Object component = getValue("component");
		String key = component instanceof RemoteFileListComponent ? "treeText.txt"
				: component instanceof RemoteFileTreeComponent ? "tableText.txt" : "listText.txt";
		Map eventInfo = new HashMap(1);
		eventInfo.put("viewType", RB.getStringResource(RB_KEY, key));
		if (getActionProvider() != null) {
			getActionProvider().fireContentsChanged(new ActionProviderEvent(component != null ? component : this, eventInfo));
		}
	}
}
