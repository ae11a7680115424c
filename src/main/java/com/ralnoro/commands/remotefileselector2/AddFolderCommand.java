package com.ralnoro.commands.remotefileselector2;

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
 * Inserts a new sub-folder into the location specified.
 * 
 * @see com.ralnoro.swing.models.remotefileselector2.AddFolderInterface
 * @see com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface
 */

public class AddFolderCommand extends BaseCommand
	implements ContentsChangedInterface
{
    //  The resource key prefix
    public static final String RB_KEY = "AddFolderCommand.";
    public static final String RB_RFS_KEY = "RemoteFileSelector.";

    //  Data members
    private String                 path;
    private BaseRemoteFileModelInterface model;
    private boolean                contentsChanged;
    private HashMap                eventInfo;
    private Object                 eventSource;
    private boolean                renameFlag;
    private String                 newName;
    private String                 newFolderName;
    private RemoteFileMetadataInterface   newFolderNode;
    private boolean                addFailed;

    /**
     * Default constructor.
     */

    public AddFolderCommand()
    {
        super();
        eventInfo             = new HashMap( 2 );
    }

    /**
     * Constructor that takes <code>String</code> parameter, the name of the
     * command.
     * 
     * @param name
     *            The name of the command.
     */

    public AddFolderCommand( String name )
    {
        this( name, null );
    }

    /**
     * Constructor that takes <code>String</code> parameters for the name and
     * action class of the command.
     * 
     * @param name
     *            The name of the command.
     * @param actionClass
     *            The action class of the command.
     */

    public AddFolderCommand( String name, String actionClass )
    {
        super( name );

        //  Data members.
        eventInfo             = new HashMap( 2 );
        this.renameFlag       = false;
        this.addFailed        = false;
    }

    /**
     * Adds a new folder with a unique default name to the current location,
     * or, when the rename flag is set, renames the newly added folder.
     */

    public void execute( Object destination ) throws IllegalArgumentException
    {
        this.contentsChanged = false;
        // Nothing happens for a model that does not implement AddFolderInterface. No folder is
        // added, the event info is not filled, and contentsChanged stays false.
        if( getModel() instanceof AddFolderInterface )
        {
            this.setEventSource( model );
            AddFolderInterface rfsModel = (AddFolderInterface)getModel();
            // Execute works in two phases. The first call adds a folder with a generated name and
            // sets renameFlag. The next call renames that same folder to newName and clears the
            // flag.
            if( !renameFlag )
            {
                String newFolderNameBase =
                    RB.getStringResource(
                        RB_KEY,
                        "newFolder.txt" );
                this.newFolderName = newFolderNameBase;
                boolean nameExistsAlready = true;
                int count = 0;
                // Tries names until one is free. For example, if the base name and base(1) both
                // exist, the loop ends with base(2). The count starts again at 0 on every add.
                while( nameExistsAlready )
                {
                    boolean folderExists =
                        rfsModel.isExistingSubFolder(
                            path,
                            newFolderName );
                    if( folderExists )
                    {
                        count++;
                        this.newFolderName =
                            newFolderNameBase + "("
                                + new Integer( count ).toString() + ")";
                        nameExistsAlready = true;
                    } else
                        nameExistsAlready = false;
                }
                newFolderNode =
                    rfsModel.addFolder(
                        path,
                        newFolderName );
                // A null node from addFolder is reported as missing write permission on path.
                // renameFlag stays false, so the next execute tries the add again.
                if( newFolderNode == null )
                {
                    addFailed = true;
                    String msg =
                        MessageFormat.format(
                            RB.getStringResource(
                                RB_RFS_KEY,
                                "noWritePermissions.txt" ),
                            new Object[] { RemoteFileVisualsUtil
                                .getDisplayPath( path ) } );
                    throw new IllegalArgumentException(
                        msg );
                } else
                {
                    addFailed = false;
                    // Arms the rename phase. newFolderNode and newFolderName are kept so the next
                    // execute can rename this folder.
                    this.renameFlag = true;
                    this.contentsChanged = true;
                    eventInfo.put( "path", path );
                }
            } else
            {
                // Requires an earlier successful add, because newFolderName is dereferenced here.
                // Keeping the generated name skips the clash check, since that folder would match
                // itself.
                if( !newFolderName.equals( this.newName ) )
                {
                    if( rfsModel.isExistingSubFolder(
                        path,
                        newName ) )
                    {
                        // A clash leaves renameFlag set, so the caller can set a different newName
                        // and execute again.
                        this.contentsChanged = false;
                        throw new IllegalArgumentException(
                            RB.getStringResource( RB_KEY, "sameName.txt" ) );
                    }
                }

                // Cleared before renameFolder is called. If the rename throws, the next execute
                // adds a new folder instead of renaming again.
                this.renameFlag = false;

                rfsModel.renameFolder(
                    newFolderNode,
                    newName );

                //  Fire a "Model Changed" event.
                contentsChanged = true;
                eventInfo.put( "path", path );
                this.renameFlag = false;
            }
        }
    }

    /**
     * Did the <code>execute()</code> method result in a change in contents?
     */

    public boolean isContentsChanged()
    {
        return contentsChanged;
    }

    /**
     * A <code>HashMap</code> that contains other information required by the
     * listener.
     */

    public HashMap getEventInfo()
    {
        // Listeners get the event info only after a change has been recorded. Otherwise they get
        // null.
        return contentsChanged ? eventInfo : null;
    }

    /**
     * Returns the source of the change event. The source object is what should
     * be updated.
     */

    public Object getEventSource()
    {
        return eventSource;
    }

    /**
     * Sets the source of the change event. The source object is the object
     * whose contents changed, hence it should be updated.
     */

    public void setEventSource( Object source )
    {
                eventSource = source;
    }

    public boolean isSupported(
            ActionSupportFilter actionFilter )
    {
        return true;
    }

    /**
     * Sets the <code>model</code> that is managing the
     * <code>ActionProvider</code> and thus <code>command</code>.
     * 
     * @param model
     *            The remote file model this command operates on.
     * @see #getModel()
     */

    public void setModel( BaseRemoteFileModelInterface model )
    {
        this.model = model;
    }

    /**
     * Returns a reference to the <code>model</code> that owns this
     * <code>command</code>.
     * 
     * @see #setModel(BaseRemoteFileModelInterface)
     */

    public BaseRemoteFileModelInterface getModel()
    {
        return this.model;
    }

    public void setFullyQualifiedLocation( String fullyQualifiedLocation )
    {
        this.path = fullyQualifiedLocation;
    }

    public String getFullyQualifiedLocation()
    {
        return this.path;
    }

    public void setNewName( String newName )
    {
        this.newName = newName;
    }

    public String getNewName()
    {
        return this.newName;
    }

    /**
     * Setting the flag to true skips the add phase. This is valid only after an earlier add has
     * set newFolderNode and newFolderName.
     */
    public void setRenameFlag( boolean flag )
    {
        this.renameFlag = flag;
    }

    public boolean isAddFailed()
    {
        return this.addFailed;
    }
}
