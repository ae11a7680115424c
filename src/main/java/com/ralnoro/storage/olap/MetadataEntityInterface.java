package com.ralnoro.storage.olap;

/**
 * An entity of an OLAP cube's metadata (a member, a level, a measure) that is known by its unique name.
 */
public interface MetadataEntityInterface {

    /** The unique name, e.g. <code>[Time].[2004].[Q1]</code>. */
    String getUniqueName() throws OLAPException;
}
