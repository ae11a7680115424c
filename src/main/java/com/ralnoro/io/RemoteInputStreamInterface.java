package com.ralnoro.io;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * An input stream read over RMI, a block of bytes at a time.
 */
public interface RemoteInputStreamInterface extends Remote
{
    /**
     * @return up to maxBytes bytes, or null at the end of the stream
     */
    byte[] read(int maxBytes) throws RemoteException, IOException;

    void close() throws RemoteException, IOException;
}
