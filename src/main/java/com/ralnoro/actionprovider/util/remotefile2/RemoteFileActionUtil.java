package com.ralnoro.actionprovider.util.remotefile2;

import com.ralnoro.actionprovider.ActionStatusKeysInterface;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.support.remotefileselector2.RemoteFileSelectorAreaInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.Location;
import com.ralnoro.swing.models.remotefileselector2.LocationNode;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesSearchModel;

import java.util.List;

public class RemoteFileActionUtil
    implements RemoteFileSelectorAreaInterface,
               RemoteFileDynamicValueKeys,
               ActionStatusKeysInterface
{
    final static String
        RB_KEY = "RemoteFileActionUtil.";


    //In a flow diagram, DO NOT use the filter attribute "selectedAreaValue.remoteFileServerCompomentKey.model" in a
    //module script, instead use the "model" attribute in the ModuleScript
    public Object getSortModel (ActionSupportFilter filter) {
        return filter.getAttribute("model");
    }

    public Object getRemoteFileServerModel (ActionSupportFilter filter) {
        SortableTableModelAdapter stma = (SortableTableModelAdapter)filter.getAttribute("model");
        return stma.getModel();
    }

    /**
     * Returns the remote file model held directly in the "model" filter attribute,
     * without unwrapping a sort model.
     * @param filter the ActionSupportFilter
     * @return  the remote file model
     */
    public Object getRemoteFileServerModelFromToolBarFilter (ActionSupportFilter filter) {
        return filter.getAttribute("model");
    }

    public Object getRemoteFileServerModelPath (ActionSupportFilter filter) {
        BaseRemoteFileModelInterface modelInterface =
            (BaseRemoteFileModelInterface)getRemoteFileServerModelFromToolBarFilter(filter);
        return modelInterface.getLocation();
    }
    
    /**
     * Returns the parent of the model's current location, with "" standing for the top level.
     * Models exposing a Location list are searched; all others go through single-root parsing.
     */
    public Object getRemoteFileServerModelParentPath (ActionSupportFilter filter) {
        String parentPath = "";
        BaseRemoteFileModelInterface modelInterface =
             (BaseRemoteFileModelInterface)getRemoteFileServerModelFromToolBarFilter(filter);
        String path = modelInterface.getLocation();
        if (modelInterface instanceof RemoteFileModel2Interface &&
            ((RemoteFileModel2Interface)modelInterface).getLocations() != null) {
            List locations = ((RemoteFileModel2Interface)modelInterface).getLocations();
            if (locations == null || path == null) {
                if (path == null) {
                    parentPath = "";
                } else {
                    //locations is null
                    //just strip off after the root of the path
                    parentPath = getParentPath_singleRoot(modelInterface, path);
                }
            } else {
                boolean parentPathNotFound = true;
                int numOfLocations = locations.size();
                // Stops at the first Location whose fully qualified location equals path. If
                // nothing matches, the result stays "".
                for (int locationsProcessed = 0; parentPathNotFound && locationsProcessed < numOfLocations; ++locationsProcessed) {
                    Object objectToProcess = locations.get(locationsProcessed);
                    if (objectToProcess instanceof Location) {
                        Location locationToProcess = (Location)objectToProcess;
                        if (path.equals(locationToProcess.getFullyQualifiedLocation())) {
                            //we found the match
                            //get the parent path for the passed in path
                            //if the parent path is null set to the empty string instead to keep in line with SingleRoot
                            //where the empty string identifies the top level of the file servers
                            parentPathNotFound = false;
                            // A null parent node, or a node with a null location, leaves the
                            // result as "".
                            LocationNode parentLocationNode = locationToProcess.getParentLocationNode(path);
                            if (parentLocationNode != null) {
                                parentPath = parentLocationNode.getLocation();
                            }
                 
                            if (parentPath == null) {
                                parentPath = "";
                            }
                        }
                    }
                }
            }

        } else {
            //we're working with the single root file system
            parentPath = getParentPath_singleRoot(modelInterface, path);
        }
        return parentPath;
    }
    
    private String getParentPath_singleRoot(BaseRemoteFileModelInterface modelInterface, String path) {
        // Row 1, column 0 of the parsed result is taken as the parent. With fewer than two rows
        // the result is "".
        String[][] foldersAndLocations = modelInterface.parseIntoFoldersAndLocations(path);
        String parentPath_singleRoot = "";
        if (foldersAndLocations.length > 1) {
            parentPath_singleRoot = foldersAndLocations[1][0];
            //treat the top level locations as having no parent ID
            if (parentPath_singleRoot != null && parentPath_singleRoot.trim().equals("")) {
                return "";
            }
        }
        return parentPath_singleRoot;
    }        

    public Object isFolder (ActionSupportFilter filter) {
        // Folder status comes from isFolder, not from drillability.
        return (getNode(filter).isFolder() ? Boolean.TRUE : Boolean.FALSE);
    }

    public RemoteFileMetadataInterface getNode (ActionSupportFilter filter) {
        // Subclasses supply the node. With this base implementation, every caller that
        // dereferences it throws NullPointerException.
        return null;
    }


    public Object getFullyQualifiedLocation (ActionSupportFilter filter) {
        return getNode(filter).getLocation();
    }

    public Object getFileName (ActionSupportFilter filter) {
        return ((isFolder(filter) == Boolean.TRUE) ? null : getNode(filter).getName());
    }

    public Object getFolderName (ActionSupportFilter filter) {
        return ((isFolder(filter) == Boolean.FALSE) ? null : getNode(filter).getName());
    }

    
    public static Object getAreaValue (ActionSupportFilter filter) {
        return null;
    }
    

    public int getDisabledIfUpRestricted (ActionSupportFilter filter, int currentStatus) {
        Object sortableTableModel = filter.getAttribute("model");
        // Accepts the model either directly or wrapped in a SortableTableModelAdapter. Any other
        // value, including null, leaves the status unchanged.
        if (sortableTableModel != null && sortableTableModel instanceof BaseRemoteFileModelInterface) {
            BaseRemoteFileModelInterface remoteFileServerModel =
                (BaseRemoteFileModelInterface)sortableTableModel;
            if (remoteFileServerModel.isUpwardPathRestricted()) {
                currentStatus |= STATUS_DISABLED;
            }

        } else if (sortableTableModel != null && sortableTableModel instanceof SortableTableModelAdapter) {
        //  the remote file model is wrapped in a SortableTableModelAdapter
            Object rfsModel = getRemoteFileServerModel(filter);
            // Throws ClassCastException if the wrapped model is not a
            // BaseRemoteFileModelInterface.
            BaseRemoteFileModelInterface remoteFileServerModel =
                (BaseRemoteFileModelInterface)(rfsModel);
            if (remoteFileServerModel.isUpwardPathRestricted()) {
                currentStatus |= STATUS_DISABLED;
            }
        }
        return currentStatus;
    }

    public int getOpenFolderStatus (ActionSupportFilter filter, int currentStatus) {
        // The first-column check runs first, so the bits it sets survive into the result.
        currentStatus = getAreaDisabledIfNotFirstColumn(filter, currentStatus);
        RemoteFileMetadataInterface node = getNode(filter);
        // A missing node and a non-folder both get 4. A folder gets 2 only under a search model.
        if (node != null) {
            if (!node.isFolder()) {
                currentStatus |= STATUS_NOT_APPLICABLE;
            } else if (node.isFolder()) {
                //folders shown in search results cannot be opened
                BaseRemoteFileModelInterface rfsModel =
                    (BaseRemoteFileModelInterface)getRemoteFileServerModel(filter);
                if (rfsModel instanceof InformationServicesSearchModel) {
                    currentStatus |= STATUS_DISABLED;
                }
            }            
        } else {
            currentStatus |= STATUS_NOT_APPLICABLE;
        }
        return currentStatus;    
    }
    
    public int getAreaDisabledIfNotFirstColumn (ActionSupportFilter filter, int currentStatus) {
        //subclasses may disable the action outside the first column
        return currentStatus;
    }
    
    public Object getCurrentLocation(ActionSupportFilter filter) {
        Object model = filter.getAttribute("model");
        // instanceof is false for null, so a missing attribute returns null.
        if (model instanceof BaseRemoteFileModelInterface) {
            return ((BaseRemoteFileModelInterface)model).getLocation();
        } else {
            return null;
        }
    }
    
    
    public int getDisabledIfPasteBufferIsEmpty(ActionSupportFilter filter,
                                               int actionStatus) {
        int upStatus = getDisabledIfUpRestricted(filter, actionStatus);
        // The paste-buffer check runs only when the disabled bit 2 is not already set. A null or
        // empty buffer then adds 2, keeping the other bits in actionStatus.
        if ((upStatus & STATUS_DISABLED) == 0) {        
            BaseRemoteFileModelInterface rfsModel =
                (BaseRemoteFileModelInterface)getRemoteFileServerModel(filter);
            List pasteBuffer = rfsModel.getPasteBuffer();
            if (pasteBuffer == null || pasteBuffer.isEmpty()) {
                return upStatus | STATUS_DISABLED;
            } 
        }
        return upStatus;  
    }    
}
