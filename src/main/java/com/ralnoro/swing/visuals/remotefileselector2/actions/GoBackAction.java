package com.ralnoro.swing.visuals.remotefileselector2.actions;

import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileComponentInterface;

import java.awt.event.ActionEvent;
import java.util.List;

/**
 * Goes back to the location the view showed before: the open folder command gets the last entry
 * of the view's previous paths, read when the button is pressed.
 */
public class GoBackAction extends SwingAction {

	public void actionPerformed(ActionEvent e) {
		Object component = getValue("component");
		if (component instanceof RemoteFileComponentInterface) {
			List previousPath = ((RemoteFileComponentInterface) component).getPreviousPath();
			if (previousPath == null || previousPath.isEmpty()) {
				return;
			}
			putValue("fullyQualifiedLocation", previousPath.get(previousPath.size() - 1));
		}
		super.actionPerformed(e);
	}
}
