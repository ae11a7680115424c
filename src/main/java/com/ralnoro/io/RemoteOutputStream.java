/*
 * Serves a local output stream to RMI callers: each remote write hands its array to the wrapped
 * stream, and close closes it.
 */
package com.ralnoro.io;

import java.io.IOException;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Exports a local output stream to RMI callers.
 */
public class RemoteOutputStream extends UnicastRemoteObject implements RemoteOutputStreamInterface
{
    private final OutputStream out;

    public RemoteOutputStream(OutputStream out) throws RemoteException
    {
        this.out = out;
    }

    public void write(byte[] bytes) throws IOException
    {
        // Writes the whole array, as there is no offset or length.
        out.write(bytes);
    }

    public void close() throws IOException
    {
        out.close();
    }
}
