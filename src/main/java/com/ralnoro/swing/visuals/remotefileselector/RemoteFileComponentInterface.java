package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JComponent;

/**
 * A view of the selector (table, list or tree) over the remote file server model. It tells its
 * listeners of a new "path" and of new "selections" (the names chosen in it).
 */
public interface RemoteFileComponentInterface {
	public void setRemoteModel(RemoteFileServerModelInterface remoteServerModel);

	public void setPath(String path);

	/**
	 * Tells the listeners that the view shows the path (again).
	 */
	public void refreshData(String path);

	public List getSelections();

	public void setShowDirectoriesOnly(boolean showDirectoriesOnly);

	/**
	 * The paths shown before, oldest first (null if the view keeps none).
	 */
	public List getPreviousPath();

	public void setPreviousPath(List previousPath);

	public JComponent getViewComponent();

	public void setActionProvider(SwingActionProvider actionProvider);

	public void setColumnRenderers(Object[] columnRenderers);

	public Object[] getColumnRenderers();

	public void addPropertyChangeListener(PropertyChangeListener listener);

	public void removePropertyChangeListener(PropertyChangeListener listener);
}
