package com.ralnoro.commands.remotefileselector2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.PasteFileInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;

import java.util.HashMap;
import java.util.List;

/**
 * Pastes the items in the paste buffer to the current location.
 */
public class PasteCommand extends BaseCommand implements ContentsChangedInterface
{
	// The resource key prefix
	public static final String RB_KEY								= "PasteCommand.";

	// Data Members
	private BaseRemoteFileModelInterface remoteModel;

	private SortableTableModelAdapter tableModel;

	private String actionClass;

	private boolean contentsChanged;

	private HashMap eventInfo										= new HashMap( 2 );

	private Object eventSource;

	private String newName;

	private int tableIndex;

	/**
	 * Default Constructor
	 */
	public PasteCommand()
	{
		this( null );
	}

	public PasteCommand( String name )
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
	public PasteCommand( String name, String actionClass )
	{
		this( name );
		this.actionClass = actionClass;
		eventInfo = new HashMap( 2 );
	}

	/**
	 * Paste the selected item
	 */
	public void execute( Object source )
	{

		// Precondition: the table model must be set first. The adapter's inner model must be a
		// BaseRemoteFileModelInterface, or the cast throws.
		tableModel = this.getTableModel();
		remoteModel = (BaseRemoteFileModelInterface)tableModel.getModel();
		this.setEventSource( remoteModel );

		// This is the model's buffer that addToPasteBuffer fills, as CutCommand does. This command
		// never clears it.
		List pasteBuffer = remoteModel.getPasteBuffer();

		if ( remoteModel instanceof PasteFileInterface )
		{
			PasteFileInterface rfsModel = (PasteFileInterface)remoteModel;
			// Every buffer entry must be a RemoteFileMetadataInterface, or the cast throws. An
			// empty buffer moves nothing.
			for ( int i = 0; i < pasteBuffer.size(); i++ )
			{
				RemoteFileMetadataInterface node = (RemoteFileMetadataInterface)pasteBuffer.get( i );
				rfsModel.moveItem( node );
				// A refresh is requested after each move. With an empty buffer the refresh flag is
				// left as it was.
				remoteModel.setRefreshNeeded( true );
			}
		}

		// The change event is raised even when nothing was moved, for example with an empty buffer
		// or a model without PasteFileInterface.
		contentsChanged = true;
		// The location is read after the moves, so listeners refresh the folder the items were
		// pasted into.
		eventInfo.put( "path", remoteModel.getLocation() );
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
