package com.ralnoro.metadata.remote;

/**
 * The state bits of metadata objects, attributes and association lists.
 * An attribute is 0 (never read), 1 (set here, to be written) or 2 (as the server holds it).
 * An association list is 0 (never read) or 1 (read from the server), with bits added for the
 * changes made here; any state other than 0 and 1 means the list has changes to write.
 * An object adds 1 (changed here) and 4 (to be read again from the server).
 */
public interface MetadataState
{
    int STATE_NOT_SET = 0;
    int STATE_MODIFIED = 1;
    int STATE_FROM_SERVER = 2;
    int STATE_REFRESH = 4;

    int LIST_NOT_READ = 0;
    int LIST_FROM_SERVER = 1;
    /** Objects were added to the list here. */
    int LIST_ADDED = 0x2;
    /** Objects were removed from the list here. */
    int LIST_REMOVED = 0x8;
    /** The whole list was set here and replaces the server's list. */
    int LIST_REPLACED = 0x10;
}
