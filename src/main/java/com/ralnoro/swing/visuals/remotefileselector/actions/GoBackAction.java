package com.ralnoro.swing.visuals.remotefileselector.actions;

import com.ralnoro.actionprovider.SwingAction;

/**
 * Moves the view back to the path it showed before. Its command does the work.
 */
public class GoBackAction extends SwingAction {
}
