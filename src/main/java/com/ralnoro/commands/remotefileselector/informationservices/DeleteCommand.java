package com.ralnoro.commands.remotefileselector.informationservices;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesFileMetadata;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Deletes the selected object from the Information Services metadata server.
 *
 */
public class DeleteCommand extends BaseCommand implements ContentsChangedInterface {

    /**
     * Prefix for this command's resource keys.
     */
    public final static String RB_KEY = "DeleteCommand.";

    private RemoteFileServerModelInterface remoteModel;
    private SortableTableModelAdapter tableModel;
    private int tableIndex;
    private String actionClass;
    private boolean contentsChanged;
    private HashMap eventInfo = new HashMap(2);
    private Object eventSource;
    private String newName;

    private CommonLoggerInterface log = null;

    public DeleteCommand() {
        log = LoggerRepository.getLogger(DeleteCommand.class.getName(), new ServicesLogFactory());
    }

    public DeleteCommand(String name) {
        super(name);

        log = LoggerRepository.getLogger(DeleteCommand.class.getName(), new ServicesLogFactory());
    }
    /**
     * This constructor allows for eventInfo to be tracked. Basically you will construct a DeleteCommand like
     * the above, but pass in additional event type (the actionClass).
     *
     * @param actionClass the action class of the event.
     */

    public DeleteCommand(String name, String actionClass) {
        this(name);
        this.actionClass = actionClass;
    }
    /**
     * Delete the folder or file in the Information Services software.
     */

    public void execute(Object event) {
        contentsChanged = false;
        // setTableModel and setIndex must come first. The adapter's underlying model is cast to
        // the remote file model.
        tableModel = this.getTableModel();
        remoteModel = (RemoteFileServerModelInterface)tableModel.getModel();
        setEventSource(remoteModel);
        tableIndex = this.getIndex();

        // get the metadata object for this index...
        RemoteFileMetadataInterface directoryNode = remoteModel.getNodeAt(tableIndex);
        // The row is assumed to hold InformationServicesFileMetadata. Any other type throws
        // ClassCastException.
        MetadataInterface serviceObject = ((InformationServicesFileMetadata)directoryNode).getServiceObject();

        try {
            // The server object is deleted first. The cache and event info change only if this
            // succeeds. On failure the error is logged and contentsChanged stays false.
            serviceObject.delete();

            // remove the object from the cache here and set the event info.
            String path = remoteModel.getPath();
            DefaultMutableTreeNode parentNode = remoteModel.getCacheModel().findCurrentCacheNode(path);
            // Relies on the table row index equalling the child index under the current path's
            // cache node.
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)parentNode.getChildAt(tableIndex);
            treeNode.removeFromParent();
            contentsChanged = true;
            eventInfo.put("path", path);

        } catch (ServiceException se) {
            this.log.error(se.getMessage(), se);
        } catch (RemoteException re) {
            this.log.error(re.getMessage(), re);
        }
    }

    public boolean isContentsChanged() {
        return contentsChanged;
    }

    /**
     * Returns null until a delete has succeeded.
     */
    public HashMap getEventInfo() {
        if (contentsChanged) {
            return eventInfo;
        }
        return null;
    }

    public Object getEventSource() {
        return eventSource;
    }

    public void setEventSource(Object eventSource) {
        this.eventSource = eventSource;
    }

    public boolean isSupported(ActionSupportFilter actionFilter) {
        return true;
    }

    public void setTableModel(SortableTableModelAdapter tableModel) {
        this.tableModel = tableModel;
    }

    public SortableTableModelAdapter getTableModel() {
        return tableModel;
    }

    public void setIndex(int index) {
        tableIndex = index;
    }

    public int getIndex() {
        return tableIndex;
    }
}
