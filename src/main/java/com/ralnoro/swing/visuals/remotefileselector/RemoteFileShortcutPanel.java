package com.ralnoro.swing.visuals.remotefileselector;

import java.awt.GridLayout;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The optional column at the left of the selector that lists shortcut locations, one label each
 * (none when the list is null).
 */
public class RemoteFileShortcutPanel extends JPanel {
	public RemoteFileShortcutPanel(List shortcuts) {
		super(new GridLayout(0, 1, 5, 5));
		for (int i = 0; shortcuts != null && i < shortcuts.size(); i++) {
			add(new JLabel(String.valueOf(shortcuts.get(i))));
		}
	}
}
