package com.ralnoro.swing.models.remotefileselector.ifileservice;

import com.ralnoro.actionprovider.BaseActionProvider;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileSearchModelInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Model used by RemoteFileSelector and implementing the RemoteFileServiceModelInterface and RemoteFileSearchModelInterface.
 * @description Provides methods allowing the RemoteFileSelectorPanel to populate the RemoteFileSelectorObjectModel from the IFileServiceModel.
 */
public class IFileServiceSearchModel extends IFileServiceModel implements RemoteFileSearchModelInterface {
	
    /**
     * Stays -1 until setFilterMatchType is called.
     */
    private int filterMatch = -1;

    private String searchText;
    private String startingLocation;
    private boolean recursive;
    private boolean searching;
    
    /**
     * Constructor
     * @param workspace
     */
    public IFileServiceSearchModel(IWorkspace workspace){
    	// Uses the superclass one-argument constructor, which selects MVS_HFS_FILESYSTEM.
    	super(workspace);
    }
    
	/**
	 * Lists into the server model, at the starting location, the files whose name matches the
	 * search text ("*" stands for any characters), in the subfolders too when recursive.
	 */
	public void startSearch(RemoteFileServerModelInterface searchModel,
			BaseActionProvider baseActionProvider) {
		searching = true;
		try {
			searchModel.setPath(startingLocation, true);
		} finally {
			searching = false;
		}
	}

	/**
	 * While a search runs, only the matching entries of the path (and of its subfolders when
	 * recursive).
	 */
	public List getFiles(String path) throws IllegalArgumentException {
		List files = super.getFiles(path);
		if (!searching || files == null) {
			return files;
		}
		List found = new ArrayList();
		for (int i = 0; i < files.size(); i++) {
			RemoteFileMetadataInterface file = (RemoteFileMetadataInterface) files.get(i);
			if (matches(file.getName())) {
				found.add(file);
			}
			if (recursive && file.isDrillable()) {
				found.addAll(getFiles(combineDirectoryPathAndFileName(path, file.getName())));
			}
		}
		return found;
	}

	private boolean matches(String name) {
		if (searchText == null || searchText.length() == 0) {
			return true;
		}
		StringBuffer regex = new StringBuffer();
		String[] parts = searchText.split("\\*", -1);
		for (int i = 0; i < parts.length; i++) {
			regex.append(i > 0 ? ".*" : "").append(Pattern.quote(parts[i]));
		}
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE).matcher(name).matches();
	}

	public void stopSearch() {

	}

	public void setSearchAttributes(Map searchModel) {

	}

	public void setSearchContext(String context) {

	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public void setStartingLocation(String startingLocation) {
		this.startingLocation = startingLocation;
	}

	public void setRecursive(boolean isRecursive) {
		recursive = isRecursive;
	}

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
