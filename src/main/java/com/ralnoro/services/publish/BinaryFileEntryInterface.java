package com.ralnoro.services.publish;


/**
 * A binary file entry of a package.
 */
public interface BinaryFileEntryInterface extends EntryInterface {

}
