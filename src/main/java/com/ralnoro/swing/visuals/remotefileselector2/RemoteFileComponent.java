package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;

import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * <p>Implements the {@link RemoteFileComponentInterface} which
 * defines required methods for implementing the view component for
 * displaying a list of remote parts (files and folders).</p>
 */
public abstract class RemoteFileComponent
extends JComponent
implements RemoteFileComponentInterface
{
	///////////////////////////////////////////////////////////////////
	// Protected Members
	///////////////////////////////////////////////////////////////////
	protected List selections;
	protected List folderSelections;
	/**
	 * Listeners are held here and not in JComponent's own support, so they hear only events fired
	 * through spcs.
	 */
	protected SwingPropertyChangeSupport spcs = new SwingPropertyChangeSupport(this);
	protected BaseRemoteFileModelInterface rfsModel;
	protected boolean showDirectoriesOnly;
  protected BaseRemoteFileSelectorPanel parentComponent;
  /**
   * Only stored; applying a mode to a table is done by the owning panel.
   */
  private int selectionMode;

	///////////////////////////////////////////////////////////////////
	// Event-related methods and classes
	///////////////////////////////////////////////////////////////////

	/**
	 * Adds a <code>PropertyChangeListener</code> to this object.
	 *
	 * @param listener the <code>PropertyChangeListener</code> to be notified of
	 * 	any changes.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		this.spcs.addPropertyChangeListener(listener);
	}
	/**
	 * Removes a <code>PropertyChangeListener</code> to this object.
	 *
	 * @param listener the <code>PropertyChangeListener</code> to be removed
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		this.spcs.removePropertyChangeListener(listener);
	}

	///////////////////////////////////////////////////////////////////
	// Accessor/Mutator Methods
	///////////////////////////////////////////////////////////////////
	/**
	 * This returns a list of LocationInfo arrays, corresponding to
	 * the selected remote files.
	 *
   * @return the User selections. 
	 * @see LocationInfo
	 */
	public List getSelections() {
		// Returns the field itself, not a copy, so caller changes affect this component.
		return this.selections;
	}
	/**
	 * This returns a list of LocationInfo arrays, corresponding to
	 * the selected remote directories.
	 *
	 * @return directory selections
	 * @see LocationInfo
	 */
	public List getFolderSelections() {
		// Same as getSelections: the list itself is returned.
		return this.folderSelections;
	}

	/**
	 * Sets whether this contains only directories or all (files and directories)
	 */
	public void setShowDirectoriesOnly(boolean showDirectoriesOnly){
		this.showDirectoriesOnly = showDirectoriesOnly;
	}

	/**
	 * Does this contains only directories or all (files and directories)
	 * @return showDirectoriesOnly
	 */
	public boolean isShowDirectoriesOnly(){
		return this.showDirectoriesOnly;
	}
  /**
   * Sets the selection mode.
   * @param mode the selection mode
   */
	public void setSelectionMode(int mode){
		// Only stores the value; nothing in this class reacts to it.
		this.selectionMode = mode;
	}
  /**
   * Returns the selection mode.
   * @return the selection mode (multi or single selection)
   */
  public int getSelectionMode(){
		return this.selectionMode;
	}
  
  public BaseRemoteFileModelInterface getModel() {
     // Null until a subclass assigns rfsModel.
     return this.rfsModel;
  }
}
