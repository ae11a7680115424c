package com.ralnoro.commands.remotefileselector.informationservices;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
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
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Copies the files that were cut or copied from the old location and
 * places them in the folder where the user has the cursor.
 *
 */
public class PasteCommand extends BaseCommand implements ContentsChangedInterface {
    /**
     * Prefix for this command's resource keys.
     */
    public final static String RB_KEY = "PasteCommand.";

    private RemoteFileServerModelInterface remoteModel;
    private SortableTableModelAdapter tableModel;
    private String actionClass;
    private boolean contentsChanged;
    private HashMap eventInfo = new HashMap(2);
    private Object eventSource;
    private String newName;
    private int tableIndex;

    private CommonLoggerInterface log = null;

    public PasteCommand() {
        // The logger is named after the package, not the class.
        log = LoggerRepository.getLogger(PasteCommand.class.getPackage().getName(), new ServicesLogFactory());
    }

    public PasteCommand(String name) {
        super(name);

        log = LoggerRepository.getLogger(PasteCommand.class.getPackage().getName(), new ServicesLogFactory());
    }
    /**
     * This constructor allows for eventInfo to be tracked. Basically, you will construct a PasteCommand like
     * the above, but pass in an additional event type (the actionClass).
     *
     * @param actionClass the action class of the event.
     */
    public PasteCommand(String name, String actionClass) {
        this(name);
        this.actionClass = actionClass;
    }
    /**
     * Copy or move the folder or file from the old location into the new one in the Information Services software.
     */
    public void execute(Object event) {
        // setTableModel and setIndex must come first. The adapter's underlying model is cast to
        // the remote file model.
        tableModel = this.getTableModel();
        remoteModel = (RemoteFileServerModelInterface)tableModel.getModel();
        setEventSource(remoteModel);
        tableIndex = this.getIndex();

        // this is used if the paste is occurring in the content panel on the selected folder not in
        // the tree so the tree and table indices are not in sync.
        RemoteFileMetadataInterface directoryNode = null;

        // need to get the INode at the index...
        RemoteFileMetadataInterface indexDirectoryNode = (RemoteFileMetadataInterface)remoteModel.getCacheModel().findCurrentCacheNode(remoteModel.getPath()).getUserObject();

        // An index of -1 means no row was chosen, so the paste targets the current folder itself.
        // A non-folder row is later replaced by the cache node of its parent path.
        if (tableIndex != -1) {
            indexDirectoryNode = remoteModel.getNodeAt(tableIndex);
        }

        // check if it is a file or a folder...
        if (indexDirectoryNode.isDrillable() == false) {
            /* we didn't get a folder, we clicked on one of the FileMetadata objects in the table panel.
               we will process it as if we had right clicked on the parent folder itself.
              we can go back into the cache model search for the parent folder by searching for its full path */

            directoryNode = (RemoteFileMetadataInterface)remoteModel.getCacheModel().findCurrentCacheNode(indexDirectoryNode.getPath()).getUserObject();

        } else {
            // retrieve the same item we right clicked on...
            directoryNode = indexDirectoryNode;
        }

        // now turn this into a folder...
        FolderInterface newLocation = (FolderInterface)((InformationServicesFileMetadata)directoryNode).getServiceObject();

        // get the list of items that are in the paste buffer...
        List pasteBuffer = remoteModel.getPasteBuffer();

        // determine the type of command.
        int commandType = remoteModel.getPasteBufferCommandType();

        // Each buffered item is handled on its own. A failure is logged and the remaining items
        // are still pasted.
        for (int i = 0; i < pasteBuffer.size(); i++) {
            // get the item to be pasted
            InformationServicesFileMetadata node = (InformationServicesFileMetadata)pasteBuffer.get(i);

            // get the metadata object for this index...
            MetadataInterface serviceObject = node.getServiceObject();

            try {
                // perform the appropriate operation on the item
                if (commandType == 0) {
                    // copy the object to the new location
                    serviceObject.copyTo(newLocation, serviceObject.getName());
                    newLocation.update();
                } else {
                    // moving the object to the new location
                    serviceObject.moveTo(newLocation);
                    // update persists the target folder before the tree cache is adjusted.
                    newLocation.update();
                    // fix the tree selector with the changes...

                    // first get the old node in the tree...
                    String oldName = remoteModel.combineDirectoryPathAndFileName(node.getPath(), node.getName());

                    // The old cache node must be found from the item's path before setPath
                    // overwrites it. Otherwise the lookup would use the new location.
                    DefaultMutableTreeNode treeNode = remoteModel.getCacheModel().findCurrentCacheNode(oldName);

                    // now set up the new name...
                    String newName = remoteModel.combineDirectoryPathAndFileName(directoryNode.getPath(), directoryNode.getName());

                    // set the new name on the item
                    node.setPath(newName);
                    // now get the tree cache node ...
                    DefaultMutableTreeNode parentNode = remoteModel.getCacheModel().findCurrentCacheNode(newName);

                    // this will move the tree node in the tree model...
                    parentNode.add(treeNode);
                }

                // Refreshes after every item, not once at the end.
                remoteModel.refresh();
            } catch (ServiceException se) {
                this.log.error(se.getMessage(), se);
            } catch (RemoteException re) {
                this.log.error(re.getMessage(), re);
            }
        }

        // finally, mark the contents has changed and set the event info...
        contentsChanged = true;
        // here we want to set the refresh path to the parent directory where focus should land.

        String refreshPath = remoteModel.combineDirectoryPathAndFileName(directoryNode.getPath(), directoryNode.getName());

        // Focus goes to the target folder's full path. contentsChanged is set even if every item
        // failed.
        eventInfo.put("path", refreshPath);
    }
    // This method returns true if the commands caused the contents of the document to change.
    // Right now it is a binary indicator.

    public boolean isContentsChanged() {
        return contentsChanged;
    }

    public HashMap getEventInfo()
    {
        // Returns null until an execute has run.
        if (contentsChanged) {
            return eventInfo;
        }

        return null;
    }

    public Object getEventSource() {
        return eventSource;
    }

    /**
     * This allows the commands to set themself (usually the model) as the source of the change.
     */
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
