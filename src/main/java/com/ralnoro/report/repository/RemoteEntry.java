/*
 * Wraps one local EntryInterface as an RMI server object, and each remote call is passed straight
 * to that entry. Results are turned into types that can be sent back: entries the wrapped entry
 * returns come back in new RemoteEntry objects, streams come back in remote stream wrappers, and
 * iterators are copied into lists by toList. Exceptions thrown by the wrapped entry propagate to
 * the remote caller.
 */
package com.ralnoro.report.repository;

import com.ralnoro.io.RemoteInputStream;
import com.ralnoro.io.RemoteInputStreamInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.io.RemoteOutputStream;
import com.ralnoro.io.RemoteOutputStreamInterface;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Exports a repository entry to callers in another JVM (RMI).
 */
class RemoteEntry extends UnicastRemoteObject implements RemoteEntryInterface
{
    /**
     * The local entry that every call delegates to. It is final, so it is set once in the
     * constructor and never replaced.
     */
    private final EntryInterface myEntry;

    /**
     * The implicit super() of UnicastRemoteObject exports this object on an anonymous port. That
     * is why the constructor declares RemoteException, and why each new RemoteEntry is a separate
     * exported object.
     */
    public RemoteEntry(EntryInterface entry) throws RemoteException
    {
        myEntry = entry;
    }

    /**
     * Drains the iterator into a new ArrayList in iteration order, which consumes the iterator. An
     * empty iterator gives an empty list. An ArrayList can be serialized as an RMI result, while
     * the Iterator interface is not Serializable. Each element must still be serializable for the
     * list to reach the caller.
     */
    static List toList(Iterator items)
    {
        List list = new ArrayList();
        while (items.hasNext())
            list.add(items.next());
        return list;
    }

    public PathUrl getLocationUrl() throws RemoteException, RepositoryException
    {
        return myEntry.getLocationUrl();
    }

    public String getName() throws RemoteException
    {
        return myEntry.getName();
    }

    /**
     * The entry's local output stream stays in this JVM. The caller gets a RemoteOutputStream
     * wrapper in its place.
     */
    public RemoteOutputStreamInterface getOutputStream() throws RemoteException, SecurityException, RepositoryIOException
    {
        return new RemoteOutputStream(myEntry.getOutputStream());
    }

    public boolean canRead() throws RemoteException, SecurityException
    {
        return myEntry.canRead();
    }

    public boolean canWrite() throws RemoteException, SecurityException
    {
        return myEntry.canWrite();
    }

    /**
     * The attributes are copied at call time. Later changes to the entry do not show up in a list
     * the caller already holds.
     */
    public List getAttributes() throws RemoteException, RepositoryException, SecurityException
    {
        return toList(myEntry.getAttributes());
    }

    public Object getAttribute(String attribName) throws RemoteException, RepositoryNotFoundException, RepositoryException, SecurityException
    {
        return myEntry.getAttribute(attribName);
    }

    /**
     * RMI gives this method a deserialized copy of the caller's map, and that copy is what reaches
     * the entry.
     */
    public void setAttributes(Map attributes) throws RemoteException, RepositoryException
    {
        myEntry.setAttributes(attributes);
    }

    public void setAttribute(String attribName, Object value) throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException
    {
        myEntry.setAttribute(attribName, value);
    }

    /**
     * Keywords are copied into a list in the same way as attributes.
     */
    public List getKeywords() throws RemoteException, RepositoryException, SecurityException
    {
        return toList(myEntry.getKeywords());
    }

    public boolean isKeyword(String keywordValue) throws RemoteException, RepositoryException, SecurityException
    {
        return myEntry.isKeyword(keywordValue);
    }

    public void setKeywords(List keywords) throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException
    {
        myEntry.setKeywords(keywords);
    }

    public void setKeyword(String keywordName, String keywordDescription) throws RemoteException, SecurityException, RepositoryLockedException, RepositoryException
    {
        myEntry.setKeyword(keywordName, keywordDescription);
    }

    public void setKeyword(String keyword) throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException
    {
        myEntry.setKeyword(keyword);
    }

    public void addKeywords(List keywords) throws RemoteException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException
    {
        myEntry.addKeywords(keywords);
    }

    public void addKeyword(String keywordName) throws RemoteException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException
    {
        myEntry.addKeyword(keywordName);
    }

    public void addKeyword(String keywordName, String keywordDescription) throws RemoteException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException
    {
        myEntry.addKeyword(keywordName, keywordDescription);
    }

    public void removeKeyword(String keywordValue) throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException
    {
        myEntry.removeKeyword(keywordValue);
    }

    public void removeAllKeywords() throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException
    {
        myEntry.removeAllKeywords();
    }

    public String getContentLocation() throws RemoteException, RepositoryException
    {
        return myEntry.getContentLocation();
    }

    /**
     * The input stream is wrapped in the same way, and reading goes through the RemoteInputStream
     * object.
     */
    public RemoteInputStreamInterface getInputStream() throws RemoteException, RepositoryIOException, SecurityException
    {
        return new RemoteInputStream(myEntry.getInputStream());
    }

    /**
     * The deleteCaches flag is passed to the entry unchanged.
     */
    public RemoteOutputStreamInterface getOutputStream(boolean deleteCaches) throws RemoteException, RepositoryIOException, SecurityException
    {
        return new RemoteOutputStream(myEntry.getOutputStream(deleteCaches));
    }

    /**
     * A fresh RemoteEntry is exported on every call. Asking twice for the same generation gives
     * two distinct remote references.
     */
    public RemoteEntryInterface getGeneration(long generation) throws RemoteException, RepositoryNotFoundException, SecurityException
    {
        return new RemoteEntry(myEntry.getGeneration(generation));
    }

    public void age(long generationIncrement) throws RemoteException, SecurityException
    {
        myEntry.age(generationIncrement);
    }

    public RemoteEntryInterface createEntry(String entryName) throws RemoteException, RepositoryIllegalNameException, RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException
    {
        // The new entry is wrapped as a plain RemoteEntry, so the caller sees only the
        // RemoteEntryInterface calls on it.
        return new RemoteEntry(myEntry.createEntry(entryName));
    }

    public RemoteEntryInterface createEntry(Object entryMetadataObject) throws RemoteException, RepositoryIllegalNameException, RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException
    {
        // The metadata object arrives as a serialized copy made from the caller's argument.
        return new RemoteEntry(myEntry.createEntry(entryMetadataObject));
    }

    public boolean entryExists(String entryName) throws RemoteException, RepositoryIllegalNameException, RepositoryException, SecurityException
    {
        return myEntry.entryExists(entryName);
    }

    public RemoteEntryInterface getEntry(String entryName) throws RemoteException, RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException
    {
        // Each lookup exports a new wrapper around the entry that was found.
        return new RemoteEntry(myEntry.getEntry(entryName));
    }

    public boolean isEmpty() throws RemoteException, RepositoryException
    {
        return myEntry.isEmpty();
    }

    public RemoteEntryInterface getEntry(String entryName, long generation) throws RemoteException, RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException
    {
        return new RemoteEntry(myEntry.getEntry(entryName, generation));
    }

    public void renameTo(String newName) throws RemoteException, RepositoryIllegalNameException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException
    {
        myEntry.renameTo(newName);
    }

    public void refresh() throws RemoteException
    {
        myEntry.refresh();
    }

    public void delete() throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException
    {
        myEntry.delete();
    }

    public void deleteContent() throws RemoteException, RepositoryLockedException, RepositoryException
    {
        myEntry.deleteContent();
    }

    public void delete(long generation) throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException
    {
        myEntry.delete(generation);
    }

    public String getParent() throws RemoteException, RepositoryNotFoundException, RepositoryException, SecurityException
    {
        return myEntry.getParent();
    }

    public RemoteEntryInterface getParentEntry() throws RemoteException, RepositoryNotFoundException, RepositoryException, SecurityException
    {
        // The parent is wrapped fresh, just as child entries are.
        return new RemoteEntry(myEntry.getParentEntry());
    }

    public boolean isDirectory() throws RemoteException
    {
        return myEntry.isDirectory();
    }

    public long getSizeOfContent() throws RemoteException, RepositoryException
    {
        return myEntry.getSizeOfContent();
    }
}
