package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;

/**
 * RemoteFileListComponent creates an instance of a RemoteFileTableComponent
 * and hides all but the first column.  This is to make a list view from a
 * table really. 
 */
public class RemoteFileListComponent extends RemoteFileTableComponent
{
  public RemoteFileListComponent(BaseRemoteFileSelectorPanel parentComponent)
  {
    // Uses an empty support type.
    this(parentComponent, "");
  }
  
  
  /**
   * Constructs an instance of the Remote File List Component.
   * @param parentComponent the remote file selector panel.
   * @param supportType the type of support needed.
   */
  public RemoteFileListComponent(BaseRemoteFileSelectorPanel parentComponent, String supportType)
  {
    super(parentComponent, supportType);
  }  

	/**
	 * Sets the model that contains the data that this component will display.
	 */
	public void setModel(BaseRemoteFileModelInterface rfsModel) {
		super.setModel(rfsModel);
		this.table.setColumnHeaderVisible(false);
   
    // Hide all but first column.
		for (int i=1; i<rfsModel.getColumnCount(); i++) {
			this.table.hideColumn(i);
		}      
	}
}
