package com.ralnoro.report.repository;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffered output stream that records when it is closed and can notify a listener after closing.
 */
class RepositoryOutputStream extends FilterOutputStream
{
    private boolean myCloseMethodCalled;
    private OutputStream myStream;
    private String myName;
    private RepositoryStreamListener myClosingListener;
    
    /**
     * Creates an output stream filter built on top of the specified
     * underlying output stream. 
     *
     * @param   out   the underlying output stream.
     * @param   name  the name of this object.
     */
    public RepositoryOutputStream( String name, OutputStream out )
    {
        super( new BufferedOutputStream(out) );
        myName = name;
        // Keeps the unbuffered stream, because the listener receives it rather than the buffered
        // wrapper.
        myStream = out;
        myCloseMethodCalled = false;
    }
    
    /**
     * Creates an output stream filter built on top of the specified
     * underlying output stream. 
     *
     * @param   out   the underlying output stream.
     */
    public RepositoryOutputStream( OutputStream out )
    {
        this( "", out );
    }
    
    public void setClosingListener( RepositoryStreamListener listener )
    {
        myClosingListener = listener;
    }

    /**
     * Closes this output stream and releases any system resources 
     * associated with the stream. 
     *
     * @exception  IOException  if an I/O error occurs.
     */
    public void close()
    throws IOException
    {
        // The flag is set first, so isClosed is true even if closing fails. The listener runs only
        // after super.close has flushed the buffer and closed the stream without throwing.
        myCloseMethodCalled = true;
        super.close();
        notifyListener();
    }
    
    private void notifyListener()
    throws IOException
    {
        if ( myClosingListener != null )
        {
            try
            {
                myClosingListener.streamClosing( myName, myStream );
            }
            catch ( Exception e )
            {
                // Any exception from the listener is rethrown as an IOException with the original
                // as its cause.
                IOException ioe = new IOException( e.toString() );
                ioe.initCause( e );
                throw ioe;
            }
        }
    }

    public boolean isClosed()
    {
        return myCloseMethodCalled;
    }

    public boolean isOpen()
    {
        return ! myCloseMethodCalled;
    }

}
