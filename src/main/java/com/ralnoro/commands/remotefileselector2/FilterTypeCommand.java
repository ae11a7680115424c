package com.ralnoro.commands.remotefileselector2;

import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Filters the list by the selected file type.
 */
public class FilterTypeCommand extends BaseCommand implements ContentsChangedInterface
{
	// The resource key prefix
	public static final String RB_KEY								= "FilterTypeCommand.";

	// Data Members
	private String actionClass;
	private BaseRemoteFileModelInterface model;
	private String selectedKey;
	private String path;
	private HashMap fileTypes;
	private boolean contentsChanged;
	private HashMap eventInfo										= new HashMap( 2 );
	private Object eventSource;

	/**
	 * Default Constructor
	 */
	public FilterTypeCommand()
	{
	}

	public FilterTypeCommand( String name )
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
	public FilterTypeCommand( String name, String actionClass )
	{
		this( name );
		this.actionClass = actionClass;
	}

	/**
	 * Filter the list by the selected file type
	 */
	public void execute( Object source )
	{
		// Precondition: the filter types map must be set before execute, or the lookup below
		// throws.
		model = this.getModel();
		this.setEventSource( model );
		fileTypes = this.getFilterTypes();
		selectedKey = this.getSelectedKey();
		path = this.getPath();
		List list = new ArrayList();
		// The map value may be a List of types or a single type. A single type is wrapped in a
		// one-element list. A missing key gives a list holding one null.
		Object types = fileTypes.get( selectedKey );
		if( types instanceof List )
		{
			// A List value is passed to the model as the same list object, not a copy.
			list = (List)types;
		}
		else
		{
			list.add( types );
		}

		// Only RemoteFileModel2Interface models get the filter and the refresh request.
		if( model instanceof RemoteFileModel2Interface )
		{
			( (RemoteFileModel2Interface)model ).setFilterValues( list );
			( (RemoteFileModel2Interface)model ).setRefreshNeeded( true );
		}

		// The change event is raised for every model type, even when no filter was applied.
		contentsChanged = true;
		eventInfo.put( "path", path );
	}

	public void setSelectedKey( String selected )
	{
		this.selectedKey = selected;
	}

	public String getSelectedKey()
	{
		return this.selectedKey;
	}

	public void setPath( String path )
	{
		this.path = path;
	}

	public String getPath()
	{
		return this.path;
	}

	public void setFilterTypes( HashMap fileTypes )
	{
		this.fileTypes = fileTypes;
	}

	public HashMap getFilterTypes()
	{
		return this.fileTypes;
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

}
