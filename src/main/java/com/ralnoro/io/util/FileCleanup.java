package com.ralnoro.io.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hands out temporary files and deletes them again: a file with a lifetime is deleted by the
 * next request after that time, every file is deleted when the program ends.
 */
public class FileCleanup
{
    private static FileCleanup instance;

    private final List files = new ArrayList();
    private final List expiries = new ArrayList();

    private FileCleanup()
    {
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            public void run()
            {
                deleteFiles(Long.MAX_VALUE);
            }
        });
    }

    public static synchronized FileCleanup getInstance()
    {
        if (instance == null)
            instance = new FileCleanup();
        return instance;
    }

    /**
     * @param lifetimeMillis how long the file is kept; 0 keeps it until the program ends
     * @return a new empty temporary file, or null if none can be made
     */
    public synchronized File newTemporaryFile(long lifetimeMillis)
    {
        long now = System.currentTimeMillis();
        deleteFiles(now);
        try
        {
            File file = File.createTempFile("content", ".tmp");
            files.add(file);
            expiries.add(Long.valueOf(lifetimeMillis > 0 ? now + lifetimeMillis : Long.MAX_VALUE));
            return file;
        }
        catch (IOException e)
        {
            return null;
        }
    }

    private synchronized void deleteFiles(long now)
    {
        Iterator f = files.iterator();
        Iterator e = expiries.iterator();
        while (f.hasNext())
        {
            File file = (File) f.next();
            long expiry = ((Long) e.next()).longValue();
            if (expiry <= now || now == Long.MAX_VALUE)
            {
                file.delete();
                f.remove();
                e.remove();
            }
        }
    }
}
