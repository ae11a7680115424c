package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.commands.remotefileselector.StartSearchCommand;

import java.awt.event.ActionEvent;

/**
 * Starts the search of the search panel; the search model gets the action's provider.
 */
public class StartSearchAction extends SwingAction {
	public void actionPerformed(ActionEvent e) {
		if (getCommand() instanceof StartSearchCommand) {
			((StartSearchCommand) getCommand()).setActionProvider(getActionProvider());
		}
		super.actionPerformed(e);
	}
}
