package com.ralnoro.commands.remotefileselector;

import com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponentInterface;

import java.util.List;

/**
 * Moves the view back to the path it showed before (the last of its previous paths, which is
 * taken off the list).
 */
public class GoBackCommand extends RemoteFileCommand {
	public static final String RB_KEY = "GoBackCommand.";

	private Object model;
	private RemoteFileComponentInterface component;

	public GoBackCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		List previousPath = component != null ? component.getPreviousPath() : null;
		if (previousPath == null || previousPath.isEmpty()) {
			return;
		}
		String path = (String) previousPath.remove(previousPath.size() - 1);
		int size = previousPath.size();
		component.setPath(path);
		// going back does not count as a visit
		while (previousPath.size() > size) {
			previousPath.remove(previousPath.size() - 1);
		}
		changed(model, path);
	}

	public void setModel(Object model) {
		this.model = model;
	}

	public void setComponent(RemoteFileComponentInterface component) {
		this.component = component;
	}
}
