package com.ralnoro.report.repository;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Keeps every item of one cache as an entry of a single zip content file. The whole name-to-bytes
 * map is held in memory, and each change outside a transaction rewrites the entire file.
 */
class CacheStorageZip extends CacheStorage {

    private static final String FILE_EXTENSION = ".zip";

    private static final long MAX_CONTENT_SIZE = 50 * 1024 * 1024; // 50mb

    // a simple object, implements a name/value model with {String, byte[]}
    private Map myItems;

    public CacheStorageZip(OMREntry entry, String cacheName)
            throws RepositoryException {
        super(entry, cacheName);
        // Loads every item into memory. A cache whose zip file does not exist yet starts with an
        // empty map.
        myItems = readZipFile();
    }

    private Map readZipFile() throws RepositoryException {
        // A TreeMap keeps item names sorted, so entries are written in name order and getItemNames
        // iterates in that order.
        Map items = new TreeMap();
        // get the cache streaming content interface itself.
        ContentInterface content = getContent(true);
        String contentName = super.getContentName(FILE_EXTENSION);
        try {
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(
                    content.get(contentName)));
            try {

            ZipEntry zipEntry = zis.getNextEntry();
            while (zipEntry != null) {
                // Save off the name of the current entry
                String key = zipEntry.getName();
                // Entry sizes are not taken from the zip header. Bytes are read up to the end of
                // the entry, so an empty entry comes back as a zero-length array, not null.
                byte[] itemContent = readItemContentFromZipStream(zis);
                items.put(key, itemContent);
                zis.closeEntry();
                // move on to the next item (entry)
                zipEntry = zis.getNextEntry();
            }
            } finally {
                zis.close();
            }
        } catch (ContentNameNotFoundException e) {
            // may happen on first call to get; must be initially created.
        } catch (ContentFileException e) {
            throw new RepositoryException(e, e.getMessage());
        } catch (ContentException e) {
            throw new RepositoryException(e, e.getMessage());
        } catch (IOException e) {
            throw new RepositoryException(e, e.getMessage());
        }
        // When the content file is not found, the map is returned empty rather than failing. This
        // matches writeZipFile deleting the file when there are no items.
        return items;
    }

    private byte[] readItemContentFromZipStream(ZipInputStream zis)
            throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int bytesRead;

        // Now I need to copy to the output stream.
        byte[] buffer = new byte[1024];
        // Reads return -1 at the end of the current entry, which ends the loop before the next
        // entry begins.
        bytesRead = zis.read(buffer);
        // As long as I've got a positive number of bytes read, I'll keep
        // writing to the output stream
        while (bytesRead > 0) {
            // the read method returns -1 when we attempt to read past the
            // end of an entry
            baos.write(buffer, 0, bytesRead);
            bytesRead = zis.read(buffer);

        }
        return baos.toByteArray();

    }

    private void writeZipFile() throws RepositoryException {
        ContentInterface content = getContent(true);
        String contentName = super.getContentName(FILE_EXTENSION);
        try {
            // An empty map deletes the file instead of writing a zip. ZipOutputStream refuses to
            // finish a zip with no entries.
            if (myItems.isEmpty()) {
                // write no content file
                if (content.exists(contentName)) {
                    content.delete(contentName);
                }
            } else {
                // let the content interface figure out how to write this
                java.io.OutputStream oStream = content.write(contentName);
                ZipOutputStream zos = new ZipOutputStream(
                        new BufferedOutputStream(oStream));
                try {
                Iterator itor = myItems.entrySet().iterator();
                Map.Entry mapEntry;
                String key;
                byte[] itemContent;
                ZipEntry zipEntry;
                
                while (itor.hasNext()) {
                    mapEntry = (Map.Entry) itor.next();
                    // Save off the name of the current entry
                    key = (String) mapEntry.getKey();
                    itemContent = (byte[]) mapEntry.getValue();
                    zipEntry = new ZipEntry(key);
                    zos.putNextEntry(zipEntry);
                    // A null value, from create or deleteContent, becomes a zero-length entry.
                    // After a reload the item holds an empty array instead of null.
                    if (itemContent != null) {
                        zos.write(itemContent);
                    }
                    zos.closeEntry();
                }
                // Closing finishes the zip directory and closes the content stream. The stored
                // file is complete only after this.
                } finally {
                    try {
                        zos.close();
                    } finally {
                        oStream.close();
                    }
                }
            }

        } catch (ContentException e) {
            throw new RepositoryException(e, e.getMessage());
        } catch (IOException e) {
            throw new RepositoryException(e, e.getMessage());
        }
    }


    // this is taking advantage of the streams feature of content interface.
    
    public java.io.InputStream getInputStream(String cacheItemName)
            throws RepositoryIOException, RepositoryLockedException,
            IllegalStateException {

        // check to see if last stream obtained has been closed
        verifyInputStreamClosed();

        // Null means either an unknown name or an item created but not yet written in this
        // session; both are reported as not found.
        byte[] itemContent = (byte[])myItems.get(cacheItemName);
        if (itemContent == null) {
            throw new RepositoryIOException(RBUtil.getStringResource("CacheStorageZipItemNotFound.txt", cacheItemName));
        }

        // The stream reads the array that is stored now. A later write puts a new array in the
        // map, so an open stream keeps seeing the old bytes.
        myItemInputStream = new RepositoryInputStream(
                new java.io.ByteArrayInputStream(itemContent));
        return myItemInputStream;
    }

    public java.io.OutputStream getOutputStream(String cacheItemName)
            throws RepositoryIOException, RepositoryLockedException,
            IllegalStateException {

        // check to see if last stream obtained has been closed
        verifyOutputStreamClosed();

        // Written bytes stay in memory. Nothing reaches the map until the stream is closed.
        RepositoryOutputStream ros = new RepositoryOutputStream(cacheItemName,
                new java.io.ByteArrayOutputStream());
        ros.setClosingListener(new RepositoryStreamListener() {
            // set up a closing listener so when the user closes the stream
            // handle the end of the work (in particular, copying bytes to
            // stored item)
            public void streamClosing(String name, Object stream)
                    throws RepositoryException {
                // The cast relies on the stream given back being the ByteArrayOutputStream passed
                // in at construction.
                ByteArrayOutputStream baos = (ByteArrayOutputStream) stream;
                byte[] itemContent = baos.toByteArray();
                // store it in the items map
                myItems.put(name, itemContent);
                // flush the ZIP file contents on every writing of a cache item
                if (!isInTransaction()) {
                    writeZipFile();
                }
                //there is a copy of the bytes array above, may be memory inefficient on very large cache items
            }
        });
        myItemOutputStream = ros;
        // the same output stream as this listener maintains a reference to so
        // it can do the work at close
        return myItemOutputStream;
    }

    public void transactionEnd() throws IllegalStateException,
            RepositoryException {
        // The superclass runs first. If it throws, the pending changes are not written.
        super.transactionEnd();
        // do some additional work after super class processing to flush the ZIP file contents
        writeZipFile();
    }

    public void transactionStart() {
        super.transactionStart();
        // nothing special needed here, will manage tree loading an writing
        // within transaction
    }

    // probably bulkier than needed
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());
        buf.append("InputStream closed? " + myItemInputStream.isClosed());
        buf.append("OutputStream closed? " + myItemOutputStream.isClosed());
        buf.append("Cache Item names: " + myItems.keySet());
        return buf.toString();
    }
    
    
    public void create(String cacheItemName) throws RepositoryException,
            RepositoryDuplicateNameException {
        // Duplicate names are rejected. The new item exists but has null content until a stream is
        // written and closed.
        if(myItems.containsKey(cacheItemName)) {
            throw new RepositoryDuplicateNameException(
                    RBUtil.getStringResource("OMRCacheduplicate.txt", cacheItemName));
        }        
        myItems.put(cacheItemName, null);
        if (!isInTransaction()) {
            writeZipFile();
        }
    }


    public void delete(String cacheItemName) throws RepositoryException {
        super.verifyStreamsClosed();
        // if not there, we don't care
        if (myItems.containsKey(cacheItemName)) {
            myItems.remove(cacheItemName);
            // Unlike create and stream writes, this writes the file even during a transaction.
            writeZipFile();
        }

    }

    public void deleteAll() throws RepositoryException {
        super.verifyStreamsClosed();
        myItems.clear();
        writeZipFile();
    }

    // returns a Set of String - the item names in the cache
    public java.util.Set getItemNames() {
        // This is the map's own key set, sorted and reflecting later changes.
        return myItems.keySet();
    }
    
    //sets the element in the internal map to null for this item, then writes the zip
    public void deleteContent(String cacheItemName) throws RepositoryException {
        super.verifyStreamsClosed();
        if (myItems.containsKey(cacheItemName)) {
            myItems.put(cacheItemName, null);
            writeZipFile();
        }     
    }


    public long getSizeInBytes(String cacheItemName) throws RepositoryException {
        byte[] itemContent = (byte[])myItems.get(cacheItemName);
        if(itemContent == null) {
           // Returns 0 for an unknown name, an item with no content, and an empty item alike.
           return 0; 
        }
        return itemContent.length;
    }

    
    public String getContentLocation(String cacheItemName)
            throws RepositoryException {
        
        OMREntry entry = getEntry();
        // get prefix, should be fully resolved
        String prefix = entry.getContentLocation();
        String contentName = super.getContentName(FILE_EXTENSION);        
        // The item name does not change the result. Every item reports the location of the shared
        // zip file.
        return super.getContentName(prefix, contentName);
    }

    public boolean exists(String cacheItemName) {
        // just see if the map contains the item name
        return myItems.containsKey(cacheItemName);   

    }
    
    public void copy(ContentInterface contentRoot, String srcPathNameAndType,
            String destPathNameAndType) throws RepositoryException {
        this.copy(contentRoot, srcPathNameAndType, contentRoot, destPathNameAndType);
    
        
    }

    public void copy(ContentInterface srcRoot, String srcPathNameAndType,
            ContentInterface destRoot, String destPathNameAndType) throws RepositoryException {
        verifyStreamsClosed();
        // These operations act on the stored zip files, so in-memory changes pending in a
        // transaction are not allowed.
        verifyNotInTransaction();
        try {
            String zipSrcName = super.getContentName(srcPathNameAndType, FILE_EXTENSION);
            String zipDestName = super.getContentName(destPathNameAndType, FILE_EXTENSION);
            // A missing source file is ignored, and nothing is copied.
            srcRoot.copyTo(zipSrcName, destRoot, zipDestName);
        } catch (ContentNameNotFoundException e) {
            // don't care
        } catch (Exception e) {
            throw new RepositoryException(e, e.getMessage());
        }

    }

    public void move(ContentInterface contentRoot, String srcPathNameAndType,
            String destPathNameAndType) throws RepositoryException {
        this.move(contentRoot, srcPathNameAndType, contentRoot, destPathNameAndType);
        
    }

    public void move(ContentInterface srcRoot, String srcPathNameAndType, ContentInterface destRoot, String destPathNameAndType)
            throws RepositoryException {
        verifyStreamsClosed();
        verifyNotInTransaction();
        try {
            String zipSrcName = super.getContentName(srcPathNameAndType, FILE_EXTENSION);
            String zipDestName = super.getContentName(destPathNameAndType, FILE_EXTENSION);
            srcRoot.moveTo(zipSrcName, destRoot, zipDestName);

            //and update the current in mem items map reference
            myItems = readZipFile();
        } catch (ContentNameNotFoundException e) {
            // don't care
        } catch (Exception e) {
            throw new RepositoryException(e, e.getMessage());
        }
    }

   public void rename(String oldNameAndType, String newNameAndType)
            throws RepositoryException {
        verifyStreamsClosed();
        verifyNotInTransaction();
        try {
           
            ContentInterface content = getContent(true);
            String zipOldName = super.getContentName(oldNameAndType, FILE_EXTENSION);
            String zipNewName = super.getContentName(newNameAndType, FILE_EXTENSION);
            content.renameTo(zipOldName, zipNewName);
            // Same reload as after move. A missing old name leaves the map unchanged.
            myItems = readZipFile();
        } catch (ContentNameNotFoundException e) {
            // don't care
        } catch (Exception e) {
            throw new RepositoryException(e, e.getMessage());
        }
    }



}
