package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.swing.visuals.remotefileselector.RB;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Adds a folder to the current folder (workspace or information services): the command makes it
 * under a new name, then the user names it and the command runs again to give it that name.
 */
public class AddFolderAction extends SwingAction {
	private static final String RB_KEY = "AddFolderCommand.";

	public void actionPerformed(ActionEvent e) {
		Component parent = null;
		if (getValue("component") instanceof com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponentInterface) {
			parent = ((com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponentInterface) getValue("component")).getViewComponent();
		}
		String defaultName = RB.getStringResource(RB_KEY, "newFolder.txt");
		try {
			super.actionPerformed(e);
			String name = (String) JOptionPane.showInputDialog(parent, RB.getStringResource(RB_KEY, "folderName.txt"),
					RB.getStringResource(RB_KEY, "newFolderToolText.txt"), JOptionPane.PLAIN_MESSAGE, null, null, defaultName);
			setNewName(name == null || name.trim().length() == 0 ? null : name.trim(), defaultName);
			super.actionPerformed(e);
		} catch (IllegalArgumentException iae) {
			JOptionPane.showMessageDialog(parent, iae.getMessage());
		}
	}

	/**
	 * Without a name the workspace folder keeps its new name; the information services command
	 * makes the folder again under the default name.
	 */
	private void setNewName(String name, String defaultName) {
		if (getCommand() instanceof com.ralnoro.commands.remotefileselector.ifileservice.AddFolderCommand) {
			((com.ralnoro.commands.remotefileselector.ifileservice.AddFolderCommand) getCommand()).setNewName(name);
		} else if (getCommand() instanceof com.ralnoro.commands.remotefileselector.informationservices.AddFolderCommand) {
			((com.ralnoro.commands.remotefileselector.informationservices.AddFolderCommand) getCommand()).setNewName(name != null ? name : defaultName);
		}
	}
}
