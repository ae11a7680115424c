package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.SwingAction;

/**
 * Opens the search panel of the selector. Its command does the work.
 */
public class FindAction extends SwingAction {
}
