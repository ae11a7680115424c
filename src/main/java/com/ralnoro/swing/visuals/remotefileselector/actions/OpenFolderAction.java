package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.SwingAction;

/**
 * Opens the folder selected in the table view (the double click of the view). Its command does the work.
 */
public class OpenFolderAction extends SwingAction {
}
