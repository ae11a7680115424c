package com.ralnoro.commands.remotefileselector.informationservices;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceModel;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesFileMetadata;

import java.rmi.RemoteException;
import java.util.HashMap;

/**
 * This command handles renaming a directory in the Information Services.
 */

public class RenameCommand extends BaseCommand implements ContentsChangedInterface {
    /**
     * Prefix for this command's resource keys.
     */
    public final static String RB_KEY = "RenameCommand.";

    private IFileServiceModel serviceModel;
    private RemoteFileServerModelInterface remoteModel;
    private String path;
    private String actionClass;
    private boolean contentsChanged;
    private HashMap eventInfo = new HashMap(2);
    private Object eventSource;
    private String newName;
    private int tableIndex;

    /**
     * This class has no logger; execute reports a refused rename as an IllegalArgumentException.
     */
    public RenameCommand() {
    }

    public RenameCommand(String name) {
        super(name);
    }
    /**
     * This constructor allows for eventInfo to be tracked. Basically will construct a RenameCommand like
     * the above, but pass in additional event type (the actionClass).
     *
     * @param actionClass the action class of the event.
     */

    public RenameCommand(String name, String actionClass) {
        this(name);
        this.actionClass = actionClass;
    }
    /**
     * Rename the folder in the Information Services software.
     */

    public void execute(Object event) {
        // setModel, setIndex and setNewName must come before execute.
        setEventSource(remoteModel);

        // get the selected item in the remote file selector panel.
        InformationServicesFileMetadata node = (InformationServicesFileMetadata)remoteModel.getNodeAt(tableIndex);

        // get the metadata object for this index...
        MetadataInterface serviceObject = node.getServiceObject();

        try {
            // The name is changed locally and then sent to the server by update. If either step
            // throws, no change is reported and the refusal is passed on to the action.
            serviceObject.setName(newName);
            serviceObject.update();
        } catch (RemoteException re) {
            contentsChanged = false;
            throw new IllegalArgumentException(re.getMessage());
        } catch (ServiceException se) {
            contentsChanged = false;
            throw new IllegalArgumentException(se.getMessage());
        }

        // Set only when the rename above succeeded. The refresh path is the model's current path, not
        // the path field.
        contentsChanged = true;
        eventInfo.put("path", remoteModel.getPath());
    }

    public boolean isContentsChanged() {
        return contentsChanged;
    }

    public HashMap getEventInfo() {
        if (contentsChanged) {
            return eventInfo;
        }

        return null;
    }

    public Object getEventSource() {
        return eventSource;
    }

    /**
     * This allows the commands to set themselves (usually the model) as
     * the source of the change.
     */
    public void setEventSource(Object eventSource) {
        this.eventSource = eventSource;
    }

    public boolean isSupported(ActionSupportFilter actionFilter) {
        return true;
    }

    public void setServiceModel(IFileServiceModel serviceModel) {
        this.serviceModel = serviceModel;
    }

    public IFileServiceModel getServiceModel() {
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

    /**
     * Row index passed to getNodeAt on the remote model.
     */
    public void setIndex(int index) {
        tableIndex = index;
    }

    public int getIndex() {
        return tableIndex;
    }

    public void setModel(RemoteFileServerModelInterface model) {
        remoteModel = model;
    }

    public RemoteFileServerModelInterface getModel() {
        return remoteModel;
    }
}
