package com.ralnoro.actionprovider.util.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.util.relational.SwingRelationalActionUtil;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileComponentInterface;

import java.util.List;

public class SwingRemoteFileActionUtil
     extends RemoteFileActionUtil {

    public static Object getAreaValue (ActionSupportFilter filter) {
        return SwingRelationalActionUtil.getAreaValue (filter);
    }

    public int getAreaDisabledIfNotFirstColumn (ActionSupportFilter filter, int currentStatus) {
        Object modelColumn = filter.getAttribute("modelColumn");
        if (modelColumn instanceof Integer) {
            int columnNumber = ((Integer)modelColumn).intValue();

            if (columnNumber != 0) {
                // OR in 0x40 only for an Integer column other than 0. A null or non-Integer
                // attribute leaves the status unchanged.
                currentStatus |= STATUS_HIDDEN;
            }
        }
        return currentStatus;
    }

    public RemoteFileMetadataInterface getNode (ActionSupportFilter filter) {
        // the "model" attribute holds the sort model; cast it to SortableTableModelAdapter to allow
        // conversion of the row index from the view parameter to the model parameter
        SortableTableModelAdapter stma = (SortableTableModelAdapter) getSortModel(filter);
        BaseRemoteFileModelInterface rfsm = (BaseRemoteFileModelInterface)(stma.getModel());
        // Requires "modelRow" to be a non-null Integer. Otherwise the cast or the unboxing throws.
        int modelRowNumber = ((Integer)filter.getAttribute("modelRow")).intValue();

        return rfsm.getNodeAt (stma.convertRowIndexToModel(modelRowNumber));
            
    }

    public int getDisabledIfNoPreviousPath (ActionSupportFilter filter, int actionStatus) {
        RemoteFileComponentInterface viewComponent =
            (RemoteFileComponentInterface)filter.getAttribute("component");
        List previousPath = viewComponent.getPreviousPath();
        // With no previous path, this returns 2 alone and discards the incoming actionStatus bits.
        if (previousPath == null || previousPath.size() <= 0) {
            return STATUS_DISABLED;
        }
        return actionStatus;     
    }
    
    public String getPreviousPath (ActionSupportFilter filter) {
        List previousPath = (List)filter.getAttribute("previousPath");      
        String path = null;
        if (previousPath != null) {
            int pathSize = previousPath.size();
            if (pathSize > 0) {
                // Takes the last entry. For example, a list of 3 yields index 2. A null or empty
                // list gives null.
                path = (String)previousPath.get(pathSize - 1);    
            }
        }
        return path;     
    } 
    
    
    public int getDisabledIfFolderContainsItems(ActionSupportFilter filter,
                                                            int actionStatus) {
        int upStatus = getDisabledIfUpRestricted(filter, actionStatus);
        // Skipped when the disabled bit 2 is already set. Otherwise this adds 2 for a missing node
        // or a folder known to be populated, keeping the other bits, and returns upStatus in every
        // other case.
        if ((upStatus & STATUS_DISABLED) == 0) {
            RemoteFileMetadataInterface node = getNode(filter); 
            // Fetched before the null-node test, so a model that is not wrapped in a sort adapter
            // throws even when no node exists.
            BaseRemoteFileModelInterface rfsModel =
                (BaseRemoteFileModelInterface)getRemoteFileServerModel(filter);
            if (node == null) {
                //no node at this row
                return upStatus | STATUS_DISABLED;
            } else if (node.isFolder()) {
                if (rfsModel instanceof RemoteFileModel2Interface && 
                    ((RemoteFileModel2Interface)rfsModel).isFolderPopulated(node)) {
                    //folder is populated
                    return upStatus | STATUS_DISABLED;
                } else {
                    //folder is not known to be populated
                    return upStatus;
                }
            }else {
                 //node is not a folder
                 return upStatus;
            }                 
        } 
        return upStatus; 
    }        
}
