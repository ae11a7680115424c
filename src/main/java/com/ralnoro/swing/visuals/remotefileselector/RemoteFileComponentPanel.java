package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JPanel;

/**
 * Holds the view of the selector: the table ("details", the first), the list or the tree, by the
 * view names of the bundle. It shows the model's entries again whenever the view reports a path.
 */
public class RemoteFileComponentPanel extends JPanel implements PropertyChangeListener {
	private static final String RB_KEY = "RemoteFileSelector.";

	private BaseRemoteFileSelectorPanel parentComponent;
	private RemoteFileComponentInterface component;
	private RemoteFileServerModelInterface model;

	public RemoteFileComponentPanel(BaseRemoteFileSelectorPanel parentComponent) {
		super(new BorderLayout());
		this.parentComponent = parentComponent;
		component = new RemoteFileTableComponent(parentComponent, supportType());
		add((JPanel) component, BorderLayout.CENTER);
	}

	private String supportType() {
		return parentComponent.supportType != null ? parentComponent.supportType : "";
	}

	public RemoteFileComponentInterface getViewComponent() {
		return component;
	}

	public void setRemoteModel(RemoteFileServerModelInterface model) {
		this.model = model;
		component.removePropertyChangeListener(this);
		component.setRemoteModel(model);
		component.addPropertyChangeListener(this);
	}

	/**
	 * Shows the view of the name (tableText, listText or treeText of the bundle) over the same
	 * model, with the paths visited before.
	 */
	public void setViewComponent(String view) {
		RemoteFileComponentInterface old = component;
		if (view.equals(RB.getStringResource(RB_KEY, "listText.txt"))) {
			component = new RemoteFileListComponent(parentComponent, supportType());
		} else if (view.equals(RB.getStringResource(RB_KEY, "treeText.txt"))) {
			component = new RemoteFileTreeComponent(parentComponent);
		} else {
			component = new RemoteFileTableComponent(parentComponent, supportType());
		}
		old.removePropertyChangeListener(this);
		component.setShowDirectoriesOnly(parentComponent.isShowDirectoriesOnly());
		component.setColumnRenderers(old.getColumnRenderers());
		component.setActionProvider(parentComponent.getActionProvider());
		List previousPath = old.getPreviousPath();
		if (previousPath != null) {
			component.setPreviousPath(previousPath);
		}
		remove((JPanel) old);
		add((JPanel) component, BorderLayout.CENTER);
		if (model != null) {
			setRemoteModel(model);
		}
		revalidate();
		repaint();
	}

	/**
	 * A path reported by the view is read again from the model, so a folder changed by a command
	 * shows its new entries.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if ("path".equals(e.getPropertyName()) && e.getNewValue() != null && model != null) {
			try {
				model.setPath((String) e.getNewValue());
			} catch (IllegalArgumentException iae) {
				// the view keeps showing what the model holds
			}
		}
	}
}
