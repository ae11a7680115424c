package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Base of the selector's views: holds the selector panel, the remote model, the current
 * selections and the listeners told of "path" and "selections".
 */
public abstract class RemoteFileComponent extends JPanel implements RemoteFileComponentInterface {
	protected BaseRemoteFileSelectorPanel parentComponent;
	protected RemoteFileServerModelInterface remoteServerModel;
	protected SwingPropertyChangeSupport spcs = new SwingPropertyChangeSupport(this);
	protected List selections;
	protected boolean showDirectoriesOnly;

	/**
	 * Listeners of the view's own events; while the panel is being built they go to the panel.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (spcs == null) {
			super.addPropertyChangeListener(listener);
		} else {
			spcs.addPropertyChangeListener(listener);
		}
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (spcs == null) {
			super.removePropertyChangeListener(listener);
		} else {
			spcs.removePropertyChangeListener(listener);
		}
	}

	public List getSelections() {
		return selections;
	}

	public void setShowDirectoriesOnly(boolean showDirectoriesOnly) {
		this.showDirectoriesOnly = showDirectoriesOnly;
	}
}
