package com.ralnoro.swing.models.remotefileselector2.rmi;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.swing.models.remotefileselector2.AddFolderInterface;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.visuals.remotefileselector2.RB;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileVisualsUtil;

import java.text.MessageFormat;
import java.util.HashMap;

/**
 * Command that creates a uniquely named folder under the configured path and reports the change
 * through ContentsChangedInterface.
 */
public class AddFolderCommand extends BaseCommand implements ContentsChangedInterface
{
    public static final String RB_KEY = "AddFolderCommand.";

    public static final String RB_RFS_KEY = "RemoteFileSelector.";

    private String path;

    private BaseRemoteFileModelInterface model;

    /**
     * Set by a successful execute; each execute starts it false.
     */
    private boolean contentsChanged;

    /**
     * Holds the "path" entry put by a successful execute.
     */
    private HashMap eventInfo = new HashMap( 2);

    private Object eventSource;

    private boolean renameFlag = false;

    private String newName;

    private String newFolderName;

    private RemoteFileMetadataInterface newFolderNode;

    // flag set if the add folder could not be done
    private boolean addFailed = false;

    /**
     * AddFolderCommand Constructor.
     */
    public AddFolderCommand()
    {
        this( null);
    }

    /**
     * AddFolderCommand Constructor.
     */
    public AddFolderCommand(String name)
    {
        this( name, null);
    }

    /**
     * AddFolderCommand Constructor.
     * 
     * @param name
     * @param actionClass
     */
    public AddFolderCommand(String name, String actionClass)
    {
        super( name);
    }

    /**
     * Execute method of the AddFolderCommand handles the folder creation and informing the Parent model of the
     * added node.
     */
    public void execute(Object context) throws IllegalArgumentException
    {
        contentsChanged = false;
        // Models that do not implement AddFolderInterface make execute do nothing. The failure
        // flag is left as it was.
        if ( getModel() instanceof AddFolderInterface)
        // will only support AddFolderInterface, else nothing is excecuted
        {
            /*
             * Set the event source (part of the ContentsChangedInterface) - this really should be the view object,
             * but it is not known by the command, so the model is set as the source. When the view fires the
             * notification the view will overwrite it with itself - but this is the best that can be
             * done for now ...
             */
            setEventSource( model);

            // get the folder model for this command
            AddFolderInterface rfsModel = (AddFolderInterface)getModel();
            /*
             * The default value for the new folder will be "newFolder". If the new folder already exists in the
             * current location, then the new folder will be "newFolder(1)" - if that exists then
             * "newFolder(n+1)" until an unused new folder name is found.
             */
            String newFolderNameBase = RB.getStringResource( RB_KEY, "newFolder.txt");
            // Starting from the base name, a suffix is appended until the model reports no such
            // subfolder. If "newFolder" and "newFolder(1)" exist, the result is "newFolder(2)".
            newFolderName = newFolderNameBase;
            boolean nameExistsAlready = true;
            int count = 0;
            // determines how many possible "newFolder()" combinations there are
            while ( nameExistsAlready)
            {
                // The loop ends only when this returns false, so a model that always reports true
                // never lets it finish.
                boolean folderExists = rfsModel.isExistingSubFolder( path, newFolderName);
                // folderExists contains true if the new folder already exists in the selected location
                if ( folderExists)
                {
                    count++;
                    newFolderName = newFolderNameBase + "(" + (new Integer( count)).toString() + ")";
                    nameExistsAlready = true;
                }
                else
                {
                    nameExistsAlready = false;
                }
            }
            // add the new folder
            newFolderNode = rfsModel.addFolder( path, newFolderName);

            // A null node from addFolder is reported as missing write permission. addFailed is set
            // before the throw so callers can check it after catching.
            if ( newFolderNode == null)
            {
                addFailed = true;
                String msg = MessageFormat.format( RB.getStringResource( RB_RFS_KEY, "noWritePermissions.txt"),
                                new Object[]
                                {
                                    RemoteFileVisualsUtil.getDisplayPath( this.path),
                                });
                throw new IllegalArgumentException( msg);
            }
            else
            {
                // Resetting on success clears a failure left by an earlier run of the same
                // command.
                addFailed = false;
            }
            // Set the "newName" property - this is the name given to the new folder
            setNewName( newFolderName);
            // set the contentsChanged property to true
            contentsChanged = true;
            // Now populate the path key in the ContentsChangeInterface eventInfo
            eventInfo.put( "path", path);
        }
    }

    /*
     * Methods for implementing the ContentsChangedInterface. The interface forces the command to check if the
     * models it references have changed as a result of the command executing. If they have changed, then the fully
     * qualified location that was added is added to the eventInfo. Its up to the View to use the eventInfo to
     * determine if it should respond to an update.
     */

    /**
     * Convenience method to check if the contents changed as a result of the command execution.
     * 
     * @return True if the contents changed due to the command being executed; otherwise, false.
     * @see com.ralnoro.commands.ContentsChangedInterface#isContentsChanged()
     */
    public boolean isContentsChanged()
    {
        return ( this.contentsChanged);

    }

    /**
     * Accessor for the HashMap containing information that the view would need to update itself once it receives
     * the generated event information. The hash has properties which could tell the view what folder to
     * re-browse, etc.
     * 
     * @return a HashMap with the information to the View may need to respond appropriately to the the contents
     *         changed event. Note, if this method is called and the isContentsChanged is false, this method will
     *         return null.
     * @see com.ralnoro.commands.ContentsChangedInterface#getEventInfo()
     */
    public HashMap getEventInfo()
    {
        // Returns null unless the last execute set the contents flag.
        if ( this.contentsChanged)
        {
            return eventInfo;
        }
        else
            return null;
    }

    /**
     * Allows the view to set itself as the object on which the command execution occurred, this may be useful
     * if the view has multiple ContentsChangedListener registered.
     * 
     * @param source
     *            <code>Object</code> on which the command execution occurred.
     */
    public void setEventSource(Object source)
    {
        eventSource = source;
    }

    /**
     * Accessor for the object which originally executed the command.
     * 
     * @return The <code>Object</code> to which this command was registered.
     * @see com.ralnoro.commands.ContentsChangedInterface#getEventSource()
     */
    public Object getEventSource()
    {
        return eventSource;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSupported(ActionSupportFilter actionFilter)
    {
        // The command reports itself as supported for every filter.
        return ( true);
    }

    /**
     * Accessor method to set the remote file system model type sub-class that is to be the target of this
     * commands execution.
     * 
     * @param model
     *            The remote file selection model to be used.
     */
    public void setModel(BaseRemoteFileModelInterface model)
    {
        this.model = model;
    }

    /**
     * Accessor method to get the command's remote file system model instance.
     * 
     * @return BaseRemoteFileModelInterface
     */
    public BaseRemoteFileModelInterface getModel()
    {
        return this.model;
    }

    /**
     * Method to set the fully qualified location for this command to add a file.
     * 
     * @param path
     */
    public void setFullyQualifiedLocation(String path)
    {
        this.path = path;
    }

    /**
     * Method to return the fully qualified location for this command.
     * 
     * @return String
     */
    public String getFullyQualifiedLocation()
    {
        return path;
    }

    /**
     * @param string
     */
    public void setNewName(String string)
    {
        newName = string;
    }

    /**
     * @return String
     */
    public String getNewName()
    {
        return newName;
    }

    /**
     * @param flag
     */
    public void setRenameFlag(boolean flag)
    {
        renameFlag = flag;
    }

    /**
     * Returns true if the add/create folder failed.
     * 
     * @return boolean
     */
    public boolean isAddFailed()
    {
        return addFailed;
    }
}
