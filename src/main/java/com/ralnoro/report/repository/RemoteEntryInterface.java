/*
 * Declares the remote face of one repository entry. Every method declares RemoteException for
 * transport failures, next to the repository failures of that call. Arguments and results that are
 * not remote objects, such as PathUrl, List and Map, travel as serialized copies. Entries and
 * streams come back as further remote references, so from one entry a caller can reach its
 * children, its generations and its parent.
 */
package com.ralnoro.report.repository;

import com.ralnoro.io.RemoteInputStreamInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.io.RemoteOutputStreamInterface;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * A repository entry used from another JVM over RMI: the calls of EntryInterface whose
 * arguments and results can travel, streams as remote streams.
 */
public interface RemoteEntryInterface extends Remote
{
    /**
     * The returned PathUrl is a copy. Changing it on the caller's side does not change the entry.
     */
    PathUrl getLocationUrl() throws RemoteException, RepositoryException;
    String getName() throws RemoteException;
    /**
     * Bytes are written through the returned remote stream, one remote call at a time, and do not
     * travel with this result.
     */
    RemoteOutputStreamInterface getOutputStream() throws RemoteException, SecurityException, RepositoryIOException;
    boolean canRead() throws RemoteException, SecurityException;
    boolean canWrite() throws RemoteException, SecurityException;
    /**
     * The attributes come back as a list copied at the time of the call, not as a live view.
     */
    List getAttributes() throws RemoteException, RepositoryException, SecurityException;
    Object getAttribute(String attribName) throws RemoteException, RepositoryNotFoundException, RepositoryException, SecurityException;
    /**
     * This declares no SecurityException or RepositoryLockedException, unlike setAttribute.
     */
    void setAttributes(Map attributes) throws RemoteException, RepositoryException;
    void setAttribute(String attribName, Object value) throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException;
    List getKeywords() throws RemoteException, RepositoryException, SecurityException;
    boolean isKeyword(String keywordValue) throws RemoteException, RepositoryException, SecurityException;
    /**
     * Unlike the add methods below, the set methods do not declare
     * RepositoryDuplicateNameException.
     */
    void setKeywords(List keywords) throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException;
    void setKeyword(String keywordName, String keywordDescription) throws RemoteException, SecurityException, RepositoryLockedException, RepositoryException;
    void setKeyword(String keyword) throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException;
    /**
     * The add methods may fail with RepositoryDuplicateNameException when a keyword is already
     * present.
     */
    void addKeywords(List keywords) throws RemoteException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    void addKeyword(String keywordName) throws RemoteException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    void addKeyword(String keywordName, String keywordDescription) throws RemoteException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    void removeKeyword(String keywordValue) throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException;
    void removeAllKeywords() throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException;
    String getContentLocation() throws RemoteException, RepositoryException;
    RemoteInputStreamInterface getInputStream() throws RemoteException, RepositoryIOException, SecurityException;
    /**
     * The flag is handed to the entry's own getOutputStream, which decides what it does with
     * caches.
     */
    RemoteOutputStreamInterface getOutputStream(boolean deleteCaches) throws RemoteException, RepositoryIOException, SecurityException;
    /**
     * Returns another remote entry for the given generation. It throws RepositoryNotFoundException
     * when that generation is not found.
     */
    RemoteEntryInterface getGeneration(long generation) throws RemoteException, RepositoryNotFoundException, SecurityException;
    void age(long generationIncrement) throws RemoteException, SecurityException;
    /**
     * RepositoryNotDirectoryException is the failure for an object that is not a directory.
     */
    RemoteEntryInterface createEntry(String entryName) throws RemoteException, RepositoryIllegalNameException, RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    /**
     * The metadata object must be serializable, or itself remote, for the call to reach the
     * server.
     */
    RemoteEntryInterface createEntry(Object entryMetadataObject) throws RemoteException, RepositoryIllegalNameException, RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    boolean entryExists(String entryName) throws RemoteException, RepositoryIllegalNameException, RepositoryException, SecurityException;
    RemoteEntryInterface getEntry(String entryName) throws RemoteException, RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException;
    boolean isEmpty() throws RemoteException, RepositoryException;
    RemoteEntryInterface getEntry(String entryName, long generation) throws RemoteException, RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException;
    void renameTo(String newName) throws RemoteException, RepositoryIllegalNameException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException;
    /**
     * Declares only the transport failure.
     */
    void refresh() throws RemoteException;
    void delete() throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException;
    void deleteContent() throws RemoteException, RepositoryLockedException, RepositoryException;
    /**
     * Takes a generation number, unlike delete(), which takes no argument.
     */
    void delete(long generation) throws RemoteException, RepositoryLockedException, RepositoryException, SecurityException;
    /**
     * Gives the parent as text, while getParentEntry gives a remote reference to it.
     */
    String getParent() throws RemoteException, RepositoryNotFoundException, RepositoryException, SecurityException;
    RemoteEntryInterface getParentEntry() throws RemoteException, RepositoryNotFoundException, RepositoryException, SecurityException;
    boolean isDirectory() throws RemoteException;
    long getSizeOfContent() throws RemoteException, RepositoryException;
}
