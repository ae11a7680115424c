package com.ralnoro.swing.models.remotefileselector2.rmi;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceNavigationModel;

/**
 * Navigation model over a workspace that adds row-index renaming and a row-insert event after
 * folder creation.
 */
public class IFileServiceNavigationModelRmi extends IFileServiceNavigationModel implements RenameFileRmiInterface
{

	/**
	 * @param workspace
	 */
	public IFileServiceNavigationModelRmi(IWorkspace workspace)
	{
		super(workspace);
	}

	/**
	 * @param workspace
	 * @param fileSystem
	 */
	public IFileServiceNavigationModelRmi(IWorkspace workspace, int fileSystem)
	{
		super(workspace, fileSystem, true);
	}

	/**
	 * To support server side implemenation of renaming a file using this model.
	 * A row index of -1 renames the last item.
	 * @param rowIndex
	 * @param newItemName
	 */
	public void renameItem( int rowIndex, String newItemName )
	{
		// -1 selects the last row. On an empty list the -1 is passed to getNodeAt unchanged.
		if ( rowIndex == -1 && !this.infoList.isEmpty() )
		{
			rowIndex = this.infoList.size()-1;
		}
	    
		RemoteFileMetadataInterface item = getNodeAt( rowIndex );

		renameItem( item, newItemName );
	}
	
	/**
	 * Add folder override for producer of event only. 
	 * @see IFileServiceNavigationModel#addFolder(String, String)
	 */
	public RemoteFileMetadataInterface addFolder( String location, String newFolderName )
	{
		RemoteFileMetadataInterface item = super.addFolder( location, newFolderName );
		
		if ( item != null )
		{
			// The new folder is taken to be the last row. With 5 rows after the add, rows 4 to 4
			// are reported as inserted.
			int row = getRowCount();
			fireTableRowsInserted( row-1, row-1 );
		}
		
		return item;
	}

}
