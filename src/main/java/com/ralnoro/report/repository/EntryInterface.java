/*
 * Declares one entry of the report repository: its location, content streams, attributes,
 * keywords, aging generations, caches and place in the tree, with calls to create, copy, move,
 * rename and delete entries. Calls report failures through RepositoryException subclasses and
 * SecurityException, and many that change the entry also declare RepositoryLockedException.
 * Directories extend it through DirectoryInterface, which adds typed lookups and listings.
 */
package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.PathUrl;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An entry of the report repository: a metadata object with its content stream, attributes,
 * keywords, aging generations and caches. A directory is an entry too (DirectoryInterface).
 */
public interface EntryInterface
{
    /**
     * A PathUrl holds a root tree, path, name and type, and OMRID.resolveName turns one into a
     * content location: root URI R, path a, name rep and type Report give R/a/rep(Report), while a
     * Folder type adds no parentheses.
     */
    PathUrl getLocationUrl() throws RepositoryException;
    Object getMetadataObject();
    String getName();
    /**
     * read, write and close take the stream as an argument and report failures as
     * RepositoryIOException instead of IOException.
     */
    int read(InputStream stream, byte[] buffer) throws RepositoryIOException;
    int write(OutputStream stream, byte[] buffer, int len) throws RepositoryIOException;
    void close(OutputStream stream) throws RepositoryIOException;
    OutputStream getOutputStream() throws SecurityException, RepositoryIOException;
    boolean canRead() throws SecurityException;
    boolean canWrite() throws SecurityException;
    Iterator getAttributes() throws RepositoryException, SecurityException;
    Object getAttribute(String attribName) throws RepositoryNotFoundException, RepositoryException, SecurityException;
    void setAttributes(Map attributes) throws RepositoryException;
    void setAttribute(String attribName, Object value) throws RepositoryLockedException, RepositoryException, SecurityException;
    AgingPolicy getAgingPolicy() throws SecurityException;
    void setAgingPolicy(AgingPolicy agingPolicy) throws SecurityException, RepositoryLockedException;
    Iterator getKeywords() throws RepositoryException, SecurityException;
    boolean isKeyword(String keywordValue) throws RepositoryException, SecurityException;
    void setKeywords(List keywords) throws RepositoryLockedException, RepositoryException, SecurityException;
    void setKeyword(String keywordName, String keywordDescription) throws SecurityException, RepositoryLockedException, RepositoryException;
    void setKeyword(String keyword) throws RepositoryLockedException, RepositoryException, SecurityException;
    /**
     * The add forms declare RepositoryDuplicateNameException and the set forms do not, so a caller
     * adding a keyword must handle a duplicate being reported.
     */
    void addKeywords(List keywords) throws RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    void addKeyword(String keywordName) throws RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    void addKeyword(String keywordName, String keywordDescription) throws RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    void removeKeyword(String keywordValue) throws RepositoryLockedException, RepositoryException, SecurityException;
    void removeAllKeywords() throws RepositoryLockedException, RepositoryException, SecurityException;
    String getContentLocation() throws RepositoryException;
    InputStream getInputStream() throws RepositoryIOException, SecurityException;
    /**
     * Takes a deleteCaches flag that the no-argument form lacks; the caches concerned are those
     * reached through getCacheSetInterface.
     */
    OutputStream getOutputStream(boolean deleteCaches) throws RepositoryIOException, SecurityException;
    EntryInterface getGeneration(long generation) throws RepositoryNotFoundException, SecurityException;
    void age(long generationIncrement) throws SecurityException;
    /**
     * createEntry declares RepositoryNotDirectoryException for when the entry it is called on
     * cannot hold other entries; the overloads take a name, a name with an AgingPolicy, or a
     * metadata object.
     */
    EntryInterface createEntry(String entryName) throws RepositoryIllegalNameException, RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    EntryInterface createEntry(String entryName, AgingPolicy agingPolicy) throws RepositoryIllegalNameException, RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    EntryInterface createEntry(Object entryMetadataObject) throws RepositoryIllegalNameException, RepositoryNotDirectoryException, RepositoryLockedException, RepositoryDuplicateNameException, RepositoryException, SecurityException;
    boolean entryExists(String entryName) throws RepositoryIllegalNameException, RepositoryException, SecurityException;
    EntryInterface getEntry(String entryName) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException;
    boolean isEmpty() throws RepositoryException;
    EntryInterface getEntry(String entryName, long generation) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryException, SecurityException;
    void renameTo(String newName) throws RepositoryIllegalNameException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException;
    void moveTo(EntryInterface destEntry) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException;
    void refresh();
    void copyTo(EntryInterface destEntry) throws RepositoryIllegalNameException, RepositoryNotFoundException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException;
    void delete() throws RepositoryLockedException, RepositoryException, SecurityException;
    void deleteContent() throws RepositoryLockedException, RepositoryException;
    void delete(long generation) throws RepositoryLockedException, RepositoryException, SecurityException;
    /**
     * getParent gives the parent as a String and getParentEntry as an entry object; both declare
     * RepositoryNotFoundException.
     */
    String getParent() throws RepositoryNotFoundException, RepositoryException, SecurityException;
    EntryInterface getParentEntry() throws RepositoryNotFoundException, RepositoryException, SecurityException;
    boolean isDirectory();
    /**
     * These are the entry's caches; ArchiveDestFactory works on such a set, making one archive
     * cache per date and deleting the oldest beyond a count.
     */
    CacheSetInterface getCacheSetInterface() throws RepositoryException;
    long getSizeOfContent() throws RepositoryException;
}
