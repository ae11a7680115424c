package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.commands.remotefileselector.CutCommand;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

/**
 * Cuts the rows selected in the table: the cut command gets their (view) rows.
 */
public class CutAction extends SwingAction {
	public void actionPerformed(ActionEvent e) {
		if (getValue("table") instanceof JTable && getCommand() instanceof CutCommand) {
			((CutCommand) getCommand()).setIndices(((JTable) getValue("table")).getSelectedRows());
		}
		super.actionPerformed(e);
	}
}
