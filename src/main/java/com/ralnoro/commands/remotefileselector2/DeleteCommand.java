package com.ralnoro.commands.remotefileselector2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.DeleteFileInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;

import java.util.HashMap;

/**
 * Deletes the selected item.
 */
public class DeleteCommand extends BaseCommand implements
	ContentsChangedInterface
{
    // The resource key prefix
    public static final String RB_KEY = "DeleteCommand.";

    // Data Members
    private BaseRemoteFileModelInterface remoteModel;
    private SortableTableModelAdapter tableModel;
    private int tableIndex;
    private String actionClass;
    private boolean contentsChanged;
    private HashMap eventInfo = new HashMap( 2 );
    private Object eventSource;
    private String newName;

    /**
     * Default Constructor
     */
    public DeleteCommand()
    {
        this( null );
    }

    public DeleteCommand( String name )
    {
        super( name );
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
    public DeleteCommand( String name, String actionClass )
    {
        this( name );
        this.actionClass = actionClass;
    }

    /**
     * Delete the selected item
     */
    public void execute( Object source )
    {
        contentsChanged = false;

        // Precondition: the table model and index must be set first. The adapter's inner model
        // must be a BaseRemoteFileModelInterface, or the cast throws.
        tableModel = this.getTableModel();
        remoteModel = (BaseRemoteFileModelInterface) tableModel.getModel();
        this.setEventSource( remoteModel );

        // The stored index goes to getNodeAt without conversion, so setIndex must receive a model
        // row, not a sorted view row.
        tableIndex = this.getIndex();
        RemoteFileMetadataInterface directoryNode = remoteModel
                .getNodeAt( tableIndex );
        // A model without DeleteFileInterface deletes nothing. In that case no path is put into
        // the event info by this call and contentsChanged stays false.
        if( remoteModel instanceof DeleteFileInterface )
        {
            ( (DeleteFileInterface) remoteModel ).deleteItem( directoryNode );
            // Marks the model for refresh so its listing is reloaded without the deleted item.
            remoteModel.setRefreshNeeded( true );
            contentsChanged = true;
            // The event path is taken from the deleted node itself, so listeners update the
            // location that held the item.
            eventInfo.put( "path", directoryNode.getLocation() );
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
        // Listeners get the event info only after a delete has marked contents as changed.
        // Otherwise they get null.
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
     * Sets the source of the change event. The source object is the object whose
     * contents changed, hence it should be updated.
     */
    public void setEventSource( Object source )
    {
        this.eventSource = source;
    }

    /**
     * @see com.ralnoro.actionprovider.CommandSupportedInterface#isSupported(com.ralnoro.actionprovider.ActionSupportFilter)
     */
    public boolean isSupported( ActionSupportFilter actionFilter )
    {

        // For now, return true
        return true;
    }

    /**
     * Sets the <code>tableModel</code>.
     */
    public void setTableModel( SortableTableModelAdapter tModel )
    {
        this.tableModel = tModel;
    }

    /**
     * Returns a reference to the <code>tableModel</code> that owns this
     * <code>command</code>.
     * 
     * @see #setTableModel(SortableTableModelAdapter)
     */
    public SortableTableModelAdapter getTableModel()
    {
        return this.tableModel;
    }

    public void setIndex( int index )
    {
        this.tableIndex = index;
    }

    public int getIndex()
    {
        return this.tableIndex;
    }
}
