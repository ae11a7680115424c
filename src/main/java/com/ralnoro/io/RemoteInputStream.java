/*
 * Serves a local input stream to RMI callers a block per call; close goes straight to the wrapped
 * stream.
 */
package com.ralnoro.io;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
 * Exports a local input stream to RMI callers.
 */
public class RemoteInputStream extends UnicastRemoteObject implements RemoteInputStreamInterface
{
    private final InputStream in;

    public RemoteInputStream(InputStream in) throws RemoteException
    {
        this.in = in;
    }

    public byte[] read(int maxBytes) throws IOException
    {
        byte[] buf = new byte[maxBytes];
        int n = in.read(buf);
        // Trims to the count read: 3 bytes into a 1024-byte buffer return 3; end of stream gives
        // null.
        return n < 0 ? null : Arrays.copyOf(buf, n);
    }

    public void close() throws IOException
    {
        in.close();
    }
}
