package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;

import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JComponent;

/**
 * A view of the remote file selector that shows the items of the model's current location and
 * reports the selected items ("selections" property) and location changes ("path" property).
 */
public interface RemoteFileComponentInterface {

	public void setModel(BaseRemoteFileModelInterface model);

	public BaseRemoteFileModelInterface getModel();

	/**
	 * @return the Swing component that shows the items (the table of a table view)
	 */
	public JComponent getViewComponent();

	/**
	 * @return the selected items (RemoteFileMetadataInterface)
	 */
	public List getSelections();

	public List getFolderSelections();

	public void clearSelections();

	/**
	 * Changes the location shown, remembering the previous one.
	 */
	public void setPath(String path);

	/**
	 * Tells the listeners to reload the given location.
	 */
	public void refreshData(String path);

	public List getPreviousPath();

	public void setPreviousPath(List previousPath);

	public Object getSelectionObject();

	public void setSelectionObject(Object selectionObject);

	public void setShowDirectoriesOnly(boolean showDirectoriesOnly);

	public boolean isShowDirectoriesOnly();

	public void setSelectionMode(int mode);

	public int getSelectionMode();

	public void setActionProvider(SwingActionProvider actionProvider);

	/**
	 * Sets the cell renderers of the columns, the first column first.
	 */
	public void setColumnRenderers(Object[] columnRenderers);

	public Object[] getColumnRenderers();

	public void addPropertyChangeListener(PropertyChangeListener listener);

	public void removePropertyChangeListener(PropertyChangeListener listener);
}
