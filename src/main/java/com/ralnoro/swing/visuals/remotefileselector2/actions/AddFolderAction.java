/*
 * Runs the add folder command in two stages: first with the rename flag off to create the folder,
 * then, for each name the user enters, with the flag on to rename it. An IllegalArgumentException
 * from the command is shown to the user. During renaming, its message becomes the next prompt,
 * with the refused name filled in again.
 */
package com.ralnoro.swing.visuals.remotefileselector2.actions;

import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.commands.remotefileselector2.AddFolderCommand;
import com.ralnoro.swing.visuals.remotefileselector2.RB;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Adds a folder with a new unique name ("New Folder", "New Folder(1)" ...) to the current
 * location, then asks for the folder's name and renames it when the user gives another one.
 */
public class AddFolderAction extends SwingAction {

	private static final String RB_KEY = "AddFolderCommand.";

	public void actionPerformed(ActionEvent e) {
		Component parent = getValue("component") instanceof Component ? (Component) getValue("component") : null;
		// Any other command runs unchanged, without the prompts.
		if (!(getCommand() instanceof AddFolderCommand)) {
			super.actionPerformed(e);
			return;
		}
		AddFolderCommand command = (AddFolderCommand) getCommand();
		command.setRenameFlag(false);
		try {
			super.actionPerformed(e);
		} catch (IllegalArgumentException iae) {
			JOptionPane.showMessageDialog(parent, iae.getMessage());
			return;
		}
		// A failed add leaves nothing to rename, so no name is asked for.
		if (command.isAddFailed()) {
			return;
		}
		String name = (String) JOptionPane.showInputDialog(parent, RB.getStringResource(RB_KEY, "folderName.txt"),
				RB.getStringResource(RB_KEY, "title.txt"), JOptionPane.PLAIN_MESSAGE, null, null,
				RB.getStringResource(RB_KEY, "newFolder.txt"));
		while (name != null && name.trim().length() > 0) {
			command.setRenameFlag(true);
			command.setNewName(name.trim());
			try {
				super.actionPerformed(e);
				return;
			} catch (IllegalArgumentException iae) {
				name = (String) JOptionPane.showInputDialog(parent, iae.getMessage(), RB.getStringResource(RB_KEY, "title.txt"),
						JOptionPane.WARNING_MESSAGE, null, null, name);
			}
		}
		// Cancelling or giving a blank name keeps the generated name, and the flag is reset so the
		// next run adds again rather than renames.
		command.setRenameFlag(false);
	}
}
