/*
 * Derives values and action status flags for a remote file selector from the attributes of an
 * ActionSupportFilter. The model getters read the "model" attribute, either as a
 * SortableTableModelAdapter wrapping the server model or as the server model itself. The per-node
 * getters all go through getNode, so they work only when getNode supplies the selected node.
 * Status methods take the caller's current status and only add bits to it.
 */
package com.ralnoro.actionprovider.util.remotefile;

import com.ralnoro.actionprovider.ActionStatusKeysInterface;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.support.remotefileselector.RemoteFileSelectorAreaInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesFileMetadata;
import com.ralnoro.util.log.LoggerRepository;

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
        // Assumes "model" holds the sort wrapper; any other object there makes this cast throw
        // ClassCastException.
        SortableTableModelAdapter stma = (SortableTableModelAdapter)filter.getAttribute("model");
        return stma.getModel();
    }

    /**
     * Returns the remote file server model held directly in the "model" filter attribute,
     * without unwrapping a sort model.
     * @param filter the ActionSupportFilter
     * @return  the RemoteFileServerModel
     */
    public Object getRemoteFileServerModelFromToolBarFilter (ActionSupportFilter filter) {
        return filter.getAttribute("model");
    }

    public Object getRemoteFileServerModelPath (ActionSupportFilter filter) {
        // Unlike getRemoteFileServerModel, this expects "model" to hold the server model itself,
        // not the sort wrapper.
        RemoteFileServerModelInterface modelInterface =
            (RemoteFileServerModelInterface)getRemoteFileServerModelFromToolBarFilter(filter);
        return modelInterface.getPath();
    }



    public Object getPath (ActionSupportFilter filter) {
        return getNode(filter).getPath();
    }

    public Object getNodeName (ActionSupportFilter filter) {
        return getNode(filter).getName();
    }

    public Object getFileName (ActionSupportFilter filter) {
        // isFolder returns the shared Boolean constants, so the identity test works: a file yields
        // its name and a folder yields null.
        return ((isFolder(filter) == Boolean.TRUE) ? null : getNodeName(filter));
    }

    public Object getFolderName (ActionSupportFilter filter) {
        // The mirror of getFileName: a folder yields its name and a file yields null.
        return ((isFolder(filter) == Boolean.FALSE) ? null : getNodeName(filter));
    }

    public Object isFolder (ActionSupportFilter filter) {
        return (getNode(filter).isDrillable() ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Returns null here, so every node-based getter depends on an override that returns the node
     * for the current row.
     */
    public RemoteFileMetadataInterface getNode (ActionSupportFilter filter) {
        return null;
    }

    public Object getFullyQualifiedPath (ActionSupportFilter filter) {
        String fullyQualifiedPath = null;
        RemoteFileMetadataInterface node = getNode(filter);
        // Only InformationServicesFileMetadata nodes carry a path URL; any other node, or a null
        // node, leaves the result null.
        if (node instanceof InformationServicesFileMetadata) {
            try {
                InformationServicesFileMetadata isfm = (InformationServicesFileMetadata)node;
                fullyQualifiedPath = isfm.getPathUrl().toString();
            } catch (IllegalStateException e) {
                // A failing getPathUrl is logged and the method still returns null instead of
                // propagating.
                LoggerRepository.getLogger(RemoteFileActionUtil.class.getName(), null).error(e.getMessage(),
                                                                                             e);
            }
        }

        return fullyQualifiedPath;
    }

    public static Object getAreaValue (ActionSupportFilter filter) {
        return null;
    }

    public int getDisabledIfUpRestricted (ActionSupportFilter filter, int currentStatus) {
        Object sortableTableModel = filter.getAttribute("model");
        // Only a server model stored directly under "model" is checked; a sort wrapper there
        // leaves the status unchanged.
        if (sortableTableModel != null && sortableTableModel instanceof RemoteFileServerModelInterface) {
            RemoteFileServerModelInterface remoteFileServerModel =
                (RemoteFileServerModelInterface)sortableTableModel;
            if (remoteFileServerModel.isUpwardPathRestricted()) {
                // OR keeps the bits already set, so a status that was already hidden stays hidden
                // and also gains the disabled bit.
                currentStatus |= STATUS_DISABLED;
            }
        }
        return currentStatus;
    }
}
