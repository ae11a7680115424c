package com.ralnoro.swing.visuals.remotefileselector2.actions;

import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.commands.remotefileselector2.CutCommand;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

/**
 * Cuts the selected rows of the file table: their (view) rows go to the cut command, which puts
 * the items in the model's paste buffer.
 */
public class CutAction extends SwingAction {

	public void actionPerformed(ActionEvent e) {
		Object table = getValue("table");
		if (table instanceof JTable && getCommand() instanceof CutCommand) {
			((CutCommand) getCommand()).setIndices(((JTable) table).getSelectedRows());
		}
		super.actionPerformed(e);
	}
}
