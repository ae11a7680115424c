/*
 * Tells listeners to show a remote file model's search results. Call setModel before execute,
 * because execute reads the model at that moment. It marks the contents as changed, makes that
 * model the event source and tags the event info with type SEARCH.
 */
package com.ralnoro.commands.remotefileselector2;

import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;

import java.util.HashMap;

/**
 * Displays the search results
 */
public class DisplaySearchResultsCommand extends BaseCommand implements ContentsChangedInterface
{
    /*
     * Data Members
     */
    private Object eventSource;

    private BaseRemoteFileModelInterface model;

    /* Data Members */
    private HashMap eventInfo = new HashMap( 1 );
    private boolean contentsChanged;

    public DisplaySearchResultsCommand()
    {
        this( null );
    }

    /**
     * Constructs this command
     * 
     * @param name
     */
    public DisplaySearchResultsCommand( String name )
    {
        super( name );
    }

    /**
     * Marks the contents as changed so that listeners display the search
     * results of the model.
     * 
     * @see com.ralnoro.actionprovider.CommandInterface#execute(java.lang.Object)
     */
    public void execute( Object o )
    {
        contentsChanged = true;
        // If setModel was never called, the event source becomes null.
        this.setEventSource( this.getModel() );
        eventInfo.put( "type", "SEARCH" );
    }

    public boolean isContentsChanged()
    {
        return contentsChanged;
    }

    public HashMap getEventInfo()
    {
        // Returns null until execute has run. After that it returns the map on every call, because
        // nothing here sets contentsChanged back to false.
        return contentsChanged ? eventInfo : null;
    }

    public Object getEventSource()
    {
        return eventSource;
    }

    public void setEventSource( Object source )
    {
        eventSource = source;
    }

    public void setModel( BaseRemoteFileModelInterface mod )
    {
        this.model = mod;
    }

    public BaseRemoteFileModelInterface getModel()
    {
        return this.model;
    }
}
