package com.ralnoro.report.repository;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Buffered input stream that remembers whether close was called.
 */
class RepositoryInputStream extends FilterInputStream
{
    private boolean closeMethodCalled = false;
    
    /**
     * Creates a <code>BufferedInputStream</code>
     * to buffer reads from the specified underlying input
     * stream.
     *
     * @param   out   the underlying input stream.
     */
    public RepositoryInputStream( InputStream out )
    {
        super( new BufferedInputStream(out) );
    }
    
    /**
     * Closes this input stream and releases any system resources 
     * associated with the stream. 
     *
     * @exception  IOException  if an I/O error occurs.
     */
    public void close()
    throws IOException
    {
        // The flag is set in finally, so the stream reports itself closed even when the underlying
        // close throws.
        try
        {
            super.close();
        }
        finally
        {
            closeMethodCalled = true;
        }
    }
    
    public boolean isClosed()
    {
        return closeMethodCalled;
    }

    public boolean isOpen()
    {
        return ! closeMethodCalled;
    }

}
