package com.ralnoro.swing.models.remotefileselector.ifileservice;

import com.ralnoro.actionprovider.BaseActionProvider;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.swing.models.remotefileselector.RemoteFileSearchModelInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

import java.util.Date;
import java.util.Map;

/**
 * Model used by RemoteFileSelector and implementing the RemoteFileServiceModelInterface and RemoteFileSearchModelInterface.
 * @description Provides methods allowing the RemoteFileSelectorPanel to populate the RemoteFileSelectorObjectModel from the IFileServiceModel.
 */
public class IFileServiceSearchModel extends IFileServiceModel implements RemoteFileSearchModelInterface {
	
    /**
     * Stays -1 until setFilterMatchType is called.
     */
    private int filterMatch = -1;
    
    /**
     * Constructor
     * @param workspace
     */
    public IFileServiceSearchModel(IWorkspace workspace){
    	// Uses the superclass one-argument constructor, which selects MVS_HFS_FILESYSTEM.
    	super(workspace);
    }
    
	public void startSearch(RemoteFileServerModelInterface searchModel,
			BaseActionProvider baseActionProvider) {

	}

	public void stopSearch() {

	}

	public void setSearchAttributes(Map searchModel) {

	}

	public void setSearchContext(String context) {

	}

	public void setSearchText(String searchText) {}

	public void setStartingLocation(String startingLocation) {}

	public void setRecursive(boolean isRecursive) {}

	public void setDateRange(Date startDate,Date endDate) {

	}

     
     /**
      *  Set the file type filter match type.
      * @param filterMatch
      */

	public void setFilterMatchType(int filterMatch){
        this.filterMatch = filterMatch;
    }
	 
    /**
     *  Returns the file type filter match type.
     * @return  Filter match type
     */

    public int getFilterMatchType(){
        return filterMatch;
    }	
  
}
