package com.ralnoro.io;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * An output stream written over RMI, a block of bytes at a time.
 */
public interface RemoteOutputStreamInterface extends Remote
{
    void write(byte[] bytes) throws RemoteException, IOException;

    void close() throws RemoteException, IOException;
}
