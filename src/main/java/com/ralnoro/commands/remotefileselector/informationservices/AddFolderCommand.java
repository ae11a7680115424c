/*
 * Creates a folder on the Information Services server inside the folder named by path, and adds a
 * matching node to the remote model's tree cache. execute splits the path into pieces and walks
 * them from the root down to find the server folder. It tries the service model's single
 * repository, or else each listed repository until one resolves. The command keeps state between
 * calls: the first execute makes a folder with the default resource name, and the next replaces it
 * with one named newName. setModel, setServiceModel and setPath must be called before execute, and
 * setNewName before the second call.
 */
package com.ralnoro.commands.remotefileselector.informationservices;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesFileMetadata;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesModel;
import com.ralnoro.swing.visuals.remotefileselector.RB;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This command handles creating a directory in the Information Services.
 */

public class AddFolderCommand extends BaseCommand implements ContentsChangedInterface {

    /**
     * Prefix passed with each key to RB.getStringResource, so the default folder name and the
     * image are looked up under this command's keys.
     */
    public final static String RB_KEY = "AddFolderCommand.";

    private InformationServicesModel serviceModel;
    private RemoteFileServerModelInterface remoteModel;
    private String path;
    private String newFolder;
    /**
     * Name given to the folder on the first execute; the second execute deletes the subfolder with
     * this name before it makes the renamed one.
     */
    private String newFolderName = RB.getStringResource(RB_KEY, "newFolder.txt");
    /**
     * Tree node inserted by the last successful create, kept so that the next execute can detach
     * it from the cache tree.
     */
    private DefaultMutableTreeNode newNode;
    private String actionClass;
    private boolean contentsChanged;
    /**
     * Holds one "path" entry, the folder the node was added under; getEventInfo exposes it only
     * while contentsChanged is true.
     */
    private HashMap eventInfo = new HashMap(2);
    private String imageName = RB.getStringResource(RB_KEY, "folderImage.image");
    private Object eventSource;
    /**
     * False until the default folder has been made and inserted, then true; it picks which branch
     * execute takes.
     */
    private boolean renameFlag;
    private String newName;
    private CommonLoggerInterface log = null;

    public AddFolderCommand() {
        log = LoggerRepository.getLogger(AddFolderCommand.class.getName(), new ServicesLogFactory());
    }

    public AddFolderCommand(String name) {
        super(name);

        log = LoggerRepository.getLogger(AddFolderCommand.class.getName(), new ServicesLogFactory());
    }

    public AddFolderCommand(String name, String actionClass) {
        this(name);
        this.actionClass = actionClass;
        renameFlag = false;
    }

    /**
     * Create the new folder in the Information Services software, or on the
     * following call replace it with a folder carrying the new name.
     */
    public void execute(Object event) {
        // Set before any early return, so the source is the model even when nothing changes.
        setEventSource(remoteModel);
        // Cleared first so that a call which resolves no folder reports no change and getEventInfo
        // returns null.
        contentsChanged = false;
        FolderInterface folder = null;
        FolderInterface previousFolder = null;

        // split the path into its pieces; the root piece ends up last,
        // so we'll have to traverse this backwards...
        List piecesList = new ArrayList();

        String fileName = null;
        String tempPath = path;
        // Each pass peels the last name off tempPath; when no name is left, the leftover text is
        // the root piece and the loop ends. A null or empty path leaves piecesList empty, so no
        // folder is found and execute returns.
        while (tempPath != null && !tempPath.equals("")) {
            String[] stringArray = remoteModel.splitDirectoryPathAndFileName(tempPath);
            tempPath = stringArray[1];
            fileName = stringArray[0];

            if (fileName.equals("")) {
                if (!tempPath.equals("")) {
                    piecesList.add(tempPath);
                }
                tempPath = null;
            } else {
                piecesList.add(fileName);
            }
        }

        // A repository set on the service model is the only one tried; otherwise every listed
        // repository is tried in order.
        RepositoryInterface modelRepository = serviceModel.getRepository();
        List reposList = null;

        if (modelRepository != null) {
            reposList = new ArrayList(1);
            reposList.add(modelRepository);
        } else {
            reposList = serviceModel.getRepositoryList();
        }

        Iterator iter = reposList.iterator();

        // we want to handle the last element in the list first...
        while (iter.hasNext()) {
            RepositoryInterface repository = (RepositoryInterface) iter.next();

            // Walks from the root piece at the end of the list to the leaf at index 0, so for
            // pieces leaf, middle, root the root folder is fetched first, then middle inside it,
            // then leaf inside middle.
            for (int i = piecesList.size() - 1; i >= 0; i--) {
                if (i == piecesList.size() - 1) {
                    // do this on the last element of the list, the root folder
                    try {
                        // On an exception folder keeps its value, which is null here, because a
                        // non-null result from an earlier repository would have ended the outer
                        // loop.
                        folder = repository.getRootFolder((String) piecesList.get(piecesList.size() - 1));

                    } catch (ServiceException se) {
                        this.log.error(se.getMessage(), se);
                    } catch (RemoteException re) {
                        this.log.error(re.getMessage(), re);
                    }
                } else {
                    // do this for the rest of the tree
                    folder = null;
                    try {
                        // Once any level fails to resolve, previousFolder is null and every deeper
                        // piece also resolves to null.
                        if (previousFolder != null) {
                            folder = previousFolder.getSubfolder((String) piecesList.get(i));
                        } else {
                            folder = null;
                        }
                    } catch (ServiceException se) {
                        this.log.error(se.getMessage(), se);
                    } catch (RemoteException re) {
                        this.log.error(re.getMessage(), re);
                    }
                }

                if (folder != null) {
                    previousFolder = folder;
                } else {
                    previousFolder = null;
                }
            }

            // folder now holds the leaf folder of the path in this repository, or null if any
            // level was missing.
            if (folder != null) {
                // break from the first while loop, folder is found...
                break;
            }
        }//while

        // No repository held the whole path, so nothing is created and contentsChanged stays
        // false.
        if (folder == null) {
            return;
        }

        if (renameFlag == false) {
            RemoteFileMetadataInterface node = createNode(folder, newFolderName);
            if (node == null) {
                return;
            }
            // Kept in the field so that the rename branch can remove this exact node later.
            newNode = new DefaultMutableTreeNode(node);

            // OK. Now let's add it to the tree cache model at the appropriate place.
            DefaultMutableTreeNode parent = remoteModel.getCacheModel().findCurrentCacheNode(path);
            // Appending at getChildCount places the new node after the existing children of the
            // node cached for path.
            remoteModel.getCacheModel().insertNodeInto(newNode, parent, parent.getChildCount());

            // Flipped only after a successful create, so a failed create leaves the next call
            // creating again.
            renameFlag = true;
            contentsChanged = true;
            eventInfo.put("path", path);
        } else {
            try {
                // The server folder is deleted before the tree node is detached; if the delete
                // throws, the node and renameFlag stay as they were and the next call tries the
                // rename again.
                folder.deleteSubfolder(newFolderName);
                newNode.removeFromParent();
                // The default folder is gone, so the next execute creates again even if the
                // renamed one cannot be made.
                renameFlag = false;
                // Uses newName, which must have been set through setNewName before this call.
                RemoteFileMetadataInterface node = createNode(folder, newName);
                if (node == null) {
                    contentsChanged = false;
                    return;
                }
                newNode = new DefaultMutableTreeNode(node);

                // OK. Now let's add it to the tree cache model at the appropriate place.
                DefaultMutableTreeNode parent = remoteModel.getCacheModel().findCurrentCacheNode(path);
                remoteModel.getCacheModel().insertNodeInto(newNode, parent, parent.getChildCount());
            } catch (ServiceException se) {
                this.log.error(se.getMessage(), se);
                contentsChanged = false;
                return;
            } catch (RemoteException re) {
                this.log.error(re.getMessage(), re);
                contentsChanged = false;
                return;
            }

            // Reached only when the replacement above succeeded.
            contentsChanged = true;
            eventInfo.put("path", path);
        }
    }

    /**
     * Make a subfolder with the given name, then
     * create a node with the folder that was made.
     */
    private RemoteFileMetadataInterface createNode(FolderInterface folder, String folderName) {

        FolderInterface returnedFolderInterface = null;
        Date modifiedDateTime = null;
        Date createdDateTime = null;
        String filePath = "";


        // now add a new folder...
        try {
            // If either the make or the parent update throws, the error is logged and null is
            // returned, so execute inserts no node.
            returnedFolderInterface = folder.makeSubfolder(folderName);
            folder.update();
        } catch (ServiceException se) {
            this.log.error(se.getMessage(), se);
            return null;
        } catch (RemoteException re) {
            this.log.error(re.getMessage(), re);
            return null;
        }


        try {
            modifiedDateTime = returnedFolderInterface.getModifyDate();
            createdDateTime = returnedFolderInterface.getCreateDate();
            PathUrl pathUrl = returnedFolderInterface.getPathUrl();
            // A missing PathUrl gives a null filePath, while an exception in this block leaves
            // filePath as the empty string.
            if (pathUrl != null) {
                String sep = pathUrl.getRootTree();
                filePath = returnedFolderInterface.getParentPath(sep);
            } else {
                filePath = null;
            }
        } catch (ServiceException se) {
        } catch (RemoteException re) {
        }

        // add the new file to the cache...
        // Built even when the lookups threw. The dates then stay null and filePath stays "".
        return new InformationServicesFileMetadata(folderName, imageName,
                true, "", modifiedDateTime, createdDateTime, null, "", filePath, returnedFolderInterface);
    }

    public boolean isContentsChanged() {
        return contentsChanged;
    }

    public HashMap getEventInfo() {
        // Null unless the last execute changed something, so a caller sees the path only after a
        // change.
        if (contentsChanged) {
            return eventInfo;
        }
        return null;
    }

    public Object getEventSource() {
        return eventSource;
    }

    /**
     * execute overwrites this with the remote model at the start of every call.
     */
    public void setEventSource(Object eventSource) {
        this.eventSource = eventSource;
    }

    /**
     * Accepts every filter; the argument is not read.
     */
    public boolean isSupported(ActionSupportFilter actionFilter) {
        return true;
    }

    public void setServiceModel(InformationServicesModel serviceModel) {
        this.serviceModel = serviceModel;
    }

    public InformationServicesModel getServiceModel() {
        return serviceModel;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public String getNewName() {
        return newName;
    }

    public void setModel(RemoteFileServerModelInterface model) {
        remoteModel = model;
    }

    public RemoteFileServerModelInterface getModel() {
        return remoteModel;
    }
}
