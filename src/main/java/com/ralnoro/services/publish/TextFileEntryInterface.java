package com.ralnoro.services.publish;


/**
 * A text file entry of a package.
 */
public interface TextFileEntryInterface extends EntryInterface {

}
