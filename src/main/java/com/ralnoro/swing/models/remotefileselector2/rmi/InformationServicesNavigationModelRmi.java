package com.ralnoro.swing.models.remotefileselector2.rmi;

import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesNavigationModel;

/**
 * This class provides the Information Services implementation of the navigation model interface, and is responsible for
 * navigating the Information Services repositories and managing nodes. The folder navigation portion of the model is
 * supported as well as the file selection methods.  This model is exactly like the non-RMI implementation
 * except that it supports a rename method.
 * 
 */
public class InformationServicesNavigationModelRmi extends InformationServicesNavigationModel implements RenameFileRmiInterface {

    /**
     * Creates a InformationServicesNavigationModelRmi that navigates the given Information Services server.
     * 
     * @param server
     *            Server to navigate.
     */
    public InformationServicesNavigationModelRmi( ServerInterface server )
    {
        super( server );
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

		// Hands the rename to the node-based renameItem overload.
		renameItem( item, newItemName );
	}


}
