/*
 * Declares one item of a cache: a byte stream plus named attributes, its parent cache and entry,
 * and its size. ArchiveDestFactory copies an item by reading getInputStream into the target's
 * getOutputStream in 8192-byte chunks, then closes both streams itself.
 */
package com.ralnoro.report.repository;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

/**
 * One item of a cache: a stream of bytes with attributes.
 */
public interface CacheItemInterface
{
    CacheInterface getParentCache() throws RepositoryException;
    /**
     * read, write and close take the stream as an argument and turn its failures into
     * RepositoryIOException rather than IOException.
     */
    void close(OutputStream OS) throws RepositoryIOException;
    void delete() throws RepositoryLockedException, RepositoryException, SecurityException;
    void deleteContent() throws RepositoryLockedException, RepositoryException, SecurityException;
    Object getAttribute(String attribName) throws RepositoryNotFoundException, RepositoryException, SecurityException;
    Iterator getAttributes() throws RepositoryException, SecurityException;
    String getContentLocation() throws RepositoryException;
    InputStream getInputStream() throws RepositoryIOException, SecurityException;
    Object getMetadataObject();
    String getName();
    OutputStream getOutputStream() throws SecurityException, RepositoryIOException;
    EntryInterface getParentEntry() throws RepositoryNotFoundException, RepositoryException, SecurityException;
    /**
     * Unlike the entry's version, this declares UnsupportedOperationException, so a caller must be
     * ready for the size to be unsupported.
     */
    long getSizeOfContent() throws UnsupportedOperationException, RepositoryException;
    boolean isEmpty() throws RepositoryException;
    int read(InputStream IS, byte[] data) throws RepositoryIOException;
    void setAttribute(String attributeName, Object attributeValue) throws RepositoryLockedException, RepositoryException, SecurityException;
    void setAttributes(Map attributeMap) throws RepositoryLockedException, RepositoryException, SecurityException;
    int write(OutputStream OS, byte[] data, int len) throws RepositoryIOException;
}
