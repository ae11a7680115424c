package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.SwingAction;

/**
 * Moves the view to the folder holding the current one. Its command does the work.
 */
public class UpOneLevelAction extends SwingAction {
}
