package com.ralnoro.commands.remotefileselector2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;

import java.util.HashMap;

/**
 * Cuts the selected items into the paste buffer.
 */
public class CutCommand extends BaseCommand implements ContentsChangedInterface
{
    // The resource key prefix
    public static final String RB_KEY = "CutCommand.";

    // Data Members
    private BaseRemoteFileModelInterface remoteModel;
    private SortableTableModelAdapter tableModel;
    private int[] indices;
    private String actionClass;
    private boolean contentsChanged;
    private HashMap eventInfo = new HashMap( 2 );
    private Object eventSource;

    /**
     * Default Constructor
     */
    public CutCommand()
    {
	this( null );
    }

    public CutCommand( String name )
    {
	super( name );
    }

    /**
     * Constructor that takes <code>String</code> parameters for the name and
     * action class of the command.
     * 
     * @param name
     *        The name of the command.
     * @param actionClass
     *        The action class of the command.
     */
    public CutCommand( String name, String actionClass )
    {
	this( name );
	this.actionClass = actionClass;
	eventInfo = new HashMap( 2 );
    }

    /**
     * Cut the selected item
     */
    public void execute( Object source )
    {

	// Precondition: the table model and indices must be set first. The adapter's inner model must
	// be a BaseRemoteFileModelInterface, or the cast throws.
	tableModel = this.getTableModel();
	remoteModel = (BaseRemoteFileModelInterface) tableModel.getModel();
	this.setEventSource( remoteModel );

	// Clear the paste buffer if it has contents
	remoteModel.clearPasteBuffer();
	// The buffer is cleared first, so a cut replaces the previous buffer contents instead of
	// adding to them. An empty indices array leaves the buffer empty.
	indices = this.getIndices();
	for( int i = 0; i < indices.length; i++ )
	{
	    // The indices are view rows, so each is converted to a model row. Sorting the table can
	    // make the two differ.
	    int actualIndex = tableModel.convertRowIndexToModel( indices[i] );
	    RemoteFileMetadataInterface node = remoteModel.getNodeAt( actualIndex );
	    remoteModel.addToPasteBuffer( node );
	}
    }

    /**
     * Did the <code>execute()</code> method result in a change in contents?
     */
    public boolean isContentsChanged()
    {
	// Cutting only fills the paste buffer. Nothing in this class sets contentsChanged, so it
	// reports false and getEventInfo returns null.
	return contentsChanged;
    }

    /**
     * A <code>HashMap</code> that contains other information required by the
     * listener.
     */
    public HashMap getEventInfo()
    {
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
    
    public void setIndices( int[] index )
    {
	this.indices = index;
    }

    public int[] getIndices()
    {
	return this.indices;
    }
}
